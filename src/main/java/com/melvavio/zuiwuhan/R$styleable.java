package com.melvavio.zuiwuhan;

/**
 * Plain int fields here are indexes into the int[] arrays at the end of this class. They are
 * positions, not resource IDs.
 */
public final class R$styleable {
    /**
     * Each index must equal the position of its attribute in the array. For example,
     * rcAutoTextChange is 16, the 17th element of RoundCornerProgress.
     */
    public static final int RoundCornerProgress_rcAutoTextChange = 16;
    public static final int RoundCornerProgress_rcBackgroundColor = 9;
    public static final int RoundCornerProgress_rcBackgroundPadding = 1;
    public static final int RoundCornerProgress_rcBackgroundRadius = 2;
    public static final int RoundCornerProgress_rcHeaderColor = 7;
    public static final int RoundCornerProgress_rcIconPadding = 6;
    public static final int RoundCornerProgress_rcIconSize = 5;
    public static final int RoundCornerProgress_rcIconSrc = 4;
    public static final int RoundCornerProgress_rcMax = 3;
    public static final int RoundCornerProgress_rcProgress = 0;
    public static final int RoundCornerProgress_rcProgressColor = 8;
    public static final int RoundCornerProgress_rcSecondaryProgress = 17;
    public static final int RoundCornerProgress_rcSecondaryProgressColor = 18;
    public static final int RoundCornerProgress_rcTextProgress = 11;
    public static final int RoundCornerProgress_rcTextProgressColor = 10;
    public static final int RoundCornerProgress_rcTextProgressPadding = 15;
    public static final int RoundCornerProgress_rcTextProgressSize = 13;
    public static final int RoundCornerProgress_rcTextProgressUnit = 12;
    public static final int RoundCornerProgress_rcTextProgressWidth = 14;
    /**
     * SlidingMenu indexes 0 to 13 follow the element order of the SlidingMenu array, not the order
     * of the attribute IDs.
     */
    public static final int SlidingMenu_behindOffset = 3;
    public static final int SlidingMenu_behindScrollScale = 5;
    public static final int SlidingMenu_behindWidth = 4;
    public static final int SlidingMenu_fadeDegree = 11;
    public static final int SlidingMenu_fadeEnabled = 10;
    public static final int SlidingMenu_mode = 0;
    public static final int SlidingMenu_selectorDrawable = 13;
    public static final int SlidingMenu_selectorEnabled = 12;
    public static final int SlidingMenu_shadowDrawable = 8;
    public static final int SlidingMenu_shadowWidth = 9;
    public static final int SlidingMenu_touchModeAbove = 6;
    public static final int SlidingMenu_touchModeBehind = 7;
    public static final int SlidingMenu_viewAbove = 1;
    public static final int SlidingMenu_viewBehind = 2;
    public static final int ToggleButton_animate = 5;
    public static final int ToggleButton_borderWidth = 0;
    public static final int ToggleButton_offBorderColor = 1;
    public static final int ToggleButton_offColor = 2;
    public static final int ToggleButton_onColor = 3;
    public static final int ToggleButton_spotColor = 4;
    /**
     * The roundedimageview indexes 0 to 2 correspond to border_thickness, border_inside_color and
     * border_outside_color, in that order.
     */
    public static final int roundedimageview_border_inside_color = 1;
    public static final int roundedimageview_border_outside_color = 2;
    public static final int roundedimageview_border_thickness = 0;
    /**
     * These arrays are public and final, but their elements can still be written. Changing an
     * element would break every lookup that uses the matching index constant.
     */
    public static final int[] SlidingMenu = {R$attr.mode, R$attr.viewAbove, R$attr.viewBehind, R$attr.behindOffset, R$attr.behindWidth, R$attr.behindScrollScale, R$attr.touchModeAbove, R$attr.touchModeBehind, R$attr.shadowDrawable, R$attr.shadowWidth, R$attr.fadeEnabled, R$attr.fadeDegree, R$attr.selectorEnabled, R$attr.selectorDrawable};
    public static final int[] roundedimageview = {R$attr.border_thickness, R$attr.border_inside_color, R$attr.border_outside_color};
    public static final int[] ToggleButton = {R$attr.borderWidth, R$attr.offBorderColor, R$attr.offColor, R$attr.onColor, R$attr.spotColor, R$attr.animate};
    /**
     * This array has 19 entries, matching indexes 0 to 18. rcSecondaryProgressColor at index 18 is
     * the last one.
     */
    public static final int[] RoundCornerProgress = {R$attr.rcProgress, R$attr.rcBackgroundPadding, R$attr.rcBackgroundRadius, R$attr.rcMax, R$attr.rcIconSrc, R$attr.rcIconSize, R$attr.rcIconPadding, R$attr.rcHeaderColor, R$attr.rcProgressColor, R$attr.rcBackgroundColor, R$attr.rcTextProgressColor, R$attr.rcTextProgress, R$attr.rcTextProgressUnit, R$attr.rcTextProgressSize, R$attr.rcTextProgressWidth, R$attr.rcTextProgressPadding, R$attr.rcAutoTextChange, R$attr.rcSecondaryProgress, R$attr.rcSecondaryProgressColor};
}

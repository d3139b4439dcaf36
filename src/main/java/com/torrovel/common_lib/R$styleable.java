package com.torrovel.common_lib;

/**
 * Each int[] lists attribute IDs, and each Name_attr constant is an index into that array, as used
 * with TypedArray.
 */
public final class R$styleable {
    public static final int SlidingMenu_behindOffset = 0x00000003;
    public static final int SlidingMenu_behindScrollScale = 0x00000005;
    public static final int SlidingMenu_behindWidth = 0x00000004;
    public static final int SlidingMenu_fadeDegree = 0x0000000b;
    public static final int SlidingMenu_fadeEnabled = 0x0000000a;
    /**
     * The index is 0 because 0x7f010000 (attr mode) comes first in the SlidingMenu array.
     */
    public static final int SlidingMenu_mode = 0x00000000;
    public static final int SlidingMenu_selectorDrawable = 0x0000000d;
    public static final int SlidingMenu_selectorEnabled = 0x0000000c;
    public static final int SlidingMenu_shadowDrawable = 0x00000008;
    public static final int SlidingMenu_shadowWidth = 0x00000009;
    public static final int SlidingMenu_touchModeAbove = 0x00000006;
    public static final int SlidingMenu_touchModeBehind = 0x00000007;
    public static final int SlidingMenu_viewAbove = 0x00000001;
    public static final int SlidingMenu_viewBehind = 0x00000002;
    /**
     * The order must match the index constants above. Reordering the array without updating them
     * reads the wrong attribute.
     */
    public static final int[] SlidingMenu = { 0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a,
            0x7f01000b, 0x7f01000c, 0x7f01000d };
    public static final int ToggleButton_animate = 0x00000005;
    /**
     * Index 0 points at 0x7f010011, which is attr borderWidth.
     */
    public static final int ToggleButton_borderWidth = 0x00000000;
    public static final int ToggleButton_offBorderColor = 0x00000001;
    public static final int ToggleButton_offColor = 0x00000002;
    public static final int ToggleButton_onColor = 0x00000003;
    public static final int ToggleButton_spotColor = 0x00000004;
    public static final int[] ToggleButton = { 0x7f010011, 0x7f010012, 0x7f010013, 0x7f010014,
            0x7f010015, 0x7f010016 };
    public static final int roundedimageview_border_inside_color = 0x00000001;
    public static final int roundedimageview_border_outside_color = 0x00000002;
    /**
     * Index 0 points at 0x7f01000e, which is attr border_thickness.
     */
    public static final int roundedimageview_border_thickness = 0x00000000;
    public static final int[] roundedimageview = { 0x7f01000e, 0x7f01000f, 0x7f010010 };
}

package com.melvavio.zuiwuhan;

/**
 * Attribute IDs use type byte 0x01. For example, mode is 2130771968 = 0x7f010000, entry 0. The
 * declaration order here is alphabetical, not by ID.
 */
public final class R$attr {
    /**
     * The R$styleable arrays hold these attribute IDs. Their positions there must line up with the
     * matching R$styleable index constants.
     */
    public static final int animate = 2130771990;
    public static final int behindOffset = 2130771971;
    public static final int behindScrollScale = 2130771973;
    public static final int behindWidth = 2130771972;
    public static final int borderWidth = 2130771985;
    public static final int border_inside_color = 2130771983;
    public static final int border_outside_color = 2130771984;
    public static final int border_thickness = 2130771982;
    public static final int fadeDegree = 2130771979;
    public static final int fadeEnabled = 2130771978;
    public static final int mode = 2130771968;
    public static final int offBorderColor = 2130771986;
    public static final int offColor = 2130771987;
    public static final int onColor = 2130771988;
    public static final int rcAutoTextChange = 2130772007;
    public static final int rcBackgroundColor = 2130772000;
    public static final int rcBackgroundPadding = 2130771992;
    public static final int rcBackgroundRadius = 2130771993;
    public static final int rcHeaderColor = 2130771998;
    public static final int rcIconPadding = 2130771997;
    public static final int rcIconSize = 2130771996;
    public static final int rcIconSrc = 2130771995;
    public static final int rcMax = 2130771994;
    public static final int rcProgress = 2130771991;
    public static final int rcProgressColor = 2130771999;
    public static final int rcSecondaryProgress = 2130772008;
    public static final int rcSecondaryProgressColor = 2130772009;
    public static final int rcTextProgress = 2130772002;
    public static final int rcTextProgressColor = 2130772001;
    public static final int rcTextProgressPadding = 2130772006;
    public static final int rcTextProgressSize = 2130772004;
    public static final int rcTextProgressUnit = 2130772003;
    public static final int rcTextProgressWidth = 2130772005;
    public static final int selectorDrawable = 2130771981;
    public static final int selectorEnabled = 2130771980;
    public static final int shadowDrawable = 2130771976;
    public static final int shadowWidth = 2130771977;
    public static final int spotColor = 2130771989;
    public static final int touchModeAbove = 2130771974;
    public static final int touchModeBehind = 2130771975;
    public static final int viewAbove = 2130771969;
    public static final int viewBehind = 2130771970;
}

package com.melvavio.zuiwuhan;

/**
 * Color IDs use type byte 0x05. For example, transparent is 2131034112 = 0x7f050000, entry 0.
 */
public final class R$color {
    /**
     * A color_xxxxxx name is only a resource name. The color actually returned comes from the
     * resource table, not from the digits in the name.
     */
    public static final int black = 2131034114;
    public static final int bocop_dialog_bg = 2131034121;
    public static final int color_1f1f1f = 2131034142;
    public static final int color_333333 = 2131034133;
    public static final int color_343434 = 2131034145;
    public static final int color_444444 = 2131034141;
    public static final int color_56b4e0 = 2131034155;
    public static final int color_5c9cf8 = 2131034149;
    public static final int color_5db2e4 = 2131034140;
    public static final int color_666666 = 2131034116;
    public static final int color_676767 = 2131034144;
    public static final int color_71c4ff = 2131034117;
    public static final int color_7d7d7d = 2131034139;
    public static final int color_85cfff = 2131034118;
    public static final int color_8d8d8d = 2131034143;
    public static final int color_999999 = 2131034134;
    public static final int color_a6a6a6 = 2131034148;
    public static final int color_aaaaaa = 2131034125;
    public static final int color_b2b2b2 = 2131034135;
    public static final int color_d3d3d3 = 2131034138;
    public static final int color_d83c38 = 2131034130;
    public static final int color_e03e3f = 2131034124;
    public static final int color_e0403f = 2131034136;
    public static final int color_e5e5e5 = 2131034132;
    public static final int color_e85057 = 2131034123;
    public static final int color_eb413d = 2131034126;
    public static final int color_ececec = 2131034146;
    public static final int color_ed5955 = 2131034128;
    public static final int color_eeeeee = 2131034129;
    public static final int color_f1f1f1 = 2131034152;
    public static final int color_f2e8ad = 2131034154;
    public static final int color_f3f3f3 = 2131034153;
    public static final int color_f4f4f4 = 2131034147;
    public static final int color_f6f6f6 = 2131034131;
    public static final int color_f7f7f7 = 2131034137;
    public static final int color_fafafa = 2131034127;
    public static final int color_ff73bc = 2131034151;
    public static final int color_ff87c4 = 2131034150;
    public static final int common_top_bar_right_bg = 2131034120;
    public static final int custom_progress_orange_progress = 2131034122;
    public static final int red = 2131034115;
    public static final int top_bar_bg = 2131034119;
    public static final int transparent = 2131034112;
    public static final int white = 2131034113;
}

package com.torrovel.common_lib;

/**
 * Color resource IDs of type 0x05. The entry order in the low bits does not follow field order.
 */
public final class R$color {
    public static final int black = 0x7f050002;
    public static final int color_666666 = 0x7f050004;
    public static final int color_71c4ff = 0x7f050005;
    public static final int color_85cfff = 0x7f050006;
    public static final int common_top_bar_right_bg = 0x7f050008;
    public static final int red = 0x7f050003;
    public static final int top_bar_bg = 0x7f050007;
    public static final int transparent = 0x7f050000;
    public static final int white = 0x7f050001;
}

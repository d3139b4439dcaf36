package com.torrovel.common_lib;

/**
 * Drawable resource IDs of type 0x02. There are gaps in the entry numbers, such as 0x36 to 0x78,
 * so the values are not a contiguous range and must not be iterated.
 */
public final class R$drawable {
    public static final int base_action_bar_back_bg_n = 0x7f020009;
    public static final int base_action_bar_back_bg_p = 0x7f02000a;
    public static final int comm_dialog_bg_top = 0x7f020012;
    public static final int comm_dilog_left_button = 0x7f020013;
    public static final int comm_dilog_right_button = 0x7f020014;
    public static final int common_btn_login_sel = 0x7f02001c;
    public static final int common_top_bar_back_sel = 0x7f020021;
    public static final int common_top_bar_right_sel = 0x7f020022;
    public static final int date_divider_line = 0x7f020023;
    public static final int dir_choose = 0x7f020027;
    public static final int divider_line_grey = 0x7f020028;
    public static final int downfile = 0x7f02002b;
    public static final int downfiled = 0x7f02002c;
    public static final int home_message = 0x7f02002e;
    public static final int ic_launcher = 0x7f02002f;
    public static final int ic_pulltorefresh_arrow = 0x7f020030;
    public static final int ic_pulltorefresh_arrow_up = 0x7f020031;
    public static final int logo_03 = 0x7f020036;
    public static final int pic_dir = 0x7f020078;
    public static final int picture_unselected = 0x7f020079;
    public static final int pictures_no = 0x7f02007a;
    public static final int pictures_selected = 0x7f02007b;
    public static final int radius_border_pop_gray_bottom = 0x7f02007e;
    public static final int radius_border_pop_gray_title = 0x7f02007f;
    public static final int refresh_loading = 0x7f020080;
    public static final int refresh_ok = 0x7f020081;
    public static final int rolle = 0x7f020082;
    public static final int rolle_blue_on = 0x7f020084;
    public static final int rolle_login_blue = 0x7f020089;
    public static final int shadow_left = 0x7f02008d;
    public static final int undownload = 0x7f020107;
    public static final int wheel_bg = 0x7f02010e;
    public static final int wheel_val = 0x7f02010f;
}

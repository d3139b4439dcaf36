package com.torrovel.common_lib;

public final class R {
/**
 * Animation resource IDs. The high byte 0x7f marks app resources and the next byte 0x04 marks this
 * type.
 */
public static final class anim {
    public static final int base_slide_remain = 0x7f040001;
    public static final int base_slide_right_in = 0x7f040002;
    public static final int base_slide_right_out = 0x7f040003;
    public static final int slide_in = 0x7f04000e;
    public static final int slide_out = 0x7f04000f;
}
/**
 * Attribute IDs. Their values must match the entries in the R$styleable arrays for lookups to
 * resolve.
 */
public static final class attr {
	/**
	 * The ToggleButton attributes 0x7f010011 to 0x7f010016 occupy positions 0 to 5 of
	 * R$styleable.ToggleButton.
	 */
	public static final int animate = 0x7f010016;
	public static final int behindOffset = 0x7f010003;
	public static final int behindScrollScale = 0x7f010005;
	public static final int behindWidth = 0x7f010004;
	public static final int borderWidth = 0x7f010011;
	public static final int border_inside_color = 0x7f01000f;
	public static final int border_outside_color = 0x7f010010;
	public static final int border_thickness = 0x7f01000e;
	public static final int fadeDegree = 0x7f01000b;
	public static final int fadeEnabled = 0x7f01000a;
	/**
	 * The SlidingMenu attributes run from 0x7f010000 (mode) to 0x7f01000d (selectorDrawable), in
	 * that array's order.
	 */
	public static final int mode = 0x7f010000;
	public static final int offBorderColor = 0x7f010012;
	public static final int offColor = 0x7f010013;
	public static final int onColor = 0x7f010014;
	public static final int selectorDrawable = 0x7f01000d;
	public static final int selectorEnabled = 0x7f01000c;
	public static final int shadowDrawable = 0x7f010008;
	public static final int shadowWidth = 0x7f010009;
	public static final int spotColor = 0x7f010015;
	public static final int touchModeAbove = 0x7f010006;
	public static final int touchModeBehind = 0x7f010007;
	public static final int viewAbove = 0x7f010001;
	public static final int viewBehind = 0x7f010002;

}
/**
 * Color resource IDs of type 0x05. The entry order in the low bits does not follow field order.
 */
public static final class color {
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
/**
 * Dimension resource IDs of type 0x06. Each field name is independent of its value; for example,
 * pxtodp30 is 0x...05 and pxtodp40 is 0x...04.
 */
public static final class dimen {
    public static final int base_action_bar_height = 0x7f060000;
    public static final int pxtodp10 = 0x7f060003;
    public static final int pxtodp20 = 0x7f060006;
    public static final int pxtodp30 = 0x7f060005;
    public static final int pxtodp40 = 0x7f060004;
    public static final int rdo1 = 0x7f060007;
    public static final int rdo2 = 0x7f060008;
    public static final int rdo3 = 0x7f060009;
    public static final int rdo4 = 0x7f06000a;
    public static final int rdo5 = 0x7f06000b;
    public static final int rdo6 = 0x7f06000c;
    public static final int shadow_width = 0x7f060001;
    public static final int slidingmenu_offset = 0x7f060002;
    public static final int txt_sp_18 = 0x7f06000d;
    public static final int txt_sp_20 = 0x7f06000e;
}
/**
 * Drawable resource IDs of type 0x02. There are gaps in the entry numbers, such as 0x36 to 0x78,
 * so the values are not a contiguous range and must not be iterated.
 */
public static final class drawable {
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
/**
 * View IDs of type 0x07. Layouts find views by these values, so a changed value stops findViewById
 * from matching.
 */
public static final class id {
    public static final int btn_datetime_cancel = 0x7f070070;
    public static final int btn_datetime_sure = 0x7f070071;
    public static final int common_top_bar_img = 0x7f070066;
    public static final int common_lib_viewpager = 0x7f070068;
    public static final int day = 0x7f07006f;
    public static final int dialog_ensure_button_sure = 0x7f070076;
    public static final int dialog_ensure_text_title = 0x7f070074;
    public static final int dialog_txt = 0x7f070078;
    /**
     * The low entries 0x0 to 0x4 share names such as left and right, which are used as attribute
     * enum values.
     */
    public static final int fullscreen = 0x7f070003;
    public static final int id_bottom_ly = 0x7f07000b;
    public static final int id_choose_dir = 0x7f07000c;
    public static final int id_dir_item_count = 0x7f0700ba;
    public static final int id_dir_item_image = 0x7f0700b8;
    public static final int id_dir_item_name = 0x7f0700b9;
    public static final int id_gridView = 0x7f07000a;
    public static final int id_item_image = 0x7f070092;
    public static final int id_item_select = 0x7f070093;
    public static final int id_list_dir = 0x7f0700b7;
    public static final int id_total_count = 0x7f07000d;
    public static final int left = 0x7f070001;
    public static final int margin = 0x7f070004;
    public static final int month = 0x7f07006e;
    public static final int progress = 0x7f070077;
    public static final int pull_to_load_image = 0x7f0700dc;
    public static final int pull_to_load_progress = 0x7f0700da;
    public static final int pull_to_load_text = 0x7f0700db;
    public static final int pull_to_refresh_header = 0x7f0700d9;
    public static final int pull_to_refresh_image = 0x7f0700df;
    public static final int pull_to_refresh_progress = 0x7f0700dd;
    public static final int pull_to_refresh_text = 0x7f0700e0;
    public static final int pull_to_refresh_updated_at = 0x7f0700e1;
    public static final int refresh_texts_linear = 0x7f0700de;
    public static final int right = 0x7f070002;
    public static final int right_sel_imgbtn = 0x7f070067;
    public static final int selected_view = 0x7f070000;
    public static final int slidingmenumain = 0x7f0700fb;
    public static final int top_bar = 0x7f070009;
    public static final int view_content = 0x7f070075;
    public static final int wheelview_layout_divider_top = 0x7f07006b;
    public static final int wheelview_timepicker = 0x7f07006c;
    public static final int wheelview_title_tv = 0x7f07006a;
    public static final int year = 0x7f07006d;
}
/**
 * Layout resource IDs of type 0x03, passed to inflate or setContentView.
 */
public static final class layout {
    public static final int activity_choosepic = 0x7f030002;
    public static final int base = 0x7f030010;
    public static final int common_lib_top_bar = 0x7f030012;
    public static final int common_lib_viewpager = 0x7f030013;
    public static final int dialog_date_pick_layout = 0x7f030015;
    /**
     * This field name is kept exactly as spelled because code refers to it by that name.
     */
    public static final int dialog_nubber_layout = 0x7f030017;
    public static final int dialog_show_progress = 0x7f030018;
    public static final int grid_item = 0x7f03001c;
    public static final int list_dir = 0x7f030026;
    public static final int list_dir_item = 0x7f030027;
    public static final int refresh_footer = 0x7f030032;
    public static final int refresh_header = 0x7f030033;
    public static final int slidingmenumain = 0x7f03003b;
    public static final int zoomimageview = 0x7f03003f;
}
/**
 * String resource IDs of type 0x08. Several of the pull to refresh labels are not numbered in
 * field order.
 */
public static final class string {
    public static final int app_name = 0x7f080000;
    public static final int cancel = 0x7f080008;
    public static final int day = 0x7f08000d;
    public static final int month = 0x7f08000c;
    public static final int pull_to_refresh_footer_pull_label = 0x7f080005;
    public static final int pull_to_refresh_footer_refreshing_label = 0x7f080006;
    public static final int pull_to_refresh_footer_release_label = 0x7f080004;
    public static final int pull_to_refresh_pull_label = 0x7f080001;
    public static final int pull_to_refresh_refreshing_label = 0x7f080003;
    public static final int pull_to_refresh_release_label = 0x7f080002;
    public static final int setting_time = 0x7f080007;
    public static final int sex = 0x7f08000b;
    public static final int sure = 0x7f080009;
    public static final int year = 0x7f08000a;
}
/**
 * Style IDs of type 0x09, used for themes and dialog styles.
 */
public static final class style {
    public static final int AppBaseTheme = 0x7f090000;
    public static final int AppTheme = 0x7f090001;
    public static final int anim_popup_dir = 0x7f090003;
    public static final int user_selected_dialog = 0x7f090002;
}
/**
 * Each int[] lists attribute IDs, and each Name_attr constant is an index into that array, as used
 * with TypedArray.
 */
public static final class styleable {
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
}

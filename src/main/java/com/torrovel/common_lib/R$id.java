package com.torrovel.common_lib;

/**
 * View IDs of type 0x07. Layouts find views by these values, so a changed value stops findViewById
 * from matching.
 */
public final class R$id {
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

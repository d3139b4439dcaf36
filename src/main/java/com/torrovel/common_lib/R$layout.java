package com.torrovel.common_lib;

/**
 * Layout resource IDs of type 0x03, passed to inflate or setContentView.
 */
public final class R$layout {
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

package com.melvavio.zuiwuhan;

/**
 * Layout IDs use type byte 0x03. For example, action_bar is 2130903040 = 0x7f030000. Entries run
 * in alphabetical order up to 0x7f03003f for zoomimageview.
 */
public final class R$layout {
    public static final int action_bar = 2130903040;
    public static final int activity_about_us = 2130903041;
    public static final int activity_choosepic = 2130903042;
    public static final int activity_collection_news = 2130903043;
    public static final int activity_commenthistry = 2130903044;
    public static final int activity_feedback = 2130903045;
    public static final int activity_forgetpassword = 2130903046;
    public static final int activity_home = 2130903047;
    public static final int activity_lookallcomment = 2130903048;
    public static final int activity_lookvoteresult = 2130903049;
    public static final int activity_newsdetails = 2130903050;
    public static final int activity_personal = 2130903051;
    public static final int activity_register = 2130903052;
    public static final int activity_setting = 2130903053;
    public static final int activity_startup = 2130903054;
    public static final int activity_votehistry = 2130903055;
    public static final int base = 2130903056;
    public static final int common_dialog = 2130903057;
    public static final int common_lib_top_bar = 2130903058;
    public static final int common_lib_viewpager = 2130903059;
    public static final int common_textview = 2130903060;
    public static final int dialog_date_pick_layout = 2130903061;
    public static final int dialog_nologin = 2130903062;
    public static final int dialog_nubber_layout = 2130903063;
    public static final int dialog_show_progress = 2130903064;
    public static final int fragment = 2130903065;
    public static final int fragment_openslidingmenu = 2130903066;
    public static final int fragment_vote = 2130903067;
    public static final int grid_item = 2130903068;
    public static final int item_commenthistry = 2130903069;
    public static final int item_lookallcomment = 2130903070;
    public static final int item_news_listview_head = 2130903071;
    public static final int item_newsadapter_first = 2130903072;
    public static final int item_newsadapter_other = 2130903073;
    public static final int item_newscontent = 2130903074;
    public static final int item_newscontent_write = 2130903075;
    public static final int item_vote_histry = 2130903076;
    public static final int item_vote_result = 2130903077;
    public static final int list_dir = 2130903078;
    public static final int list_dir_item = 2130903079;
    public static final int loading = 2130903080;
    public static final int login_dialog = 2130903081;
    public static final int menu_frame = 2130903082;
    public static final int my_loding_dialog_layout = 2130903083;
    public static final int newsdetails_bottom = 2130903084;
    public static final int newsdetails_share_news_dialog = 2130903085;
    public static final int notification = 2130903086;
    public static final int photo_choose_dialog = 2130903087;
    public static final int popupwindow = 2130903088;
    public static final int popupwindow_choose_school = 2130903089;
    public static final int refresh_footer = 2130903090;
    public static final int refresh_header = 2130903091;
    public static final int setting_modify_pw_dialog = 2130903092;
    public static final int skyblue_editpage = 2130903093;
    public static final int skyblue_editpage_at_layout = 2130903094;
    public static final int skyblue_editpage_inc_image_layout = 2130903095;
    public static final int skyblue_share_actionbar = 2130903096;
    public static final int skyblue_share_platform_list = 2130903097;
    public static final int skyblue_share_platform_list_item = 2130903098;
    public static final int slidingmenumain = 2130903099;
    public static final int top_bar_radiobutton = 2130903100;
    public static final int vote_choose = 2130903101;
    public static final int vote_des_linear = 2130903102;
    public static final int zoomimageview = 2130903103;
}

package com.torrovel.common_lib;

/**
 * Style IDs of type 0x09, used for themes and dialog styles.
 */
public final class R$style {
    public static final int AppBaseTheme = 0x7f090000;
    public static final int AppTheme = 0x7f090001;
    public static final int anim_popup_dir = 0x7f090003;
    public static final int user_selected_dialog = 0x7f090002;
}

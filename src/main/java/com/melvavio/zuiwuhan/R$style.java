package com.melvavio.zuiwuhan;

/**
 * Style IDs use type byte 0x09. For example, AppBaseTheme is 2131296256 = 0x7f090000.
 */
public final class R$style {
    public static final int AppBaseTheme = 2131296256;
    public static final int AppTheme = 2131296257;
    public static final int BigTitleText = 2131296263;
    public static final int PersonalText = 2131296262;
    public static final int ProgressBar_Mini = 2131296266;
    public static final int RadioGroupStyle = 2131296261;
    public static final int anim_popup_dir = 2131296259;
    public static final int contentText = 2131296264;
    public static final int main_menu_animstyle = 2131296260;
    public static final int settingTextStyle = 2131296265;
    public static final int user_selected_dialog = 2131296258;
}

package com.melvavio.zuiwuhan;

/**
 * Dimension IDs use type byte 0x06. For example, base_action_bar_height is 2131099648 =
 * 0x7f060000.
 */
public final class R$dimen {
    public static final int base_action_bar_height = 2131099648;
    public static final int left_role = 2131099663;
    public static final int news_comment_height = 2131099666;
    public static final int news_details_height = 2131099665;
    public static final int personal_height = 2131099664;
    /**
     * Entry numbers do not follow the numbers in the names. pxtodp10 is entry 3, but pxtodp20 is
     * entry 6.
     */
    public static final int pxtodp10 = 2131099651;
    public static final int pxtodp20 = 2131099654;
    public static final int pxtodp30 = 2131099653;
    public static final int pxtodp40 = 2131099652;
    public static final int rdo1 = 2131099655;
    public static final int rdo2 = 2131099656;
    public static final int rdo3 = 2131099657;
    public static final int rdo4 = 2131099658;
    public static final int rdo5 = 2131099659;
    public static final int rdo6 = 2131099660;
    public static final int shadow_width = 2131099649;
    public static final int slidingmenu_offset = 2131099650;
    public static final int txt_sp_10 = 2131099667;
    public static final int txt_sp_11 = 2131099668;
    public static final int txt_sp_12 = 2131099669;
    public static final int txt_sp_13 = 2131099670;
    public static final int txt_sp_14 = 2131099671;
    public static final int txt_sp_15 = 2131099672;
    public static final int txt_sp_16 = 2131099673;
    public static final int txt_sp_17 = 2131099674;
    /**
     * txt_sp_18 and txt_sp_20 sit at entries 13 and 14, ahead of txt_sp_10 at entry 19. Do not
     * assume the IDs increase with the size in the name.
     */
    public static final int txt_sp_18 = 2131099661;
    public static final int txt_sp_19 = 2131099675;
    public static final int txt_sp_20 = 2131099662;
    public static final int txt_sp_21 = 2131099676;
    public static final int txt_sp_22 = 2131099677;
    public static final int txt_sp_23 = 2131099678;
    public static final int txt_sp_24 = 2131099679;
    public static final int txt_sp_25 = 2131099680;
    public static final int txt_sp_26 = 2131099681;
}

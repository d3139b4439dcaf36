package com.torrovel.common_lib;

/**
 * Dimension resource IDs of type 0x06. Each field name is independent of its value; for example,
 * pxtodp30 is 0x...05 and pxtodp40 is 0x...04.
 */
public final class R$dimen {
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

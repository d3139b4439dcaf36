package com.torrovel.common_lib;

/**
 * String resource IDs of type 0x08. Several of the pull to refresh labels are not numbered in
 * field order.
 */
public final class R$string {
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

/*
 * Checks TimeFormatter.getTimeAgo at each unit it can produce, from seconds to years, and its
 * parsing of the server's time text.
 */
package com.torrovel.common_lib.client.common.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeFormatterTest {

    /**
     * The Date that lies `millis` before now.
     */
    private static String ago(long millis) {
        return TimeFormatter.getTimeAgo(new Date(System.currentTimeMillis() - millis));
    }

    @Test
    public void eachBucketHasItsUnit() {
        // Zero elapsed time still reads as one second.
        assertEquals("1秒前", ago(0));
        // The extra 500 ms keeps the value off the exact minute boundary.
        assertEquals("5分钟前", ago(5 * 60000L + 500));
        assertEquals("3小时前", ago(3 * 3600000L + 500));
        // 30 hours is past a day but is shown as 昨天, not a day count.
        assertEquals("昨天", ago(30 * 3600000L));
        assertEquals("10天前", ago(10 * 24 * 3600000L + 500));
        assertEquals("2月前", ago(65 * 24 * 3600000L));
        assertEquals("2年前", ago(800 * 24 * 3600000L));
    }

    @Test
    public void parsesTheServersTimeFormat() {
        // The text drops milliseconds, which can make the time look up to 999 ms later; taking
        // 1000 ms more keeps it at two hours.
        String twoHoursAgo = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(new Date(System.currentTimeMillis() - 2 * 3600000L - 1000));
        assertEquals("2小时前", TimeFormatter.getTimeAgo(twoHoursAgo));
        // Text that is only a date comes back unchanged.
        assertEquals("2024-05-12", TimeFormatter.getTimeAgo("2024-05-12"));
    }
}

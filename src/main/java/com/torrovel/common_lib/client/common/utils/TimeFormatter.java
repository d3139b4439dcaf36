/*
 * Turns a timestamp into a short Chinese relative-time label, measured against the current clock.
 * The buckets are seconds, minutes, hours, yesterday, days, months or years ago. The String
 * overload parses with a fixed pattern and hands the Date to the Date overload. That overload
 * picks a bucket by elapsed milliseconds and converts with the chained to* helpers.
 */
package com.torrovel.common_lib.client.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeFormatter {
	
	/*转化成字符串*/
	public static String getTimeAgo(String time) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:m:s");
		Date date = null;
		try {
			date = sdf.parse(time);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// When parsing fails, the input string is returned unchanged instead of a label.
		return date == null ? time : getTimeAgo(date);
	}
	
	public static String getTimeAgo(Date time) {
        Date now = new Date();
        // A time in the future makes delta negative, which lands in the first branch and shows 1秒前
        // because of the minimum of 1.
        long delta = now.getTime() - time.getTime();
        String timestamp = null;

        // Each branch floors to its unit and shows at least 1. For example, 90000 ms gives 1分钟前. A
        // 50-minute gap falls in the hour branch, where toHours gives 0, so it shows 1小时前.
        if (delta < 1L * 60000) {
            long seconds = toSeconds(delta);
            timestamp = (seconds > 0 ? seconds : 1) + "秒前";
        } else if (delta < 45L * 60000 ) {
            long minutes = toMinutes(delta);
            timestamp = (minutes > 0 ? minutes : 1) + "分钟前";
        } else if (delta < 24L * 3600000) {
            long hours = toHours(delta);
            timestamp = (hours > 0 ? hours : 1) + "小时前";
        } else if (delta < 48L * 3600000) {
            timestamp = "昨天";//昨天
        } else if (delta < 30L * 24 * 3600000) {
            long days = toDays(delta);
            timestamp = (days > 0 ? days : 1) + "天前";
        } else if (delta < 336L * 24 * 3600000) {
            // Between 30 and 336 days, months are days divided by 30, so 100 days gives 3月前.
            long days = toDays(delta);
            timestamp = (days/30 > 0 ? days/30 : 1) + "月前";
        } else {
        	// From 336 days on, years are days/30/12. So 336 days gives 11/12 = 0, shown as 1年前,
        	// and 720 days gives 24/12 = 2.
        	long years = toYears(delta);
            timestamp = (years > 0 ? years : 1) + "年前";          
        }
        return timestamp; 
	}
	
    /**
     * Each helper truncates, so partial units are dropped rather than rounded.
     */
    private static long toSeconds(long date) {
        return date / 1000L;
    }

    private static long toMinutes(long date) {
        return toSeconds(date) / 60L;
    }

    private static long toHours(long date) {
        return toMinutes(date) / 60L;
    }

    private static long toDays(long date) {
        return toHours(date) / 24L;
    }
    
    private static long toMonths(long date) {
    	return toDays(date) / 30L;
    }
    
    private static long toYears(long date) {
       	return toMonths(date) / 12L;
    }
    
}

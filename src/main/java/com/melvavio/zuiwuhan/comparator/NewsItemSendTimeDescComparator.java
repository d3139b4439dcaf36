/*
 * Sorts NewsItem objects by getSendTime strings, largest first; compare casts both arguments, so
 * other types throw ClassCastException.
 */
package com.melvavio.zuiwuhan.comparator;

import com.melvavio.zuiwuhan.model.NewsItem;

import java.util.Comparator;

public class NewsItemSendTimeDescComparator implements Comparator {

    public int compareDesc(NewsItem o1, NewsItem o2) {
        // 注意，这里和原来的规则是反着写的，从而实现从大到小的排列
        return o2.getSendTime().compareTo(o1.getSendTime());
    }

    @Override
    public int compare(Object arg0, Object arg1) {
        return compareDesc((NewsItem) arg0, (NewsItem) arg1);
    }
}

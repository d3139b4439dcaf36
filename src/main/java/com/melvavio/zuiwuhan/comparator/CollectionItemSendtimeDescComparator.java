/*
 * Orders CollectionItem objects by sendtime in descending string order, so "20" comes before
 * "100"; compare casts both arguments, so other types throw ClassCastException.
 */
package com.melvavio.zuiwuhan.comparator;

import com.melvavio.zuiwuhan.model.CollectionItem;

import java.util.Comparator;

public class CollectionItemSendtimeDescComparator implements Comparator {

    public int compareDesc(CollectionItem o1, CollectionItem o2) {
        // 注意，这里和原来的规则是反着写的，从而实现从大到小的排列
        return o2.getSendtime().compareTo(o1.getSendtime());
    }

    @Override
    public int compare(Object arg0, Object arg1) {
        return compareDesc((CollectionItem) arg0, (CollectionItem) arg1);
    }
}

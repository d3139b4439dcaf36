/*
 * Sorts VoteRecord objects by sendtime, largest string first; a null sendtime on either side
 * throws NullPointerException.
 */
package com.melvavio.zuiwuhan.comparator;

import com.melvavio.zuiwuhan.model.VoteRecord;

import java.util.Comparator;

public class VoteRecordSendtimeDescComparator implements Comparator {

    public int compareDesc(VoteRecord o1, VoteRecord o2) {
        // 注意，这里和原来的规则是反着写的，从而实现从大到小的排列
        return o2.getSendtime().compareTo(o1.getSendtime());
    }

    @Override
    public int compare(Object arg0, Object arg1) {
        return compareDesc((VoteRecord) arg0, (VoteRecord) arg1);
    }
}

package com.melvavio.zuiwuhan.comparator;

import com.melvavio.zuiwuhan.model.VoteSummary;

import java.util.Comparator;

public class VoteSummaryNameDescComparator implements Comparator {

    public int compareDesc(VoteSummary o1, VoteSummary o2) {
        // 注意，这里和原来的规则是反着写的，从而实现从大到小的排列
        return o2.getName().compareTo(o1.getName());
    }

    @Override
    public int compare(Object arg0, Object arg1) {
        return compareDesc((VoteSummary) arg0, (VoteSummary) arg1);
    }
}

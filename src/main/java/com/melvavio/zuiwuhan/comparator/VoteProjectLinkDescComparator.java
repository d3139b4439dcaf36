package com.melvavio.zuiwuhan.comparator;

import com.melvavio.zuiwuhan.model.VoteProject;

import java.util.Comparator;

public class VoteProjectLinkDescComparator implements Comparator {

    public int compareDesc(VoteProject o1, VoteProject o2) {
        // 注意，这里和原来的规则是反着写的，从而实现从大到小的排列
        return o2.getLink().compareTo(o1.getLink());
    }

    @Override
    public int compare(Object arg0, Object arg1) {
        return compareDesc((VoteProject) arg0, (VoteProject) arg1);
    }
}

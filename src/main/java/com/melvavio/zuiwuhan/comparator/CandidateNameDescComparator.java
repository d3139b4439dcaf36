package com.melvavio.zuiwuhan.comparator;

import com.melvavio.zuiwuhan.model.Candidate;

import java.util.Comparator;

public class CandidateNameDescComparator implements Comparator {

    public int compareDesc(Candidate o1, Candidate o2) {
        // 注意，这里和原来的规则是反着写的，从而实现从大到小的排列
        return o2.getName().compareTo(o1.getName());
    }

    @Override
    public int compare(Object arg0, Object arg1) {
        return compareDesc((Candidate) arg0, (Candidate) arg1);
    }
}

package com.melvavio.zuiwuhan.comparator;

import com.melvavio.zuiwuhan.model.VoterStats;

import java.util.Comparator;

public class VoterStatsAvatarDescComparator implements Comparator {

    public int compareDesc(VoterStats o1, VoterStats o2) {
        // 注意，这里和原来的规则是反着写的，从而实现从大到小的排列
        return o2.getAvatar().compareTo(o1.getAvatar());
    }

    @Override
    public int compare(Object arg0, Object arg1) {
        return compareDesc((VoterStats) arg0, (VoterStats) arg1);
    }
}

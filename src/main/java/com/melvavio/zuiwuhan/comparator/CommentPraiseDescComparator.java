/*
 * Orders Comment objects by praise count, highest first, for raw sorting calls that pass plain
 * Object arguments.
 */
package com.melvavio.zuiwuhan.comparator;

import com.melvavio.zuiwuhan.model.Comment;

import java.util.Comparator;

public class CommentPraiseDescComparator implements Comparator {

    public int compareDesc(Comment o1, Comment o2) {
        // 注意，这里和原来的规则是反着写的，从而实现从大到小的排列
        return Integer.valueOf(o2.getPraise()).compareTo(Integer.valueOf(o1.getPraise()));
    }

    @Override
    public int compare(Object arg0, Object arg1) {
        // An element that is not a Comment fails here with ClassCastException.
        return compareDesc((Comment) arg0, (Comment) arg1);
    }
}

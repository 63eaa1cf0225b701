/*
 * Sorts user pairs in descending order by comparing the text form of their creation times, second
 * argument against first.
 */
package com.sl.myapp.util;

import com.sl.myapp.database.entity.UserPair;

import java.util.Comparator;

/**
 * 按创建时间倒序排序
 */
public class PairComparator implements Comparator<UserPair> {
    @Override
    public int compare(UserPair o1, UserPair o2) {
        String s1 = String.valueOf(o1.getCreateTime());
        String s2 = String.valueOf(o2.getCreateTime());
        return s2.compareTo(s1);
    }
}

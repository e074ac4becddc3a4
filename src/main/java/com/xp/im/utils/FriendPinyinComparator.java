package com.xp.im.utils;

import com.xp.im.model.db.FriendDb;

import java.util.Comparator;

/**
 * Orders friends by the first letter of their name's pinyin (names that start with no letter
 * last), then by the whole pinyin.
 */
public class FriendPinyinComparator implements Comparator<FriendDb> {
    @Override
    public int compare(FriendDb a, FriendDb b) {
        int byLetter = nonNull(a.getPYFirstForSort()).compareTo(nonNull(b.getPYFirstForSort()));
        return byLetter != 0 ? byLetter : nonNull(a.getPinyin()).compareTo(nonNull(b.getPinyin()));
    }

    private static String nonNull(String s) {
        return s == null ? "}" : s;
    }
}

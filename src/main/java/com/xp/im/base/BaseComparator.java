/*
 * Abstract base for items that supply their pinyin first letter.
 */
package com.xp.im.base;

/**
 * 汉字拼音首字母
 */

public abstract class BaseComparator {

    public abstract String getPinyinFirstLetter();
}

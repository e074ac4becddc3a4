/*
 * Represents one selectable region and derives an index letter from its name. The letter is
 * recomputed only in setName, which the constructor also calls, so the two stay in step.
 */
package com.xp.im.model.bean;

import android.text.TextUtils;

import com.xp.im.utils.PinyinUtils;

/**
 * 选择地区列表的一项（国家、省份或城市），按名称拼音首字母排序和分组
 */
public class MineRegionBean {

    private String id;
    private String name;
    private String pinyinFirstLetter;   //拼音首字母，非字母时为 #

    public MineRegionBean(String id, String name) {
        this.id = id;
        setName(name);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        //用名称的拼音生成首字母
        String namePinyin = TextUtils.isEmpty(name) ? "" : PinyinUtils.convertToPinyin(name.trim());
        String firstLetter = TextUtils.isEmpty(namePinyin) ? "" : namePinyin.substring(0, 1).toUpperCase();
        // Pinyin starting with "b" gives "B", while pinyin starting with a digit gives "#".
        this.pinyinFirstLetter = firstLetter.matches("[A-Z]") ? firstLetter : "#";
    }

    public String getPinyinFirstLetter() {
        return pinyinFirstLetter;
    }
}

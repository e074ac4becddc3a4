/*
 * Caches a contact from the phone address book as a LitePal row, with a derived first-letter key
 * for alphabetical sections. Setting the name also recomputes that letter, which has no setter of
 * its own.
 */
package com.xp.im.model.db;

import android.text.TextUtils;

import com.xp.im.utils.PinyinUtils;

import org.litepal.crud.DataSupport;

/**
 * 手机通讯录联系人
 */
public class LocalContacts extends DataSupport {

    /**
     * Assigned by LitePal on save.
     */
    private int id;
    private String name;                //联系人姓名
    private String phone;               //电话号码
    private String pinyinFirstLetter;   //拼音首字母，非字母时为 #

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        //用姓名的拼音生成首字母，姓名为空时保留原来的首字母
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(name.trim())) {
            return;
        }
        String namePinyin = PinyinUtils.convertToPinyin(name.trim());
        // Takes the first pinyin character and upper-cases it; an empty pinyin result gives "".
        String firstLetter = TextUtils.isEmpty(namePinyin) ? "" : namePinyin.substring(0, 1).toUpperCase();
        // Anything outside A–Z, including "" and a digit, becomes "#"; for example, pinyin that
        // starts with "zh" gives "Z".
        this.pinyinFirstLetter = firstLetter.matches("[A-Z]") ? firstLetter : "#";
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPinyinFirstLetter() {
        return pinyinFirstLetter;
    }
}

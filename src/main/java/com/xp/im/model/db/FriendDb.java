/*
 * Stores one contact of the logged-in account as a LitePal row. The setters keep derived fields in
 * step. setJid also sets account. setNickName fills an empty nickname from the jid. setNickName
 * and setName both recompute the pinyin sort keys from the remark name if there is one, otherwise
 * from the nickname. Because of this, jid must be set before an empty nickname is given, and the
 * pinyin fields reflect whichever of those two setters ran last. The getters fall back in order:
 * remark name, then nickname, then account.
 */
package com.xp.im.model.db;

import android.text.TextUtils;

import com.xp.im.utils.CommonUtils;
import com.xp.im.utils.PinyinUtils;

import org.litepal.crud.DataSupport;

/**
 * 好友列表实体类
 */

public class FriendDb extends DataSupport {

    private int id;
    private String jid;     //对方账户的jid
    private String nickName;//昵称
    private String name;    //备注名

    private String pinyin;     //名字的拼音
    private String pinyinFirstLetter;    //拼音首字母

    private String avatarPath;
    /**
     * Public as well as wrapped by accessors, so it can be written directly without going through
     * the setter.
     */
    public int avatarResId;

    public boolean isOther;
    private String loginJid;
    private String account;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getJid() {
        return jid;
    }

    public void setJid(String jid) {
        this.jid = jid;
        // The account is derived here from the jid, so getNickName's fallback works only after
        // setJid has run.
        setAccount(CommonUtils.getAccountFromJid(jid));
    }

    //优先展示网络昵称，其次才是账户
    public String getNickName() {
        // The literal text "null" counts as missing, the same as an empty value.
        if (TextUtils.isEmpty(nickName) || "null".equals(nickName)) {
            return getAccount();
        }
        return nickName;
    }

    public void setNickName(String nickName)
    {
        this.nickName = nickName;
        // If the nickname is empty, it is rebuilt from the jid. When the jid is still empty, a
        // NullPointerException with a message is thrown instead.
        if(TextUtils.isEmpty(nickName))
        {
            if(TextUtils.isEmpty(getJid()))
            {
                throw new NullPointerException("JID is null，请优先对 JID 进行赋值");
            }
            this.nickName = CommonUtils.getAccountFromJid(getJid());
        }
        //优先用备注名生成拼音，没有备注名时用昵称
        setPinYin(TextUtils.isEmpty(name)?this.nickName:name);
    }

    //优先展示备注，其次才是网络昵称，最后才是账户昵称
    public String getName() {
        return TextUtils.isEmpty(name)?getNickName():name;
    }

    public void setName(String name) {
        this.name = name;
        // With an empty remark name, the pinyin comes from the current nickName. If that is empty
        // too, setPinYin returns early and the earlier pinyin stays in place.
        setPinYin(TextUtils.isEmpty(this.name)?nickName:this.name);
    }

    private void setPinYin(String name)
    {
        // Both early returns leave pinyin and pinyinFirstLetter unchanged rather than clearing
        // them.
        if (TextUtils.isEmpty(name)) {
            return;
        }
        name = name.trim();
        String namePinyin = PinyinUtils.convertToPinyin(name);
        if (TextUtils.isEmpty(namePinyin)) {
            return;
        }
        // For example, if convertToPinyin returns "zhangsan", the first letter becomes "Z". A
        // result starting with a digit or other non-letter gets "}". In ASCII, "}" sorts after
        // "Z", so those entries come after all letters.
        String firstLetterForSort = namePinyin.substring(0, 1).toUpperCase();
        this.setPinyin(namePinyin);
        if (firstLetterForSort.matches("[A-Z]")) {
            this.setPinyinFirstLetter(firstLetterForSort);
        } else {
            this.setPinyinFirstLetter("}");
        }
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    /**
     * 用于展示的 PY 首字母
     */
    public String getPinyinFirstLetter() {
        // The "}" used for sorting is shown to the user as "#".
        return "}".equals(pinyinFirstLetter) ? "#" : pinyinFirstLetter;
    }

    /**
     * 用于排序的首字母
     */
    public String getPYFirstForSort() {
        // A stored "#" is mapped back to "}" so that it still sorts after "Z".
        return "#".equals(pinyinFirstLetter) ? "}" : pinyinFirstLetter;
    }

    public void setPinyinFirstLetter(String pinyinFirstLetter) {
        this.pinyinFirstLetter = pinyinFirstLetter;
    }

    public String getAvatarPath() {
        return avatarPath;
    }

    public void setAvatarPath(String avatarPath) {
        this.avatarPath = avatarPath;
    }

    public int getAvatarResId() {
        return avatarResId;
    }

    public void setAvatarResId(int avatarResId) {
        this.avatarResId = avatarResId;
    }

    public boolean isOther() {
        return isOther;
    }

    public void setOther(boolean other) {
        isOther = other;
    }

    public String getLoginJid() {
        return loginJid;
    }

    public void setLoginJid(String loginJid) {
        this.loginJid = loginJid;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}

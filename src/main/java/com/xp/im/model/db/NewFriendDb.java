/*
 * Stores one friend request addressed to loginJid and coming from fromJid as a LitePal row. The
 * result field holds a status string, and three instance constants give the values it is compared
 * against. getResultResId maps the result to a string resource. setNickName derives a name from
 * fromJid when no nickname is given, so fromJid must be set before the nickname.
 */
package com.xp.im.model.db;

import android.text.TextUtils;

import com.xp.im.R;

import org.litepal.crud.DataSupport;

public class NewFriendDb extends DataSupport {

    private int id;             //数据库id
    private String loginJid;    //自己的jid
    private String avatarPath;  //头像路径

    private String fromJid;//对方的jid
    private String nickName;//新朋友昵称
    private String msg;     //留言
    private String result;  //处理结果

    /**
     * These are instance fields, and the comparison against them is case-sensitive: only "Added"
     * exactly matches ADDED.
     */
    public final String ADDED = "Added";
    public final String NotTread = "nottreat";
    public final String Refused = "refused";

    public int getResultResId() {
        // Only "Added" selects the added text. Null, "nottreat", "refused" or any other value all
        // select the refused text.
        return ADDED.equals(result) ? R.string.friend_new_added : R.string.friend_new_refused;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAvatarPath() {
        return avatarPath;
    }

    public void setAvatarPath(String avatarPath) {
        this.avatarPath = avatarPath;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        if (TextUtils.isEmpty(nickName)) {
            if (TextUtils.isEmpty(fromJid)) {
                // An empty nickname cannot be derived without fromJid, so that case throws
                // NullPointerException instead.
                throw new NullPointerException("请在赋值昵称前优先赋值 fromJid");
            }
            // Keeps the part before the first '@'. For example, "alice@host" gives "alice", and a
            // jid with no '@' is used whole.
            this.nickName = fromJid.split("@")[0];
        } else {
            this.nickName = nickName;
        }
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getFromJid() {
        return fromJid;
    }

    public void setFromJid(String fromJid) {
        this.fromJid = fromJid;
    }

    public String getLoginJid() {
        return loginJid;
    }

    public void setLoginJid(String loginJid) {
        this.loginJid = loginJid;
    }

    public String getADDED() {
        return ADDED;
    }

    public String getNotTread() {
        return NotTread;
    }

    public String getRefused() {
        return Refused;
    }

    public String getResult() {
        return result;
    }

    //是否通过
    public void setResult(String result) {
        // The value is stored as given, with no check against the three constants.
        this.result = result;
    }
}

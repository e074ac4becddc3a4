/*
 * Holds one chat message both as a LitePal row and as a Serializable object. Text, image, voice,
 * red-packet, transfer, location, card and file data all live in one flat set of fields, and most
 * of those fields are Strings. Numeric codes for message direction and content kind are instance
 * constants, and each has its own getter. A few accessors derive values instead of passing them
 * through. The two voice-length setters both write audioLength. getGroupChatNickName shortens a
 * name that matches the sender's account. getTimeFromSendToNow turns the stored time into elapsed
 * minutes.
 */
package com.xp.im.model.db;

import android.text.TextUtils;

import com.xp.im.utils.CommonUtils;

import java.io.Serializable;

import org.litepal.crud.DataSupport;

/**
 * 聊天记录实体类
 */
public class ChatRecordDb extends DataSupport implements Serializable {

    //消息的流向，自己发出的消息、别人发出的消息、提示
    public final int MSG_LOGIN_SEND = 0;
    /**
     * These codes are instance fields, not static ones, so reading them needs an object. Each one
     * has a matching getMSG_ accessor further down.
     */
    public final int MSG_RECEIVE = 1;
    public final int MSG_TIPS = 2;

    //消息的内容
    public final int MSG_TEXT = 2;
    /**
     * Content-kind codes are plain ints. Anything that compares a stored int against them depends
     * on these exact numbers staying unchanged.
     */
    public final int MSG_IMAGE = 3;
    public final int MSG_VOICE = 4;
    public final int MSG_OTHER = 5;
    public final int MSG_RED_ENVE = 6;
    public final int MSG_AT = 7;
    public final int MSG_TRANSFER = 8;
    public final int MSG_WITHDRAW = 9;  //撤回消息
    public final int MSG_THUNDER_MANY = 10;  //扫雷红包
    public final int MSG_COW_RESULT = 11;  //结算结果消息
    public final int MSG_LOCATION = 12;  //位置消息
    public final int MSG_IS_FORBID = 13;  //违禁词消息
    public final int MSG_CARD = 14;  //名片消息
    public final int MSG_FILE=15;  //文件消息

    /**
     * LitePal treats this field as the primary key and assigns it on save.
     */
    private int id;
    private String msgId;
    private String remark;
    private int type;
    private String msg;
    private String toJid;
    private String img_local_path;
    /**
     * A String flag rather than a boolean, so its meaning depends on the literal values that
     * callers write into it.
     */
    private String is_upload_done;  //标识是否上传到服务器
    /**
     * A boxed Long that stays null until setTime runs. getTimeFromSendToNow unboxes it, so it
     * needs a value before that call.
     */
    private Long time;          //聊天时间
    private String loginJid;    //当前账户
    private String toFullJid;
    /**
     * Separate from type. Its values are not checked against the constants above.
     */
    private int chatType;       //聊天类型
    private String filePath;    //文件路径
    private String audioLength; //语音长度
    /**
     * The numeric voice length. Its setter also rewrites audioLength as display text.
     */
    private float float_audioLength;
    private String description; //描述，同时作为语音长度
    private String groupChatNickName;  //群聊群成员昵称
    private String groupChatFromJid;   //群聊群成员账号
    private String redEnveId;          //红包id
    private String redEnveMessage;     //红包祝福语
    private String atAccount;          //@对象
    private String atIsRead;           //@是否已读
    private String traMsg;             //转账消息
    private String traNum;             //转账编号
    private String traMoney;           //转账金额
    private String isTraToOther;       //区分自己与别人的转账消息
    private String audioLocalPath;     //语音本地路径

    /**
     * The image fields hold URIs, flags and sizes as Strings. Height, width and raw size must be
     * parsed before any arithmetic.
     */
    private String bigImage;               //大图uri
    private String img_id;              //图片id
    private String isRaw;               //是否是原图
    private String rawImage;            //原图uri
    private String thumbnails;          //缩略图uri
    private String img_createDate;      //图片的创建时间
    private String img_height;
    private String img_width;
    private String img_rawSize;
    private String isLoadOrigin;   //是否加载了原图

    /**
     * A String status flag, stored exactly as the caller gives it.
     */
    private String isSend;         //发送状态
    private String isSendFail;

    private String cardName;    //名片名
    private String cardAccount; //名片账号
    private String cardAvatar;  //名片头像


    /**
     * Kept apart from locName, locAddress, locLat and locLon; no accessor links it to them.
     */
    private String location;

    private String locName;         //位置名称
    private String locAddress;      //位置地址
    private Double locLat;          //纬度
    private Double locLon;          //经度

    private String fileSize;  //文件大小
    private String fileLocalPath;    //文件本地路径


    /**
     * Elapsed minutes since the message time, rounded down. For example, a time 179999 ms ago
     * gives 179 seconds, which gives 2 minutes. A null time throws NullPointerException on
     * unboxing. A time in the future gives a negative or zero result.
     */
    public int getTimeFromSendToNow()
    {
        long currentTime = System.currentTimeMillis();
        long timeMillis = currentTime - getTime();
        // Both divisions are on longs and truncate toward zero before the cast to int, so partial
        // seconds and partial minutes are dropped.
        return (int)((timeMillis/1000)/60);
    }
    public int getMSG_LOCATION() {
        return MSG_LOCATION;
    }

    public int getMSG_IS_FORBID() {
        return MSG_IS_FORBID;
    }

    public String getCardAccount() {
        return cardAccount;
    }

    public void setCardAccount(String cardAccount) {
        this.cardAccount = cardAccount;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }
    public String getCardAvatar() {
        return cardAvatar;
    }

    public void setCardAvatar(String cardAvatar) {
        this.cardAvatar = cardAvatar;
    }
    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public int getMSG_COW_RESULT() {
        return MSG_COW_RESULT;
    }

    public String getIsSendFail() {
        return isSendFail;
    }

    public void setIsSendFail(String isSendFail) {
        this.isSendFail = isSendFail;
    }

    //扫雷红包的消息类型
    public int getMSG_THUNDER_MANY() {
        return MSG_THUNDER_MANY;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIs_upload_done() {
        return is_upload_done;
    }

    public void setIs_upload_done(String is_upload_done) {
        this.is_upload_done = is_upload_done;
    }

    public String getIsSend() {
        return isSend;
    }

    public void setIsSend(String isSend) {
        this.isSend = isSend;
    }

    public String getImg_local_path() {
        return img_local_path;
    }

    public void setImg_local_path(String img_local_path) {
        this.img_local_path = img_local_path;
    }

    public String getToJid() {
        return toJid;
    }

    public void setToJid(String toJid) {
        this.toJid = toJid;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public String getLoginJid() {
        return loginJid;
    }

    public void setLoginJid(String loginJid) {
        this.loginJid = loginJid;
    }

    public String getToFullJid() {return toFullJid;}

    public void setToFullJid(String toFullJid) {this.toFullJid = toFullJid;}

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getChatType() {
        return chatType;
    }

    public String getAudioLength() {
        return audioLength;
    }

    public void setAudioLength(String audioLength) {
        this.audioLength = audioLength;
    }

    public int getMSG_LOGIN_SEND() {
        return MSG_LOGIN_SEND;
    }

    public int getMSG_RECEIVE() {
        return MSG_RECEIVE;
    }

    public int getMSG_TEXT() {
        return MSG_TEXT;
    }

    public int getMSG_IMAGE() {
        return MSG_IMAGE;
    }

    public int getMSG_VOICE() {
        return MSG_VOICE;
    }

    public int getMSG_OTHER() {
        return MSG_OTHER;
    }

    public float getFloat_audioLength() {
        return float_audioLength;
    }

    public void setFloat_audioLength(float float_audioLength) {
        this.float_audioLength = float_audioLength;
        // Math.round on a float returns an int that is rounded half up, and a double-quote mark is
        // then appended. For example, 3.6 becomes "4\"" and 2.5 becomes "3\"".
        this.setAudioLength(Math.round(float_audioLength) + "\"");
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        // The description doubles as voice length. Whichever of setDescription and
        // setFloat_audioLength runs last decides what audioLength holds.
        this.description = description;
        this.audioLength = description;
    }

    public String getGroupChatNickName() {
        // Null or empty names are returned unchanged.
        if (!TextUtils.isEmpty(groupChatNickName)) {
            // The name is shortened only when it equals the account that
            // CommonUtils.getAccountFromJid derives from groupChatFromJid, and only when it has at
            // least two characters. For example, a name "abc123" equal to that account is returned
            // as "abc12". A one-character name is returned whole.
            if (groupChatNickName.equals(CommonUtils.getAccountFromJid(groupChatFromJid)) && groupChatNickName.length() > 1) {
                return groupChatNickName.substring(0, groupChatNickName.length() - 1);
            }
        }
        return groupChatNickName;
    }

    public void setGroupChatNickName(String groupChatNickName) {
        this.groupChatNickName = groupChatNickName;
    }

    public String getGroupChatFromJid() {
        return groupChatFromJid;
    }

    public void setGroupChatFromJid(String groupChatFromJid) {
        this.groupChatFromJid = groupChatFromJid;
    }

    public int getMSG_TIPS() {
        return MSG_TIPS;
    }

    public String getRedEnveId() {
        return redEnveId;
    }

    public void setRedEnveId(String redEnveId) {
        this.redEnveId = redEnveId;
    }

    public int getMSG_RED_ENVE() {
        return MSG_RED_ENVE;
    }

    public String getRedEnveMessage() {
        return redEnveMessage;
    }

    public void setRedEnveMessage(String redEnveMessage) {
        this.redEnveMessage = redEnveMessage;
    }

    public int getMSG_AT() {
        return MSG_AT;
    }

    public String getAtAccount() {
        return atAccount;
    }

    public void setAtAccount(String atAccount) {
        this.atAccount = atAccount;
    }

    public String getAtIsRead() {
        return atIsRead;
    }

    public void setAtIsRead(String atIsRead) {
        this.atIsRead = atIsRead;
    }

    public int getMSG_TRANSFER() {
        return MSG_TRANSFER;
    }


    public String getTraMsg() {
        return traMsg;
    }

    public void setTraMsg(String traMsg) {
        this.traMsg = traMsg;
    }

    public String getTraNum() {
        return traNum;
    }

    public void setTraNum(String traNum) {
        this.traNum = traNum;
    }

    public String getTraMoney() {
        return traMoney;
    }

    public void setTraMoney(String traMoney) {
        this.traMoney = traMoney;
    }

    public String getIsTraToOther() {
        return isTraToOther;
    }

    public void setIsTraToOther(String isTraToOther) {
        this.isTraToOther = isTraToOther;
    }

    public String getAudioLocalPath() {
        return audioLocalPath;
    }

    public void setAudioLocalPath(String audioLocalPath) {
        this.audioLocalPath = audioLocalPath;
    }

    public String getBigImage() {
        return bigImage;
    }

    public void setBigImage(String bigImage) {
        this.bigImage = bigImage;
    }

    public String getImg_id() {
        return img_id;
    }

    public void setImg_id(String img_id) {
        this.img_id = img_id;
    }

    public String getIsRaw() {
        return isRaw;
    }

    public void setIsRaw(String isRaw) {
        this.isRaw = isRaw;
    }

    public String getRawImage() {
        return rawImage;
    }

    public void setRawImage(String rawImage) {
        this.rawImage = rawImage;
    }

    public String getThumbnails() {
        return thumbnails;
    }

    public void setThumbnails(String thumbnails) {
        this.thumbnails = thumbnails;
    }

    public String getImg_createDate() {
        return img_createDate;
    }

    public void setImg_createDate(String img_createDate) {
        this.img_createDate = img_createDate;
    }

    public String getImg_height() {
        return img_height;
    }

    public void setImg_height(String img_height) {
        this.img_height = img_height;
    }

    public String getImg_width() {
        return img_width;
    }

    public void setImg_width(String img_width) {
        this.img_width = img_width;
    }

    public String getImg_rawSize() {
        return img_rawSize;
    }

    public void setImg_rawSize(String img_rawSize) {
        this.img_rawSize = img_rawSize;
    }

    public String getIsLoadOrigin() {
        return isLoadOrigin;
    }

    public void setIsLoadOrigin(String isLoadOrigin) {
        this.isLoadOrigin = isLoadOrigin;
    }

    public int getMSG_WITHDRAW() {
        return MSG_WITHDRAW;
    }

    public String getLocName() {
        return locName;
    }

    public void setLocName(String locName) {
        this.locName = locName;
    }

    public String getLocAddress() {
        return locAddress;
    }

    public void setLocAddress(String locAddress) {
        this.locAddress = locAddress;
    }

    /**
     * A boxed Double, so an unset latitude reads back as null rather than 0.
     */
    public Double getLocLat() {
        return locLat;
    }

    public void setLocLat(Double locLat) {
        this.locLat = locLat;
    }

    /**
     * The longitude is also a boxed Double and is null until set.
     */
    public Double getLocLon() {
        return locLon;
    }

    public void setLocLon(Double locLon) {
        this.locLon = locLon;
    }

    /**
     * The size is stored as text, so any formatting or unit is whatever the caller saved.
     */
    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public String getFileLocalPath() {
        return fileLocalPath;
    }

    public void setFileLocalPath(String fileLocalPath) {
        this.fileLocalPath = fileLocalPath;
    }


}

/*
 * Carries one notification as an int type code plus an optional payload. Each constructor stores
 * the code and at most one payload group: a Smack Message with an error text, a string list, a
 * login, TixianTypeBean, balance or friend bean, a country/province/city triple, one or two
 * strings, a flag, or an index. Every field a constructor does not touch keeps its Java default of
 * null, false or 0. A reader has to match getType() to the getter for the payload that code was
 * built with, because any other getter just returns that default. The static int constants name
 * the type codes, and most of them have a static getter returning the same value.
 */
package com.xp.im.model.event;

import com.xp.im.model.bean.LoginBean;
import com.xp.im.model.bean.MainBalanceBean;
import com.xp.im.model.bean.SendFriendBean;
import com.xp.im.model.bean.TixianTypeBean;

import java.util.List;

import org.jivesoftware.smack.packet.Message;

public class EventCommon {

    /**
     * Type code, compared against the constants below. It is the only field that every constructor
     * sets, so it is never left at its default by construction.
     */
    private int type;
    /**
     * Smack packet payload. Only the three-argument constructor fills it, together with failError;
     * otherwise it stays null unless setMessage is called.
     */
    private Message message;
    private String msg;
    /**
     * Flag payload. Only the (int, boolean) constructor sets it, so an event built any other way
     * reports false.
     */
    private boolean isChecked;

    /**
     * Returns the very list object that was stored, not a copy. A change made through it by one
     * reader is therefore seen by the sender and by every other reader of the same event.
     */
    public List<String> getStrList() {
        return strList;
    }

    public void setStrList(List<String> strList) {
        this.strList = strList;
    }

    /**
     * Second string payload, set only by the (int, String, String) constructor. The single-string
     * constructor leaves it null.
     */
    private String msg2;
    /**
     * Defaults to 0, so an event not built with the (int, int) constructor reports index 0, which
     * looks the same as a real index of 0.
     */
    private int index;

    private List<String> strList;

    private MainBalanceBean mainBalanceBean;

    private SendFriendBean sendFriendBean;

    /**
     * These three are filled together by the four-argument constructor and are otherwise null.
     */
    private String country;
    private String province;
    private String city;

    private TixianTypeBean tixianTypebean;
    private LoginBean loginBean;

    /**
     * Error text that travels with message. The two are set as a pair by the (int, Message,
     * String) constructor.
     */
    private String failError;

    public Message getMessage() {
        return message;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    public String getFailError() {
        return failError;
    }

    public void setFailError(String failError) {
        this.failError = failError;
    }

    /**
     * Pairs a Smack Message with an error text. Neither argument is checked, so either may be null
     * and readers must allow for that.
     */
    public EventCommon(int type, Message message, String failError) {
        this.type = type;
        this.message = message;
        this.failError = failError;
    }

    /**
     * Stores the caller's list reference itself. An untyped null as the second argument is
     * ambiguous among the reference-typed two-argument constructors, so a caller passing null must
     * cast it to the intended type.
     */
    public EventCommon(int type, List<String> strList) {
        this.type = type;
        this.strList = strList;
    }

    public LoginBean getLoginBean() {
        return loginBean;
    }

    public void setLoginBean(LoginBean loginBean) {
        this.loginBean = loginBean;
    }

    public TixianTypeBean getTixianTypebean() {
        return tixianTypebean;
    }

    public void setTixianTypebean(TixianTypeBean tixianTypebean) {
        this.tixianTypebean = tixianTypebean;
    }

    /**
     * Login payload. The other bean fields, msg and the region fields stay null.
     */
    public EventCommon(int type, LoginBean loginBean) {
        this.type = type;
        this.loginBean = loginBean;
    }
    /**
     * Parameters are taken in the order country, province, city, even though the body assigns them
     * in reverse. Assignment order has no effect: (EventSelectRegionEnd, "a", "b", "c") gives
     * getCountry() "a", getProvince() "b" and getCity() "c".
     */
    public EventCommon(int type, String country,String province,String city) {
        this.type = type;
        this.city=city;
        this.province=province;
        this.country=country;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }


    /**
     * TixianTypeBean payload, read back through getTixianTypebean(). The getter keeps the
     * lowercase b of the field name.
     */
    public EventCommon(int type, TixianTypeBean tixianTypebean) {
        this.type = type;
        this.tixianTypebean = tixianTypebean;
    }

    /**
     * Type-only event for codes that carry no payload. Every payload getter then returns null,
     * false or 0.
     */
    public EventCommon(int type){
        this.type=type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
    /**
     * Friend payload, read back through getSendFriendBean().
     */
    public EventCommon(int type,SendFriendBean sendFriendBean){
        this.type=type;
        this.sendFriendBean=sendFriendBean;
    }
    /**
     * Single-string event. It differs from the (int, String, String) form only in that msg2 stays
     * null here.
     */
    public EventCommon(int type , String msg){
        this.type=type;
        this.msg=msg;
    }
    /**
     * A boolean second argument selects this constructor, so (type, true) sets isChecked and
     * leaves msg null.
     */
    public EventCommon(int type , boolean isChecked){
        this.type=type;
        this.isChecked=isChecked;
    }
    /**
     * Balance payload. For example, (EventRefreshBalance, bean) gives getType() 142 and
     * getMainBalanceBean() bean, while getMsg() is null and getIndex() is 0.
     */
    public EventCommon(int type , MainBalanceBean mainBalanceBean){
        this.type=type;
        this.mainBalanceBean=mainBalanceBean;
    }


    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * The parameter name differs from the field, so the field is assigned without this.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * Two-string event. msg and msg2 keep their argument order, and either may be null.
     */
    public EventCommon(int type, String msg, String msg2){
        this.type=type;
        this.msg=msg;
        this.msg2=msg2;
    }
    public String getMsg2() {
        return msg2;
    }

    public void setMsg2(String msg2) {
        this.msg2 = msg2;
    }

    public MainBalanceBean getMainBalanceBean() {
        return mainBalanceBean;
    }

    public void setMainBalanceBean(MainBalanceBean mainBalanceBean) {
        this.mainBalanceBean = mainBalanceBean;
    }

    /**
     * An int second argument selects this constructor rather than the boolean or String ones. For
     * example, (EventChatATSelect, 3) gives getIndex() 3 and getMsg() null.
     */
    public EventCommon(int type , int index){
        this.type=type;
        this.index=index;
    }
    /**
     * 向前台发的广播
     **/
    public static final int EventPagerScrollStart = 110;
    /**
     * Static getters like this one return their constant unchanged, so
     * EventCommon.getEventPagerScrollStart() and EventCommon.EventPagerScrollStart both give 110.
     */
    public static int getEventPagerScrollStart() {
        return EventPagerScrollStart;
    }

    public static final int EventPagerScrollEnd = 111;
    public static int getEventPagerScrollEnd() {
        return EventPagerScrollEnd;
    }

    public static final int EventShowRemindChat = 112;
    public static int getEventShowRemindChat() {
        return EventShowRemindChat;
    }

    public static final int EventHideRemindChat = 113;
    public static int getEventHideRemindChat() {
        return EventHideRemindChat;
    }

    public static final int EventShowRemindFriend = 114;
    public static int getEventShowRemindFriend() {
        return EventShowRemindFriend;
    }

    public static final int EventHideRemindFriend = 115;
    public static int getEventHideRemindFriend() {
        return EventHideRemindFriend;
    }

    public static final int EventShowRemindFind = 116;
    public static int getEventShowRemindFind() {
        return EventShowRemindFind;
    }

    public static final int EventHideRemindFind = 117;
    public static int getEventHideRemindFind() {
        return EventHideRemindFind;
    }

    public static final int EventShowRemindMine = 118;
    public static int getEventShowRemindMine() {
        return EventShowRemindMine;
    }

    public static final int EventHideRemindMine = 119;
    public static int getEventHideRemindMine() {
        return EventHideRemindMine;
    }

    public static final int EventRefreshChatItem = 120;
    public static int getEventRefreshChatItem() {
        return EventRefreshChatItem;
    }

    public static final int EventBeDeleted = 121;
    public static int getEventBeDeleted() {
        return EventBeDeleted;
    }

    /**
     * Codes 122 and 123 form a pair that readers tell apart only by value, the same way as the
     * show/hide pairs from 112 to 119.
     */
    public static final int AppBackStage = 122;
    public static int getAppBackStage() {
        return AppBackStage;
    }

    public static final int AppReturnFront = 123;
    public static int getAppReturnFront() {
        return AppReturnFront;
    }

    public static final int EventClearData = 124;
    public static int getEventClearData() {
        return EventClearData;
    }

    public static final int EventFinish = 125;
    public static int getEventFinish() {
        return EventFinish;
    }

    public static final int EventRefreshChatIsShowName = 126;
    public static int getEventRefreshChatIsShowName() {
        return EventRefreshChatIsShowName;
    }

    public static final int EventChangeRemark = 127;
    public static int getEventChangeRemark() {
        return EventChangeRemark;
    }

    public static final int EventClearTimeOutHisory = 128;
    public static int getEventClearTimeOutHisory() {
        return EventClearTimeOutHisory;
    }

    /**
     * EventCommon with this code is usually built through a constructor carrying a payload. Which
     * payload applies is decided by the reader, not by this class.
     */
    public static final int EventChatCMD = 129;
    public static int getEventChatCMD() {
        return EventChatCMD;
    }

    public static final int EventSwapQRCode = 130;//群二维码已经刷新 ，需要更新界面
    public static int getEventSwapQRCode() {
        return EventSwapQRCode;
    }

    public static final int EventRefreshChatNicknameChanged = 131;
    public static int getEventRefreshChatNicknameChanged() {
        return EventRefreshChatNicknameChanged;
    }

    public static final int EventRefreshChatList = 132;
    public static int getEventRefreshChatList() {
        return EventRefreshChatList;
    }
    public static final int EventSetGroupRoleDone = 132;
    public static int getEventSetGroupRoleDone() {
        return EventSetGroupRoleDone;
    }

    public static final int EventRefreshGroupChatInfo = 133;
    public static int getEventRefreshGroupChatInfo() {
        return EventRefreshGroupChatInfo;
    }


    public static final int EventCheckPhoneSuccess = 134;
    public static int getEventCheckPhoneSuccess() {
        return EventCheckPhoneSuccess;
    }

    /**
     * 选择地区结束
     **/
    public static final int EventSelectRegionEnd = 1350;
    /**
     * Returns 1350, which lies outside the 110 to 193 run that most codes use. A reader has to
     * compare against this constant rather than test type for a numeric range.
     */
    public static int getEventSelectRegionEnd() {
        return EventSelectRegionEnd;
    }

    public static final int EventRefreshMine = 135;
    public static int getEventRefreshMine() {
        return EventRefreshMine;
    }

    public static final int EventResetPasswdEnd = 136;
    public static int getEventResetPasswdEnd() {
        return EventResetPasswdEnd;
    }

    public static final int EventSendRedEnve = 137;
    public static int getEventSendRedEnve() {
        return EventSendRedEnve;
    }

    public static final int EventConnectClosed = 138;
    public static int getEventConnectClosed() {
        return EventConnectClosed;
    }

    public static final int EventReconnect = 139;
    public static int getEventReconnect() {
        return EventReconnect;
    }

    public static final int EventDropped = 140;
    public static int getEventDropped() {
        return EventDropped;
    }

    //聊天时@联系人
    public static final int EventChatATSelect = 141;
    public static int getEventChatATSelect() {
        return EventChatATSelect;
    }

    //刷新余额
    public static final int EventRefreshBalance = 142;
    public static int getEventRefreshBalance() {
        return EventRefreshBalance;
    }

    public static final int EventSetRealNameDone = 143;
    public static int getEventSetRealNameDone() {
        return EventSetRealNameDone;
    }

    public static final int EventRefreshFriendList = 144;
    public static int getEventRefreshFriendList() {
        return EventRefreshFriendList;
    }

    public static final int EventSendFriend = 145;
    public static int getEventSendFriend() {
        return EventSendFriend;
    }

    public static final int EventSelectContactActivityFinish = 146;
    public static int getEventSelectContactActivityFinish() {
        return EventSelectContactActivityFinish;
    }

    public static final int EventRemoveSelected = 147;
    public static int getEventRemoveSelected() {
        return EventRemoveSelected;
    }

    /**
     * Returns null unless the (int, SendFriendBean) constructor or setSendFriendBean supplied a
     * bean.
     */
    public SendFriendBean getSendFriendBean() {
        return sendFriendBean;
    }

    public void setSendFriendBean(SendFriendBean sendFriendBean) {
        this.sendFriendBean = sendFriendBean;
    }

    /**
     * Returns 0 for any event not built with an index, so a caller cannot tell a missing index
     * from index 0.
     */
    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Like 1350, this 1411 value sits outside the main run of codes, so only an equality test
     * against the constant matches it.
     */
    public static final int EventAvatarLongClickAT = 1411;
    public static int getEventAvatarLongClickAT() {
        return EventAvatarLongClickAT;
    }

    public static final int EventSendFriendMore = 148;
    public static int getEventSendFriendMore() {
        return EventSendFriendMore;
    }


    public static final int EventCancelSendMore = 149;
    public static int getEventCancelSendMore() {
        return EventCancelSendMore;
    }

    //账号被挤下线
    public static final int EventAccountForceOffline = 150;
    public static int getEventAccountForceOffline() {
        return EventAccountForceOffline;
    }

    public static final int EventOpenPrivateChat = 151;
    public static int getEventOpenPrivateChat() {
        return EventOpenPrivateChat;
    }
    public static final int EventCheckAutoClear = 152;
    public static int getEventCheckAutoClear() {
        return EventCheckAutoClear;
    }
    public static final int EventSelectPicDone= 153;
    public static int getEventSelectPicDone() {
        return EventSelectPicDone;
    }
    public static final int  EventMsgWithDraw= 154;
    public static int getEventMsgWithDraw() {
        return EventMsgWithDraw;
    }
    public static final int  EventGroupGameSetDone= 155;
    public static int getEventGroupGameSetDone() {
        return EventGroupGameSetDone;
    }
    public static final int  EventGetTokenDone= 156;
    public static int getEventGetTokenDone() {
        return EventGetTokenDone;
    }
    public static final int  EventGroupInfoUpdateDone= 157;
    public static int getEventGroupInfoUpdateDone() {
        return EventGroupInfoUpdateDone;
    }
    public static final int  EventGetRecoCodeDone= 158;
    public static int getEventGetRecoCodeDone() {
        return EventGetRecoCodeDone;
    }
    public static final int EventGetRecoCodeError= 159;
    public static int getEventGetRecoCodeError() {
        return EventGetRecoCodeError;
    }
    /**
     * Codes 160 and 161 are separate values, so a reader handling both has to test for each one.
     */
    public static final int  EventSetOutDeathDone= 160;
    public static int getEventSetOutDeathDone() {
        return EventSetOutDeathDone;
    }
    public static final int   EventSaveOutDeathDone= 161;
    public static int getEventSaveOutDeathDone() {
        return EventSaveOutDeathDone;
    }
    public static final int   EventMainActivityFinish= 162;
    public static int getEventMainActivityFinish() {
        return EventMainActivityFinish;
    }
    public static final int   EventBindPhoneFail= 163;
    public static int getEventBindPhoneFail() {
        return EventBindPhoneFail;
    }
    public static final int   EventSelectTixianDone= 164;
    public static int getEventSelectTixianDone() {
        return EventSelectTixianDone;
    }
    public static final int   EventClickBankCard= 165;
    public static int getEventClickBankCard() {
        return EventClickBankCard;
    }
    public static final int   EventCheckRedRain= 166;
    public static int getEventCheckRedRain() {
        return EventCheckRedRain;
    }
    public static final int   EventPayPasswdError= 167;
    public static int getEventPayPasswdError() {
        return EventPayPasswdError;
    }
    public static final int   EventNotRecordPrem= 168;
    public static int getEventNotRecordPrem() {
        return EventNotRecordPrem;
    }
    public static final int   EventAppKilled= 169;
    public static int getEventAppKilled() {
        return EventAppKilled;
    }
    public static final int   EventNetWorkChanged= 170;
    public static int getEventNetWorkChanged() {
        return EventNetWorkChanged;
    }
    public static final int   EventXMPPClosed= 171;
    public static int getEventXMPPClosed() {
        return EventXMPPClosed;
    }
    public static final int   EventConnectedDone= 172;
    public static int getEventConnectedDone() {
        return EventConnectedDone;
    }
    public static final int   EventThirdBindPhoneDone= 173;
    public static int getEventThirdBindPhoneDone() {
        return EventThirdBindPhoneDone;
    }
    public static final int   EventSetRecoCode= 174;
    public static int getEventSetRecoCode() {
        return EventSetRecoCode;
    }
    public static final int   EventGetBindThird= 175;
    public static int getEventGetBindThird() {
        return EventGetBindThird;
    }
    public static final int   EventThunderManySendDone= 176;
    public static int getEventThunderManySendDone() {
        return EventThunderManySendDone;
    }
    public static final int   EventThunderManyForbid= 177;
    public static int getEventThunderManyForbid() {
        return EventThunderManyForbid;
    }
    public static final int   EventThunderManySetPayForMemberDone= 178;
    public static int getEventThunderManySetPayForMemberDone() {
        return EventThunderManySetPayForMemberDone;
    }
    public static final int   EventSelectAutoPackDone= 179;
    public static int getEventSelectAutoPackDone() {
        return EventSelectAutoPackDone;
    }
    public static final int   EventThunderManyResultDone= 180;
    public static int getEventThunderManyResultDone() {
        return EventThunderManyResultDone;
    }
    public static final int   EventWXPayDone= 181;
    public static int getEventWXPayDone() {
        return EventWXPayDone;
    }
    public static final int   EventSendRedRemark= 182;
    public static int getEventSendRedRemark() {
        return EventSendRedRemark;
    }
    public static final int   EventJoinGroupError= 183;
    public static int getEventJoinGroupError() {
        return EventJoinGroupError;
    }
    public static final int   EventCheckGameLuck= 184;
    public static int getEventCheckGameLuck() {
        return EventCheckGameLuck;
    }
    public static final int   EventSendMessageFail= 185;
    public static int getEventSendMessageFail() {
        return EventSendMessageFail;
    }
    /**
     * From here to the end the constants have no static getter, so they are read only as fields.
     */
    public static final int   EventIsOpenMsgForbid= 186;
    public static final int   EventReceiveMsgForbid= 187;
    public static final int   EventErrorTips= 188;
    public static final int   EventSendLocation= 189;//发送位置
    public static final int   EventSendCard= 190;//名片
    public static final int   EventGameRoomStateNot= 191;
    public static final int   EventChatMoreIndicator= 192;
    /**
     * Last code in the run. A new type code needs a value that no existing constant holds, because
     * readers tell events apart only by comparing getType() with these values.
     */
    public static final int   EventClickAlipay= 193;







}

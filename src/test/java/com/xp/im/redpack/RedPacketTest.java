/*
 * Tests red packets in a group and in a one-to-one chat. The app's user sends with the pay
 * password, while the other users act over the backend's REST calls and plain XMPP clients. Each
 * step is checked three ways: shares add up to the total, balances match on the backend, and the
 * screens show the right figures. One test walks the wrong-password dialog and the
 * insufficient-balance toast. Another sends and receives one packet each way, then reads both from
 * the details screen's records and from the account's records by type.
 */
package com.xp.im.redpack;

import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.xp.im.AppConstants;
import com.xp.im.R;
import com.xp.im.ui.chat.ChatActivity;
import com.xp.im.ui.chat.activity.PackReceiveRecordActivity;
import com.xp.im.ui.chat.activity.RedPackDetailActivity;
import com.xp.im.ui.chat.activity.SendRedEnvelopeActivity;
import com.xp.im.ui.mine.activity.PackRecordActivity;
import com.xp.im.ui.mine.activity.PackRecordDetailActivity;
import com.xp.im.ui.mine.activity.PackTypeActivity;
import com.xp.im.utils.AccountHelper;
import com.xp.im.utils.CommonUtils;

import org.jivesoftware.smack.packet.DefaultExtensionElement;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smackx.muc.MultiUserChat;
import org.jivesoftware.smackx.muc.MultiUserChatManager;
import org.jivesoftware.smackx.xdata.Form;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Red packets in chats: sending with the pay password, opening, details, records. */
public class RedPacketTest extends RedPackTestBase {

    @Test
    public void groupPacketIsSharedByItsMembers() throws Exception {
        signUp(50);
        // b is online as an XMPP client and makes the group. c is only registered on the backend
        // and later opens the packet over REST.
        String b = newAccount(), c = newAccount();
        XMPPTCPConnection bPhone = peer(b);
        ok(post("account/api/user/v1/register.html", "username=" + c + "&password=" + PASSWD));
        // b makes a group with me and c, as b's app does: the room on the XMPP server, the members on the backend
        String name = "lucky" + b.substring(8);
        // The timestamped JID makes the room new on each run. The room is made persistent with the
        // display name that the app's chat list will show.
        MultiUserChat room = MultiUserChatManager.getInstanceFor(bPhone).getMultiUserChat(b + "_" + System.currentTimeMillis() + "@" + AppConstants.MUC_DOMAIN);
        room.create(b);
        Form form = room.getConfigurationForm().createAnswerForm();
        form.setAnswer("muc#roomconfig_roomname", name);
        form.setAnswer("muc#roomconfig_persistentroom", true);
        room.sendConfigurationForm(form);
        // Membership for me and c is set on the backend. The XMPP invite that follows is what
        // makes the group appear in my app.
        ok(post("plugins/restapi/v1/chatrooms/" + room.getRoom().split("@")[0] + "/members", "jids=" + me + "," + c));
        List<Message> bGot = new CopyOnWriteArrayList<>();
        room.addMessageListener(bGot::add);
        room.invite(me + "@" + AppConstants.IM_HOST + "/Spark", name);
        waitUntil("the group row", () -> shows(name), 20000);
        phone.click(name);
        waitForActivity(ChatActivity.class, 10000);

        // a lucky packet of 3.00 in 3 shares, paid with the pay password
        more(R.string.chat_more_keyboard_send_red);
        waitForActivity(SendRedEnvelopeActivity.class, 5000);
        // The group counts three: b, c and me.
        assertTrue(shows("本群共3人"));
        // an amount that is no number stays as typed when the kind of packet changes
        phone.step("type et_quantity 3");
        phone.step("type et_total_amount 1-2");
        phone.click("cb_change");
        assertEquals("1-2", ((TextView) phone.find("et_total_amount")).getText().toString());
        phone.step("type et_quantity 3");
        phone.step("type et_total_amount 3");
        // Three shares with a total of 3 show a sum of 3.00, which is what the pay step charges.
        assertEquals("3.00", ((TextView) phone.find("tv_sum")).getText().toString());
        tap("btn_send");
        payWith(PASSWD);
        waitForActivity(ChatActivity.class, 10000);
        String[] redId = new String[1];
        // Scans every message b got on each poll and keeps the last red packet id seen.
        waitUntil("the packet in the group", () -> {
            for (Message m : bGot) {
                DefaultExtensionElement e = m.getExtension("msgtype", "com.dim");
                if (e != null && e.getValue("type").startsWith("red")) redId[0] = e.getValue("type").substring(3);
            }
            return redId[0] != null;
        }, 15000);
        // 50 - 3.00 = 47.00 once the packet is paid.
        assertEquals(new BigDecimal("47.00"), balance(me));

        // b and c open it on their phones, then I open it on the chat screen
        BigDecimal bShare = ok(post("account/api/redPack/v1/receiveRedPack.html", "username=" + b + "&token=" + token(b) + "&redPackId=" + redId[0])).getBigDecimal("data");
        BigDecimal cShare = ok(post("account/api/redPack/v1/receiveRedPack.html", "username=" + c + "&token=" + token(c) + "&redPackId=" + redId[0])).getBigDecimal("data");
        // Finds the packet by its default message text, then climbs parents to the bubble that
        // holds the open button.
        View bubble = phone.find(phone.current().getString(R.string.red_enve_leave_message_hint));
        while (bubble.getId() != R.id.rl_red_enve) bubble = (View) bubble.getParent();
        phone.waitFor(1000);
        bubble.findViewById(R.id.iv_get_red).performClick();
        waitUntil("the open dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 10000);
        tap("iv_open");
        waitForActivity(RedPackDetailActivity.class, 10000);
        waitUntil("the details", () -> shows("3个红包共3.00元"), 10000);
        BigDecimal mine = new BigDecimal(((TextView) phone.find("tv_my_receive_money")).getText().toString());
        // The three shares must add up to exactly the 3.00 sent.
        assertEquals(new BigDecimal("3.00"), bShare.add(cShare).add(mine));
        for (String who : new String[]{b, c, me}) assertTrue(who, shows(who));
        assertTrue(shows(bShare.toPlainString()) && shows(cShare.toPlainString()));
        assertEquals(new BigDecimal("47.00").add(mine), balance(me));
        assertEquals(bShare, balance(b));
        assertEquals(cShare, balance(c));
    }

    @Test
    public void wrongPayPasswordAndTooLittleBalance() throws Exception {
        // With no money, the pay step can only fail on balance once the password is right.
        signUp(0);
        String b = newAccount();
        ok(post("account/api/user/v1/register.html", "username=" + b + "&password=" + PASSWD));
        SendRedEnvelopeActivity.start(phone.current(), "chat", b + "@" + AppConstants.IM_HOST);
        waitForActivity(SendRedEnvelopeActivity.class, 5000);
        phone.step("type et_amount 5");
        tap("btn_send");

        // A wrong password brings up the retry dialog. Choosing "again" must clear all six digits,
        // checked on the last field.
        payWith("654321");
        String title = phone.current().getString(R.string.paypasswd_error_title);
        waitUntil("the pay password dialog", () -> shows(title), 10000);
        tap(phone.current().getString(R.string.paypasswd_error_again));
        phone.settle();
        assertEquals("", ((TextView) phone.find("tv_pass6")).getText().toString());
        payWith(PASSWD);
        // The right password reaches the backend, which refuses for lack of balance. The send
        // screen stays open and the balance stays 0.00.
        waitUntil("the balance answer", () -> "余额不足".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertTrue(phone.current() instanceof SendRedEnvelopeActivity);
        assertEquals(new BigDecimal("0.00"), balance(me));
    }

    @Test
    public void recordsListWhatWasSentAndReceived() throws Exception {
        signUp(20);
        String b = newAccount();
        ok(post("account/api/user/v1/register.html", "username=" + b + "&password=" + PASSWD));
        // I send b 2.00 and b opens it; Alice sends me 1.50 and I open it
        SendRedEnvelopeActivity.start(phone.current(), "chat", b + "@" + AppConstants.IM_HOST);
        waitForActivity(SendRedEnvelopeActivity.class, 5000);
        phone.step("type et_amount 2");
        tap("btn_send");
        payWith(PASSWD);
        // Leaving the send screen means the payment went through.
        waitUntil("the send", () -> !(phone.current() instanceof SendRedEnvelopeActivity), 10000);
        JSONObject sent = ok(post("account/api/redPack/v1/sendRedPackList.html", "username=" + me + "&token=" + token(me)));
        String myPack = sent.getJSONObject("data").getJSONArray("redPacks").getJSONObject(0).getString("id");
        ok(post("account/api/redPack/v1/receiveRedPack.html", "username=" + b + "&token=" + token(b) + "&redPackId=" + myPack));
        // The sign is md5 of username, money, packType, type, totle and payType, in the same order
        // and with the same values as the form below, followed by md5 of the pay password.
        String alice = token(ALICE), sign = CommonUtils.md5(ALICE + "1.50" + "0" + "0" + "1" + "BALANCE" + CommonUtils.md5(PASSWD));
        String alicePack = ok(post("account/api/redPack/v1/sendRedPack.html", "username=" + ALICE + "&token=" + alice + "&sign=" + sign
                + "&tousername=" + me + "&money=1.50&packType=0&type=0&totle=1&payType=BALANCE&remark=hi")).getJSONObject("data").getString("redPackId");
        ok(post("account/api/redPack/v1/receiveRedPack.html", "username=" + me + "&token=" + AccountHelper.getInstance(phone.current()).getToken() + "&redPackId=" + alicePack));

        // received and sent packets, as the details screen's "my records" shows them
        PackReceiveRecordActivity.start(phone.current());
        waitForActivity(PackReceiveRecordActivity.class, 5000);
        waitUntil("received", () -> shows("1.50元"), 10000);
        assertEquals("1.50", ((TextView) phone.find("tv_my_receive_money")).getText().toString());
        tap("iv_more");
        cell(phone.current().getString(R.string.pack_record_title_send));
        // A sent record shows how many of its shares were opened: b took the only one, hence 1/1.
        waitUntil("sent", () -> shows("2.00元") && shows("1/1"), 10000);
        assertEquals("2.00", ((TextView) phone.find("tv_my_receive_money")).getText().toString());
        tap("iv_more");
        cell(phone.current().getString(R.string.pack_record_title_receive));
        // Switching back to received must drop the sent record's 1/1.
        waitUntil("received again", () -> shows("1.50元") && !shows("1/1"), 10000);

        // the account's red packet records by type, and one record's details
        PackTypeActivity.launch(phone.current());
        waitForActivity(PackTypeActivity.class, 5000);
        tap(phone.current().getString(R.string.pack_type_record_send));
        waitForActivity(PackRecordActivity.class, 5000);
        waitUntil("the sent record", () -> shows("-2.00"), 10000);
        tap("-2.00");
        waitForActivity(PackRecordDetailActivity.class, 5000);
        assertTrue(shows("支出"));
        // The record shows the balance right after the 2.00 left: 20 - 2.00 = 18.00, without the
        // 1.50 received later.
        assertEquals("18.00", ((TextView) phone.find("tv_balance")).getText().toString());
    }
}

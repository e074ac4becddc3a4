/*
 * Drives the app on a simulated phone through the game rooms and checks each result on the backend
 * and on other members' XMPP clients. A test usually signs up with money from Alice, opens a room
 * from the game tab's grid with openFromGameTab, and sends a packet through the "more" panel and
 * the pay-password grid. Before that, memberOnAnotherPhone puts a second member in the room so
 * that packet() can find the sent packet's id in what that member receives. Then grab opens the
 * packet in the app and checks the balance. Other tests save owner settings through the settings
 * screens and read them back over the chatroom REST API, or push a red rain message and find its
 * SnowView.
 */
package com.xp.im.redpack;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.xp.im.AppConstants;
import com.xp.im.R;
import com.xp.im.model.bean.BeanMainGameNew;
import com.xp.im.ui.chat.ChatActivity;
import com.xp.im.ui.chat.activity.RedPackDetailActivity;
import com.xp.im.ui.chat.game.GameAmountRangeActivity;
import com.xp.im.ui.chat.game.GameCaiSettingActivity;
import com.xp.im.ui.chat.game.GameCowSettingActivity;
import com.xp.im.ui.chat.game.GameHuNanSettingActivity;
import com.xp.im.ui.chat.game.GameThunderSerialSettingActivity;
import com.xp.im.ui.chat.game.SendRedCowActivity;
import com.xp.im.ui.chat.game.SendThunderSerialActivity;
import com.xp.im.ui.chat.game.GameThunderSettingActivity;
import com.xp.im.ui.chat.game.SendRedThunderActivity;
import com.xp.im.ui.group.GroupChatInfoActivity;
import com.xp.im.ui.main.MainActivity;
import com.xp.im.utils.widget.snow.SnowView;

import org.jivesoftware.smack.packet.DefaultExtensionElement;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smackx.muc.MultiUserChat;
import org.jivesoftware.smackx.muc.MultiUserChatManager;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Game rooms: joining one from the game tab, its thunder packets and settings, the red rain. */
public class GameRoomTest extends RedPackTestBase {
    /** The seed's thunder room (type 1, packets of 10-100 in 5 shares). */
    static final String ROOM = "game1";

    @Test
    public void gameTabRoomTakesAThunderPacket() throws Exception {
        // The 50 from Alice is what the later balance checks count down from: sending 10 leaves
        // 40.00.
        signUp(50);
        // b is in the room on another phone
        String b = newAccount();
        // The member must be in the room and listening before the packet is sent, or the packet
        // message never reaches bGot.
        List<Message> bGot = memberOnAnotherPhone(ROOM, b);
        openFromGameTab(ROOM);
        assertTrue(shows("红包游戏群"));
        // Opening the room from the game tab is what makes me a member, so the backend's member
        // list now holds my JID.
        assertTrue(post("plugins/restapi/v1/chatrooms/findUsers/" + ROOM, "").contains(me + "@"));

        more(R.string.chat_more_keyboard_send_red);
        waitForActivity(SendRedThunderActivity.class, 5000);
        assertTrue(shows("10-100"));
        phone.step("type et_total_amount 10");
        phone.step("type et_thunder_num 3");
        tap("btn_send");
        payWith(PASSWD);
        waitForActivity(ChatActivity.class, 10000);
        String[] redId = new String[1];
        // A one-element array is used because the lambda can only write into an effectively final
        // holder. The body "10 - 3" is the amount and thunder number typed above.
        waitUntil("the packet in the room", () -> (redId[0] = packet(bGot, "10 - 3")) != null, 15000);
        // 50 - 10 = 40.00. BigDecimal.equals compares scale too, so the expected value is written
        // with two decimals, as the backend's balance is assumed to be.
        assertEquals(new BigDecimal("40.00"), balance(me));

        // b grabs a share on b's phone
        JSONObject data = new JSONObject();
        data.put("user", b);
        data.put("redId", redId[0]);
        data.put("groupNo", ROOM);
        data.put("token", token(b));
        JSONObject body = new JSONObject();
        body.put("data", data);
        // The grab request wraps user, redId, groupNo and token in a "data" object and posts it as
        // JSON. The reply's data.money is b's share.
        BigDecimal share = ok(postJson("red-restful/red/robRed/v1", body.toJSONString())).getJSONObject("data").getBigDecimal("money");
        // b is a new account with no money, so b's whole balance is the share just grabbed.
        assertEquals(share, balance(b));
        grab(new BigDecimal("40.00"));
        assertTrue(shows(b) && shows(share.toPlainString()));
    }

    @Test
    public void thunderSettingsAreSavedForTheRoom() throws Exception {
        signUp(0);
        String b = newAccount();
        // b creates a fresh room whose name carries a timestamp, so repeated runs never collide
        // with an existing room.
        MultiUserChat room = MultiUserChatManager.getInstanceFor(peer(b)).getMultiUserChat(b + "_" + System.currentTimeMillis() + "@" + AppConstants.MUC_DOMAIN);
        room.create(b);
        // Submitting the default answer form unlocks the newly created room so others can use it.
        room.sendConfigurationForm(room.getConfigurationForm().createAnswerForm());
        // The REST calls address a room by the local part of its JID, before the "@".
        String roomName = room.getRoom().split("@")[0];
        ok(post("plugins/restapi/v1/chatrooms/" + roomName + "/members", "jids=" + me));

        // Starts the screen with range 10-100, multiple 1.5 and total 5. Only the range is edited,
        // so the other two must come back unchanged.
        GameThunderSettingActivity.start(phone.current(), "10-100", "1.5", "5", room.getRoom(), new ArrayList<>(), "", "");
        waitForActivity(GameThunderSettingActivity.class, 5000);
        tap("rl_amount_range");
        waitForActivity(GameAmountRangeActivity.class, 5000);
        phone.step("type et_from 20");
        phone.step("type et_to 80");
        // This menu item confirms the range screen and returns to the settings screen, where the
        // upper bound should now read 80.
        menu(R.id.create_group_chat);
        waitForActivity(GameThunderSettingActivity.class, 5000);
        assertEquals("80", ((TextView) phone.find("tv_end_num")).getText().toString());
        menu(R.id.group_edit_announ);
        waitUntil("saved", () -> "保存成功".equals(ShadowToast.getTextOfLatestToast()), 10000);
        // Reads the room as the backend stored it for me, to check what the save sent.
        JSONObject saved = ok(post("plugins/restapi/v1/chatrooms/findRoomDetail/" + roomName + "/" + me, "")).getJSONObject("data").getJSONObject("room");
        // The two typed bounds 20 and 80 are stored joined as "20-80".
        assertEquals("20-80", saved.getString("redPackAmount"));
        assertEquals("1.5", saved.getString("multiple"));
        assertEquals("5", saved.getString("redPackTotle"));
    }

    @Test
    public void redRainShowsAndIsChecked() throws Exception {
        signUp(0);
        String b = newAccount();
        XMPPTCPConnection rain = peer(b);
        Message m = new Message(me + "@" + AppConstants.IM_HOST, Message.Type.chat);
        m.setBody("rain");
        DefaultExtensionElement ext = new DefaultExtensionElement("msgtype", "com.dim");
        ext.setValue("type", "rain");
        ext.setValue("time", String.valueOf(System.currentTimeMillis()));
        m.addExtension(ext);
        rain.sendStanza(m);
        SnowView[] snow = new SnowView[1];
        // Searches the current window's whole view tree each poll, because the rain view is not
        // looked up by id.
        waitUntil("the red rain", () -> (snow[0] = snow(phone.current().getWindow().getDecorView())) != null && snow[0].isShown(), 15000);
        assertTrue(phone.current() instanceof MainActivity);
        // Waits a second so the rain is on screen before the tap.
        phone.waitFor(1000);
        snow[0].performClick();
        // the backend has no rain running: the check answers so and the rain stops
        waitUntil("the check", () -> !snow[0].isShown(), 10000);
    }

    /**
     * Depth-first search of the view tree that returns the first SnowView found, or null when
     * there is none.
     */
    private static SnowView snow(View v) {
        if (v instanceof SnowView) return (SnowView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                SnowView s = snow(((ViewGroup) v).getChildAt(i));
                if (s != null) return s;
            }
        }
        return null;
    }

    /**
     * Same as post but sends a JSON body. The caller passes the reply to ok. getInputStream throws
     * on an HTTP error status, so a failing request ends the test with an exception.
     */
    private static String postJson(String path, String json) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(AppConstants.HTTP_BASE_URL + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (java.io.OutputStream o = c.getOutputStream()) {
            o.write(json.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        try (java.io.InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    @Test
    public void ownerSavesTheSettingsOfTheGameRooms() throws Exception {
        // serial thunder takes a payer and 6 instant grabbers besides the owner: the seed's members of game3
        login("kefu", PASSWD);
        // room, its settings screen, its rate cells (et_right), its save item
        for (Object[] room : new Object[][]{{"game2", GameCowSettingActivity.class, 11, R.id.action_save}, {"game3", GameThunderSerialSettingActivity.class, 20, R.id.group_edit_announ},
                {"game5", GameCaiSettingActivity.class, 10, R.id.group_edit_announ}, {"game6", GameHuNanSettingActivity.class, 14, R.id.group_edit_announ}, {"game5", GameCaiSettingActivity.class, 0, 0}}) {
            openFromGameTab((String) room[0]);
            menu(R.id.menu_group);
            waitForActivity(GroupChatInfoActivity.class, 5000);
            // The owner-only settings row may appear after the group info loads, so the test waits
            // for it to be shown before tapping.
            waitUntil("the owner's game settings", () -> phone.current().findViewById(R.id.ll_game_setting).isShown(), 15000);
            tap("ll_game_setting");
            waitForActivity((Class<? extends android.app.Activity>) room[1], 5000);
            // Any one of these texts means the rate cells are filled for the kind of game on
            // screen.
            waitUntil("the rate cells", () -> shows("牛1") || shows("中1雷") || shows("1.11-9.99"), 10000);
            // Breaks with the cai settings screen still open, so the assertions after the loop
            // read the saved values.
            if ((int) room[2] == 0) break;
            if ("game2".equals(room[0])) phone.step("type et_pump 5");
            if ("game3".equals(room[0])) {
                tap("ll_pay_for");
                tap("Alice");
                tap("确定");
                tap("ll_out_death");
                ListView list = (ListView) phone.find("list_view");
                // the members but the owner and the payer
                int others = ok(post("plugins/restapi/v1/chatrooms/findUsers/game3", "")).getJSONArray("data").size() - 2;
                waitUntil("the members", () -> list.getCount() == others, 10000);
                for (String m : new String[]{"Bob", "Carol", "Dave", "Erin", "Frank", "Grace"}) {
                    // The list may lay out only some rows, so it is scrolled when a name is not
                    // yet on screen.
                    if (!shows(m)) phone.step("scroll list_view");
                    tap(m);
                }
                tap("tv_ensure");
            }
            // Types n into the nth rate cell, for example "3" into et_right#3. After saving
            // game5's 10 cells, the first shows "1" and the tenth "10".
            for (int n = 1; n <= (int) room[2]; n++) phone.step("type et_right#" + n + " " + n);
            menu((int) room[3]);
            waitUntil("saved", () -> "保存成功".equals(ShadowToast.getTextOfLatestToast()), 10000);
            // Clears the toast so the next room's wait cannot pass on this room's "saved" message.
            ShadowToast.reset();
            waitForActivity(GroupChatInfoActivity.class, 5000);
            // Two finishes close the group info screen and the chat behind it, back to the main
            // screen.
            for (int i = 0; i < 2; i++) {
                phone.current().finish();
                phone.settle();
            }
            waitForActivity(MainActivity.class, 5000);
        }
        // the cai settings as saved
        assertEquals("1", ((TextView) phone.find("et_right")).getText().toString());
        assertEquals("10", ((TextView) phone.find("et_right#10")).getText().toString());
    }

    @Test
    public void memberSendsACowPacket() throws Exception {
        signUp(50);
        List<Message> bGot = memberOnAnotherPhone("game2", newAccount());
        openFromGameTab("game2");
        more(R.string.chat_more_keyboard_send_red);
        waitForActivity(SendRedCowActivity.class, 5000);
        // Three shares of 10 with no doubling take 10 from the 50, leaving the 40.00 checked
        // below.
        phone.step("type et_count 3");
        phone.step("type et_tai 10");
        tap("ll_double");
        cell("不翻倍");
        tap("btn_send");
        payWith(PASSWD);
        waitForActivity(ChatActivity.class, 10000);
        waitUntil("the packet in the room", () -> packet(bGot, "10") != null, 15000);
        assertEquals(new BigDecimal("40.00"), balance(me));
        grab(new BigDecimal("40.00"));
    }

    @Test
    public void memberSendsASerialThunderPacket() throws Exception {
        signUp(50);
        List<Message> bGot = memberOnAnotherPhone("game3", newAccount());
        openFromGameTab("game3");
        more(R.string.chat_more_keyboard_send_red);
        waitForActivity(SendThunderSerialActivity.class, 5000);
        tap("ll_select_count");
        // With 5 shares of 6.5 the sum shown is 6.5 × 5 = 32.5, and 50 - 32.5 leaves 17.50.
        cell("5");
        // an amount with a decimal stays as typed
        phone.step("type et_total_amount 6.5");
        phone.step("type et_many_thunder 7");
        tap("ll_thunder_num");
        cell("单雷");
        waitUntil("the sum", () -> shows("32.5"), 5000);
        tap("btn_send");
        payWith(PASSWD);
        waitForActivity(ChatActivity.class, 10000);
        // The packet's body is the per-share amount as typed and the thunder number.
        waitUntil("the packet in the room", () -> packet(bGot, "6.5 - 7") != null, 15000);
        assertEquals(new BigDecimal("17.50"), balance(me));
        grab(new BigDecimal("17.50"));
    }

    /** I tap the room's packet and open it (开): the details list my share, which reaches my balance (that was before). */
    private void grab(BigDecimal before) throws Exception {
        // Taps the red packet view found on the current chat screen, which raises the dialog with
        // the open button.
        tap("iv_get_red");
        waitUntil("the open dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 10000);
        tap("iv_open");
        waitForActivity(RedPackDetailActivity.class, 10000);
        // The share text is filled in after the details load, so the test waits for it before
        // parsing it as a BigDecimal.
        waitUntil("my share", () -> ((TextView) phone.current().findViewById(R.id.tv_my_receive_money)).length() > 0, 10000);
        BigDecimal mine = new BigDecimal(((TextView) phone.find("tv_my_receive_money")).getText().toString());
        assertTrue(shows(me));
        // Opening credits my share at once: the balance must equal the earlier balance plus
        // exactly the amount shown.
        assertEquals(before.add(mine), balance(me));
    }

    /** b, a new member of the room, online in it on another phone; what b gets there. */
    private List<Message> memberOnAnotherPhone(String roomName, String b) throws Exception {
        XMPPTCPConnection bPhone = peer(b);
        // b is added as a member on the backend before joining over XMPP.
        ok(post("plugins/restapi/v1/chatrooms/" + roomName + "/members", "jids=" + b));
        MultiUserChat room = MultiUserChatManager.getInstanceFor(bPhone).getMultiUserChat(roomName + "@" + AppConstants.MUC_DOMAIN);
        // Smack's listener thread adds to this list while the test thread reads it, so a
        // copy-on-write list is used.
        List<Message> got = new CopyOnWriteArrayList<>();
        room.addMessageListener(got::add);
        // The listener is attached before joining, so no message sent after the join is missed.
        room.join(b);
        return got;
    }

    /** Opens the room from the game tab's grid of rooms. */
    private void openFromGameTab(String roomName) throws Exception {
        tap(phone.current().getString(R.string.main_bottom_tab_game));
        GridView rooms = (GridView) phone.find("grid_view_new");
        // The grid's adapter fills once the room list loads, so the test waits before searching
        // it.
        waitUntil("the game rooms", () -> rooms.getAdapter() != null && rooms.getAdapter().getCount() > 0, 10000);
        for (int i = 0; i < rooms.getAdapter().getCount(); i++) {
            if (roomName.equals(((BeanMainGameNew) rooms.getAdapter().getItem(i)).getRoomName())) {
                // Clicks rl_item on a view freshly built by the adapter for the matching position.
                // There is no break, so every item with that room name is clicked.
                rooms.getAdapter().getView(i, null, rooms).findViewById(R.id.rl_item).performClick();
            }
        }
        waitForActivity(ChatActivity.class, 15000);
    }

    /** The id of the red packet with this text among the messages, or null. */
    private static String packet(List<Message> got, String body) {
        for (Message m : got) {
            DefaultExtensionElement e = m.getExtension("msgtype", "com.dim");
            // A packet's type value is "red" followed by its id, so the id is what follows the
            // first three characters. The body must match exactly.
            if (e != null && e.getValue("type").startsWith("red") && body.equals(m.getBody())) return e.getValue("type").substring(3);
        }
        return null;
    }
}

/*
 * Tests the app's friend and group screens end to end against a live backend. Each test registers
 * fresh users over the backend's HTTP API and brings the other users online as plain XMPP clients.
 * It then logs the app's own user in through the login screen and drives the screens by view names
 * and resource strings. Results are checked both on screen and in the other clients' rosters or
 * rooms. Helpers resolve ids and strings through the Robolectric application, read list rows by
 * scrolling through them, and wait over a second before each tap. HTTP helpers send form-encoded
 * key/value pairs and count a reply containing "code":0 as success.
 */
package com.xp.im.friend;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.xp.im.AppConstants;
import com.xp.im.AppTestBase;
import com.xp.im.model.db.FriendDb;
import com.xp.im.ui.chat.ChatActivity;
import com.xp.im.ui.friend.AddFriendActivity;
import com.xp.im.ui.friend.FindByConditionActivity;
import com.xp.im.ui.friend.FindResultActivity;
import com.xp.im.ui.friend.FriendChatInfoActivity;
import com.xp.im.ui.friend.FriendDetailActivity;
import com.xp.im.ui.friend.NewFriendActivity;
import com.xp.im.ui.friend.PhoneAddressActivity;
import com.xp.im.ui.friend.SearchGroupActivity;
import com.xp.im.ui.friend.SearchGroupResultActivity;
import com.xp.im.ui.group.GroupChatInfoActivity;
import com.xp.im.ui.group.GroupMemberDetailActivity;
import com.xp.im.ui.group.SwapAddGroupActivity;
import com.xp.im.ui.main.MainActivity;
import com.xp.im.ui.mine.activity.SelectRegionActivity;

import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smack.roster.Roster;
import org.jivesoftware.smack.roster.RosterEntry;
import org.jivesoftware.smack.roster.packet.RosterPacket;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smackx.muc.MultiUserChat;
import org.jivesoftware.smackx.muc.MultiUserChatManager;
import org.jivesoftware.smackx.xdata.Form;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The friend jobs. The app's user is the one on this phone; the other users are on other phones,
 * played here by plain XMPP clients registered on the same backend (two app users cannot share
 * one JVM's static state).
 */
public class FriendTest extends AppTestBase {
    /**
     * Every user made here shares this password, so login and the XMPP clients can reuse it.
     */
    private static final String PASSWD = "123456";
    /**
     * Domain part of the bare JIDs that the tests build as mobile@HOST.
     */
    private final String HOST = AppConstants.IM_HOST;



    @Test
    public void addsFriendByAccountAndBothSeeEachOther() throws Exception {
        // The nickname starts with Z so the contacts list files it under that letter. substring(7)
        // of the 11-digit mobile keeps its last 4 digits.
        String otherNick = "Zed" + newMobile().substring(7);
        String me = newUser("Anna"), other = newUser(otherNick);
        // The peer uses manual subscription mode, so a request reaches the listener below as a
        // presence stanza instead of being accepted on its own.
        XMPPTCPConnection peer = peer(other);
        // the other phone's user accepts the request when it comes
        peer.addAsyncStanzaListener(s -> {
            Presence p = (Presence) s;
            // Only subscribe presences get an answer; other presences that pass the filter are
            // ignored.
            if (p.getType() == Presence.Type.subscribe) {
                Presence ok = new Presence(Presence.Type.subscribed);
                ok.setTo(p.getFrom());
                // sendStanza throws checked exceptions, which the listener lambda cannot declare,
                // so they are wrapped.
                try { peer.sendStanza(ok); } catch (Exception e) { throw new IllegalStateException(e); }
            }
        }, s -> s instanceof Presence);
        login(me, PASSWD);

        tap("menu_main_tbar_add_friend");
        waitForActivity(AddFriendActivity.class, 5000);
        phone.step("type et_search " + other);
        tap("btn_ok");
        waitForActivity(GroupMemberDetailActivity.class, 10000);
        tap("btn_send_msg");
        assertTrue(shows(str("main_add_friend_send_apply")));

        Roster roster = Roster.getInstanceFor(peer);
        // The entry for the app's user appearing in the peer's roster shows the subscription went
        // through at the other end.
        waitUntil("the app's user in the other's roster", () -> roster.getEntry(me + "@" + HOST) != null, 15000);
        phone.step("click 确定");
        phone.settle();
        waitForActivity(MainActivity.class, 5000);
        // friendRows gives each row as its shown letter, a space and the name.
        waitUntil("the new friend in the contacts", () -> friendRows().contains("Z " + otherNick), 15000);
    }

    @Test
    public void unknownAccountShowsTheAppsMessage() throws Exception {
        login(newUser("Anna"), PASSWD);
        tap("menu_main_tbar_add_friend");
        waitForActivity(AddFriendActivity.class, 5000);
        // Input that starts with letters is looked up as an account name; substring(5) adds the
        // mobile's last 6 digits so the name is new.
        phone.step("type et_search nobody" + newMobile().substring(5));
        tap("btn_ok");
        waitUntil("the not-registered toast", () -> str("add_friend_user_not_register").equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertTrue(phone.current() instanceof AddFriendActivity);

        // an account that looks like a mobile number is looked up as one
        ShadowToast.reset();
        // The toast record was reset just before, so the wait below sees only this search's toast.
        // A fresh mobile-shaped number gets the backend's own not-found text.
        phone.step("type et_search " + newMobile());
        tap("btn_ok");
        waitUntil("the backend's not-found toast", () -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertTrue(phone.current() instanceof AddFriendActivity);
    }

    @Test
    public void acceptsOneRequestAndRefusesAnother() throws Exception {
        String me = newUser("Anna");
        // The two nicknames start with different letters, so their contact rows are filed under C
        // and D.
        String coraNick = "Cora" + newMobile().substring(7), doraNick = "Dora" + newMobile().substring(7);
        XMPPTCPConnection cora = peer(newUser(coraNick)), dora = peer(newUser(doraNick));
        login(me, PASSWD);
        // Both requests go out before the list is opened; openNewFriends reopens it until both
        // rows are there.
        request(cora, me);
        request(dora, me);
        openNewFriends(coraNick, doraNick);

        // tv_added in a request row is its accept control; once accepted, the row's tv_result
        // shows the added text.
        tap(row(coraNick).findViewById(id("tv_added")));
        waitUntil("the accepted mark", () -> ((TextView) row(coraNick).findViewById(id("tv_result"))).getText()
                .toString().equals(str("friend_new_added")), 5000);
        RosterEntry entry = waitForEntry(cora, me);
        // An entry of type to or both means Cora's client is subscribed to the app's user.
        assertTrue(entry.toString() + " " + entry.getType(), entry.getType() == RosterPacket.ItemType.to
                || entry.getType() == RosterPacket.ItemType.both);

        // Deleting the request row through the long-press menu is how a request is refused.
        phone.step("longclick " + doraNick);
        phone.settle();
        phone.step("click 删除");
        phone.settle();
        assertFalse(shows(doraNick));

        phone.step("back");
        phone.settle();
        waitForActivity(MainActivity.class, 5000);
        waitUntil("the accepted friend in the contacts", () -> friendRows().contains("C " + coraNick), 10000);
        // The refused user must not be among the contacts; the row list is included so a failure
        // shows it.
        assertFalse(friendRows().toString(), friendRows().contains("D " + doraNick));
    }

    @Test
    public void friendListIsSortedByNameWithLetterBar() throws Exception {
        // friends of an earlier session on another phone, in the roster under empty names as the app adds them
        String me = newUser("Anna"), tail = newMobile().substring(7);
        // Three first letters, one of them a Chinese name, which the sorted list expected below
        // files under L.
        String[] nicks = {"Zoe" + tail, "李雷" + tail, "Amy" + tail};
        // The app user's own XMPP session, used to set up mutual subscriptions before the app logs
        // in.
        XMPPTCPConnection mine = xmppClient(me, PASSWD, Roster.SubscriptionMode.accept_all);
        String amy = null;
        for (String n : nicks) {
            // amy keeps the last user made, which is Amy, since she is last in nicks.
            String f = amy = newUser(n);
            // Each side adds the other with an empty name, and the loop waits until the app user's
            // entry is of type both.
            Roster.getInstanceFor(xmppClient(f, PASSWD, Roster.SubscriptionMode.accept_all)).createEntry(me + "@" + HOST, "", null);
            Roster.getInstanceFor(mine).createEntry(f + "@" + HOST, "", null);
            waitUntil("mutual friends", () -> {
                RosterEntry e = Roster.getInstanceFor(mine).getEntry(f + "@" + HOST);
                return e != null && e.getType() == RosterPacket.ItemType.both;
            }, 15000);
        }
        // This session ends before the app logs in as the same user.
        mine.disconnect();
        // a message that waited for this login left a placeholder row for Amy beside the roster's own row, both with her profile
        openLogin();
        // Two duplicate rows for Amy are saved straight into the app's table after launch and
        // before login; the expected list still shows her once.
        for (int i = 0; i < 2; i++) {
            FriendDb row = new FriendDb();
            row.setLoginJid(me + "@" + HOST);
            row.setJid(amy + "@" + HOST);
            row.setNickName(nicks[2]);
            row.save();
        }
        login(me, PASSWD);
        // Two fixed rows without letters come first, then the friends under A, L and Z.
        List<String> sorted = Arrays.asList(str("friend_new_friend"), str("friend_group"),
                "A " + nicks[2], "L " + nicks[1], "Z " + nicks[0]);
        waitUntil("three friends in order", () -> friendRows().equals(sorted), 15000);

        // touching Z on the letter bar shows the letter and brings Zoe's row into view
        View bar = phone.find("slidebar");
        // Zoe's row is last, so it is out of view before the bar is touched.
        assertFalse(rowShown(nicks[0]));
        // The touch lands in the middle of band 26 (counting from 0) of 28 equal bands, which this
        // test expects to be Z. A 560-pixel bar gives y = 530.
        float y = bar.getHeight() * (26.5f / 28);
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, y, 0));
        phone.waitFor(100);
        assertEquals("Z", ((TextView) phone.find("tv_dialog")).getText().toString());
        assertTrue(rowShown(nicks[0]));
        // Releasing the touch ends the bar's gesture so it does not carry into later steps.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, y, 0));
    }

    @Test
    public void findsUsersByGenderAndRegion() throws Exception {
        // One shared keyword with suffixes a, b and c gives three distinct nicknames that all
        // match the search.
        String key = "Fay" + newMobile().substring(6);
        String wanted = newUser(key + "a"), man = newUser(key + "b"), elsewhere = newUser(key + "c");
        // Only this user is both female and in 深圳, so only this user should be found.
        profile(wanted, "女", "中国,广东,深圳");
        profile(man, "男", "中国,广东,深圳");
        profile(elsewhere, "女", "中国,北京,海淀区");
        login(newUser("Anna"), PASSWD);
        tap("menu_main_tbar_add_friend");
        tap("rl_search");
        waitForActivity(FindByConditionActivity.class, 5000);
        phone.step("type et_key " + key);
        tap("rbc_female");
        tap("rl_area");
        waitForActivity(SelectRegionActivity.class, 5000);
        // The region picker is tapped one level at a time, waiting for each level's list to load
        // first.
        for (String place : new String[]{"中国", "广东", "深圳"}) {
            waitUntil(place, () -> shows(place), 10000);
            tap(place);
        }
        waitForActivity(FindByConditionActivity.class, 5000);
        // After the picker returns, the area field shows only the last level picked.
        assertEquals("深圳", ((TextView) phone.find("tv_area")).getText().toString());
        tap("btn_search");
        waitForActivity(FindResultActivity.class, 5000);
        waitUntil("the result", () -> shows(key + "a"), 10000);
        assertFalse(shows(key + "b"));
        assertFalse(shows(key + "c"));

        // a result opens the user's page, from which the request goes out
        tap(key + "a");
        waitForActivity(GroupMemberDetailActivity.class, 5000);
        assertTrue(shows(wanted));
    }

    @Test
    public void matchesPhoneContactsWithRegisteredUsers() throws Exception {
        String nick = "Kim" + newMobile().substring(7);
        // unknown is a number that was never registered.
        String known = newUser(nick), unknown = newMobile();
        XMPPTCPConnection peer = peer(known);
        List<Presence> asked = new CopyOnWriteArrayList<>();
        // Collects the subscribe presences that Kim's client receives, so the add request can be
        // seen arriving.
        peer.addAsyncStanzaListener(st -> asked.add((Presence) st), st -> st instanceof Presence && ((Presence) st).getType() == Presence.Type.subscribe);
        // the phone book has both; the app asks to read it and the user allows
        phone.step("contact Kim Lee " + known);
        phone.step("contact Bo Unknown " + unknown);
        login(newUser("Anna"), PASSWD);

        tap("menu_main_tbar_add_friend");
        tap("rl_add_from_constancts");
        waitForActivity(PhoneAddressActivity.class, 5000);
        waitUntil("both contacts", () -> shows("Kim Lee") && shows("Bo Unknown"), 10000);
        View kim = row("Kim Lee"), bo = row("Bo Unknown");
        // The row of a registered number offers adding, and the row of an unknown number offers an
        // invitation; each hides the other button.
        assertTrue(kim.findViewById(id("btn_add_friend")).isShown());
        assertFalse(kim.findViewById(id("btn_invited")).isShown());
        assertTrue(bo.findViewById(id("btn_invited")).isShown());
        assertFalse(bo.findViewById(id("btn_add_friend")).isShown());

        tap(kim.findViewById(id("btn_add_friend")));
        waitUntil("the request at the contact's phone", () -> !asked.isEmpty(), 10000);
        // After the request is sent, the row's tv_added shows the sent-request text.
        assertEquals(str("main_add_friend_send_apply"), ((TextView) kim.findViewById(id("tv_added"))).getText().toString());
        tap(bo.findViewById(id("btn_invited")));
        waitUntil("the invitation toast", () -> str("phone_invited_done").equals(ShadowToast.getTextOfLatestToast()), 10000);
    }

    @Test
    public void friendDetailRemarkChatAndClearHistory() throws Exception {
        String nick = "Ben" + newMobile().substring(7);
        String me = newUser("Anna");
        XMPPTCPConnection ben = peer(newUser(nick));
        login(me, PASSWD);
        request(ben, me);
        openNewFriends(nick);
        tap(row(nick).findViewById(id("tv_added")));
        phone.waitFor(2000);
        phone.step("back");
        phone.settle();
        waitUntil("the friend in the contacts", () -> friendRows().contains("B " + nick), 10000);

        // contactRow finds only rows in view. friendRows scrolls back to the top, and with one
        // friend that row is in view.
        tap(contactRow(nick));
        waitForActivity(FriendDetailActivity.class, 5000);
        assertTrue(shows(nick));
        tap("tv_set_remark");
        phone.step("type - Mentor" + nick.substring(3));
        tap(str("ok"));
        // The remark later takes the nickname's place in the contacts list, filed under M.
        String remark = "Mentor" + nick.substring(3);
        assertTrue(shows(remark));

        // the chat starts from the detail page and already holds the greeting sent on accepting
        tap("btn_send_msg");
        waitForActivity(ChatActivity.class, 5000);
        // The greeting the app sends when accepting a request must already be in the chat.
        String greeting = str("friend_new_agree_send_msg");
        waitUntil("the greeting", () -> shows(greeting), 5000);
        tap("menu_group_single");
        waitForActivity(FriendChatInfoActivity.class, 5000);
        assertTrue(shows(remark));
        tap("tv_clear_chat_history");
        tap(str("clear"));
        assertEquals(str("group_detail_clear_chat_history_toast"), ShadowToast.getTextOfLatestToast());
        phone.step("back");
        phone.settle();
        waitForActivity(ChatActivity.class, 5000);
        // After the history is cleared, the chat screen no longer shows the greeting once it is
        // back on top.
        waitUntil("the cleared chat", () -> !shows(greeting), 5000);
        phone.step("back");
        phone.settle();
        // The contact row now shows the remark under its own first letter.
        waitUntil("the remark in the contacts", () -> friendRows().contains("M " + remark), 10000);
    }

    @Test
    public void searchesGroupAndJoins() throws Exception {
        String owner = newUser("Olga");
        XMPPTCPConnection peer = peer(owner);
        String groupName = "Hikers" + newMobile().substring(6);
        // The room JID is the owner's account and the current time in milliseconds, followed by
        // the group chat domain suffix.
        MultiUserChat room = MultiUserChatManager.getInstanceFor(peer)
                .getMultiUserChat(owner + "_" + System.currentTimeMillis() + AppConstants.MUC_DOMAIN_SUFFIX);
        room.create(owner);
        Form form = room.getConfigurationForm().createAnswerForm();
        form.setAnswer("muc#roomconfig_roomname", groupName);
        form.setAnswer("muc#roomconfig_persistentroom", true);
        // Sending the configuration names the room; the backend lookup that follows must succeed
        // before the app can search for it.
        room.sendConfigurationForm(form);
        // the backend takes in a room made over XMPP when it is first named
        assertOk(get("plugins/restapi/v1/chatrooms/findRoomDetail/" + room.getRoom().split("@")[0] + "/" + owner + "@" + HOST));

        String me = newUser("Anna");
        login(me, PASSWD);
        tap("menu_main_tbar_add_friend");
        tap("rl_search_group");
        waitForActivity(SearchGroupActivity.class, 5000);
        phone.step("type et_key " + groupName);
        tap("btn_search");
        waitForActivity(SearchGroupResultActivity.class, 5000);
        waitUntil("the group found", () -> shows(groupName), 10000);
        tap(groupName);
        waitForActivity(SwapAddGroupActivity.class, 10000);
        assertTrue(shows(groupName));
        // Before the app's user joins, the group page counts only the owner.
        assertTrue(shows(String.format(str("swap_add_group_num"), "1")));
        tap("btn_add_group");
        waitForActivity(ChatActivity.class, 15000);
        // The app joins the room with its account as the nickname.
        waitUntil("the app's user in the room", () -> room.getOccupants().contains(room.getRoom() + "/" + me), 15000);
        // the chat and its info carry the room's name
        assertEquals(groupName, ((android.support.v7.widget.Toolbar) phone.find("toolbar")).getTitle().toString());
        // menu resolves the id to its entry name and taps that item.
        menu(id("menu_group"));
        waitForActivity(GroupChatInfoActivity.class, 5000);
        assertEquals(groupName, ((TextView) phone.find("tv_group_name")).getText().toString());
        // the joiner is among the members, as a plain one (no 群管理)
        waitUntil("owner and joiner listed", () -> shows(String.format(str("group_detail_member_count"), "2")), 10000);
        // The group-management entry stays hidden for a member who does not own the group.
        assertFalse(shows(str("v_ll_group_manage")));
    }

    // ------------------------------------------------------------------ helpers

    /** Sets a user's gender and region (country,province,city) on the backend, as the profile screen does. */
    private static void profile(String user, String gender, String region) throws Exception {
        // Sent as a form-encoded POST; the reply must contain code 0.
        assertOk(post("plugins/restapi/v1/users/" + user + "/updateUserInfo", "username", user, "gender", gender, "region", region));
    }

    /** The other user asks the app's user to be friends, as the app itself does (presence subscribe). */
    private void request(XMPPTCPConnection peer, String to) throws Exception {
        // A subscribe presence to the bare JID is the same request the app sends when adding a
        // friend.
        Presence p = new Presence(Presence.Type.subscribe);
        p.setTo(to + "@" + HOST);
        peer.sendStanza(p);
    }

    private RosterEntry waitForEntry(XMPPTCPConnection peer, String user) throws Exception {
        Roster roster = Roster.getInstanceFor(peer);
        waitUntil(user + " in the roster of " + peer.getUser(), () -> {
            RosterEntry e = roster.getEntry(user + "@" + HOST);
            // An entry of type none has no subscription either way yet, so the wait goes on.
            return e != null && e.getType() != RosterPacket.ItemType.none;
        }, 15000);
        // The entry is looked up again after the wait, since the lambda cannot hand its result
        // out.
        return roster.getEntry(user + "@" + HOST);
    }

    /** Contacts tab, then its "new friends" row, opened again until these requests are listed. */
    private void openNewFriends(String... names) throws Exception {
        // This plain click switches tabs without the tap pause.
        phone.click(str("main_bottom_tab_friend"));
        waitUntil("the contacts tab", () -> shows(str("friend_new_friend")), 5000);
        // Requests can arrive after the screen has loaded, so the loop reopens it until all names
        // are listed or 20 seconds pass. The deadline is checked only after a whole pass.
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            tap(str("friend_new_friend"));
            waitForActivity(NewFriendActivity.class, 5000);
            boolean all = true;
            // The non-short-circuit &= still scrolls for every name after one is missing.
            for (String n : names) all &= reveal(n);
            if (all) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("requests not listed: " + phone.texts());
            phone.step("back");
            phone.waitFor(1000);
        }
    }

    private ListView contacts() {
        // The list is found beside the letter bar in the same parent, so the contacts tab's
        // list_view is chosen over others with that id.
        return (ListView) ((View) phone.find("slidebar").getParent()).findViewById(id("list_view"));
    }

    /** The contacts tab's rows (the letter shown above a row, then its name), scrolled through as a person does. */
    private List<String> friendRows() {
        phone.click(str("main_bottom_tab_friend"));
        phone.settle();
        ListView list = contacts();
        // The array is indexed by adapter position. Positions never laid out stay null and are
        // dropped at the end.
        String[] rows = new String[list.getCount()];
        for (int i = 0; i < list.getCount(); i++) {
            // Selecting each position and pausing lets the list lay that row out.
            // getPositionForView maps a recycled row view back to the position it currently shows.
            list.setSelection(i);
            pause(20);
            for (int c = 0; c < list.getChildCount(); c++) {
                View row = list.getChildAt(c);
                TextView name = row.findViewById(id("tv_name")), letter = row.findViewById(id("tv_type"));
                // The letter is added only when tv_type is shown, so rows without one come out as
                // the bare name.
                if (name != null) rows[list.getPositionForView(row)] = (letter.isShown() ? letter.getText() + " " : "") + name.getText();
            }
        }
        // Scrolling back to the top lets later lookups find the first rows in view.
        list.setSelection(0);
        pause(20);
        List<String> out = new ArrayList<>();
        for (String r : rows) if (r != null) out.add(r);
        return out;
    }

    /**
     * Wraps the checked InterruptedException, because friendRows, which pauses, is called inside
     * waitUntil conditions.
     */
    private void pause(long millis) {
        try {
            phone.waitFor(millis);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The contacts list's row of this name, if it is in view now. */
    private View contactRow(String name) {
        ListView list = contacts();
        for (int c = 0; c < list.getChildCount(); c++) {
            TextView t = list.getChildAt(c).findViewById(id("tv_name"));
            // Returns the row's rl_item, the part that takes the tap, rather than the row root.
            if (t != null && t.isShown() && t.getText().toString().equals(name)) return list.getChildAt(c).findViewById(id("rl_item"));
        }
        return null;
    }

    private boolean rowShown(String name) {
        return contactRow(name) != null;
    }

    /** Scrolls the screen's list until a row shows this text, as a person scrolls to it. */
    private boolean reveal(String text) throws Exception {
        ListView list = (ListView) phone.find("list_view");
        if (shows(text)) return true;
        // The loop selects positions in order and stops as soon as the text shows.
        for (int i = 0; i < list.getCount() && !shows(text); i++) {
            list.setSelection(i);
            phone.waitFor(50);
        }
        return shows(text);
    }

    /** The list row that shows this text. */
    private View row(String text) {
        View v = phone.find(text);
        while (!(v.getParent() instanceof AdapterView)) v = (View) v.getParent();
        return v;
    }

    private static int id(String name) {
        Context app = RuntimeEnvironment.getApplication();
        // getIdentifier returns 0 when no id has this name.
        return app.getResources().getIdentifier(name, "id", app.getPackageName());
    }

    /** A user registered on the backend (which also makes the XMPP account), with a nickname. */
    private static String newUser(String nickName) throws Exception {
        String mobile = newMobile();
        // Registration also creates the XMPP account; the nickname is set in a second call, and
        // both replies must contain code 0.
        assertOk(get("account/api/user/v1/register.html", "username", mobile, "password", PASSWD));
        assertOk(get("account/api/user/v1/updateNicknameAndPic.html", "username", mobile, "nickName", nickName));
        return mobile;
    }

    /** Another phone's user, online as a plain XMPP client. */
    private XMPPTCPConnection peer(String mobile) throws Exception {
        // Manual mode leaves subscription requests for the test to answer or collect.
        return xmppClient(mobile, PASSWD, Roster.SubscriptionMode.manual);
    }

    /** A tap after a person's pause: the app ignores a tap that comes within a second of another. */
    private void tap(View v) {
        // 1100 ms is over the one-second window in which the app ignores a second tap.
        pause(1100);
        v.performClick();
        phone.settle();
    }

    /** A string of the app's resources, by name. */
    private static String str(String name) {
        Context app = RuntimeEnvironment.getApplication();
        return app.getString(app.getResources().getIdentifier(name, "string", app.getPackageName()));
    }

    private static String get(String path, String... kv) throws Exception {
        // Each pair is appended as key=value& with the value URL-encoded. get("p", "username",
        // "13912345678") gives base + "p?username=13912345678&". kv must have an even length,
        // because kv[i + 1] is read for every key.
        StringBuilder url = new StringBuilder(AppConstants.HTTP_BASE_URL + path + "?");
        for (int i = 0; i < kv.length; i += 2) {
            url.append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8")).append('&');
        }
        HttpURLConnection c = (HttpURLConnection) new URL(url.toString()).openConnection();
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static String post(String path, String... kv) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) {
            body.append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8")).append('&');
        }
        HttpURLConnection c = (HttpURLConnection) new URL(AppConstants.HTTP_BASE_URL + path).openConnection();
        // Enabling output makes HttpURLConnection send the body as a POST.
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static void assertOk(String reply) {
        // The reply is passed as the message, so a failed check shows the whole body.
        assertTrue(reply, reply.contains("\"code\":0"));
    }
}

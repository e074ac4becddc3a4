/*
 * Drives the main screen after a real login with a fresh backend account. signInWithFriend
 * registers two numbers over HTTP GET and gives the second a nickname. It then makes the two
 * mutual XMPP roster contacts with Smack before the app logs in, and keeps the friend's connection
 * open so tests can send from it. signIn registers and logs in a lone user. The fields me and
 * friendNick carry that setup into the assertions, so every test calls one of the two sign-ins
 * first.
 */
package com.xp.im.main;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.xp.im.AppConstants;
import com.xp.im.AppTestBase;
import com.xp.im.R;
import com.xp.im.model.bean.BeanMainGameNew;
import com.xp.im.ui.chat.ChatActivity;
import com.xp.im.ui.common.ShowH5Activity;
import com.xp.im.ui.friend.AddFriendActivity;
import com.xp.im.ui.group.CreateOrInviteGroupActivity;
import com.xp.im.ui.main.MainActivity;
import com.xp.im.ui.main.activity.SearchActivity;
import com.zxing.MipcaActivityCapture;

import org.jivesoftware.smack.packet.DefaultExtensionElement;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.roster.Roster;
import org.jivesoftware.smack.roster.RosterEntry;
import org.jivesoftware.smack.roster.packet.RosterPacket;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.junit.Test;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen after login: its five tabs with their data, the unread badge when a friend
 * writes, a game room, the toolbar menu and the friend search. The friend is on another phone,
 * played by a plain XMPP client.
 */
public class MainScreenTest extends AppTestBase {
    /**
     * Every account this class registers uses this password, both for the app login and for the
     * friend's XMPP connection.
     */
    private static final String PASSWD = "123456";
    /**
     * The domain part of every JID built here; roster entries and message addresses take the form
     * mobile@host.
     */
    private final String host = AppConstants.IM_HOST;

    private XMPPTCPConnection friend;
    private String me, friendNick;

    @Test
    public void fiveTabsShowTheirData() throws Exception {
        signInWithFriend();
        MainActivity main = (MainActivity) phone.current();
        ViewPager pager = main.findViewById(R.id.pager);
        assertTrue("XMPP connection up", MainActivity.xxService.getSmackable().isConnected());

        tab(R.string.main_bottom_tab_friend, 1);
        // Looks for the nickname set on the backend rather than the number, so a match shows that
        // both the roster and the profile reached the list.
        waitUntil("the friend in the list", () -> shows(friendNick), 15000);

        tab(R.string.main_bottom_tab_game, 2);
        GridView rooms = main.findViewById(R.id.grid_view_new);
        waitUntil("game rooms", () -> rooms.getChildCount() > 0, 15000);
        // The banner's first child is taken as its inner pager. A null adapter or a zero count
        // both mean the pictures have not arrived yet.
        ViewPager banner = (ViewPager) ((android.view.ViewGroup) main.findViewById(R.id.banner_guide_content)).getChildAt(0);
        waitUntil("banner pictures", () -> banner.getAdapter() != null && banner.getAdapter().getCount() > 0, 15000);

        tab(R.string.main_bottom_tab_find, 3);
        assertTrue(shows(main.getString(R.string.v_tv_share_qr_code)));

        tab(R.string.main_bottom_tab_mine, 4);
        TextView balance = main.findViewById(R.id.tv_yue);
        // A freshly registered account must show a zero balance in exactly this text.
        waitUntil("the balance", () -> "余额:0.00元".equals(balance.getText().toString()), 15000);
        // The label must carry the signed-in number, so another user's data fails here.
        assertTrue(((TextView) main.findViewById(R.id.tv_dim_num)).getText().toString().contains(me));

        tab(R.string.main_bottom_tab_chat, 0);
        // Coming back to the chat tab last checks that the pager returns to page 0 after visiting
        // the others.
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void friendsMessageShowsInChatListWithUnreadBadge() throws Exception {
        signInWithFriend();
        MainActivity main = (MainActivity) phone.current();
        // The friend writes to a full JID with a resource; typed adds the msgtype extension that
        // the app's own clients attach.
        friend.sendStanza(typed(me + "@" + host + "/Spark", "hi from " + friendNick));

        // The chat row is found by the message's body text.
        waitUntil("the chat row", () -> shows("hi from " + friendNick), 20000);
        TextView count = main.findViewById(R.id.iv_remind_friend_count);
        // One message must give a visible badge reading exactly 1, and the toolbar title gains the
        // same count, e.g. the app name followed by (1).
        waitUntil("the unread count", () -> count.getVisibility() == View.VISIBLE && "1".equals(count.getText().toString()), 10000);
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        assertEquals(main.getString(R.string.app_name) + "(1)", toolbar.getTitle().toString());
    }

    @Test
    public void gameRoomOpensItsGroupChat() throws Exception {
        signIn();
        tab(R.string.main_bottom_tab_game, 2);
        GridView rooms = phone.current().findViewById(R.id.grid_view_new);
        waitUntil("game rooms", () -> rooms.getChildCount() > 0, 15000);
        // The room name is read from the adapter's first item before the tap, so the chat screen
        // can be matched against it.
        String name = ((BeanMainGameNew) rooms.getAdapter().getItem(0)).getNaturalName();
        phone.click("rl_item");
        waitForActivity(ChatActivity.class, 15000);
        assertTrue(shows(name));
    }

    @Test
    public void toolbarMenuOpensItsScreens() throws Exception {
        signIn();
        menu(R.id.menu_main_tbar_add_friend, AddFriendActivity.class);
        menu(R.id.menu_main_tbar_start_group_chat, CreateOrInviteGroupActivity.class);
        menu(R.id.menu_main_tbar_scan, MipcaActivityCapture.class);
        Toolbar toolbar = phone.current().findViewById(R.id.toolbar);
        // Help is not checked through menu(), because its loaded page is also fetched and menu()
        // goes straight back to the main screen.
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.menu_main_tbar_help, 0));
        phone.settle();
        waitForActivity(ShowH5Activity.class, 5000);
        // the page the help screen loads answers with the help text
        HttpURLConnection page = (HttpURLConnection) new URL(shadowOf((WebView) phone.find("webview")).getLastLoadedUrl()).openConnection();
        // The URL is the one the WebView was last told to load; it is fetched again over plain
        // HTTP to check for a 200 answer with the help title.
        assertEquals(200, page.getResponseCode());
        try (InputStream in = page.getInputStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<title>帮助</title>"));
        }
    }

    @Test
    public void searchFindsFriendsByName() throws Exception {
        signInWithFriend();
        phone.click("menu_main_tbar_search");
        phone.settle();
        waitForActivity(SearchActivity.class, 5000);
        // Dropping the Fr prefix leaves only the digits taken from the friend's number, so the
        // search must match part of a name.
        phone.step("type et_search " + friendNick.substring(2));
        phone.settle();
        assertTrue(shows(friendNick));
        // A term that matches no one must hide the friend again.
        phone.step("type et_search nobody");
        phone.settle();
        assertFalse(shows(friendNick));
    }

    // ------------------------------------------------------------------ helpers

    /** A fresh user registered on the backend, logged in through the app. */
    private void signIn() throws Exception {
        // Kept in the field because tests compare screen text against it.
        me = newMobile();
        get("account/api/user/v1/register.html", "username", me, "password", PASSWD);
        login(me, PASSWD);
    }

    /** A fresh user with one friend (both registered on the backend), logged in through the app. */
    private void signInWithFriend() throws Exception {
        me = newMobile();
        String other = newMobile();
        // The nickname is Fr plus the number from index 7 on; for example, an 11-digit number
        // ending 5678 gives Fr5678.
        friendNick = "Fr" + other.substring(7);
        get("account/api/user/v1/register.html", "username", me, "password", PASSWD);
        get("account/api/user/v1/register.html", "username", other, "password", PASSWD);
        get("account/api/user/v1/updateNicknameAndPic.html", "username", other, "nickName", friendNick);
        // the two become friends on the XMPP server before the app's user logs in
        XMPPTCPConnection mine = xmpp(me);
        // The friend's connection stays open in the field so tests can send stanzas from it; mine
        // is needed only for the roster setup.
        friend = xmpp(other);
        // Each side adds the other, and with accept_all each accepts the other's request, which is
        // what turns both entries to type both.
        Roster.getInstanceFor(mine).createEntry(other + "@" + host, friendNick, null);
        Roster.getInstanceFor(friend).createEntry(me + "@" + host, me, null);
        // Both rosters must show a mutual subscription before the app logs in, so the app loads a
        // finished friendship.
        waitUntil("mutual subscription", () -> both(mine, other) && both(friend, me), 10000);
        // The user's own XMPP session is closed so that only the app is connected for this account
        // afterwards.
        mine.disconnect();
        login(me, PASSWD);
    }

    private boolean both(XMPPTCPConnection c, String mobile) {
        // A missing entry, or any type other than both, counts as not yet mutual.
        RosterEntry e = Roster.getInstanceFor(c).getEntry(mobile + "@" + host);
        return e != null && e.getType() == RosterPacket.ItemType.both;
    }

    private XMPPTCPConnection xmpp(String mobile) throws Exception {
        // accept_all makes the client accept incoming subscription requests by itself, which the
        // mutual setup in signInWithFriend relies on.
        return xmppClient(mobile, PASSWD, Roster.SubscriptionMode.accept_all);
    }

    /** A chat message as the app's own clients send it, with its msgtype extension. */
    private static Message typed(String to, String body) {
        Message m = new Message(to, Message.Type.chat);
        m.setBody(body);
        // The extension is msgtype in namespace com.dim, with type txt and the send time in
        // milliseconds.
        DefaultExtensionElement ext = new DefaultExtensionElement("msgtype", "com.dim");
        ext.setValue("type", "txt");
        ext.setValue("time", String.valueOf(System.currentTimeMillis()));
        m.addExtension(ext);
        return m;
    }

    /**
     * Picks an item of the toolbar's overflow menu as a tap on it does (the host's menu click goes
     * to the activity's options menu, which this toolbar does not use), checks the screen it
     * opens, and comes back.
     */
    private void menu(int item, Class<? extends Activity> screen) throws Exception {
        Toolbar toolbar = phone.current().findViewById(R.id.toolbar);
        // performIdentifierAction returns false when the id is not in the menu, so the assert also
        // proves the item exists.
        assertTrue(toolbar.getMenu().performIdentifierAction(item, 0));
        phone.settle();
        waitForActivity(screen, 5000);
        // Back must land on MainActivity again, so the next menu() call finds the toolbar.
        phone.step("back");
        phone.settle();
        waitForActivity(MainActivity.class, 5000);
    }

    /** Taps a bottom tab and checks that the pager shows its page. */
    private void tab(int label, int page) throws Exception {
        MainActivity main = (MainActivity) phone.current();
        // The tab is tapped by its visible label, resolved from the string resource.
        phone.click(main.getString(label));
        phone.settle();
        // The pager index is read after settle, so the page change has already run.
        assertEquals(page, ((ViewPager) main.findViewById(R.id.pager)).getCurrentItem());
    }

    private static void get(String path, String... kv) throws Exception {
        // Builds a GET query from name/value pairs. For example, get(p, "a", "x y") gives base +
        // p?a=x+y&. Values are URL-encoded but names are not, and kv must have an even length or
        // kv[i + 1] throws.
        StringBuilder url = new StringBuilder(AppConstants.HTTP_BASE_URL + path + "?");
        for (int i = 0; i < kv.length; i += 2) {
            url.append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8")).append('&');
        }
        HttpURLConnection c = (HttpURLConnection) new URL(url.toString()).openConnection();
        try (InputStream in = c.getInputStream()) {
            String reply = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            // The reply is the failure message, and any body without a zero code stops the setup.
            assertTrue(reply, reply.contains("\"code\":0"));
        }
    }
}

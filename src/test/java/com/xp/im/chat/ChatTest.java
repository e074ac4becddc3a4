package com.xp.im.chat;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.TextView;

import com.xp.im.AppConstants;
import com.xp.im.AppTestBase;
import com.xp.im.ui.chat.ChatActivity;
import com.xp.im.ui.chat.activity.ChatImagesShowActivity;
import com.xp.im.ui.chat.activity.SelectLocationActivity;
import com.xp.im.ui.chat.activity.SendMsgFriendActivity;
import com.xp.im.ui.login.LoginActivity;
import com.xp.im.ui.main.MainActivity;

import org.jivesoftware.smack.packet.DefaultExtensionElement;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.roster.Roster;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smackx.muc.MultiUserChat;
import org.jivesoftware.smackx.muc.MultiUserChatManager;
import org.jivesoftware.smackx.xdata.Form;
import org.junit.Test;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The chat jobs between the app's user and a second user on another phone, played here by a
 * plain XMPP client registered on the same backend (two app users cannot share one JVM's static
 * state). Messages carry the app's msgtype extension, as the app's own stanzas do.
 */
public class ChatTest extends AppTestBase {
    private static final String PASSWD = "123456";
    private final String host = AppConstants.IM_HOST;

    private XMPPTCPConnection peer;
    private final List<Message> peerGot = new CopyOnWriteArrayList<>();

    @Test
    public void oneToOneTextAndPictureAndChatList() throws Exception {
        String me = newMobile(), other = newMobile();
        connectPeer(other);
        signIn(me);

        // the other phone writes first: the conversation appears in the chat list
        openChatFrom(me, other, "hello from " + other);

        // text and emoji replies reach the other phone
        phone.step("type et_send_msg hi " + other);
        tap("btn_send_msg");
        awaitPeer("txt", "hi " + other, 15000);

        // an emoji from the emoji panel goes out as text too
        tap("iv_send_expression");
        int emojiId = Integer.parseInt(res("iv_emoji", "id"));
        waitUntil("the emoji panel", () -> shownView(phone.current().getWindow().getDecorView(), emojiId) != null, 5000);
        shownView(phone.current().getWindow().getDecorView(), emojiId).performClick();
        phone.settle();
        tap("btn_send_msg");
        awaitPeer("txt", new String(Character.toChars(0x1F600)), 15000);
        tap("iv_send_expression");

        // a picture from the album is uploaded and its address reaches the other phone
        File png = picture();
        phone.step("pick " + png);
        more("chat_more_keyboard_send_img");
        Message img = awaitPeer("img", null, 20000);
        String url = com.alibaba.fastjson.JSON.parseObject(img.getBody()).getString("bigImage");
        assertEquals(png.length(), read(url).length);
        // closing the panel, tapping the picture opens the pictures screen
        tap("iv_more");
        phone.waitFor(300);
        shownView(phone.current().getWindow().getDecorView(), Integer.parseInt(res("iv_image", "id"))).performClick();
        phone.settle();
        waitForActivity(ChatImagesShowActivity.class, 5000);
        phone.step("back");
        waitForActivity(ChatActivity.class, 5000);

        // the other phone answers; back in the list the row shows it, and reopening shows all
        peer.sendStanza(typed(me + "@" + host + "/Spark", Message.Type.chat, "bye " + me, "txt"));
        waitUntil("the answer", () -> shows("bye " + me), 10000);
        phone.step("back");
        phone.settle();
        waitForActivity(MainActivity.class, 5000);
        waitUntil("last message in the chat list", () -> shows("bye " + me), 10000);
        // the conversation was read: its row shows no unread count
        assertNull(shownView(phone.current().getWindow().getDecorView(), Integer.parseInt(res("iv_remind_count", "id"))));
        tap("bye " + me);
        waitForActivity(ChatActivity.class, 10000);
        assertTrue(shows("hi " + other));
        assertTrue(shows("bye " + me));
    }

    @Test
    public void sendsAndPlaysVoiceMessages() throws Exception {
        String me = newMobile(), other = newMobile();
        connectPeer(other);
        signIn(me);
        openChatFrom(me, other, "say it " + other);

        // a 2 s hold on 按住 说话 records a clip, which reaches the other phone as voc2
        tap("iv_voice");
        tap("btn_voice_perm");
        phone.step("hold btn_voice 2000");
        Message voice = awaitPeer("voc2", null, 20000);
        assertTrue(read(voice.getBody()).length > 0);
        assertEquals("2", ((TextView) phone.find("tv_length")).getText().toString());
        // back in the list, the row shows the clip as the last message
        phone.step("back");
        waitForActivity(MainActivity.class, 5000);
        waitUntil("the clip in the chat list", () -> shows("[语音]"), 5000);
        tap(other);
        waitForActivity(ChatActivity.class, 10000);
        tap("iv_voice");

        // a hold under 0.6 s shows the too-short text, and one that slides off the button is
        // cancelled: neither sends anything
        phone.step("hold btn_voice 400");
        assertTrue(shows(res("chat_recording_time_too_short", "string")));
        phone.waitFor(1500);
        phone.step("hold btn_voice 2000 off");
        phone.waitFor(2000);
        assertTrue(peerGot.stream().noneMatch(m -> m.getExtension("msgtype", "com.dim") != null));

        // the other phone's voice message shows its seconds, and a tap plays it to its end
        peer.sendStanza(typed(me + "@" + host + "/Spark", Message.Type.chat, voice.getBody(), "voc2"));
        waitUntil("the received voice message", () -> phone.texts().stream().filter("2"::equals).count() == 2, 10000);
        phone.waitFor(1500);
        phone.step("click ll_voice#2");
        phone.settle();
        View bubble = phone.find("voiceAnim#2");
        assertTrue(bubble.getBackground() instanceof AnimationDrawable && ((AnimationDrawable) bubble.getBackground()).isRunning());
        waitUntil("the end of the clip", () -> !(bubble.getBackground() instanceof AnimationDrawable), 5000);
    }

    @Test
    public void groupShowsMembersMessages() throws Exception {
        String me = newMobile(), other = newMobile();
        connectPeer(other);
        signIn(me);

        // the other user makes a room and invites the app's user; the room name is its reason
        String groupName = "group" + other.substring(7);
        MultiUserChat room = MultiUserChatManager.getInstanceFor(peer)
                .getMultiUserChat(other + "_" + System.currentTimeMillis() + "@" + AppConstants.MUC_DOMAIN);
        room.create(other);
        Form form = room.getConfigurationForm().createAnswerForm();
        form.setAnswer("muc#roomconfig_roomname", groupName);
        form.setAnswer("muc#roomconfig_persistentroom", true);
        room.sendConfigurationForm(form);
        room.invite(me + "@" + host + "/Spark", groupName);
        waitUntil("the group row", () -> shows(groupName), 20000);
        tap(groupName);
        waitForActivity(ChatActivity.class, 10000);
        waitUntil("the app in the room", () -> room.getOccupants().contains(room.getRoom() + "/" + me), 15000);

        Message m = typed(room.getRoom(), Message.Type.groupchat, "hello group", "txt");
        m.setSubject("nick" + other);
        room.sendMessage(m);
        waitUntil("the member's message", () -> shows("hello group"), 10000);

        phone.step("type et_send_msg hi all");
        tap("btn_send_msg");
        Message got = awaitPeer("txt", "hi all", 15000);
        assertEquals(room.getRoom() + "/" + me, got.getFrom());
    }

    @Test
    public void forwardsAMessageAndDeletesPickedOnes() throws Exception {
        String me = newMobile(), other = newMobile();
        connectPeer(other);
        signIn(me);
        openChatFrom(me, other, "note " + other);

        // long press, "forward", pick the recent chat, send
        phone.step("longclick note " + other);
        phone.settle();
        tap("转发");
        waitForActivity(SendMsgFriendActivity.class, 5000);
        tap(other);
        tap("tv_send");
        awaitPeer("txt", "note " + other, 15000);
        waitForActivity(ChatActivity.class, 5000);

        // 多选: d1 and d2 picked and deleted leave d3
        for (String d : new String[]{"d1", "d2", "d3"}) {
            phone.step("type et_send_msg " + d);
            tap("btn_send_msg");
        }
        phone.step("longclick d1");
        phone.settle();
        tap("多选");
        tap("d2");
        tap("iv_send_more_delete");
        tap("删除");
        assertTrue(shows("d3"));
        assertFalse(shows("d1") || shows("d2"));
    }

    @Test
    public void sendsThePlaceOfThisPhone() throws Exception {
        String me = newMobile(), other = newMobile();
        connectPeer(other);
        signIn(me);
        // this phone has a position fix
        phone.step("location 31.2304 121.4737");

        openChatFrom(me, other, "where are you");
        more("chat_more_keyboard_location");
        waitForActivity(SelectLocationActivity.class, 5000);
        phone.waitFor(1000); // a second tap within a second counts as a double tap
        tap("tv_send");
        Message place = awaitPeer("location", null, 20000);
        assertEquals(121.4737, com.alibaba.fastjson.JSON.parseObject(place.getBody()).getDoubleValue("longitude"), 1e-6);
        waitForActivity(ChatActivity.class, 5000);
    }

    /** The other phone writes first; the app's user opens the conversation from the chat list. */
    private void openChatFrom(String me, String other, String text) throws Exception {
        peer.sendStanza(typed(me + "@" + host + "/Spark", Message.Type.chat, text, "txt"));
        // the contacts tab lists a stranger who writes too: the row is the one on the shown tab
        waitUntil("the chat row", () -> {
            try {
                return phone.find(other) != null;
            } catch (IllegalArgumentException notShown) {
                return false;
            }
        }, 20000);
        tap(other);
        waitForActivity(ChatActivity.class, 10000);
        waitUntil("the message on the chat screen", () -> shows(text), 10000);
    }

    /** Opens the "more" panel of the chat screen and taps the item with the title of that name. */
    private void more(String titleName) throws Exception {
        tap("iv_more");
        String title = res(titleName, "string");
        waitUntil("the more panel", () -> shows(title), 5000);
        tap(title);
    }

    /** A user registered on the backend (which makes the XMPP account). */
    private static void register(String mobile) throws Exception {
        String reply = new String(read(AppConstants.HTTP_BASE_URL + "account/api/user/v1/register.html?username="
                + mobile + "&password=" + PASSWD), StandardCharsets.UTF_8);
        assertTrue(reply, reply.contains("\"code\":0"));
    }

    /** Registers the app's user and logs in through the app's login screen. */
    private void signIn(String mobile) throws Exception {
        register(mobile);
        phone.launch();
        waitForActivity(LoginActivity.class, 10000);
        phone.step("type et_username " + mobile);
        phone.step("type et_passwd " + PASSWD);
        tap("btn_login");
        waitForActivity(MainActivity.class, 30000);
    }

    /** The other phone's user: registered, then online as a plain XMPP client. */
    private void connectPeer(String mobile) throws Exception {
        register(mobile);
        peer = xmppClient(mobile, PASSWD, Roster.SubscriptionMode.accept_all);
        peer.addAsyncStanzaListener(s -> peerGot.add((Message) s), s -> s instanceof Message && ((Message) s).getBody() != null);
    }

    private static Message typed(String to, Message.Type type, String body, String msgType) {
        Message m = new Message(to, type);
        m.setBody(body);
        DefaultExtensionElement ext = new DefaultExtensionElement("msgtype", "com.dim");
        ext.setValue("type", msgType);
        ext.setValue("time", String.valueOf(System.currentTimeMillis()));
        m.addExtension(ext);
        return m;
    }

    /** The next message of the type (and body, unless null) that the other phone got. */
    private Message awaitPeer(String msgType, String body, long millis) throws Exception {
        Message[] found = new Message[1];
        waitUntil("a " + msgType + " message at the other phone", () -> {
            for (Message m : peerGot) {
                DefaultExtensionElement ext = m.getExtension("msgtype", "com.dim");
                if (ext != null && msgType.equals(ext.getValue("type")) && (body == null || body.equals(m.getBody()))) {
                    peerGot.remove(m);
                    found[0] = m;
                    return true;
                }
            }
            return false;
        }, millis);
        return found[0];
    }

    /** The first shown view with the id under the root (list rows repeat ids). */
    private static View shownView(View root, int id) {
        if (root.getId() == id && root.isShown()) return root;
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = shownView(g.getChildAt(i), id);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** A string of the app's resources by name, or an id's number. */
    private static String res(String name, String type) {
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        int id = app.getResources().getIdentifier(name, type, app.getPackageName());
        return "id".equals(type) ? String.valueOf(id) : app.getString(id);
    }

    private static byte[] read(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = c.getInputStream()) {
            return in.readAllBytes();
        }
    }
}

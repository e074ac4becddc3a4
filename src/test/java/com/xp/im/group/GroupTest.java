/*
 * Runs the app's group screens end to end under Robolectric against a live backend, with the app's
 * user as group owner and each other phone played by a plain XMPP client. Each test calls
 * loginAndCreateGroup, or sets up its own room as joinByQrCodeThenLeave does, and so gets fresh
 * accounts, mutual roster friendship and a room. It then drives the app through tap, menu and
 * phone.step, and checks the results three ways: the friend clients' listener threads fill invited
 * and friendsGot, the backend's REST plugin is read through http, and the app's local database is
 * queried through DataSupport. Waits poll with timeouts because all of these update
 * asynchronously.
 */
package com.xp.im.group;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeWriter;
import com.xp.im.AppConstants;
import com.xp.im.AppTestBase;
import com.xp.im.model.db.ChatRecordDb;
import com.xp.im.model.db.GroupChatsDb;
import com.xp.im.ui.chat.ChatActivity;
import com.xp.im.ui.common.SelectPictureActivity;
import com.xp.im.ui.group.CreateOrInviteGroupActivity;
import com.xp.im.ui.group.DeleteMemberActivity;
import com.xp.im.ui.group.EditAnnounActivity;
import com.xp.im.ui.group.GroupChatActivity;
import com.xp.im.ui.group.GroupChatInfoActivity;
import com.xp.im.ui.group.GroupManageActivity;
import com.xp.im.ui.group.GroupMemberDetailActivity;
import com.xp.im.ui.group.GroupMemberListActivity;
import com.xp.im.ui.group.GroupQRCodeActivity;
import com.xp.im.ui.group.GroupResetPasswdActivity;
import com.xp.im.ui.group.GroupSetManagerActivity;
import com.xp.im.ui.group.VerifyMemberActivity;
import com.xp.im.ui.main.MainActivity;
import com.xp.im.xmpp.MsgTypeElement;
import com.zxing.MipcaActivityCapture;

import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.XMPPError;
import org.jivesoftware.smack.roster.Roster;
import org.jivesoftware.smack.roster.RosterEntry;
import org.jivesoftware.smack.roster.packet.RosterPacket;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smackx.muc.MultiUserChat;
import org.jivesoftware.smackx.muc.MultiUserChatManager;
import org.jivesoftware.smackx.xdata.Form;
import org.junit.Test;
import org.litepal.crud.DataSupport;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The group jobs of the app's user (the owner). The two friends are on other phones, played here
 * by plain XMPP clients registered on the same backend and made friends through the roster.
 */
public class GroupTest extends AppTestBase {
    /**
     * Password shared by every account these tests register, on the backend and in the app's
     * login.
     */
    private static final String PASSWD = "123456";
    /**
     * Domain used to build bare jids as mobile@host for roster entries and invitations.
     */
    private final String host = AppConstants.IM_HOST;

    /** The other phones online: after loginAndCreateGroup, the friends in the order of friends. */
    private final List<XMPPTCPConnection> clients = new ArrayList<>();
    /** Friend mobile -> reason (the group's name) of the group invitation it got. */
    private final Map<String, String> invited = new ConcurrentHashMap<>();
    /**
     * Groupchat messages received by any friend client, appended by Smack's listener threads while
     * the test thread scans it in got and in wait conditions.
     */
    private final List<Message> friendsGot = new CopyOnWriteArrayList<>();
    /**
     * Mobile of the app's user for the current test, set by loginAndCreateGroup or directly in
     * joinByQrCodeThenLeave.
     */
    private String me;
    /**
     * The two friend mobiles, in the same order as their connections in clients.
     */
    private String[] friends;


    /**
     * Checks that creating a group invites both friends with the group's name as the reason, that
     * messages flow both ways, that the group reopens from the group list, and that the server
     * lists both friends as members.
     */
    @Test
    public void createGroupWithTwoFriendsWhoSeeItAndItsMessages() throws Exception {
        String room = loginAndCreateGroup("team");
        waitUntil("both invitations", () -> invited.containsKey(friends[0]) && invited.containsKey(friends[1]), 15000);
        // The reason must equal the name loginAndCreateGroup typed, built as prefix plus me from
        // index 7 on. For a me of "abcdefghijk" that is "teamhijk".
        assertEquals("team" + me.substring(7), invited.get(friends[0]));

        // a friend joins as its app does on the invitation, and the two talk in the group
        MultiUserChat muc = MultiUserChatManager.getInstanceFor(clients.get(0)).getMultiUserChat(room);
        // The friend joins with its mobile as nickname; clients.get(0) belongs to friends[0]
        // because loginAndCreateGroup removes the owner's own connection from clients.
        muc.join(friends[0]);
        phone.step("type et_send_msg hello team");
        tap("btn_send_msg");
        // got only matches messages whose sender starts with the room jid, so this wait passes
        // only once the room relays the owner's message.
        waitUntil("the owner's message at the friend", () -> got(room, "hello team"), 15000);
        Message m = new Message(room, Message.Type.groupchat);
        m.setBody("hi owner");
        muc.sendMessage(m);
        waitUntil("the friend's message on the owner's chat screen", () -> shows("hi owner"), 15000);

        // reopened from the list of groups, the group shows its messages again
        phone.current().onBackPressed();
        // Lets the back navigation finish before waiting for the main screen.
        phone.settle();
        waitForActivity(MainActivity.class, 5000);
        tap(str("main_bottom_tab_friend"));
        tap(str("friend_group"));
        waitForActivity(GroupChatActivity.class, 5000);
        // The group row shows the same prefixed name that was typed at creation.
        tap("team" + me.substring(7));
        waitForActivity(ChatActivity.class, 5000);
        // Both messages must be shown, one sent and one received, so the chat is reloaded with its
        // history.
        waitUntil("the messages again", () -> shows("hello team") && shows("hi owner"), 10000);
        // and the server has both friends as members
        for (String f : friends) assertEquals("0", member(room, f).getString("affiliation"));
    }

    /**
     * The owner publishes a notice; the test checks it on the info screen, as a room message at a
     * friend, and as the room description the server reports.
     */
    @Test
    public void ownerEditsTheNotice() throws Exception {
        String room = loginAndCreateGroup("notice");
        openGroupInfo();
        // Three members: the owner plus both friends chosen at creation.
        assertTrue(shows(str("group_detail_member_count", "3")));
        MultiUserChat muc = MultiUserChatManager.getInstanceFor(clients.get(0)).getMultiUserChat(room);
        // One friend joins so that the notice has a joined recipient in the room.
        muc.join(friends[0]);

        tap("ll_group_announment");
        waitForActivity(EditAnnounActivity.class, 5000);
        phone.step("type et_group_announ meet at nine");
        menu(id("group_edit_announ"));
        tap(str("group_chat_edit_announ_publish_dialog_ok"));
        waitForActivity(GroupChatInfoActivity.class, 5000);
        assertEquals("meet at nine", ((TextView) phone.find("tv_group_announcement")).getText().toString());
        // The notice reaches the joined friend as a groupchat message whose body contains the
        // text.
        waitUntil("the notice at the friend", () -> got(room, "meet at nine"), 15000);
        // getRoomInfo can throw while the room is being updated, so an exception counts as not
        // yet.
        waitUntil("the room's description", () -> {
            try {
                return "meet at nine".equals(MultiUserChatManager.getInstanceFor(clients.get(1)).getRoomInfo(room).getDescription());
            } catch (Exception e) {
                return false;
            }
        }, 10000);
    }

    /**
     * The owner removes friends[1] through the delete screen; the test checks the count, the
     * server's member list, the kick of his joined client, and that a later join does not put him
     * back.
     */
    @Test
    public void ownerRemovesAMember() throws Exception {
        String room = loginAndCreateGroup("remove");
        openGroupInfo();
        MultiUserChat muc = MultiUserChatManager.getInstanceFor(clients.get(1)).getMultiUserChat(room);
        // clients.get(1) is friends[1]'s connection; he is joined so that his removal can be seen
        // as a kick.
        muc.join(friends[1]);

        // the member grid: three members, the add cell, then the remove cell
        phone.step("click iv_avatar#5");
        waitForActivity(DeleteMemberActivity.class, 5000);
        waitUntil("the member rows", () -> shows(friends[1]), 10000);
        View row = phone.find(friends[1]);
        while (row.findViewById(id("cb_select_delete")) == null) row = (View) row.getParent();
        row.findViewById(id("cb_select_delete")).performClick();
        menu(id("group_all_member"));
        tap(str("ok"));
        waitForActivity(GroupChatInfoActivity.class, 10000);
        waitUntil("two members left", () -> shows(str("group_detail_member_count", "2")), 15000);
        // findUsers no longer lists him, while the other friend stays a member.
        assertNull(member(room, friends[1]));
        assertNotNull(member(room, friends[0]));
        // his phone is put out of the room, and it stays out when it joins on the invitation it had
        waitUntil("the member put out", () -> !muc.isJoined(), 10000);
        muc.join(friends[1]);
        phone.waitFor(1000);
        // The room's local part must not be in the rooms the server lists for him, even after his
        // join attempt.
        assertFalse(http("plugins/restapi/v1/chatrooms/findRooms/" + friends[1]).contains(room.split("@")[0]));
    }

    /**
     * Decodes the group's QR code from the bitmap shown on screen and checks it points at the
     * room.
     */
    @Test
    public void groupQrCodeDecodesToTheGroup() throws Exception {
        String room = loginAndCreateGroup("qr");
        openGroupInfo();
        tap("ll_group_qr_code");
        waitForActivity(GroupQRCodeActivity.class, 5000);
        ImageView code = (ImageView) phone.find("iv_qr_code");
        waitUntil("the code", () -> code.getDrawable() instanceof BitmapDrawable, 10000);
        Bitmap bmp = ((BitmapDrawable) code.getDrawable()).getBitmap();
        // One int per pixel: a 300 by 300 bitmap needs 90000 entries, filled row by row with the
        // width as stride.
        int[] px = new int[bmp.getWidth() * bmp.getHeight()];
        bmp.getPixels(px, 0, bmp.getWidth(), 0, 0, bmp.getWidth(), bmp.getHeight());
        String text = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bmp.getWidth(), bmp.getHeight(), px)))).getText();
        // The decoded text is passed as the failure message; it must end in "/r/" plus the room's
        // local part, the same form joinByQrCodeThenLeave encodes.
        assertTrue(text, text.endsWith("/r/" + room.split("@")[0]));
        assertTrue(shows("qr" + me.substring(7)));
    }

    /**
     * The owner renames the group, sets his own nickname in it and picks an avatar, each checked
     * on screen and on the server.
     */
    @Test
    public void ownerRenamesGroupSetsOwnNicknameAndAvatar() throws Exception {
        String room = loginAndCreateGroup("name");
        openGroupInfo();
        tap("ll_group_name");
        // The rename is typed into the latest dialog's edit field and confirmed with ok.
        typeInDialog("renamed" + me.substring(7));
        tap(str("ok"));
        assertEquals("renamed" + me.substring(7), ((TextView) phone.find("tv_group_name")).getText().toString());
        // The new name is read as room info through a friend's connection, and a failed read
        // counts as not yet.
        waitUntil("the room's new name", () -> {
            try {
                return ("renamed" + me.substring(7)).equals(MultiUserChatManager.getInstanceFor(clients.get(1)).getRoomInfo(room).getName());
            } catch (Exception e) {
                return false;
            }
        }, 10000);

        tap("ll_group_my_name");
        typeInDialog("boss");
        tap(str("ok"));
        waitUntil("my nickname in the group", () -> "boss".equals(((TextView) phone.find("tv_group_my_name")).getText().toString()), 10000);
        // The server stores the owner's group nickname in the remark field of his member entry.
        assertEquals("boss", member(room, me).getString("remark"));

        // a picture from the album becomes the group's avatar
        tap("ll_group_img");
        waitForActivity(SelectPictureActivity.class, 5000);
        tap("tv_choice");
        // Lets the picture chooser start its pick request before an answer is fed to it.
        phone.settle();
        // Answers the app's pick request, matched by action and type, with a file Uri from
        // picture(), as if it were chosen in the album.
        shadowOf(phone.current()).receiveResult(new Intent(Intent.ACTION_PICK).setType("image/*"), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture())));
        waitForActivity(GroupChatInfoActivity.class, 5000);
        // Done once findRoomPic no longer reports an empty roomPic string; the upload can take a
        // while, hence the long timeout.
        waitUntil("the avatar on the server",
                () -> !http("plugins/restapi/v1/chatrooms/findRoomPic/" + room.split("@")[0]).contains("\"roomPic\":\"\""), 20000);
    }

    /**
     * Covers the manage screen: toggling mute-all and its notice to members, naming a manager, and
     * setting a room password that a fresh app install must use to enter.
     */
    @Test
    public void ownerMutesSetsManagerAndPassword() throws Exception {
        String room = loginAndCreateGroup("manage");
        openGroupInfo();
        tap("ll_group_manage");
        waitForActivity(GroupManageActivity.class, 5000);

        // 全员禁言 on and off reach a member's phone, as the notice that closes and opens his input
        MultiUserChatManager.getInstanceFor(clients.get(0)).getMultiUserChat(room).join(friends[0]);
        // Each tap toggles the checkbox, so the first pass expects the server flag "1" and the
        // second "0".
        for (String flag : new String[]{"1", "0"}) {
            tap("cb_msg_forbid");
            // Polls findRoomGag until the server's isGag equals this pass's flag.
            waitUntil("mute " + flag, () -> http("plugins/restapi/v1/chatrooms/findRoomGag?roomName=" + room.split("@")[0]).contains("\"isGag\":\"" + flag + "\""), 10000);
            // The member's client must get a groupchat message from the room whose body is the
            // flag and which carries the group_msg_forbid type element, the same form forbid
            // builds.
            waitUntil("the notice " + flag, () -> friendsGot.stream().anyMatch(m -> m.getFrom().startsWith(room) && flag.equals(m.getBody())
                    && m.toXML().toString().contains("<type>group_msg_forbid</type>")), 10000);
        }
        // he leaves again, so that his join below is a new one that needs the password
        MultiUserChatManager.getInstanceFor(clients.get(0)).getMultiUserChat(room).leave();

        // Opens the manager list, then the candidate list from its menu.
        tap("tv_set_manager");
        waitForActivity(GroupSetManagerActivity.class, 5000);
        menu(id("menu_group_set_manager"));
        waitForActivity(GroupMemberListActivity.class, 5000);
        waitUntil("the candidates", () -> shows(friends[0]), 10000);
        tap(friends[0]);
        tap(str("ok"));
        waitForActivity(GroupSetManagerActivity.class, 10000);
        waitUntil("the new manager listed", () -> shows(friends[0]), 10000);
        // After the change the server reports "20" for this friend, not the "0" that plain members
        // show in the first test.
        assertEquals("20", member(room, friends[0]).getString("affiliation"));
        phone.current().onBackPressed();
        phone.settle();

        // a new password: the room now lets in only who gives it
        tap("tv_reset_passwd");
        waitForActivity(GroupResetPasswdActivity.class, 5000);
        phone.step("type et_new_passwd s3cret");
        phone.step("type et_passwd_again s3cret");
        tap("btn_ensure");
        waitForActivity(GroupManageActivity.class, 10000);
        MultiUserChat muc = MultiUserChatManager.getInstanceFor(clients.get(0)).getMultiUserChat(room);
        // Without the password the join must fail, and the server's error must be not_authorized.
        try {
            muc.join(friends[0]);
            fail("joined without the password");
        } catch (XMPPException.XMPPErrorException expected) {
            assertEquals(XMPPError.Condition.not_authorized, expected.getXMPPError().getCondition());
        }
        // a member's app joins with the password that the server answers for the room
        String detail = http("plugins/restapi/v1/chatrooms/findRoomDetail/" + room.split("@")[0] + "/" + friends[0]);
        // Takes the password from data.room.password in the room detail reply and joins with it.
        muc.join(friends[0], JSON.parseObject(detail).getJSONObject("data").getJSONObject("room").getString("password"));

        // the other member on a new phone (nothing stored there) enters with the app and chats
        phone.current().onBackPressed();
        phone.settle();
        phone.current().onBackPressed();
        phone.settle();
        phone.current().onBackPressed();
        phone.settle();
        waitForActivity(MainActivity.class, 5000);
        tap(str("main_bottom_tab_mine"));
        tap("tv_setting");
        tap("tv_logout");
        // The logout choice is a list in the latest dialog; its first item is clicked.
        ListView items = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        items.performItemClick(items.getChildAt(0), 0, 0);
        // The app now logs in as friends[1], who has nothing stored in this app.
        login(friends[1], PASSWD);
        // The app entered the password-protected room when friends[1]'s nickname shows up among
        // the occupants that friends[0]'s joined client sees.
        waitUntil("the member's app in the room", () -> muc.getOccupants().contains(room + "/" + friends[1]), 20000);
        tap(str("main_bottom_tab_friend"));
        tap(str("friend_group"));
        waitForActivity(GroupChatActivity.class, 5000);
        tap("manage" + me.substring(7));
        waitForActivity(ChatActivity.class, 5000);
        phone.step("type et_send_msg behind the password");
        tap("btn_send_msg");
        // got scans messages from all friend clients, so the message is seen at friends[0]'s
        // joined connection.
        waitUntil("the message at the other member", () -> got(room, "behind the password"), 15000);
    }

    /**
     * Opens the join-request screen for a pending request made through the server and checks that
     * approving it makes the newcomer a member.
     */
    @Test
    public void ownerApprovesAJoinRequest() throws Exception {
        String room = loginAndCreateGroup("verify");
        // The newcomer is only registered over http, never connected, so no client is added for
        // him.
        String newcomer = newMobile();
        http("account/api/user/v1/register.html?username=" + newcomer + "&password=" + PASSWD);
        // a member has asked to bring the newcomer in; the request waits for a manager
        http("plugins/restapi/v1/chatrooms/addRoomValidate?roomName=" + room.split("@")[0] + "&username=" + friends[0]
                + "&status=0&beInviteds=" + newcomer);
        // The request screen is started directly from the current activity with the room jid.
        VerifyMemberActivity.start(phone.current(), room);
        waitForActivity(VerifyMemberActivity.class, 5000);
        waitUntil("the request", () -> shows(newcomer), 10000);
        tap("tv_ensure");
        // After ensure, the request row must show the status text the screen sets on approval.
        waitUntil("the request approved", () -> shows("已通过"), 10000);
        // Approval must also make the server list the newcomer as a member.
        waitUntil("the newcomer a member", () -> member(room, newcomer) != null, 10000);
    }

    /**
     * Creates the group with only the first friend, then invites the second from the member grid.
     */
    @Test
    public void ownerInvitesAnotherFriend() throws Exception {
        String room = loginAndCreateGroup("invite", 1);
        openGroupInfo();
        assertTrue(shows(str("group_detail_member_count", "2")));
        // the owner's member grid ends with an add cell and a remove cell
        ViewGroup grid = (ViewGroup) phone.find("grid_view");
        // The grid ends with the add cell and then the remove cell, so the add cell is second from
        // the end: with two members there are four children and index 2 is the add cell.
        grid.getChildAt(grid.getChildCount() - 2).findViewById(id("iv_avatar")).performClick();
        waitForActivity(CreateOrInviteGroupActivity.class, 5000);
        // The invite screen labels friends as "friend" plus the mobile from index 7 on, the roster
        // name loginAndCreateGroup gave them.
        tap("friend" + friends[1].substring(7));
        menu(id("create_group_chat"));
        waitForActivity(GroupChatInfoActivity.class, 15000);
        waitUntil("three members", () -> shows(str("group_detail_member_count", "3")), 15000);
        // The second friend's invitation listener must fire, and the server must list him as a
        // member.
        waitUntil("the invitation", () -> invited.containsKey(friends[1]), 10000);
        assertNotNull(member(room, friends[1]));
    }

    /**
     * Another phone's user creates a room and a QR code for it; the app's user scans the code,
     * sees mute-all notices per room, views a non-friend member's detail and leaves the group.
     */
    @Test
    public void joinByQrCodeThenLeave() throws Exception {
        // a user of another phone makes a group and shows its code
        me = newMobile();
        String owner = newMobile();
        http("account/api/user/v1/register.html?username=" + me + "&password=" + PASSWD);
        XMPPTCPConnection other = connect(owner);
        // The current time in the room name keeps it apart from rooms of earlier runs.
        String name = owner + "_" + System.currentTimeMillis();
        MultiUserChat muc = MultiUserChatManager.getInstanceFor(other).getMultiUserChat(name + AppConstants.MUC_DOMAIN_SUFFIX);
        // A newly created room stays locked until its configuration form is submitted, which also
        // sets its display name.
        muc.create(owner);
        Form form = muc.getConfigurationForm().createAnswerForm();
        form.setAnswer("muc#roomconfig_roomname", "club" + owner.substring(7));
        muc.sendConfigurationForm(form);
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "group-code.png");
        // Encodes the share link ending in "/r/" plus the room's local part, the form the first QR
        // test reads from the app's own code.
        BitMatrix bits = new QRCodeWriter().encode(AppConstants.HTTP_BASE_URL + "share?code=&id=/r/" + name, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap code = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        // Copies the 300 by 300 bit matrix into the bitmap, black where a bit is set.
        for (int x = 0; x < 300; x++) for (int y = 0; y < 300; y++) code.setPixel(x, y, bits.get(x, y) ? Color.BLACK : Color.WHITE);
        try (FileOutputStream out = new FileOutputStream(png)) {
            code.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // the owner has 全员禁言 on before the app's user comes in
        http("plugins/restapi/v1/chatrooms/updateRoomGag?roomName=" + name + "&isGag=1");

        // the app's user scans it (the scanner reads the picture) and is taken into the group
        login(me, PASSWD);
        waitForActivity(MainActivity.class, 30000);
        menu(id("menu_main_tbar_scan"));
        waitForActivity(MipcaActivityCapture.class, 5000);
        // Answers the scanner's picture request with the saved PNG, so the scanner decodes it
        // instead of using a camera.
        shadowOf(phone.current()).receiveResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"),
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        waitForActivity(ChatActivity.class, 20000);
        // The app joined the room once an occupant with the user's mobile as nickname is listed.
        waitUntil("the app in the room", () -> muc.getOccupants().contains(muc.getRoom() + "/" + me), 15000);
        assertTrue(shows("club" + owner.substring(7)));
        waitUntil("the input closed on opening", () -> !phone.find("et_send_msg").isEnabled(), 10000);

        // the owner's 全员禁言 notice, as the app sends it, closes the member's input, and its end opens it
        for (String flag : new String[]{"1", "0"}) {
            // Sends the notice the way the app does, from the owner's client.
            forbid(muc, flag);
            // (each notice is seen before the next is sent: they are taken in on parallel threads)
            waitUntil("the input closed: " + flag, () -> phone.find("et_send_msg").isEnabled() == "0".equals(flag)
                    && DataSupport.where("msg = ?", "1".equals(flag) ? "群主已开启禁言" : "群主已关闭禁言").count(ChatRecordDb.class) > 0, 10000);
        }
        // the notice of another room of his (he joined it on its invitation) leaves this room's input open
        MultiUserChat second = MultiUserChatManager.getInstanceFor(other).getMultiUserChat(owner + "_" + System.nanoTime() + AppConstants.MUC_DOMAIN_SUFFIX);
        second.create(owner);
        // The app joins this room on the invitation alone, with no scan.
        second.invite(me + "@" + host, "second");
        waitUntil("the app in the second room", () -> second.getOccupants().contains(second.getRoom() + "/" + me), 15000);
        forbid(second, "1");
        // Waits until the second room's notice is stored against that room's jid, so it has been
        // handled before the input is checked.
        waitUntil("the second room's notice", () -> DataSupport.where("toJid = ? and msg = ?", second.getRoom(), "群主已开启禁言").count(ChatRecordDb.class) > 0, 10000);
        // A short extra pause after that before checking the first room's input is still enabled.
        phone.waitFor(500);
        assertTrue(phone.find("et_send_msg").isEnabled());

        // the group's members and the detail of one who is no friend
        openGroupInfo();
        tap("tv_member_count");
        waitForActivity(GroupMemberListActivity.class, 5000);
        // The owner, who is not the user's friend, appears in the member list by mobile.
        waitUntil("the owner in the list", () -> shows(owner), 10000);
        tap(owner);
        waitForActivity(GroupMemberDetailActivity.class, 5000);
        // The detail screen shows the tapped member's account.
        assertEquals(owner, ((TextView) phone.find("tv_dim_account")).getText().toString());
        phone.current().onBackPressed();
        phone.settle();
        // Two back presses leave the detail and the member list for the info screen.
        phone.current().onBackPressed();
        phone.settle();

        // and leaves it from the group's info screen
        waitForActivity(GroupChatInfoActivity.class, 5000);
        tap("btn_delete_and_exit");
        tap(str("ok"));
        // Leaving removes the group's row from the local group table and takes the app's nickname
        // out of the room's occupants.
        waitUntil("the group gone from this phone", () -> DataSupport.where("jid = ?", muc.getRoom()).count(GroupChatsDb.class) == 0, 15000);
        waitUntil("the app out of the room", () -> !muc.getOccupants().contains(muc.getRoom() + "/" + me), 15000);
    }

    /**
     * Registers the user and two friends, logs the user in, and creates a group with both friends
     * through the start-group-chat screen; ends on the group's chat screen. Returns the room jid.
     */
    private String loginAndCreateGroup(String prefix) throws Exception {
        // Chooses both friends.
        return loginAndCreateGroup(prefix, 2);
    }

    /** As above, choosing only the first {@code chosen} friends for the group. */
    private String loginAndCreateGroup(String prefix, int chosen) throws Exception {
        // Fresh mobiles on each call, so each test starts from new accounts.
        me = newMobile();
        friends = new String[]{newMobile(), newMobile()};
        // The user's own connection is used only to build the friendship; it is dropped before the
        // app logs in.
        XMPPTCPConnection mine = connect(me);
        for (String f : friends) {
            XMPPTCPConnection c = connect(f);
            // Each friend adds the user; with accept_all each side accepts the other's
            // subscription request.
            Roster.getInstanceFor(c).createEntry(me + "@" + host, me, null);
            // Records the reason of each invitation per friend; the map is written from listener
            // threads.
            MultiUserChatManager.getInstanceFor(c).addInvitationListener((conn, muc, inviter, reason, pw, msg) -> invited.put(f, reason));
            // Collects only groupchat messages, so got and the notice checks see room traffic
            // only.
            c.addAsyncStanzaListener(s -> friendsGot.add((Message) s), s -> s instanceof Message && ((Message) s).getType() == Message.Type.groupchat);
        }
        Roster roster = Roster.getInstanceFor(mine);
        // The user names each friend "friend" plus the mobile from index 7 on, which is the label
        // tapped on the create screen.
        for (String f : friends) roster.createEntry(f + "@" + host, "friend" + f.substring(7), null);
        // The friendship counts only once every entry in the user's roster has type both, meaning
        // subscribed in both directions.
        waitUntil("mutual friends", () -> {
            for (String f : friends) {
                RosterEntry e = roster.getEntry(f + "@" + host);
                if (e == null || e.getType() != RosterPacket.ItemType.both) return false;
            }
            return true;
        }, 15000);
        // Removing the user's connection leaves clients holding the friends' connections in the
        // order of friends, so clients.get(i) is friends[i].
        mine.disconnect();
        clients.remove(mine);

        login(me, PASSWD);
        waitForActivity(MainActivity.class, 30000);
        menu(id("menu_main_tbar_start_group_chat"));
        waitForActivity(CreateOrInviteGroupActivity.class, 5000);
        // Ticks the first chosen friends; each row must appear before it can be tapped.
        for (int i = 0; i < chosen; i++) {
            String f = friends[i];
            waitUntil("friend " + f, () -> shows("friend" + f.substring(7)), 10000);
            tap("friend" + f.substring(7));
        }
        String name = prefix + me.substring(7);
        phone.step("type et_group_name " + name);
        menu(id("create_group_chat"));
        waitForActivity(ChatActivity.class, 20000);
        // Exactly one local group row must carry the typed name; its jid is the room's.
        List<GroupChatsDb> rows = DataSupport.where("name = ?", name).find(GroupChatsDb.class);
        assertEquals(1, rows.size());
        return rows.get(0).getJid();
    }

    /** Opens the group's info screen from its chat screen and waits for the members. */
    private void openGroupInfo() throws Exception {
        // Opens the info screen from the chat screen's group menu.
        menu(id("menu_group"));
        waitForActivity(GroupChatInfoActivity.class, 5000);
        // Formats the member-count label with an empty count and drops its last character, so the
        // text looked for is the label up to the count whenever one character follows the
        // placeholder.
        String count = str("group_detail_member_count", "");
        waitUntil("the members", () -> shows(count.substring(0, count.length() - 1)), 15000);
    }

    /** A user registered on the backend (which makes the XMPP account), online as a plain client. */
    private XMPPTCPConnection connect(String mobile) throws Exception {
        // Registering on the backend creates the XMPP account; the reply must contain code 0.
        String reply = http("account/api/user/v1/register.html?username=" + mobile + "&password=" + PASSWD);
        assertTrue(reply, reply.contains("\"code\":0"));
        XMPPTCPConnection c = xmppClient(mobile, PASSWD, Roster.SubscriptionMode.accept_all);
        // Kept in clients in the order connect is called.
        clients.add(c);
        return c;
    }

    /**
     * Looks up a view id of the app package by name; getIdentifier gives 0 for an unknown name.
     */
    private static int id(String name) {
        return RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id", "com.xp.im");
    }

    /**
     * Looks up an app string by name and formats it with args; an unknown name yields id 0, and
     * getString then throws.
     */
    private static String str(String name, Object... args) {
        android.content.res.Resources r = RuntimeEnvironment.getApplication().getResources();
        return r.getString(r.getIdentifier(name, "string", "com.xp.im"), args);
    }

    /**
     * Sets the text of the EditText that find locates in the latest dialog's window.
     */
    private void typeInDialog(String text) {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        EditText input = find(root, EditText.class);
        input.setText(text);
    }

    /** The owner's 全员禁言 notice ("1" on, "0" off), as the app sends it to the room. */
    private static void forbid(MultiUserChat muc, String flag) throws Exception {
        // Body is the flag, and a MsgTypeElement with type group_msg_forbid marks the message as a
        // mute-all notice.
        Message m = new Message(muc.getRoom(), Message.Type.groupchat);
        m.setBody(flag);
        MsgTypeElement type = new MsgTypeElement();
        type.setType("group_msg_forbid");
        m.addExtension(type);
        muc.sendMessage(m);
    }

    /** The member's entry in the server's member list of the room, null if not a member. */
    private JSONObject member(String room, String mobile) {
        // Fetches the room's member list from findUsers, addressed by the room jid's local part,
        // and scans its data array.
        JSONArray list = JSON.parseObject(http("plugins/restapi/v1/chatrooms/findUsers/" + room.split("@")[0])).getJSONArray("data");
        for (int i = 0; i < list.size(); i++) {
            // Matching on the mobile plus "@" keeps mobile "12" from matching a jid that starts
            // with "123@".
            if (list.getJSONObject(i).getString("jid").startsWith(mobile + "@")) return list.getJSONObject(i);
        }
        return null;
    }

    /**
     * True once any friend client got a groupchat message from the room whose body contains text;
     * messages with no sender or no body are skipped.
     */
    private boolean got(String room, String text) {
        for (Message m : friendsGot) {
            if (m.getFrom() != null && m.getFrom().startsWith(room) && m.getBody() != null && m.getBody().contains(text)) return true;
        }
        return false;
    }

    /**
     * GETs a path under the backend's base URL and returns the whole body as UTF-8. IOException,
     * which HttpURLConnection also raises for error status codes, is rethrown unchecked, so
     * callers and wait conditions need no checked handling.
     */
    private static String http(String path) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(AppConstants.HTTP_BASE_URL + path).openConnection();
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * The owner dismisses the group, and the test checks that it has left both members' room lists
     * on the server.
     */
    @Test
    public void ownerDismissesTheGroup() throws Exception {
        String room = loginAndCreateGroup("dismiss");
        String name = room.split("@")[0];
        openGroupInfo();
        // Before dismissal the server lists the room among friends[1]'s rooms.
        assertTrue(http("plugins/restapi/v1/chatrooms/findRooms/" + friends[1]).contains(name));
        // For the owner the button shows the dismiss label, which this wait checks before tapping.
        waitUntil("the owner's dismiss button", () -> shows(str("group_detail_owner_dismiss")), 10000);
        tap("btn_delete_and_exit");
        tap(str("ok"));
        // gone on prosody, so gone from the members' lists, and the room has no members to show
        waitUntil("the group gone from the other members' lists", () -> !http("plugins/restapi/v1/chatrooms/findRooms/" + friends[1]).contains(name), 15000);
        assertFalse(http("plugins/restapi/v1/chatrooms/findRooms/" + friends[0]).contains(name));
        // findUsers for the dismissed room must answer with code 10040 instead of a member list.
        assertTrue(http("plugins/restapi/v1/chatrooms/findUsers/" + name).contains("\"code\":10040"));
    }
}

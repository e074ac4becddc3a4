/*
 * Drives the app's wallet screens end to end under Robolectric. Each test registers fresh users
 * through the backend's HTTP form API and prepares money, pay passwords, cards or friendships from
 * outside the app. It then logs in and works the screens through the phone helper from
 * AppTestBase, checking toasts and shown text. Backend setup goes through call and send, which
 * post url-encoded forms and return the raw JSON text; assertOk, token and the data extraction
 * read that text with substring checks and regular expressions. Every account that sends money
 * gets a pay password from setPayPassword first.
 */
package com.xp.im.wallet;

import android.widget.GridView;

import com.xp.im.AppConstants;
import com.xp.im.AppTestBase;
import com.xp.im.R;
import com.xp.im.ui.chat.ChatActivity;
import com.xp.im.ui.chat.widget.VirtualKeyboardView;
import com.xp.im.ui.main.MainActivity;
import com.xp.im.ui.main.activity.DBBuyActivity;
import com.xp.im.ui.main.activity.PayPasswdActivity;
import com.xp.im.ui.main.activity.TransferActivity;
import com.xp.im.ui.main.activity.TransferDetailActivity;
import com.xp.im.ui.mine.activity.AddAlipayActivity;
import com.xp.im.ui.mine.activity.AddBankActivity;
import com.xp.im.ui.mine.activity.DeleteBankCardActivity;
import com.xp.im.ui.mine.activity.MyBankActivity;
import com.xp.im.ui.mine.activity.MyWalletActivity;
import com.xp.im.ui.mine.activity.RealNameActivity;
import com.xp.im.ui.mine.activity.RechargeActivityNew;
import com.xp.im.ui.mine.activity.RechargeOrderActivity;
import com.xp.im.ui.mine.activity.TixianActivity;
import com.xp.im.ui.mine.activity.TransferRecordActivity;
import com.xp.im.utils.CommonUtils;
import com.xp.im.utils.CryptoUtils;

import org.jivesoftware.smack.roster.Roster;
import org.jivesoftware.smack.roster.RosterEntry;
import org.jivesoftware.smack.roster.packet.RosterPacket;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The wallet jobs, on the phone of a fresh user. Money comes from the seed user Alice and other
 * users act from other phones (through the backend or as plain XMPP clients).
 */
public class WalletTest extends AppTestBase {
    /**
     * Login password used both at registration and for every login and token request, so all
     * accounts made here share it.
     */
    private static final String PASSWD = "123456";
    /**
     * Pay password typed on the keypad and, sealed by sealedPay, sent to the backend; it has the
     * same digits as PASSWD but a separate role.
     */
    private static final String PAY = "123456";
    /**
     * Mobile of the seed account that fund draws money from.
     */
    private static final String ALICE = "13800000000";

    @Test
    public void walletShowsBalance() throws Exception {
        String me = newUser("Wal");
        // Funding happens before login, so the wallet already holds 30 when it first opens.
        fund(me, "30");
        login(me, PASSWD);
        openWallet();
        waitUntil("the balance", () -> shows("¥30.00"), 20000);
    }

    @Test
    public void payPasswordIsSetCheckedAndChanged() throws Exception {
        login(newUser("Pay"), PASSWD);
        tap(phone.current().getString(R.string.main_bottom_tab_mine));
        tap("tv_pay_asswd");
        waitForActivity(PayPasswdActivity.class, 5000);
        waitUntil("the set step", () -> shows("请设置支付密码"), 20000);
        // The same digits are entered twice, once for the set step and once for the confirm step.
        keypad(PAY);
        assertTrue(shows("请再次输入支付密码"));
        keypad(PAY);
        waitUntil("set", () -> "支付密码设置成功".equals(ShadowToast.getTextOfLatestToast()), 20000);
        waitForActivity(MainActivity.class, 5000);

        tap("tv_pay_asswd");
        waitForActivity(PayPasswdActivity.class, 5000);
        waitUntil("the check of the old one", () -> shows("请输入原支付密码"), 20000);
        // A wrong old password must leave the screen on the old-password step, which is asserted
        // right after the refusal toast.
        keypad("654321");
        waitUntil("the wrong old one refused", () -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()), 20000);
        assertTrue(shows("请输入原支付密码"));
        keypad(PAY);
        waitUntil("the old one accepted", () -> shows("请输入新的支付密码"), 20000);
        // The new password is entered twice, for the entry step and the confirm step.
        keypad("654321");
        keypad("654321");
        waitUntil("changed", () -> "支付密码已修改".equals(ShadowToast.getTextOfLatestToast()), 20000);
    }

    @Test
    public void rechargeStaysUnpaid() throws Exception {
        login(newUser("Rec"), PASSWD);
        openWallet();
        // A fresh account starts at zero, and the unpaid orders made below must leave it there.
        waitUntil("the balance", () -> shows("¥0.00"), 20000);
        tap("ll_recharge");
        waitForActivity(RechargeActivityNew.class, 5000);
        waitUntil("the ways to pay", () -> shows("银行卡转账"), 20000);
        phone.step("type et_money 100");
        tap("btn_ensure");
        waitForActivity(RechargeOrderActivity.class, 20000);
        waitUntil("the unpaid order", () -> shows("未处理") && shows("100.00"), 20000);
        phone.step("back");
        phone.settle();
        waitUntil("the open order on the recharge screen", () -> shows("充值金额：100.00"), 20000);
        tap("rl_order");
        waitForActivity(RechargeOrderActivity.class, 5000);
        // Deleting the 100 order and then opening a 50 order lets the record lists below tell a
        // deleted order from an open one.
        tap("btn_del");
        tap("删除");
        waitForActivity(RechargeActivityNew.class, 20000);
        phone.waitFor(1500);
        assertEquals("删除订单成功", ShadowToast.getTextOfLatestToast()); // no "订单不存在" after it
        assertFalse(shows("充值金额：100.00"));
        phone.step("type et_money 50");
        tap("btn_ensure");
        waitForActivity(RechargeOrderActivity.class, 20000);
        phone.step("back");
        phone.settle();
        waitUntil("the new order on the recharge screen", () -> shows("充值金额：50.00"), 20000);
        phone.step("back");
        phone.settle();
        waitForActivity(MyWalletActivity.class, 5000);
        phone.waitFor(1500);
        // Neither order was paid, so the balance still reads zero.
        assertTrue(shows("¥0.00"));
        // the deleted order's record has gone with it, the open one's stays
        tap("tv_pay_record");
        waitUntil("the open order's record", () -> shows("50.00"), 20000);
        assertFalse(shows("100.00"));
        phone.waitFor(1500); // the loading dialog closes
        phone.step("back");
        phone.settle();
        menu(R.id.yue_record);
        waitUntil("the open order in the details", () -> shows("50.00"), 20000);
        assertFalse(shows("100.00"));
    }

    @Test
    public void dbRechargeIsPaidFromTheBalance() throws Exception {
        String me = newUser("Db");
        // With 5 funded and ¥4.00 expected after the purchase, the product bought here costs 1.
        fund(me, "5");
        setPayPassword(me);
        login(me, PASSWD);
        // The purchase screen is started directly, without navigating to it through the menus.
        DBBuyActivity.start(phone.current());
        waitForActivity(DBBuyActivity.class, 5000);
        waitUntil("the products", () -> shows("10 道宝"), 20000);
        tap("10 道宝");
        keypad(PAY);
        waitUntil("bought", () -> "购买成功".equals(ShadowToast.getTextOfLatestToast()), 20000);
        waitForActivity(MainActivity.class, 5000);
        openWallet();
        waitUntil("the balance less the price", () -> shows("¥4.00"), 20000);
    }

    @Test
    public void withdrawIsAskedForToTheBankCard() throws Exception {
        String me = withCard("Tix");
        login(me, PASSWD);
        openWallet();
        waitUntil("the balance", () -> shows("¥30.00"), 20000);
        // withCard funded 30, so withdrawing 10 should leave ¥20.00 once the request is accepted.
        askWithdraw("10", PAY);
        waitUntil("asked", () -> "申请成功".equals(ShadowToast.getTextOfLatestToast()), 20000);
        waitForActivity(MyWalletActivity.class, 5000);
        waitUntil("the balance less the withdrawal", () -> shows("¥20.00"), 20000);
    }

    @Test
    public void wrongPayPasswordIsRefused() throws Exception {
        String me = withCard("Wrg");
        login(me, PASSWD);
        openWallet();
        askWithdraw("10", "111111");
        waitUntil("the app's message", () -> shows(phone.current().getString(R.string.paypasswd_error_title)), 20000);
        // On a refused pay password the app stays on the withdraw screen instead of returning to
        // the wallet.
        assertTrue(phone.current() instanceof TixianActivity);
    }

    @Test
    public void bankCardAndAlipayAccountNeedTheRealName() throws Exception {
        String me = newUser("Bnk");
        setPayPassword(me);
        login(me, PASSWD);
        tap(phone.current().getString(R.string.main_bottom_tab_mine));
        tap("tv_bank");
        waitForActivity(MyBankActivity.class, 5000);
        tap("添加银行卡");
        waitForActivity(AddBankActivity.class, 20000);
        waitUntil("the real name question", () -> shows("还未设置真实姓名，是否去设置？"), 5000);
        tap("去设置");
        waitForActivity(RealNameActivity.class, 5000);
        // The set button stays disabled while the name field is empty.
        assertFalse("set with no name", phone.find("btn_set").isEnabled());
        phone.step("type et_real_name 张三");
        tap("btn_set");
        waitForActivity(AddBankActivity.class, 20000);
        waitUntil("the real name filled in", () -> shows("张三"), 5000);
        // Adding a card first asks for the pay password on the keypad; a wrong one keeps the
        // password panel shown.
        keypad("654321");
        waitUntil("the wrong one refused", () -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()), 20000);
        assertTrue(phone.find("ll_input_passwd").isShown());
        keypad(PAY);
        phone.waitFor(1000);
        // Card fields are typed only after the correct pay password has been accepted.
        phone.step("type et_bank_num 6222021234567890123");
        phone.step("type et_bank_name 招商银行");
        tap("btn_next");
        waitUntil("bound", () -> "绑定成功".equals(ShadowToast.getTextOfLatestToast()), 20000);
        waitForActivity(MyBankActivity.class, 5000);
        // The list is expected to show the bank name and the card number's last four digits.
        waitUntil("the card in the list", () -> shows("招商银行") && shows("0123"), 20000);

        // Unbinding starts from a long click on the card row, followed by a pay password check on
        // its own screen.
        phone.step("longclick view_bg");
        tap("解绑");
        waitForActivity(DeleteBankCardActivity.class, 5000);
        keypad("654321");
        waitUntil("the wrong one refused", () -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()), 20000);
        assertTrue(phone.current() instanceof DeleteBankCardActivity);
        keypad(PAY);
        waitUntil("unbound", () -> "解绑成功".equals(ShadowToast.getTextOfLatestToast()), 20000);
        waitForActivity(MyBankActivity.class, 5000);
        waitUntil("the card gone", () -> !shows("招商银行"), 20000);

        // Binding the Alipay account types the real name directly and involves no keypad step.
        tap("添加支付宝");
        waitForActivity(AddAlipayActivity.class, 20000);
        phone.step("type et_real_name 张三");
        phone.step("type et_alipay_account zs@example.com");
        tap("btn_next");
        waitUntil("bound", () -> "绑定成功".equals(ShadowToast.getTextOfLatestToast()), 20000);
        waitForActivity(MyBankActivity.class, 5000);
        waitUntil("the Alipay account in the list", () -> shows("支付宝"), 20000);
    }

    @Test
    public void transferToFriend() throws Exception {
        // The friend's nickname adds the tail of a fresh mobile, from index 7 on, so the transfer
        // record and chat lookups match this run's friend only.
        String me = newUser("Tra"), friendNick = "Fri" + newMobile().substring(7), friend = newUser(friendNick);
        fund(me, "30");
        setPayPassword(me);
        befriend(me, friend);
        login(me, PASSWD);
        openWallet();
        tap("ll_transfer");
        // the row shows the account until the friend's nickname has come from the server
        waitUntil("the friend to pick", () -> shows(friend) || shows(friendNick), 20000);
        tap(shows(friendNick) ? friendNick : friend);
        waitForActivity(TransferActivity.class, 5000);
        // Tapping transfer with an empty amount must only raise the amount tip toast.
        tap("btn_transfer"); // no amount yet
        assertEquals(phone.current().getString(R.string.transfer_jine_tips), ShadowToast.getTextOfLatestToast());
        tap("tv_add_msg");
        phone.step("type et_msg 午饭钱");
        tap("tv_ensure");
        assertTrue(shows("午饭钱"));
        phone.step("type et_input 5");
        tap("btn_transfer");
        // The pay dialog writes the amount with a different yen sign from the wallet screen.
        waitUntil("the pay password", () -> shows("￥5.00"), 20000);
        keypad(PAY);
        waitUntil("sent", () -> "转账成功".equals(ShadowToast.getTextOfLatestToast()), 20000);
        phone.step("back");
        waitForActivity(MyWalletActivity.class, 5000);
        // Funded 30, sent 5, so 25 remains.
        waitUntil("the balance less the transfer", () -> shows("¥25.00"), 20000);
        tap("tv_transfer_record");
        waitForActivity(TransferRecordActivity.class, 5000);
        waitUntil("the record", () -> shows("转账给" + friendNick) && shows("-5.00"), 20000);
        assertFalse(shows("暂无数据"));
        // The friend has not taken the transfer yet, so their backend balance is still zero.
        assertTrue(balanceOf(friend).contains("\"balance\":0"));
        // the note went with the transfer into the chat
        phone.waitFor(1500); // the loading dialog closes
        phone.step("back");
        phone.settle();
        // Two backs lead from the records to the wallet and then to the main screen, where the
        // chat tab is.
        phone.step("back");
        phone.settle();
        waitForActivity(MainActivity.class, 5000);
        tap(phone.current().getString(R.string.main_bottom_tab_chat));
        tap(shows(friendNick) ? friendNick : friend);
        waitForActivity(ChatActivity.class, 5000);
        waitUntil("the note in the chat", () -> shows("午饭钱") && shows("5.00"), 20000);
    }

    @Test
    public void friendTakesTheTransfer() throws Exception {
        String me = newUser("Tak"), other = newUser("Snd");
        // The sender is funded 10 and sends 5, so 5 is left on their side.
        fund(other, "10");
        setPayPassword(other);
        String no = sendTransfer(other, me, "5");
        login(me, PASSWD);
        // The transfer number returned by sendTransfer opens the detail screen without going
        // through a chat.
        TransferDetailActivity.start(phone.current(), no);
        waitForActivity(TransferDetailActivity.class, 5000);
        waitUntil("the transfer to take", () -> shows("待收钱"), 20000);
        tap("btn_grap_money");
        waitUntil("taken", () -> shows("已收钱"), 20000);
        // After taking, neither the waiting label nor the expiry note may remain.
        assertFalse(shows("待收钱") || shows("1天内未确认"));
        tap("tv_wallet");
        waitForActivity(MyWalletActivity.class, 5000);
        waitUntil("the balance", () -> shows("¥5.00"), 20000);
        tap("tv_transfer_record");
        waitForActivity(TransferRecordActivity.class, 5000);
        waitUntil("the record", () -> shows("收到转账") && shows("+5.00"), 20000);
        assertFalse(shows("暂无数据"));
        assertTrue(balanceOf(other).contains("\"balance\":5"));
    }

    // ------------------------------------------------------------------ helpers

    private void openWallet() throws Exception {
        tap(phone.current().getString(R.string.main_bottom_tab_mine));
        tap("rl_wallet");
        waitForActivity(MyWalletActivity.class, 5000);
    }

    /** Wallet: withdraw the amount to the user's card, with this pay password. */
    private void askWithdraw(String amount, String pay) throws Exception {
        tap("ll_tixian");
        waitForActivity(TixianActivity.class, 5000);
        tap("ll_select");
        waitForActivity(MyBankActivity.class, 5000);
        // Waits for the last four digits of the card that withCard binds.
        waitUntil("the card", () -> shows("6789"), 20000);
        tap("view_bg");
        waitForActivity(TixianActivity.class, 5000);
        phone.step("type et_amount " + amount);
        tap("btn_tixian");
        // The pay password dialog follows the withdraw tap, so the digits go to its keypad.
        keypad(pay);
    }

    /** Types digits on the keypad shown (1-9 at positions 0-8, 0 at position 10). */
    private void keypad(String digits) {
        GridView grid = ((VirtualKeyboardView) phone.find("virtualKeyboardView")).getGridView();
        for (char c : digits.toCharArray()) {
            // Maps a digit to its grid cell: '1' gives 0, '9' gives 8 and '0' gives 10, so cell 9
            // is never clicked; only digits are expected here.
            int pos = c == '0' ? 10 : c - '1';
            grid.performItemClick(null, pos, pos);
            // Lets the click take effect before the next digit.
            phone.settle();
        }
    }

    private static String newUser(String nickName) throws Exception {
        String mobile = newMobile();
        assertOk(call("account/api/user/v1/register.html", "username", mobile, "password", PASSWD));
        // Sets the nickname the screens show, while the returned mobile stays the login name.
        assertOk(call("account/api/user/v1/updateNicknameAndPic.html", "username", mobile, "nickName", nickName));
        return mobile;
    }

    /** A funded user with a pay password and a bank card, set from the backend. */
    private static String withCard(String nickName) throws Exception {
        String me = newUser(nickName);
        fund(me, "30");
        setPayPassword(me);
        // The card number ends in 6789, which askWithdraw waits for on the card list.
        assertOk(call("red-restful/save/bankcard/v1", "user", me, "token", token(me), "cardNo", "6222000011116789",
                "backColor", "工商银行", "accountHolder", "李四"));
        return me;
    }

    private static String token(String mobile) throws Exception {
        String reply = call("account/api/user/v1/slelectTokenByUser.html", "username", mobile, "password", PASSWD);
        // Keeps the token value from the JSON text; the leading greedy match makes the last token
        // field win. If no token field is found, replaceAll returns the whole reply unchanged.
        return reply.replaceAll(".*\"token\":\"([^\"]+)\".*", "$1");
    }

    private static String sealedPay() {
        // Gives the same sealed form of PAY to every backend call here that takes a pay password.
        return CryptoUtils.encrypt(CommonUtils.encodePasswd(PAY));
    }

    private static void setPayPassword(String mobile) throws Exception {
        assertOk(call("account/api/user/v1/restPayPassword.html", "username", mobile, "token", token(mobile), "payPassWord", sealedPay()));
    }

    /** Alice (another phone) sends money to the user. */
    private static void fund(String mobile, String money) throws Exception {
        // Resets the seed account's pay password before each transfer, so the sealed value sent
        // next matches whatever state earlier runs left it in.
        setPayPassword(ALICE);
        assertOk(call("account/api/transfer/v1/transfered.html", "username", ALICE, "token", token(ALICE), "paypassword", sealedPay(),
                "tousername", mobile, "money", money));
    }

    private static String balanceOf(String mobile) throws Exception {
        // Returns the raw reply, and callers look for a "balance" field in it as a substring.
        return call("account/api/recharge/v1/selectAccountBalance.html", "username", mobile);
    }

    /** Another phone sends a transfer the way the app does (red-restful, pay password salted with its device). */
    private static String sendTransfer(String from, String to, String money) throws Exception {
        String token = token(from), device = "other-phone", ts = String.valueOf(System.currentTimeMillis());
        // Records the device code for the sender before the transfer, and the pay hash below is
        // built from that same code.
        assertOk(call("account/api/loginRecord/v1/insertLoginRecord.html", "username", from, "token", token, "deviceCode", device));
        // The hash combines the upper-cased MD5 of PAY, the MD5 of the device code and the
        // timestamp, and the same ts value is sent as the timestamp header.
        String payPwd = CommonUtils.md5(CommonUtils.md5(PAY).toUpperCase() + CommonUtils.md5(device) + ts);
        HttpURLConnection c = (HttpURLConnection) new URL(AppConstants.HTTP_BASE_URL + "red-restful/transfer/v1").openConnection();
        String reply = send(c, "timestamp", ts, "user", from, "token", token, "toUserName", to, "money", money, "payPwd", payPwd);
        assertOk(reply);
        // Returns the string in the reply's data field as the transfer number; as in token, the
        // last match wins.
        return reply.replaceAll(".*\"data\":\"([^\"]+)\".*", "$1");
    }

    /** The user and the friend become friends (each on their own phone, here plain XMPP clients). */
    private void befriend(String a, String b) throws Exception {
        // Each side logs in as its own client with accept_all, so each automatically accepts the
        // other's subscription request.
        XMPPTCPConnection ca = peer(a), cb = peer(b);
        try {
            Roster.getInstanceFor(ca).createEntry(b + "@" + AppConstants.IM_HOST, null, null);
            Roster.getInstanceFor(cb).createEntry(a + "@" + AppConstants.IM_HOST, null, null);
            long end = System.currentTimeMillis() + 15000;
            // Polls every 100 ms until both rosters show a two-way subscription, failing after 15
            // seconds.
            while (!(both(ca, b) && both(cb, a))) {
                if (System.currentTimeMillis() > end) throw new AssertionError("no friendship between " + a + " and " + b);
                Thread.sleep(100);
            }
        } finally {
            // Both connections are closed even when the wait fails.
            ca.disconnect();
            cb.disconnect();
        }
    }

    private static boolean both(XMPPTCPConnection c, String other) {
        RosterEntry e = Roster.getInstanceFor(c).getEntry(other + "@" + AppConstants.IM_HOST);
        // A missing entry or a one-way subscription both count as not yet friends.
        return e != null && e.getType() == RosterPacket.ItemType.both;
    }

    private XMPPTCPConnection peer(String mobile) throws Exception {
        return xmppClient(mobile, PASSWD, Roster.SubscriptionMode.accept_all);
    }

    private static String call(String path, String... kv) throws Exception {
        return send((HttpURLConnection) new URL(AppConstants.HTTP_BASE_URL + path).openConnection(), kv);
    }

    /** Posts a form; a leading "timestamp" pair goes as the header of that name. */
    private static String send(HttpURLConnection c, String... kv) throws Exception {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) {
            // Any pair keyed timestamp goes into a header, whatever its position; all other pairs
            // are url-encoded into the body, each followed by '&', so ("a", "x y") adds a=x+y&. An
            // odd-length list fails at kv[i + 1].
            if (kv[i].equals("timestamp")) c.setRequestProperty("timestamp", kv[i + 1]);
            else form.append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8")).append('&');
        }
        // Asking for output makes the request a POST.
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        // An HTTP error status throws here instead of returning a reply.
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static void assertOk(String reply) {
        // Passes the reply as the failure message, so a failing call shows what the backend
        // answered.
        assertTrue(reply, reply.contains("\"code\":0"));
    }
}

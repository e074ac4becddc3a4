/*
 * Covers the mine tab and the settings reached from it, using a freshly registered account logged
 * in through the app for each test. signIn posts the registration straight to the backend and
 * returns the account, which tests compare with what the screens show. Dialogs are reached through
 * the latest Robolectric dialog. Logging out returns to LoginActivity, so login can be called
 * again within the same test. Screens whose find-tab entries do not open them are started
 * directly.
 */
package com.xp.im.mine;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.tencent.bugly.beta.Beta;
import com.xp.im.AppConstants;
import com.xp.im.AppTestBase;
import com.xp.im.R;
import com.xp.im.ui.chat.ChatActivity;
import com.xp.im.ui.circle.CircleActivityNew;
import com.xp.im.ui.login.LoginActivity;
import com.xp.im.ui.main.MainActivity;
import com.xp.im.ui.main.activity.CustomerServiceActivity;
import com.xp.im.ui.main.activity.CustomerServiceDetailActivity;
import com.xp.im.ui.mine.SettingActivity;
import com.xp.im.ui.mine.activity.AccountSecurityActivity;
import com.xp.im.ui.mine.activity.ChangePasswdActivity;
import com.xp.im.ui.mine.activity.CheckPhoneActivity;
import com.xp.im.ui.mine.activity.MyQRCodeActivity;
import com.xp.im.ui.mine.activity.NewMessageRemindActivity;
import com.xp.im.ui.mine.activity.PersonalInfoActivity;
import com.xp.im.ui.mine.activity.PrivacySettingActivity;
import com.xp.im.ui.mine.activity.SelectAvatarActivity;
import com.xp.im.utils.AccountHelper;
import com.xp.im.utils.SharedPrefUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The "mine" jobs: profile, password, cache, QR card, customer service, circle and logging out. */
public class MineTest extends AppTestBase {
    /**
     * Every account this class registers uses this password; the change-password test also types
     * it into the old-password dialog.
     */
    private static final String PASSWD = "123456";

    @Test
    public void nicknameAndAvatarStayAfterReopening() throws Exception {
        String me = signIn();
        openPersonalInfo();
        tap("rl_nickname");
        // The nickname carries the account's digits from index 7 on, e.g. Neo 5678, so it differs
        // between accounts.
        dialogView(EditText.class).setText("Neo " + me.substring(7));
        tap("确定");
        waitUntil("the new nickname", () -> shows("Neo " + me.substring(7)), 10_000);

        tap("rl_avatar");
        waitForActivity(SelectAvatarActivity.class, 5000);
        GridView grid = phone.current().findViewById(R.id.grid_view);
        // The click goes to the avatar view inside the grid cell, not to the cell itself.
        grid.getChildAt(1).findViewById(R.id.iv_avatar).performClick(); // the first default avatar
        waitForActivity(PersonalInfoActivity.class, 5000);
        // The avatar counts as uploaded once the stored path points under the backend's
        // fileServer/files/ path.
        waitUntil("the uploaded avatar", () -> SharedPrefUtils.getString2(phone.current(), "login_avatar_path")
                .startsWith(AppConstants.HTTP_BASE_URL + "fileServer/files/"), 10_000);

        phone.step("back");
        waitForActivity(MainActivity.class, 5000);
        // Logging out and in again means the values checked below come from a fresh login, not
        // from the screen that set them.
        logout();
        login(me, PASSWD);
        openPersonalInfo();
        assertTrue(shows("Neo " + me.substring(7)));
        // The colour at (24, 24) of the bundled default avatar is what the shown avatar's centre
        // must match once it has loaded.
        int picked = BitmapFactory.decodeResource(phone.current().getResources(), R.mipmap.avatar_default_00).getPixel(24, 24);
        ImageView avatar = phone.current().findViewById(R.id.iv_avatar);
        // The picture arrives asynchronously, so the colour is polled; until then centerColor
        // gives transparent.
        waitUntil("the picked avatar shown", () -> centerColor(avatar.getDrawable()) == picked, 10_000);
    }

    @Test
    public void changedPasswordIsTheOneThatLogsIn() throws Exception {
        String me = signIn();
        mineTab();
        tap("tv_setting");
        waitForActivity(SettingActivity.class, 5000);
        tap("tv_account_and_security");
        waitForActivity(AccountSecurityActivity.class, 5000);
        tap("tv_change_passwd");
        // This dialog asks for the current password before the change screen opens.
        dialogView(EditText.class).setText(PASSWD);
        tap("确定");
        waitForActivity(ChangePasswdActivity.class, 5000);
        phone.step("type et_new_passwd 654321");
        phone.step("type et_passwd_again 654321");
        tap("btn_ensure");
        waitUntil("the success dialog", () -> shows("密码修改成功，请重新登录"), 10_000);
        // Confirming the success dialog must return to the account security screen.
        tap("确定");
        waitForActivity(AccountSecurityActivity.class, 5000);
        phone.step("back");
        waitForActivity(SettingActivity.class, 5000);
        logoutFromSettings();
        // Only the new password is tried, so the test fails if the change did not reach the
        // server.
        login(me, "654321");
    }

    @Test
    public void clearCacheEmptiesTheCacheFolder() throws Exception {
        signIn();
        // A 4096-byte file in the app's cache folder gives the cache label a size to show.
        File junk = new File(phone.current().getCacheDir(), "junk.bin");
        Files.write(junk.toPath(), new byte[4096]);
        mineTab();
        tap("tv_setting");
        waitForActivity(SettingActivity.class, 5000);
        TextView label = phone.current().findViewById(R.id.tv_clear_cache);
        // Before clearing, the label carries the size in brackets; afterwards it must drop them,
        // and the file must be gone.
        assertTrue(label.getText().toString().startsWith("清除缓存("));
        tap("tv_clear_cache");
        // The toast is read right after the tap with no wait, so the clearing has to finish within
        // the click.
        assertEquals("清除缓存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("清除缓存", label.getText().toString());
        assertFalse(junk.exists());
    }

    @Test
    public void qrCardCarriesTheAccount() throws Exception {
        String me = signIn();
        mineTab();
        tap("iv_qr_code");
        waitForActivity(MyQRCodeActivity.class, 5000);
        ImageView qr = phone.current().findViewById(R.id.iv_qr_code);
        waitUntil("the QR code", () -> qr.getDrawable() instanceof BitmapDrawable, 10_000);
        // The drawable's pixels are handed to ZXing to read back the text the code encodes.
        Bitmap bmp = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        int[] px = new int[bmp.getWidth() * bmp.getHeight()];
        bmp.getPixels(px, 0, bmp.getWidth(), 0, 0, bmp.getWidth(), bmp.getHeight());
        String text = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bmp.getWidth(), bmp.getHeight(), px)))).getText();
        // The code is stored under the account plus reco_code; the empty default is ruled out
        // first, so the suffix check below cannot pass on an empty code.
        String code = SharedPrefUtils.getStringWithDefault(phone.current(), me + "reco_code", "");
        assertFalse(code.isEmpty());
        // The decoded text must end with ?code=<code>&id=/p/<account>; anything before that is not
        // checked.
        assertTrue(text, text.endsWith("?code=" + code + "&id=/p/" + me));
        assertTrue(shows(me));
    }

    @Test
    public void customerServiceListOpensAChatWithTheService() throws Exception {
        signIn();
        // The find tab keeps its customer service entry hidden; the screen is opened as that entry would.
        CustomerServiceActivity.start(phone.current());
        waitForActivity(CustomerServiceActivity.class, 5000);
        tap("tv_customer_service");
        waitForActivity(CustomerServiceDetailActivity.class, 5000);
        assertTrue(shows("游戏群客服") && shows("财务") && shows("投诉建议"));
        tap("tv_gamegroup_customer");
        waitForActivity(ChatActivity.class, 5000);
        // The chat must be opened for the JID kefu at the IM host, passed as the jid extra.
        assertEquals("kefu@" + AppConstants.IM_HOST, phone.current().getIntent().getStringExtra("jid"));
        assertTrue(shows("客服"));
    }

    @Test
    public void circleShowsOwnHeaderRefreshesAndOffersCoverChange() throws Exception {
        String me = signIn();
        // The find tab answers "正在开发" for the circle; the screen is opened as its entry would.
        CircleActivityNew.start(phone.current());
        waitForActivity(CircleActivityNew.class, 5000);
        CircleActivityNew circle = (CircleActivityNew) phone.current();
        assertTrue(shows(me));
        ListView list = circle.findViewById(R.id.list_view);
        // The row count before the refresh; the refresh must add exactly five rows.
        int rows = list.getAdapter().getCount();
        circle.onRefresh(); // what a pull on the list does
        phone.settle();
        assertEquals(rows + 5, list.getAdapter().getCount());
        tap("iv_top_bg");
        tap("tv_change");
        // This toast is how the test knows the cover-change option was reached.
        assertEquals("更换相册封面", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logoutReturnsToLogin() throws Exception {
        String me = signIn();
        logout();
        assertTrue(shows(me)); // the account stays filled in
        phone.step("back");
        // Waits 1 s so whatever back triggers has finished before the screen is checked.
        phone.waitFor(1000);
        assertFalse("back leads into the logged-out main screen", phone.current() instanceof MainActivity);
    }

    // ------------------------------------------------------------------ helpers

    /**
     * A fresh account made at the backend, as a finished registration leaves it, then logged in
     * through the app. (Registering through the app currently opens the main screen twice, and the
     * second one's end clears the stored password and token that changing the password needs.)
     */
    private String signIn() throws Exception {
        // Registers a new mobile number; bindPhoneTakesOnlyTheRightCode passes an account name to
        // the other overload instead.
        return signIn(newMobile());
    }

    private String signIn(String mobile) throws Exception {
        // The form body is posted, and the reply must carry a zero code before the app login
        // starts.
        HttpURLConnection c = (HttpURLConnection) new URL(AppConstants.HTTP_BASE_URL + "account/api/user/v1/register.html").openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("username=" + mobile + "&password=" + PASSWD).getBytes(StandardCharsets.UTF_8));
        }
        assertTrue(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("\"code\":0"));
        login(mobile, PASSWD);
        return mobile;
    }

    private void mineTab() throws Exception {
        tap(phone.current().getString(R.string.main_bottom_tab_mine));
    }

    private void openPersonalInfo() throws Exception {
        mineTab();
        tap("rl_personal_info");
        waitForActivity(PersonalInfoActivity.class, 5000);
    }

    private void logout() throws Exception {
        mineTab();
        tap("tv_setting");
        waitForActivity(SettingActivity.class, 5000);
        logoutFromSettings();
    }

    private void logoutFromSettings() throws Exception {
        tap("tv_logout");
        ListView items = dialogView(ListView.class); // 退出登录 / 退出应用
        // Clicks position 0 of the list, the first of its entries.
        items.performItemClick(items.getChildAt(0), 0, 0);
        waitForActivity(LoginActivity.class, 10_000);
        // Ending on LoginActivity lets the caller log in again straight away.
        assertFalse(phone.current() instanceof MainActivity);
    }

    private <T extends View> T dialogView(Class<T> type) {
        Dialog d = ShadowDialog.getLatestDialog();
        // Only the most recent dialog is examined; an older one still showing underneath is
        // ignored.
        assertTrue("a dialog is showing", d != null && d.isShowing());
        // Searches the dialog's whole window from its decor view down.
        T v = find(d.getWindow().getDecorView(), type);
        assertTrue("no " + type.getSimpleName() + " in the dialog", v != null);
        return v;
    }

    /** The middle pixel of a shown picture; transparent while the placeholder shape is up. */
    private static int centerColor(Drawable d) {
        // getCurrent unwraps a wrapping drawable to the one shown; a null drawable stays null and
        // gives transparent.
        if (d != null) d = d.getCurrent(); // Glide may wrap the picture
        // Glide's bitmap drawable and the platform one are both read; any other drawable, such as
        // the placeholder shape, has no bitmap.
        Bitmap b = d instanceof GlideBitmapDrawable ? ((GlideBitmapDrawable) d).getBitmap()
                : d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : null;
        // The centre pixel, e.g. (50, 50) for a 100 by 100 bitmap.
        return b == null ? Color.TRANSPARENT : b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    @Test
    public void bindPhoneTakesOnlyTheRightCode() throws Exception {
        String account = newAccount(); // an account name: no phone bound yet
        signIn(account);
        mineTab();
        tap("tv_setting");
        waitForActivity(SettingActivity.class, 5000);
        tap("tv_account_and_security");
        waitForActivity(AccountSecurityActivity.class, 5000);
        tap("tv_bind_phone");
        waitForActivity(CheckPhoneActivity.class, 5000);
        String mobile = newMobile();
        phone.step("type et_account " + mobile);
        tap("tv_sms_code"); // the captcha not typed
        // Without the picture code the server refuses, and the code button must stay enabled so
        // the user can try again.
        waitUntil("the captcha refused", () -> "图形验证码不正确".equals(ShadowToast.getTextOfLatestToast()), 10_000);
        assertTrue(phone.find("tv_sms_code").isEnabled());
        // Tapping the picture fetches a new captcha; the 1 s wait lets it arrive before imgCode
        // reads the expected answer for this account.
        tap("iv_img_code");
        phone.waitFor(1000);
        phone.step("type et_img_code " + imgCode(account));
        tap("tv_sms_code");
        waitUntil("code sent", () -> !phone.find("tv_sms_code").isEnabled(), 10_000);
        String code = smsCode(mobile);
        // The wrong code always differs from the real one: 000000, or 111111 when the real code is
        // 000000.
        phone.step("type et_sms_code " + (code.equals("000000") ? "111111" : "000000"));
        tap("btn_ensure");
        waitUntil("the server's answer", () -> "验证码不正确".equals(ShadowToast.getTextOfLatestToast()), 10_000);
        // A wrong code must leave the user on the bind screen.
        assertTrue(phone.current() instanceof CheckPhoneActivity);
        phone.step("type et_sms_code " + code);
        tap("btn_ensure");
        waitForActivity(AccountSecurityActivity.class, 10_000);
        // After binding, the security screen must show the new number.
        waitUntil("the bound phone", () -> shows(mobile), 10_000);
    }

    @Test
    public void newMessageOptionsHideWithTheNotifications() throws Exception {
        signIn();
        mineTab();
        tap("tv_setting");
        waitForActivity(SettingActivity.class, 5000);
        tap("tv_new_message_notification");
        waitForActivity(NewMessageRemindActivity.class, 5000);
        assertTrue(shows("语音") && shows("震动") && shows("显示通知详情"));
        // Tapping the box must hide all three options at once, with no wait.
        tap("cb_show_notification");
        assertFalse(shows("语音") || shows("震动") || shows("显示通知详情"));
    }

    @Test
    public void autoClearShowsAndStoresEachChosenTime() throws Exception {
        signIn();
        mineTab();
        tap("tv_setting");
        waitForActivity(SettingActivity.class, 5000);
        tap("tv_privacy");
        waitForActivity(PrivacySettingActivity.class, 5000);
        String[] items = phone.current().getResources().getStringArray(R.array.group_detail_chat_auto_clear_dialog_item);
        // Hours matched by position to the dialog items, so the array resource may hold at most
        // six; for example, item 2 is stored as 12 × 3600000 = 43200000 ms.
        long[] hours = {0, 1, 12, 24, 72, 168};
        for (int i = 0; i < items.length; i++) {
            tap("ll_auto_clear");
            tap(items[i]);
            // Item 0 has its own fixed label; every other item adds a suffix to its own text.
            assertEquals(i == 0 ? "不自动清除" : items[i] + "后自动清除", ((TextView) phone.find("tv_auto_clear_msg")).getText().toString());
            // Item 0 must be stored as -1, and every other item as its hours in milliseconds.
            assertEquals(i == 0 ? -1 : hours[i] * 3600_000, AccountHelper.getInstance(phone.current()).getAutoClearTime());
        }
    }

    @Test
    public void currentVersionIsCheckedByBugly() throws Exception {
        signIn();
        mineTab();
        tap("tv_setting");
        waitForActivity(SettingActivity.class, 5000);
        tap("tv_current_version");
        // Bugly's servers are not here: it answers that there is nothing newer or that the check failed
        waitUntil("Bugly's answer", () -> Beta.strToastYourAreTheLatestVersion.equals(ShadowToast.getTextOfLatestToast())
                || Beta.strToastCheckUpgradeError.equals(ShadowToast.getTextOfLatestToast()), 20_000);
    }
}

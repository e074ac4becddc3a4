/*
 * Settings screen. It binds its text rows with ButterKnife and routes their taps through onClick
 * to other screens, an upgrade check, cache clearing or the logout dialog; on each resume it shows
 * the protected or unprotected label depending on whether a phone number is stored. Clearing chat
 * records runs from a confirmation dialog to ClearChatRecordClickListener and clearChatRecord,
 * then to ClearChatHistoryOnSubscribe on the io thread and ClearChatRecordSubscriber on the main
 * thread. Logout goes through LogoutDialogClickListener, which asks MinePresenter for the password
 * state on mobile-number accounts; onLogoutChecked then either logs out or first offers
 * SetPasswdActivity.
 */
package com.xp.im.ui.mine;

import com.xp.im.AppConstants;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.bugly.beta.Beta;
import com.xp.im.R;
import com.xp.im.base.BaseActivity;
import com.xp.im.ui.common.ShowH5Activity;
import com.xp.im.ui.login.LoginActivity;
import com.xp.im.ui.main.MainActivity;
import com.xp.im.ui.mine.activity.AccountSecurityActivity;
import com.xp.im.ui.mine.activity.NewMessageRemindActivity;
import com.xp.im.ui.mine.activity.PrivacySettingActivity;
import com.xp.im.ui.mine.presenter.AccountContract;
import com.xp.im.ui.mine.presenter.MinePresenter;
import com.xp.im.utils.AccountHelper;
import com.xp.im.utils.CacheCleaner;
import com.xp.im.utils.CommonUtils;
import com.xp.im.utils.LogUtils;
import com.xp.im.utils.SharedPrefUtils;

import rx.Observable;

/**
 * 设置界面 画面
 */

public class SettingActivity extends BaseActivity
    implements View.OnClickListener, AccountContract.SetSexView {

  @BindView(R.id.toolbar) Toolbar mToolbar;
  @BindView(R.id.tv_account_and_security) TextView mTvAccountAndSecurity;
  @BindView(R.id.tv_protected) TextView mTvProtected;
  @BindView(R.id.tv_new_message_notification) TextView mTvNewMessageNotification;
  @BindView(R.id.tv_privacy) TextView mTvPrivacy;
  @BindView(R.id.tv_general) TextView mTvGeneral;
  @BindView(R.id.tv_help_and_feedback) TextView mTvHelpAndFeedback;
  @BindView(R.id.tv_about_dim) TextView mTvAboutDim;
  @BindView(R.id.tv_logout) TextView mTvLogout;
  @BindView(R.id.tv_unprotected) TextView mTvUnprotected;
  @BindView(R.id.tv_current_version) TextView mTvCurrentVersion;
  @BindView(R.id.tv_clear_cache) TextView mTvClearCache;

  /**
   * This activity is passed to the presenter both as the context and as the view, so presenter
   * results such as onLogoutChecked come back here.
   */
  MinePresenter presenter = null;

  /**
   * Starts the settings screen from the given context; the Intent carries no extras.
   */
  public static void start(Context context) {
    Intent intent = new Intent(context, SettingActivity.class);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_setting);
    // bind must come after setContentView so that the @BindView fields can find their views;
    // setupToolbar and initViews then rely on those fields.
    ButterKnife.bind(this);
    setupToolbar();
    initViews();
  }

  private void setupToolbar() {
    setToolBar(mToolbar, R.string.mine_setting_title);
  }

  private void initViews() {
    mTvCurrentVersion.setText(
        getString(R.string.mine_setting_current_version) + "(" + CommonUtils.getVersionName(mContext) + ")");
    if ("0K" != CacheCleaner.getTotalCacheSize(mContext)) {
      // getTotalCacheSize is called a second time here, so the label shows a new reading of the
      // cache size.
      mTvClearCache.setText(getString(R.string.mine_setting_clear_cache)
          + "("
          + CacheCleaner.getTotalCacheSize(mContext)
          + ")");
    }
    // All of these rows share this activity's onClick, which dispatches on the view id; the clear
    // chat record row is wired through @OnClick instead.
    mTvAccountAndSecurity.setOnClickListener(this);
    mTvNewMessageNotification.setOnClickListener(this);
    mTvPrivacy.setOnClickListener(this);
    mTvGeneral.setOnClickListener(this);
    mTvHelpAndFeedback.setOnClickListener(this);
    mTvAboutDim.setOnClickListener(this);
    mTvLogout.setOnClickListener(this);
    mTvCurrentVersion.setOnClickListener(this);
    mTvClearCache.setOnClickListener(this);
    // The presenter stays null until this line runs. LogoutDialogClickListener calls
    // presenter.loadPasswordState, so it must exist before the logout dialog can be used.
    presenter = new MinePresenter(this, this);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // This is checked again on every resume, so a phone number bound on another screen shows as
    // protected as soon as the user comes back.
    if (TextUtils.isEmpty(AccountHelper.getInstance(this).getPhone())) {
      mTvProtected.setVisibility(View.GONE);
      mTvUnprotected.setVisibility(View.VISIBLE);
    } else {
      mTvProtected.setVisibility(View.VISIBLE);
      mTvUnprotected.setVisibility(View.GONE);
    }
  }

  @Override
  public void onClick(View v) {
    // Each case starts one action. tv_general does nothing, and an id that matches no case is only
    // logged.
    switch (v.getId()) {
      case R.id.tv_account_and_security: {
        AccountSecurityActivity.start(mContext);
        break;
      }
      case R.id.tv_new_message_notification: {
        NewMessageRemindActivity.launch(SettingActivity.this);
        break;
      }
      case R.id.tv_current_version: {
        // Asks the Bugly upgrade module to check for a newer app version.
        Beta.checkUpgrade();
        break;
      }
      case R.id.tv_clear_cache: {
        clearCache();
        break;
      }
      case R.id.tv_privacy: {
        PrivacySettingActivity.start(SettingActivity.this);
        break;
      }

      case R.id.tv_general: {
        break;
      }
      case R.id.tv_help_and_feedback: {
        // Help and About both open a page under AppConstants.WEB_BASE_URL in ShowH5Activity; only
        // the file name differs.
        ShowH5Activity.start(mContext, AppConstants.WEB_BASE_URL + "help.html");
        break;
      }
      case R.id.tv_about_dim: {
        ShowH5Activity.start(mContext, AppConstants.WEB_BASE_URL + "about.html");
        break;
      }
      case R.id.tv_logout: {
        showLogoutDialog();
        break;
      }

      default:
        LogUtils.logError("选择错误。。。。。。。。。。。");
        break;
    }
  }

  private void clearCache() {
    if ("0K" != CacheCleaner.getTotalCacheSize(mContext)) {
      CacheCleaner.clearAllCache(mContext);
      showToast("清除缓存成功");
      // The label is reset to the plain text so that the old size in parentheses no longer shows
      // after clearing.
      mTvClearCache.setText(getString(R.string.mine_setting_clear_cache));
    } else {
      showToast("暂无缓存");
    }
  }

  @OnClick(R.id.tv_clear_chat_record) void onClickClearChatRecord() {
    if (!CommonUtils.isFastClick()) {
      // Cancel has a null listener, so it only closes the dialog; only the positive button starts
      // the deletion.
      AlertDialog dialog = new AlertDialog.Builder(mContext).setTitle("提示")
          .setMessage("是否清除所有聊天记录？")
          .setNegativeButton("取消", null)
          .setPositiveButton("清除", new ClearChatRecordClickListener(this))
          .create();
      dialog.show();
      // AlertDialog creates its buttons in show, so the button color can only be set after show
      // has been called.
      dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
          .setTextColor(Color.parseColor("#666666"));
    }
  }

  /**
   * Shows progress, then deletes all chat history off the main thread. ClearChatRecordSubscriber
   * hides the progress on both success and error, and the returned Subscription is not stored.
   */
  final void clearChatRecord() {
    showProgress();
    Observable.create(new ClearChatHistoryOnSubscribe(this))
        .subscribeOn(rx.schedulers.Schedulers.io())
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new ClearChatRecordSubscriber(this));
  }

  //-- 显示退出登录对话框
  private void showLogoutDialog() {
    // The items come from the mine_setting_logout_item array, and their positions 0 and 1 are the
    // which values that LogoutDialogClickListener switches on.
    AlertDialog dialog = new AlertDialog.Builder(this).setItems(
        getResources().getStringArray(R.array.mine_setting_logout_item),
        new LogoutDialogClickListener(this))
        .create();
    dialog.show();
    dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
        .setTextColor(getResources().getColor(R.color.dialog_cancel_text_color));
  }

  /**
   * Called back from presenter.loadPasswordState. When true, logout proceeds at once. Otherwise the user
   * is offered a password first, and cancelling that offer still logs out.
   */
  @Override
  public void onLogoutChecked(boolean leastOneValid) {
    if (leastOneValid) {
      logout();
    } else {
      showPasswordDialog();
    }
  }

  /**
   * Logs out the service held in MainActivity.xxService, clears the stored login preferences,
   * opens the login screen, clears AccountHelper and removes the push alias, then finishes this
   * activity.
   */
  final void logout() {
    MainActivity.xxService.logout();

    SharedPrefUtils.putString(this, "find_error", "");
    SharedPrefUtils.putString(this, "login_nick_name", "");
    SharedPrefUtils.putString(this, "login_jid", "");
    SharedPrefUtils.putString(this, "login_avatar_path", "");
    // is_first_login is set back to true while the other login fields are emptied.
    SharedPrefUtils.putBoolean(this, "is_first_login", true);
    // These keys start with the login account, so only the current account's reco_code,
    // is_bind_weixin and is_bind_qq entries are reset and other accounts' entries stay as they
    // are.
    SharedPrefUtils.putString(mContext, getLoginAccount() + "reco_code", "");
    SharedPrefUtils.putBoolean(mContext, getLoginAccount() + "is_bind_weixin", false);
    SharedPrefUtils.putBoolean(mContext, getLoginAccount() + "is_bind_qq", false);
    LoginActivity.start(SettingActivity.this, "");
    AccountHelper.getInstance(mContext).clear();
    com.xiaomi.mipush.sdk.MiPushClient.unsetAlias(mContext, getLoginAccount(), null);
    // finish closes only this screen; the login screen was already started above.
    finish();
  }

  /**
   * Shown when onLogoutChecked receives false. Cancel logs out through LogoutListener, while the
   * positive button opens SetPasswdActivity and leaves the user logged in.
   */
  private void showPasswordDialog() {
    AlertDialog dialog = new AlertDialog.Builder(this).setTitle("是否设置密码")
        .setMessage("设置密码后可使用密码登录功能")
        .setNegativeButton(R.string.cancel, new LogoutListener(this))
        .setPositiveButton("去设置", new SetPasswordClickListener(this))
        .create();

    dialog.show();
    dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
        .setTextColor(Color.parseColor("#666666"));
  }
}

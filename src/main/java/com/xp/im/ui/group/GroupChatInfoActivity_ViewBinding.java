/*
 * Wires GroupChatInfoActivity's layout to its fields and click handlers. The constructor looks up
 * each view by id, casts it to its field's type, and attaches a debouncing click listener that
 * calls the matching activity method where one is named. Each clicked view is also kept in a
 * private field, so unbind can later detach its listener. unbind nulls the activity's fields and
 * then those listeners, and it may run only once per binding. Construction is marked for the UI
 * thread and needs a source view that already contains every id used here.
 */
package com.xp.im.ui.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.im.R;
import com.xp.im.utils.widget.NoScrollGridView;

public class GroupChatInfoActivity_ViewBinding<T extends GroupChatInfoActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null value marks a binding that has already
   * been released, which is what the check in unbind relies on.
   */
  protected T target;

  /**
   * Each of these fields holds a clicked view only so that unbind can remove its listener. The
   * activity has no field for some of them: the announcement, image, clear-history and auto-clear
   * rows.
   */
  private View viewInvite;

  private View viewGroupName;

  private View viewGroupManage;

  private View viewGroupMyName;

  private View viewDeleteAndExit;

  private View viewMemberCount;

  private View viewGroupVip;

  private View viewGameSetting;

  private View viewGroupQrCode;

  private View viewVerify;

  private View viewGroupAnnouncement;

  private View viewGroupImg;

  private View viewClearChatHistory;

  private View viewAutoClear;

  @UiThread
  public GroupChatInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // One local is reused for each clicked view. The view is found once, cast into the activity's
    // field where there is one, stored for unbind, and then given its listener.
    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'mGridView'", NoScrollGridView.class);
    // The description string is used only in the error message. findRequiredView throws rather
    // than returning null, so every id bound here must exist in the layout or construction fails.
    view = Utils.findRequiredView(source, R.id.tv_invite, "field 'mTvInvite' and method 'onClickkInvite'");
    // castView checks the found view against TextView and names the field in the error if the
    // layout uses another class at this id.
    target.mTvInvite = Utils.castView(view, R.id.tv_invite, "field 'mTvInvite'", TextView.class);
    viewInvite = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one it has just handled, so
    // a quick double tap calls onClickkInvite once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickkInvite();
      }
    });
    // Display-only views are found and cast in one call and get no listener.
    target.mTvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'mTvGroupName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_group_name, "field 'mLlGroupName' and method 'onClickChangeName'");
    target.mLlGroupName = Utils.castView(view, R.id.ll_group_name, "field 'mLlGroupName'", LinearLayout.class);
    viewGroupName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChangeName();
      }
    });
    target.mTvGroupAnnouncement = Utils.findRequiredViewAsType(source, R.id.tv_group_announcement, "field 'mTvGroupAnnouncement'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_group_manage, "field 'mLlGroupManage' and method 'onClickGroupManage'");
    target.mLlGroupManage = Utils.castView(view, R.id.ll_group_manage, "field 'mLlGroupManage'", LinearLayout.class);
    viewGroupManage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGroupManage();
      }
    });
    // The check boxes are bound without click handlers here. Any reaction to toggling them has to
    // be set up by the activity itself.
    target.mCbNotDisturb = Utils.findRequiredViewAsType(source, R.id.cb_not_disturb, "field 'mCbNotDisturb'", CheckBox.class);
    target.mCbTopChat = Utils.findRequiredViewAsType(source, R.id.cb_top_chat, "field 'mCbTopChat'", CheckBox.class);
    target.mCbSaveToContacks = Utils.findRequiredViewAsType(source, R.id.cb_save_to_contacks, "field 'mCbSaveToContacks'", CheckBox.class);
    target.mTvGroupMyName = Utils.findRequiredViewAsType(source, R.id.tv_group_my_name, "field 'mTvGroupMyName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_group_my_name, "field 'mLlGroupMyName' and method 'onClickGroupMyName'");
    target.mLlGroupMyName = Utils.castView(view, R.id.ll_group_my_name, "field 'mLlGroupMyName'", LinearLayout.class);
    viewGroupMyName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGroupMyName();
      }
    });
    target.mCbShowMemberNickname = Utils.findRequiredViewAsType(source, R.id.cb_show_member_nickname, "field 'mCbShowMemberNickname'", CheckBox.class);
    // Bound as AppCompatButton, so the view at this id must be that class or a subclass, or
    // castView throws.
    view = Utils.findRequiredView(source, R.id.btn_delete_and_exit, "field 'mBtnDeleteAndExit' and method 'onClickDeleteAndExit'");
    target.mBtnDeleteAndExit = Utils.castView(view, R.id.btn_delete_and_exit, "field 'mBtnDeleteAndExit'", AppCompatButton.class);
    viewDeleteAndExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDeleteAndExit();
      }
    });
    target.mTvAutoClearMsg = Utils.findRequiredViewAsType(source, R.id.tv_auto_clear_msg, "field 'mTvAutoClearMsg'", TextView.class);
    target.mIvGroupImg = Utils.findRequiredViewAsType(source, R.id.iv_group_img, "field 'mIvGroupImg'", ImageView.class);
    target.mTvGroupId = Utils.findRequiredViewAsType(source, R.id.tv_group_id, "field 'mTvGroupId'", TextView.class);
    // The member count text also acts as the control that opens the full member list.
    view = Utils.findRequiredView(source, R.id.tv_member_count, "field 'mTvMemberCount' and method 'onClickAllGroupMember'");
    target.mTvMemberCount = Utils.castView(view, R.id.tv_member_count, "field 'mTvMemberCount'", TextView.class);
    viewMemberCount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAllGroupMember();
      }
    });
    // Dividers are bound as plain View with no cast, so any view class works at these ids.
    target.mDividerAnnounment = Utils.findRequiredView(source, R.id.divider_announment, "field 'mDividerAnnounment'");
    target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
    target.mCbPrivateChat = Utils.findRequiredViewAsType(source, R.id.cb_private_chat, "field 'mCbPrivateChat'", CheckBox.class);
    // The VIP and QR-code rows are RelativeLayouts, unlike the LinearLayout rows above. Changing a
    // row's class in the layout means changing the field's type as well.
    view = Utils.findRequiredView(source, R.id.ll_group_vip, "field 'mLlGroupVip' and method 'onClickVip'");
    target.mLlGroupVip = Utils.castView(view, R.id.ll_group_vip, "field 'mLlGroupVip'", RelativeLayout.class);
    viewGroupVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVip();
      }
    });
    target.mDividerVip = Utils.findRequiredView(source, R.id.divider_vip, "field 'mDividerVip'");
    target.mDividerGameSetting = Utils.findRequiredView(source, R.id.divider_game_setting, "field 'mDividerGameSetting'");
    view = Utils.findRequiredView(source, R.id.ll_game_setting, "field 'mLlGameSetting' and method 'onClickGameSetting'");
    target.mLlGameSetting = Utils.castView(view, R.id.ll_game_setting, "field 'mLlGameSetting'", LinearLayout.class);
    viewGameSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGameSetting();
      }
    });
    // These two names lack the m prefix. They are bound the same way, and unbind clears them too.
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.dividerTopChat = Utils.findRequiredView(source, R.id.divider_top_chat, "field 'dividerTopChat'");
    view = Utils.findRequiredView(source, R.id.ll_group_qr_code, "field 'mLlGroupQrCode' and method 'onClickGroupQRCode'");
    target.mLlGroupQrCode = Utils.castView(view, R.id.ll_group_qr_code, "field 'mLlGroupQrCode'", RelativeLayout.class);
    viewGroupQrCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGroupQRCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_verify, "field 'mTvVerify' and method 'onClickVerify'");
    target.mTvVerify = Utils.castView(view, R.id.tv_verify, "field 'mTvVerify'", TextView.class);
    viewVerify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVerify();
      }
    });
    // From here on, the rows get listeners only. The activity has no field for them, so each view
    // lives only in this binding's private field.
    view = Utils.findRequiredView(source, R.id.ll_group_announment, "method 'onClickChangeAnnounce'");
    viewGroupAnnouncement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChangeAnnounce();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_group_img, "method 'onClickModifyImg'");
    viewGroupImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickModifyImg();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear_chat_history, "method 'onClickClearChatHistory'");
    viewClearChatHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClearChatHistory();
      }
    });
    // After this listener is set, every view whose listener unbind clears has been found and
    // stored.
    view = Utils.findRequiredView(source, R.id.ll_auto_clear, "method 'onClickAutoClearSetting'");
    viewAutoClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAutoClearSetting();
      }
    });
  }

  /**
   * Undoes the constructor's work: first the stored target is cleared, then every bound field on
   * the activity, then each stored clicked view loses its listener.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws before touching anything if unbind already ran, so the null-outs below never act on a
    // released binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views. The listeners are still
    // attached at this point and are removed below.
    target.mToolbar = null;
    target.mGridView = null;
    target.mTvInvite = null;
    target.mTvGroupName = null;
    target.mLlGroupName = null;
    target.mTvGroupAnnouncement = null;
    target.mLlGroupManage = null;
    target.mCbNotDisturb = null;
    target.mCbTopChat = null;
    target.mCbSaveToContacks = null;
    target.mTvGroupMyName = null;
    target.mLlGroupMyName = null;
    target.mCbShowMemberNickname = null;
    target.mBtnDeleteAndExit = null;
    target.mTvAutoClearMsg = null;
    target.mIvGroupImg = null;
    target.mTvGroupId = null;
    target.mTvMemberCount = null;
    target.mDividerAnnounment = null;
    target.mLlRoot = null;
    target.mCbPrivateChat = null;
    target.mLlGroupVip = null;
    target.mDividerVip = null;
    target.mDividerGameSetting = null;
    target.mLlGameSetting = null;
    target.tvGameName = null;
    target.dividerTopChat = null;
    target.mLlGroupQrCode = null;
    target.mTvVerify = null;

    // Listeners are removed through the stored views rather than the activity's fields. The fields
    // were already nulled above, and some clicked views have no activity field at all.
    viewInvite.setOnClickListener(null);
    viewInvite = null;
    viewGroupName.setOnClickListener(null);
    viewGroupName = null;
    viewGroupManage.setOnClickListener(null);
    viewGroupManage = null;
    viewGroupMyName.setOnClickListener(null);
    viewGroupMyName = null;
    viewDeleteAndExit.setOnClickListener(null);
    viewDeleteAndExit = null;
    viewMemberCount.setOnClickListener(null);
    viewMemberCount = null;
    viewGroupVip.setOnClickListener(null);
    viewGroupVip = null;
    viewGameSetting.setOnClickListener(null);
    viewGameSetting = null;
    viewGroupQrCode.setOnClickListener(null);
    viewGroupQrCode = null;
    viewVerify.setOnClickListener(null);
    viewVerify = null;
    viewGroupAnnouncement.setOnClickListener(null);
    viewGroupAnnouncement = null;
    viewGroupImg.setOnClickListener(null);
    viewGroupImg = null;
    viewClearChatHistory.setOnClickListener(null);
    viewClearChatHistory = null;
    viewAutoClear.setOnClickListener(null);
    viewAutoClear = null;
  }
}

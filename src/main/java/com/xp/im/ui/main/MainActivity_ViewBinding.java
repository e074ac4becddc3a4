/*
 * ButterKnife view binding for MainActivity. The constructor looks up eight views by id in the
 * given source view and assigns them to the activity's fields, throwing if any is missing or has
 * the wrong type. unbind nulls the same fields and drops the target, so each binding object
 * supports one bind followed by one unbind.
 */
package com.xp.im.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.im.R;
import com.xp.im.utils.widget.alphaview.AlphaIndicator;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MainActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup names its field in the error message; a missing R.id.pager, for example, reports
    // field 'mPager'.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", ViewPager.class);
    target.mAlphaIndicator = Utils.findRequiredViewAsType(source, R.id.alphaIndicator, "field 'mAlphaIndicator'", AlphaIndicator.class);
    target.mTvRemindChat = Utils.findRequiredViewAsType(source, R.id.iv_remind_chat, "field 'mTvRemindChat'", TextView.class);
    target.mTvRemindFriend = Utils.findRequiredViewAsType(source, R.id.iv_remind_friend, "field 'mTvRemindFriend'", TextView.class);
    target.mTvRemindFind = Utils.findRequiredViewAsType(source, R.id.iv_remind_find, "field 'mTvRemindFind'", TextView.class);
    target.mTvRemindMine = Utils.findRequiredViewAsType(source, R.id.iv_remind_mine, "field 'mTvRemindMine'", TextView.class);
    target.mIvRemindFriendCount = Utils.findRequiredViewAsType(source, R.id.iv_remind_friend_count, "field 'mIvRemindFriendCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target null, because the last step below clears it, and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.mPager = null;
    target.mAlphaIndicator = null;
    target.mTvRemindChat = null;
    target.mTvRemindFriend = null;
    target.mTvRemindFind = null;
    target.mTvRemindMine = null;
    target.mIvRemindFriendCount = null;

    this.target = null;
  }
}

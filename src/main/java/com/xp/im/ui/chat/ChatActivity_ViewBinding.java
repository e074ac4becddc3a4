/*
 * Binds the chat screen's views to ChatActivity's fields and wires click handlers to its methods,
 * and unbind tears all of this down again. The constructor looks up each view by id in the given
 * source and fails fast when a required view is missing. It also keeps a private reference to
 * every clickable view. unbind uses those references to detach the listeners, and it nulls the
 * target's fields. The binding can therefore be cleared only once, and a second call throws.
 */
package com.xp.im.ui.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.way.ui.emoji.EmojiEditText;
import com.way.ui.pagerindicator.CirclePageIndicator;
import com.xp.im.R;
import com.xp.im.ui.chat.voice.AudioRecordButton;
import com.xp.im.utils.widget.ListViewAutoRefresh;

public class ChatActivity_ViewBinding<T extends ChatActivity> implements Unbinder {
  /**
   * The activity whose fields are filled and whose handlers are invoked. unbind sets it to null,
   * which marks the binding as cleared.
   */
  protected T target;

  /**
   * Kept only so that unbind can remove the listener from this view. The same holds for the other
   * private view fields below.
   */
  private View viewIvVoice;

  private View viewIvSendExpression;

  private View viewIvMore;

  private View viewBtnSendMsg;

  private View viewTvNoReadMsg;

  private View viewBtnVoicePerm;

  private View viewSendMoreZf;

  private View viewSendMoreCollection;

  private View viewSendMoreDelete;

  /**
   * Must run on the main thread, as marked, because it touches views and registers listeners. If
   * an id is absent or the view has the wrong type, each required lookup throws
   * IllegalStateException with its description string, which names the field or method involved.
   */
  @UiThread
  public ChatActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListViewAutoRefresh.class);
    // Binding a clickable view takes two steps. findRequiredView fetches the view and castView
    // assigns the typed field. The untyped view is then stored for unbind before the listener is
    // attached.
    view = Utils.findRequiredView(source, R.id.iv_voice, "field 'mIvVoice' and method 'onClickVoice'");
    target.mIvVoice = Utils.castView(view, R.id.iv_voice, "field 'mIvVoice'", ImageView.class);
    viewIvVoice = view;
    // ButterKnife's debouncing listener drops further clicks on debounced views until a runnable
    // it posts to the main thread re-enables them, so taps in quick succession do not all reach
    // the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickVoice();
      }
    });
    target.mEtInputMsg = Utils.findRequiredViewAsType(source, R.id.et_send_msg, "field 'mEtInputMsg'", EmojiEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_send_expression, "field 'mIvSendExpression' and method 'onClickMore1'");
    target.mIvSendExpression = Utils.castView(view, R.id.iv_send_expression, "field 'mIvSendExpression'", ImageView.class);
    viewIvSendExpression = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMore1();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'mIvMore' and method 'onClickMore2'");
    target.mIvMore = Utils.castView(view, R.id.iv_more, "field 'mIvMore'", ImageView.class);
    viewIvMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMore2();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send_msg, "field 'mBtnSendMsg' and method 'onClickSendMsg'");
    target.mBtnSendMsg = Utils.castView(view, R.id.btn_send_msg, "field 'mBtnSendMsg'", Button.class);
    viewBtnSendMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSendMsg();
      }
    });
    // A view with no click handler needs only a typed lookup, and the target just receives the
    // reference.
    target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
    target.mPagerMore = Utils.findRequiredViewAsType(source, R.id.pager_more, "field 'mPagerMore'", ViewPager.class);
    target.mRlMoreKeyboard = Utils.findRequiredViewAsType(source, R.id.rl_more_keyboard, "field 'mRlMoreKeyboard'", RelativeLayout.class);
    target.mMoreIndicator = Utils.findRequiredViewAsType(source, R.id.pager_more_indicator, "field 'mMoreIndicator'", CirclePageIndicator.class);
    target.mPagerEmoji = Utils.findRequiredViewAsType(source, R.id.pager_emoji, "field 'mPagerEmoji'", ViewPager.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", CirclePageIndicator.class);
    target.mRlExpression = Utils.findRequiredViewAsType(source, R.id.rl_expression, "field 'mRlExpression'", RelativeLayout.class);
    target.mBtnVoice = Utils.findRequiredViewAsType(source, R.id.btn_voice, "field 'mBtnVoice'", AudioRecordButton.class);
    target.mLlKeyboard = Utils.findRequiredViewAsType(source, R.id.ll_keyboard, "field 'mLlKeyboard'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_no_read_msg, "field 'mTvNoReadMsg' and method 'onClickScrollAt'");
    target.mTvNoReadMsg = Utils.castView(view, R.id.tv_no_read_msg, "field 'mTvNoReadMsg'", TextView.class);
    viewTvNoReadMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickScrollAt();
      }
    });
    target.mLlContentView = Utils.findRequiredViewAsType(source, R.id.ll_content_view, "field 'mLlContentView'", LinearLayout.class);
    target.mLlSendMore = Utils.findRequiredViewAsType(source, R.id.ll_send_more, "field 'mLlSendMore'", LinearLayout.class);
    target.mLlChatInput = Utils.findRequiredViewAsType(source, R.id.ll_chat_input, "field 'mLlChatInput'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_voice_perm, "field 'mBtnVoicePerm' and method 'onCliickVoicePerm'");
    target.mBtnVoicePerm = Utils.castView(view, R.id.btn_voice_perm, "field 'mBtnVoicePerm'", Button.class);
    viewBtnVoicePerm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCliickVoicePerm();
      }
    });
    // These three views have no field on the target and are looked up only to route clicks. Each
    // passes the tapped view to onClickSendMore, so the handler can tell forward, collect and
    // delete apart.
    view = Utils.findRequiredView(source, R.id.iv_send_more_zf, "method 'onClickSendMore'");
    viewSendMoreZf = view;
    view.setOnClickListener(new SendMoreClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_send_more_collection, "method 'onClickSendMore'");
    viewSendMoreCollection = view;
    view.setOnClickListener(new SendMoreClickListener2(this, target));
    view = Utils.findRequiredView(source, R.id.iv_send_more_delete, "method 'onClickSendMore'");
    viewSendMoreDelete = view;
    view.setOnClickListener(new SendMoreClickListener3(this, target));
  }

  /**
   * CallSuper means a subclass that overrides unbind must call this implementation, or the
   * target's fields and the listeners stay in place.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local first because this.target is cleared only at the very end,
    // after every field has been released.
    T target = this.target;
    // Calling unbind twice is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's view fields lets the view hierarchy be collected even if the activity
    // object outlives it.
    target.mToolbar = null;
    target.mListView = null;
    target.mIvVoice = null;
    target.mEtInputMsg = null;
    target.mIvSendExpression = null;
    target.mIvMore = null;
    target.mBtnSendMsg = null;
    target.mLlRoot = null;
    target.mPagerMore = null;
    target.mRlMoreKeyboard = null;
    target.mMoreIndicator = null;
    target.mPagerEmoji = null;
    target.mIndicator = null;
    target.mRlExpression = null;
    target.mBtnVoice = null;
    target.mLlKeyboard = null;
    target.mTvNoReadMsg = null;
    target.mLlContentView = null;
    target.mLlSendMore = null;
    target.mLlChatInput = null;
    target.mBtnVoicePerm = null;

    // Each listener holds the target, so a listener left on a view would keep the activity
    // reachable from that view. The listeners are therefore removed before the references are
    // dropped.
    viewIvVoice.setOnClickListener(null);
    viewIvVoice = null;
    viewIvSendExpression.setOnClickListener(null);
    viewIvSendExpression = null;
    viewIvMore.setOnClickListener(null);
    viewIvMore = null;
    viewBtnSendMsg.setOnClickListener(null);
    viewBtnSendMsg = null;
    viewTvNoReadMsg.setOnClickListener(null);
    viewTvNoReadMsg = null;
    viewBtnVoicePerm.setOnClickListener(null);
    viewBtnVoicePerm = null;
    viewSendMoreZf.setOnClickListener(null);
    viewSendMoreZf = null;
    viewSendMoreCollection.setOnClickListener(null);
    viewSendMoreCollection = null;
    viewSendMoreDelete.setOnClickListener(null);
    viewSendMoreDelete = null;

    // Because target is cleared last, the guard above rejects any repeated unbind.
    this.target = null;
  }
}

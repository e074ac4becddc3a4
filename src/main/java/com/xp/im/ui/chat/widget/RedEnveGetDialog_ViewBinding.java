/*
 * Binds RedEnveGetDialog's annotated view fields to views found in a source view. It wires three
 * taps to the dialog's handlers through the debouncing listener classes. The constructor looks up
 * each required id, casts it and keeps the clickable views. unbind nulls the dialog's fields,
 * detaches those listeners and clears the target, so it may run only once.
 */
package com.xp.im.ui.chat.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.xp.im.R;

public class RedEnveGetDialog_ViewBinding<T extends RedEnveGetDialog> implements Unbinder {
    protected T target;

    /**
     * Kept only so that unbind can remove the click listeners set here.
     */
    private View cancelView;
    private View openView;
    private View lookView;

    @UiThread
    public RedEnveGetDialog_ViewBinding(final T target, View source) {
        this.target = target;


        // findRequiredView throws if the id is absent, with a message naming the field and method.
        // A layout missing any of these ids therefore fails at binding time.
        View cancel = Utils.findRequiredView(source, R.id.iv_cancel, "field 'mIvCancel' and method 'onClickCancel'");
        target.mIvCancel = Utils.castView(cancel, R.id.iv_cancel, "field 'mIvCancel'", ImageView.class);
        cancelView = cancel;
        cancel.setOnClickListener(new CancelClickListener(this, target));

        View open = Utils.findRequiredView(source, R.id.iv_open, "field 'mIvOpen' and method 'onClickOpen'");
        target.mIvOpen = Utils.castView(open, R.id.iv_open, "field 'mIvOpen'", ImageView.class);
        openView = open;
        open.setOnClickListener(new OpenClickListener(this, target));

        View look = Utils.findRequiredView(source, R.id.tv_look_everyone, "field 'mTvLookEveryone' and method 'onClickLookEveryone'");
        target.mTvLookEveryone = Utils.castView(look, R.id.tv_look_everyone, "field 'mTvLookEveryone'", TextView.class);
        lookView = look;
        look.setOnClickListener(new LookEveryoneClickListener(this, target));

        // Display-only views: each is looked up and type-checked, with no listener attached.
        target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", RoundedImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mTvMessage'", TextView.class);
        target.mRlLookEveryone = Utils.findRequiredViewAsType(source, R.id.rl_look_everyone, "field 'mRlLookEveryone'", RelativeLayout.class);
        target.tvDayuhao = Utils.findRequiredViewAsType(source, R.id.tv_dayuhao, "field 'tvDayuhao'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call finds target null and throws, because the first call already cleared every
        // reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mIvCancel = null;
        target.mIvOpen = null;
        target.mTvLookEveryone = null;
        target.mIvAvatar = null;
        target.mTvName = null;
        target.mTvMessage = null;
        target.mRlLookEveryone = null;
        target.tvDayuhao = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
        openView.setOnClickListener(null);
        openView = null;
        lookView.setOnClickListener(null);
        lookView = null;

        this.target = null;
    }
}

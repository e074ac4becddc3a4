/*
 * Fills ForgetPasswdActivity's annotated view fields from a root view and routes the SMS-code and
 * next taps to listener objects. Each lookup fails if the id is missing or the view has the wrong
 * type. The two clickable views are kept so unbind can remove their listeners, and unbind clears
 * every field and then the target. A second unbind throws.
 */
package com.xp.im.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.im.R;

public class ForgetPasswdActivity_ViewBinding<T extends ForgetPasswdActivity> implements Unbinder {
    /**
     * Null once unbind has run; later calls check for this.
     */
    protected T target;

    private View smsCodeView;

    private View nextView;

    @UiThread
    public ForgetPasswdActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'mEtAccount'", EditText.class);
        target.mEtImgCode = Utils.findRequiredViewAsType(source, R.id.et_img_code, "field 'mEtImgCode'", EditText.class);
        target.mIvImgCode = Utils.findRequiredViewAsType(source, R.id.iv_img_code, "field 'mIvImgCode'", ImageView.class);
        target.mEtSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'mEtSmsCode'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_sms_code, "field 'mTvSmsCode' and method 'onClickGetSMSCode'");
        // The same tv_sms_code view becomes mTvSmsCode and also the click source, so it is looked
        // up only once.
        target.mTvSmsCode = Utils.castView(view, R.id.tv_sms_code, "field 'mTvSmsCode'", TextView.class);
        smsCodeView = view;
        // The listener is given both this binding and the activity.
        view.setOnClickListener(new ForgetPasswdSmsClickListener(this, target));
        target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
        // btn_next is bound only for its click handler. No activity field is set for it.
        view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClickNext'");
        nextView = view;
        view.setOnClickListener(new ForgetPasswdNextClickListener(this, target));
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Throws on a repeated unbind instead of dereferencing views that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mToolbar = null;
        target.mEtAccount = null;
        target.mEtImgCode = null;
        target.mIvImgCode = null;
        target.mEtSmsCode = null;
        target.mTvSmsCode = null;
        target.mTvTips = null;

        // Removing the listeners lets the views stop referencing listener objects that hold the
        // activity.
        smsCodeView.setOnClickListener(null);
        smsCodeView = null;

        nextView.setOnClickListener(null);
        nextView = null;

        // Nulling target last marks the binding spent, so any later unbind call throws.
        this.target = null;
    }
}

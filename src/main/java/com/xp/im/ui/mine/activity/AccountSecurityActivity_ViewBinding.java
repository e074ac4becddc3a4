/*
 * Wires AccountSecurityActivity's views to its fields and click handlers when the activity is
 * bound, in the shape of a ButterKnife binding. The constructor looks up each required view in
 * source, casts it and assigns it to the target's field. For the four clickable views it also
 * keeps a reference and installs a listener built with this binding and the target. unbind
 * reverses all of this by nulling the fields and listeners, and it may run only once.
 */
package com.xp.im.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.im.R;

public class AccountSecurityActivity_ViewBinding<T extends AccountSecurityActivity> implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value marks bindings that were already
     * released.
     */
    protected T target;

    /**
     * These four views are held only so that unbind can remove their click listeners.
     */
    private View viewRealNameClick;
    private View viewChangePasswd;
    private View viewPaypasswd;
    private View viewBindPhone;

    @UiThread
    public AccountSecurityActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mTvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'mTvAccount'", TextView.class);
        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
        // The password row is both a field and a click target, so it is found once with
        // findRequiredView and then cast, instead of being looked up twice.
        view = Utils.findRequiredView(source, R.id.tv_change_passwd, "field 'mTvChangePasswd' and method 'onClickChangePasswd'");
        target.mTvChangePasswd = Utils.castView(view, R.id.tv_change_passwd, "field 'mTvChangePasswd'", TextView.class);
        viewChangePasswd = view;
        view.setOnClickListener(new AccountSecurityChangePasswdListener(this,target));

        target.mTvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'mTvRealName'", TextView.class);
        target.mRlBindPhone = Utils.findRequiredViewAsType(source, R.id.rl_bind_phone, "field 'mRlBindPhone'", RelativeLayout.class);
        target.mTvSecurityCenter = Utils.findRequiredViewAsType(source, R.id.tv_rainbow_security_center, "field 'mTvSecurityCenter'", TextView.class);
        // The real-name click target is a different view from mTvRealName and has no field of its
        // own, so only this binding's reference to it is kept.
        view = Utils.findRequiredView(source, R.id.tv_real_name_click, "method 'onClickRealName'");
        viewRealNameClick = view;
        view.setOnClickListener(new AccountSecurityRealNameClickListener(this,target));


        view = Utils.findRequiredView(source, R.id.tv_paypasswd, "method 'onClickPaypasswd'");
        viewPaypasswd = view;
        view.setOnClickListener(new PaypasswdClickListener(this,target));


        view = Utils.findRequiredView(source, R.id.tv_bind_phone, "method 'onClickBindPhone'");
        viewBindPhone = view;
        view.setOnClickListener(new BindPhoneClickListener(this,target));
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call throws here, because target is set to null at the end of the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Every field that the constructor filled is nulled, so the activity keeps no view
        // references after unbind.
        target.mToolbar = null;
        target.mTvAccount = null;
        target.mTvPhone = null;
        target.mTvChangePasswd = null;
        target.mTvRealName = null;
        target.mRlBindPhone = null;
        target.mTvSecurityCenter = null;

        // Each listener is removed before its view reference is dropped, so the views no longer
        // hold listeners that point at the target.
        viewChangePasswd.setOnClickListener(null);
        viewChangePasswd = null;
        viewRealNameClick.setOnClickListener(null);
        viewRealNameClick = null;
        viewPaypasswd.setOnClickListener(null);
        viewPaypasswd = null;
        viewBindPhone.setOnClickListener(null);
        viewBindPhone = null;

        this.target = null;
    }
}

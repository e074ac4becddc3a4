/*
 * Binds ChangePasswdActivity's toolbar and its two password fields. It attaches a
 * ChangePasswdEnsureClickListener, built with this binding and the target, to the ensure button,
 * which has no field of its own. unbind clears the fields and the listener, and fails with
 * IllegalStateException if run twice.
 */
package com.xp.im.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.im.R;

public class ChangePasswdActivity_ViewBinding<T extends ChangePasswdActivity> implements Unbinder {
    protected T target;

    private View viewEnsure;

    @UiThread
    public ChangePasswdActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view ;
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mEtNewPasswd = Utils.findRequiredViewAsType(source, R.id.et_new_passwd, "field 'mEtNewPasswd'", EditText.class);
        target.mEtPasswdAgain = Utils.findRequiredViewAsType(source, R.id.et_passwd_again, "field 'mEtPasswdAgain'", EditText.class);
        // The ensure button is held only in viewEnsure, because the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.btn_ensure, "method 'onClickEnsure'");
        viewEnsure = view;
        view.setOnClickListener(new ChangePasswdEnsureClickListener(this,target));

    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call throws here, because the first call ended by setting target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mToolbar = null;
        target.mEtNewPasswd = null;
        target.mEtPasswdAgain = null;

        // The listener is removed first, so the button has no path back to the target once the
        // references are dropped.
        viewEnsure.setOnClickListener(null);
        viewEnsure = null;

        this.target = null;
    }
}

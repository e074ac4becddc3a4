/*
 * Binds AddAlipayActivity's toolbar, its two text fields and its Next button to the matching
 * fields. The button gets a NextClickListener built with this binding and the target. unbind nulls
 * each field, removes the button listener and clears target, and it throws IllegalStateException
 * if it was already called.
 */
package com.xp.im.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.im.R;

public class AddAlipayActivity_ViewBinding<T extends AddAlipayActivity> implements Unbinder {
    protected T target;
    private View viewNext;

    @UiThread
    public AddAlipayActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mEtPeople = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'mEtPeople'", EditText.class);
        target.mEtBankNum = Utils.findRequiredViewAsType(source, R.id.et_alipay_account, "field 'mEtBankNum'", EditText.class);
        // One lookup serves both the mBtnNext field and the click listener, so viewNext and
        // mBtnNext refer to the same view.
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onClickNext'");
        target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", Button.class);
        viewNext = view;
        view.setOnClickListener(new NextClickListener(this,target));

    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call fails here, because the first call ended by setting target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mToolbar = null;
        target.mEtPeople = null;
        target.mEtBankNum = null;
        target.mBtnNext = null;

        // The listener is detached before viewNext is dropped, so the button holds nothing that
        // reaches the target.
        viewNext.setOnClickListener(null);
        viewNext = null;

        this.target = null;
    }
}

/*
 * Binds AddBankActivity's toolbar, tips text, six password cells, virtual keyboard, password row,
 * three text fields and Next button into the activity's fields. Only the Next button gets a click
 * listener here: a BankNextClickListener built with this binding and the target. The keyboard's
 * listeners are set by the activity itself. unbind nulls every bound field, detaches the button
 * listener, and throws IllegalStateException on a second call.
 */
package com.xp.im.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.im.R;
import com.xp.im.ui.chat.widget.VirtualKeyboardView;

public class AddBankActivity_ViewBinding<T extends AddBankActivity> implements Unbinder {
    protected T target;
    private View viewNext;

    @UiThread
    public AddBankActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
        // The six cells are bound one by one. AddBankActivity.initViews later collects them into
        // passwordViews in this same order.
        target.mTvPass1 = Utils.findRequiredViewAsType(source, R.id.tv_pass1, "field 'mTvPass1'", TextView.class);
        target.mTvPass2 = Utils.findRequiredViewAsType(source, R.id.tv_pass2, "field 'mTvPass2'", TextView.class);
        target.mTvPass3 = Utils.findRequiredViewAsType(source, R.id.tv_pass3, "field 'mTvPass3'", TextView.class);
        target.mTvPass4 = Utils.findRequiredViewAsType(source, R.id.tv_pass4, "field 'mTvPass4'", TextView.class);
        target.mTvPass5 = Utils.findRequiredViewAsType(source, R.id.tv_pass5, "field 'mTvPass5'", TextView.class);
        target.mTvPass6 = Utils.findRequiredViewAsType(source, R.id.tv_pass6, "field 'mTvPass6'", TextView.class);
        // The keyboard is bound here, but its back layout and key grid receive their listeners
        // later, in AddBankActivity.setupKeyboard.
        target.mVirtualKeyboardView = Utils.findRequiredViewAsType(source, R.id.virtualKeyboardView, "field 'mVirtualKeyboardView'", VirtualKeyboardView.class);
        target.mLlInputPasswd = Utils.findRequiredViewAsType(source, R.id.ll_input_passwd, "field 'mLlInputPasswd'", LinearLayout.class);
        target.mEtPeople = Utils.findRequiredViewAsType(source, R.id.et_people, "field 'mEtPeople'", EditText.class);
        target.mEtBankNum = Utils.findRequiredViewAsType(source, R.id.et_bank_num, "field 'mEtBankNum'", EditText.class);
        // The button is found once and serves both as the mBtnNext field and as the listener's
        // view. It is also stored in viewNext so that unbind can reach it.
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onClickNext'");
        target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", Button.class);
        viewNext = view;

        view.setOnClickListener(new BankNextClickListener(this,target));

        // Bound after the listener is set, since each lookup is independent of the others. Every
        // id used here must exist in source, or findRequiredViewAsType throws.
        target.mEtBankName = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'mEtBankName'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mToolbar = null;
        target.mTvTips = null;
        target.mTvPass1 = null;
        target.mTvPass2 = null;
        target.mTvPass3 = null;
        target.mTvPass4 = null;
        target.mTvPass5 = null;
        target.mTvPass6 = null;
        target.mVirtualKeyboardView = null;
        target.mLlInputPasswd = null;
        target.mEtPeople = null;
        target.mEtBankNum = null;
        target.mBtnNext = null;
        // Every field assigned in the constructor is nulled, including the keyboard view, so the
        // activity keeps no view references after unbind.
        target.mEtBankName = null;

        // The listener is removed before viewNext is dropped, so the button no longer points at
        // the target.
        viewNext.setOnClickListener(null);
        viewNext = null;

        this.target = null;
    }
}

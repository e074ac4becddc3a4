/*
 * Wires BecomeVipGroupActivity's annotated fields to views in the layout, and hooks the confirm
 * button to a click listener. unbind reverses all of it. Construction looks up every view as
 * required, so a missing id or a wrong view type fails at bind time, not later. The binding must
 * be unbound once only.
 */
package com.xp.im.ui.chat.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.im.R;

public class BecomeVipGroupActivity_ViewBinding<T extends BecomeVipGroupActivity> implements Unbinder {
    protected T target;

    /**
     * Holds the confirm button so unbind can detach its listener after the target's field has been
     * cleared.
     */
    private View view2131755270;

    @UiThread
    public BecomeVipGroupActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The descriptive string appears in the exception ButterKnife throws if the id is missing
        // or the view has another type.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mTvDbTotal = Utils.findRequiredViewAsType(source, R.id.tv_db_total, "field 'mTvDbTotal'", TextView.class);
        target.mTvDbCost = Utils.findRequiredViewAsType(source, R.id.tv_db_cost, "field 'mTvDbCost'", TextView.class);
        target.mEtPasswd = Utils.findRequiredViewAsType(source, R.id.et_passwd, "field 'mEtPasswd'", EditText.class);
        // Looked up once and reused both for the cast field and for the listener, so both refer to
        // the same button.
        view = Utils.findRequiredView(source, R.id.btn_ensure, "field 'mBtnEnsure' and method 'onClickEnsure'");
        target.mBtnEnsure = Utils.castView(view, R.id.btn_ensure, "field 'mBtnEnsure'", Button.class);
        view2131755270 = view;
        // EnsureClickListener receives this binding and the target activity.
        view.setOnClickListener(new EnsureClickListener(this, target));
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind fails here instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mToolbar = null;
        target.mTvDbTotal = null;
        target.mTvDbCost = null;
        target.mEtPasswd = null;
        target.mBtnEnsure = null;

        // Removing the listener drops the listener's reference to the activity, so the button no
        // longer points back to the closed screen.
        view2131755270.setOnClickListener(null);
        view2131755270 = null;

        this.target = null;
    }
}

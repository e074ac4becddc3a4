/*
 * Wires CustomerServiceDetailActivity's views for ButterKnife. The constructor binds the toolbar
 * field and attaches a click listener to each of the four category rows, whose description strings
 * name onClickGC, onClickFI, onClickCSD and onClickSCP. The four clicked views are held here so
 * that unbind can remove their listeners, after which target is nulled and a repeated unbind
 * throws.
 */
package com.xp.im.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.im.R;

public class CustomerServiceDetailActivity_ViewBinding<T extends CustomerServiceDetailActivity> implements Unbinder {
    protected T target;

    /**
     * These views are kept only by the binding, because the activity declares no fields for the
     * rows; they serve to detach listeners in unbind.
     */
    private View customerServiceGameView;
    private View financialView;
    private View customerServiceDetailView;
    private View complaintView;

    @UiThread
    public CustomerServiceDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);

        View view;
        view = Utils.findRequiredView(source, R.id.tv_gamegroup_customer, "method 'onClickGC'");
        customerServiceGameView = view;
        view.setOnClickListener(new CustomerServiceDetailGroupClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.tv_financial, "method 'onClickFI'");
        financialView = view;
        view.setOnClickListener(new CustomerServiceDetailFriendClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.tv_customer_service_detail, "method 'onClickCSD'");
        customerServiceDetailView = view;
        view.setOnClickListener(new CustomerServiceDetailCsdClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.tv_complaint_suggest, "method 'onClickSCP'");
        complaintView = view;
        view.setOnClickListener(new CustomerServiceDetailScpClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Toolbar is the only activity field to clear; the row views are released below through
        // this binding's own references.
        target.toolbar = null;

        customerServiceGameView.setOnClickListener(null);
        customerServiceGameView = null;

        financialView.setOnClickListener(null);
        financialView = null;

        customerServiceDetailView.setOnClickListener(null);
        customerServiceDetailView = null;

        complaintView.setOnClickListener(null);
        complaintView = null;

        this.target = null;
    }
}

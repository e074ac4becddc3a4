/*
 * Wires CustomerServiceActivity's views for ButterKnife. The constructor looks up the toolbar and
 * two clickable text rows in source, fills the activity's fields and attaches click listeners. It
 * keeps each clicked view so that unbind can detach its listener, and unbind clears the activity's
 * fields and these views.
 */
package com.xp.im.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.im.R;

public class CustomerServiceActivity_ViewBinding<T extends CustomerServiceActivity> implements Unbinder {
    protected T target;

    private View announcementView;
    private View customerServiceView;

    @UiThread
    public CustomerServiceActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);

        View view;
        // The description string names the field and the onClickSA handler; findRequiredView puts
        // it in the exception it throws when the id is absent from the layout.
        view = Utils.findRequiredView(source, R.id.tv_system_announcement, "field 'mTvSystemAnnouncement' and method 'onClickSA'");
        target.mTvSystemAnnouncement = Utils.castView(view, R.id.tv_system_announcement, "field 'mTvSystemAnnouncement'", TextView.class);
        announcementView = view;
        view.setOnClickListener(new CustomerServiceClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.tv_customer_service, "method 'onClickCS'");
        customerServiceView = view;
        view.setOnClickListener(new CustomerServiceClickListener2(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.toolbar = null;
        target.mTvSystemAnnouncement = null;

        announcementView.setOnClickListener(null);
        announcementView = null;

        customerServiceView.setOnClickListener(null);
        customerServiceView = null;

        this.target = null;
    }
}

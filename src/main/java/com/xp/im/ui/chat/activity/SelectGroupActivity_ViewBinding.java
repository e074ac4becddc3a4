/*
 * Looks up the group picker's four view fields in the inflated layout, attaches the confirm click
 * listener, and clears all of it again in unbind.
 */
package com.xp.im.ui.chat.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.im.R;

public class SelectGroupActivity_ViewBinding<T extends SelectGroupActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove the click listener attached in the constructor.
     */
    private View viewBtnSingleOrMore;

    @UiThread
    public SelectGroupActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with the quoted field description if the id is missing from the
        // layout.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListView.class);
        target.mTvNoGroups = Utils.findRequiredViewAsType(source, R.id.tv_no_groups, "field 'mTvNoGroups'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_single_or_more, "field 'mBtnSingleOrMore' and method 'onClickEnsure'");
        target.mBtnSingleOrMore = Utils.castView(view, R.id.btn_single_or_more, "field 'mBtnSingleOrMore'", Button.class);
        viewBtnSingleOrMore = view;
        view.setOnClickListener(new SelectGroupEnsureClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Unbinding twice throws, because target is set to null at the end of the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mToolbar = null;
        target.mListView = null;
        target.mTvNoGroups = null;
        target.mBtnSingleOrMore = null;

        viewBtnSingleOrMore.setOnClickListener(null);
        viewBtnSingleOrMore = null;

        this.target = null;
    }
}

/*
 * Links the contact picker's view fields to views found in the inflated layout and attaches the
 * group-picker and confirm click listeners; unbind reverses both.
 */
package com.xp.im.ui.chat.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.im.R;
import com.xp.im.utils.widget.ClearEditText;
import com.xp.im.utils.widget.SlideBar;

public class SelectContactActivity_ViewBinding<T extends SelectContactActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can detach the click listeners attached below.
     */
    private View viewTvSelectGroup;
    private View viewBtnSingleOrMore;

    @UiThread
    public SelectContactActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with the quoted field description if the id is absent, so a renamed
        // layout id shows up at bind time.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListView.class);
        target.mTvDialog = Utils.findRequiredViewAsType(source, R.id.tv_dialog, "field 'mTvDialog'", TextView.class);
        target.mSlidebar = Utils.findRequiredViewAsType(source, R.id.slidebar, "field 'mSlidebar'", SlideBar.class);
        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", ClearEditText.class);
        target.mIvSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
        // Fetched as a plain View so one reference can be stored, given a listener and then cast
        // for the field.
        view = Utils.findRequiredView(source, R.id.tv_select_group, "field 'mTvSelectGroup' and method 'onClickSelectGroup'");
        target.mTvSelectGroup = Utils.castView(view, R.id.tv_select_group, "field 'mTvSelectGroup'", TextView.class);
        viewTvSelectGroup = view;
        view.setOnClickListener(new SelectContactGroupClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.btn_single_or_more, "field 'mBtnSingleOrMore' and method 'onClickEnsure'");
        target.mBtnSingleOrMore = Utils.castView(view, R.id.btn_single_or_more, "field 'mBtnSingleOrMore'", Button.class);
        viewBtnSingleOrMore = view;
        view.setOnClickListener(new SelectContactEnsureClickListener(this, target));
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is nulled at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mToolbar = null;
        target.mListView = null;
        target.mTvDialog = null;
        target.mSlidebar = null;
        target.mEtSearch = null;
        target.mIvSearch = null;
        target.mTvSelectGroup = null;
        target.mBtnSingleOrMore = null;
        target.mRecyclerView = null;

        // Removing the listeners drops the references to this binding and the target that they
        // were given when created.
        viewTvSelectGroup.setOnClickListener(null);
        viewTvSelectGroup = null;
        viewBtnSingleOrMore.setOnClickListener(null);
        viewBtnSingleOrMore = null;

        this.target = null;
    }
}

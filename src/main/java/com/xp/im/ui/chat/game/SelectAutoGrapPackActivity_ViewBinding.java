/*
 * Binds SelectAutoGrapPackActivity's view fields to the inflated layout and routes taps on the
 * ensure view to EnsureClickListener. The constructor fails through Utils if a required view is
 * missing or has the wrong type. unbind clears every bound field and the click listener, and nulls
 * the target, so a second unbind throws IllegalStateException.
 */
package com.xp.im.ui.chat.game;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.im.R;
import com.xp.im.utils.widget.SlideBar;

public class SelectAutoGrapPackActivity_ViewBinding<T extends SelectAutoGrapPackActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can detach the click listener after the field on the target has been cleared.
     */
    private View ensureView;

    @UiThread
    public SelectAutoGrapPackActivity_ViewBinding(T target, View view) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mListView = Utils.findRequiredViewAsType(view, R.id.list_view, "field 'mListView'", ListView.class);
        target.mTvDialog = Utils.findRequiredViewAsType(view, R.id.tv_dialog, "field 'mTvDialog'", TextView.class);
        target.mSlidebar = Utils.findRequiredViewAsType(view, R.id.slidebar, "field 'mSlidebar'", SlideBar.class);
        // One lookup serves both the field and the click handler, which is why the description
        // names both.
        View view2 = Utils.findRequiredView(view, R.id.tv_ensure, "field 'mTvEnsure' and method 'onClickEnsure'");
        target.mTvEnsure = Utils.castView(view2, R.id.tv_ensure, "field 'mTvEnsure'", TextView.class);
        ensureView = view2;
        view2.setOnClickListener(new EnsureClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mToolbar = null;
        target.mListView = null;
        target.mTvDialog = null;
        target.mSlidebar = null;
        target.mTvEnsure = null;

        ensureView.setOnClickListener(null);
        ensureView = null;

        this.target = null;
    }
}

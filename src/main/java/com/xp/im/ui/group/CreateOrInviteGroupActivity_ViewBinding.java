/*
 * Binds the screen's five views into the activity's fields by id and clears them again on unbind.
 * Each lookup throws if the view is missing or has the wrong type, so the layout must contain all
 * five ids.
 */
package com.xp.im.ui.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.im.R;
import com.xp.im.utils.widget.SlideBar;

public class CreateOrInviteGroupActivity_ViewBinding<T extends CreateOrInviteGroupActivity> implements Unbinder {
    protected T target;

    @UiThread
    public CreateOrInviteGroupActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListView.class);
        target.mTvDialog = Utils.findRequiredViewAsType(source, R.id.tv_dialog, "field 'mTvDialog'", TextView.class);
        target.mSlidebar = Utils.findRequiredViewAsType(source, R.id.slidebar, "field 'mSlidebar'", SlideBar.class);
        target.mEtGroupName = Utils.findRequiredViewAsType(source, R.id.et_group_name, "field 'mEtGroupName'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind, or one made after the target was cleared, throws instead of silently
        // passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mToolbar = null;
        target.mListView = null;
        target.mTvDialog = null;
        target.mSlidebar = null;
        target.mEtGroupName = null;

        // Dropping the target reference releases the activity and marks this binding as cleared.
        this.target = null;
    }
}

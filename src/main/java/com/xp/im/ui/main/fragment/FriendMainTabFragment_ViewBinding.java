/*
 * Connects FriendMainTabFragment's dialog, sidebar and list fields to views in the inflated
 * layout, and clears them on unbind.
 */
package com.xp.im.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.im.R;
import com.xp.im.utils.widget.SlideBar;

public class FriendMainTabFragment_ViewBinding<T extends FriendMainTabFragment> implements Unbinder {
    protected T target;

    @UiThread
    public FriendMainTabFragment_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field when the id is absent or the
        // view has a different type.
        target.mDialog = Utils.findRequiredViewAsType(source, R.id.tv_dialog, "field 'mDialog'", TextView.class);
        target.mSidebar = Utils.findRequiredViewAsType(source, R.id.slidebar, "field 'mSidebar'", SlideBar.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mDialog = null;
        target.mSidebar = null;
        target.mListView = null;

        this.target = null;
    }
}

/*
 * Connects ChatMainTabFragment's three view fields to views in the inflated layout, and clears
 * them again on unbind.
 */
package com.xp.im.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.im.R;

public class ChatMainTabFragment_ViewBinding<T extends ChatMainTabFragment> implements Unbinder {
    protected T target;

    @UiThread
    public ChatMainTabFragment_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field when the id is absent or the
        // view has a different type.
        target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListView.class);
        target.mRlNetNone = Utils.findRequiredViewAsType(source, R.id.rl_net_none, "field 'mRlNetNone'", RelativeLayout.class);
        target.mRlConnecting = Utils.findRequiredViewAsType(source, R.id.rl_connecting, "field 'mRlConnecting'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mListView = null;
        target.mRlNetNone = null;
        target.mRlConnecting = null;

        this.target = null;
    }
}

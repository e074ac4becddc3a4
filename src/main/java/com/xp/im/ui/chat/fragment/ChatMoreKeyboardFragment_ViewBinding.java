/*
 * Connects the fragment's mGridView field to the grid_view view of an inflated layout and clears
 * it on unbind. The constructor fails if the view is missing or has the wrong type.
 */
package com.xp.im.ui.chat.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.im.R;

public class ChatMoreKeyboardFragment_ViewBinding<T extends ChatMoreKeyboardFragment> implements Unbinder {
    protected T target;

    @UiThread
    public ChatMoreKeyboardFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.mGridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'mGridView'", GridView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Unbind may run only once, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mGridView = null;

        this.target = null;
    }
}

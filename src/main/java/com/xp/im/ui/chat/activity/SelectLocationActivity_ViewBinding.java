/*
 * Fills the activity's view fields from the inflated layout, so they are usable only after this
 * constructor runs. Each lookup fails with its description string if the id is absent or the view
 * has the wrong type. The send view is also kept here, because unbind must later remove the click
 * listener it was given. Unbind clears every field, including its own target.
 */
package com.xp.im.ui.chat.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.xp.im.R;

/**
 * Binds the location picker's views and routes send taps to onClickSend through
 * SelectLocationSendClickListener. unbind() may run only once.
 */
public class SelectLocationActivity_ViewBinding<T extends SelectLocationActivity> implements Unbinder {
    protected T target;

    private View viewSend;

    @UiThread
    public SelectLocationActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListView.class);
        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        target.mIvCenter = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'mIvCenter'", ImageView.class);
        // The send view is looked up untyped first because it both fills mTvSend and receives the
        // click listener; the message names both uses.
        view = Utils.findRequiredView(source, R.id.tv_send, "field 'mTvSend' and method 'onClickSend'");
        target.mTvSend = Utils.castView(view, R.id.tv_send, "field 'mTvSend'", TextView.class);
        viewSend = view;
        view.setOnClickListener(new SelectLocationSendClickListener(this, target));
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran once, so a second call fails here instead of
        // touching cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mMapView = null;
        target.mListView = null;
        target.mIvBack = null;
        target.mIvCenter = null;
        target.mTvSend = null;

        // Removes the view's hold on the listener, which was given both this binding and the
        // activity.
        viewSend.setOnClickListener(null);
        viewSend = null;

        this.target = null;
    }
}

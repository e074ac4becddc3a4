/*
 * Looks up the three views of ImagesShowActivity by id and stores them in its fields. Utils fails
 * when a view is missing or has the wrong type. Only the save icon gets a listener, and its view
 * is kept so unbind can clear that listener. unbind nulls the fields and then the target, and the
 * null target is what makes a second call throw.
 */
package com.xp.im.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.im.R;

import uk.co.senab.photoview.PhotoView;

/**
 * Binds the viewer's views and sends debounced taps on the save icon to onClickSave. unbind() may
 * run only once.
 */
public class ImagesShowActivity_ViewBinding<T extends ImagesShowActivity> implements Unbinder {
    protected T target;

    /**
     * Kept apart from target.mIvSave so the listener can still be removed after unbind has nulled
     * that field.
     */
    private View viewSave;

    @UiThread
    public ImagesShowActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvImage'", PhotoView.class);
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
        // The description names both the field and the method; Utils puts it in the exception when
        // iv_save is absent.
        view = Utils.findRequiredView(source, R.id.iv_save, "field 'mIvSave' and method 'onClickSave'");
        target.mIvSave = Utils.castView(view, R.id.iv_save, "field 'mIvSave'", ImageView.class);
        viewSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSave();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mIvImage = null;
        target.mViewpager = null;
        target.mIvSave = null;

        viewSave.setOnClickListener(null);
        viewSave = null;

        this.target = null;
    }
}

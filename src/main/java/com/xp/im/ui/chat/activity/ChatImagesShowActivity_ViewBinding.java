/*
 * Connects ChatImagesShowActivity's image, pager and save-button fields to views in the layout,
 * and sends save-button clicks to ChatImagesSaveListener. unbind clears the fields and the
 * listener. Every lookup is required, so a layout lacking any of these ids fails at bind time.
 */
package com.xp.im.ui.chat.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.im.R;

import uk.co.senab.photoview.PhotoView;

public class ChatImagesShowActivity_ViewBinding<T extends ChatImagesShowActivity> implements Unbinder {
    protected T target;

    /**
     * Holds the save button so unbind can remove its listener after the target field is nulled.
     */
    private View view2131755685;

    @UiThread
    public ChatImagesShowActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Throws if the view is missing or is not a PhotoView. The quoted text names the field in
        // that error.
        target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvImage'", PhotoView.class);
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.iv_save, "field 'mIvSave' and method 'onClickSave'");
        target.mIvSave = Utils.castView(view, R.id.iv_save, "field 'mIvSave'", ImageView.class);
        view2131755685 = view;
        // ChatImagesSaveListener receives this binding and the target.
        view.setOnClickListener(new ChatImagesSaveListener(this, target));
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second call fails here, because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mIvImage = null;
        target.mViewpager = null;
        target.mIvSave = null;

        view2131755685.setOnClickListener(null);
        view2131755685 = null;

        this.target = null;
    }
}

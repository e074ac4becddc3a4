/*
 * Wires the three text entries of SelectPictureActivity. Each entry is found by id, cast to
 * TextView and stored in the matching field, then given its own click listener object built with
 * this binder and the activity. Each view is also kept in a field here so unbind can detach its
 * listener after the activity's fields are cleared. A non-null target marks the binder as still
 * bound.
 */
package com.xp.im.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.im.R;

/**
 * Binds the camera, gallery and cancel entries of SelectPictureActivity and routes their clicks.
 * unbind() reverses it and may run only once.
 */
public class SelectPictureActivity_ViewBinding<T extends SelectPictureActivity> implements Unbinder {
    protected T target;

    /**
     * One field per clickable entry, in the same order the constructor binds them, so unbind can
     * reach the views without going through the activity.
     */
    private View pictureView;
    private View choiceView;
    private View cancleView;

    @UiThread
    public SelectPictureActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Utils throws when tv_picture is absent, and the description names the field and handler
        // for that message. The same holds for the two lookups below.
        view = Utils.findRequiredView(source, R.id.tv_picture, "field 'mTvPicture' and method 'onClickTakePicture'");
        target.mTvPicture = Utils.castView(view, R.id.tv_picture, "field 'mTvPicture'", TextView.class);
        pictureView = view;
        // Each entry gets its own listener object; the activity methods those listeners invoke all
        // exist on SelectPictureActivity.
        view.setOnClickListener(new TakePictureClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_choice, "field 'mTvChoice' and method 'onClickFromAlbum'");
        target.mTvChoice = Utils.castView(view, R.id.tv_choice, "field 'mTvChoice'", TextView.class);
        choiceView = view;
        view.setOnClickListener(new AlbumClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'mTvCancle' and method 'onClickCancle'");
        target.mTvCancle = Utils.castView(view, R.id.tv_cancle, "field 'mTvCancle'", TextView.class);
        cancleView = view;
        view.setOnClickListener(new CancelClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The check comes first, so a repeated call throws this exception instead of a
        // NullPointerException on the view fields that were already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvPicture = null;
        target.mTvChoice = null;
        target.mTvCancle = null;

        // Each listener is removed before its view is dropped, so a click after unbind reaches no
        // handler.
        pictureView.setOnClickListener(null);
        pictureView = null;
        choiceView.setOnClickListener(null);
        choiceView = null;
        cancleView.setOnClickListener(null);
        cancleView = null;

        this.target = null;
    }
}

/*
 * Binds the views of SelectAvatarActivity's layout to its fields, attaches click listeners to
 * three text views, and undoes all of it in unbind. The constructor looks up each view by id in
 * source, casts it to the field's type, and stores it on target. The three clickable views are
 * also kept in private fields so that unbind can detach their listeners. unbind works once: it
 * clears target at the end, so a second call throws.
 */
package com.xp.im.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.im.R;

public class SelectAvatarActivity_ViewBinding<T extends SelectAvatarActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the listener set in the constructor and release the view.
   */
  private View pictureView;

  private View choiceView;

  private View cancleView;

  @UiThread
  public SelectAvatarActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails with this description text if the layout has no view with this id, so a missing or
    // renamed id surfaces at bind time rather than as a null field later.
    view = Utils.findRequiredView(source, R.id.tv_picture, "field 'mTvPicture' and method 'onClickTakePicture'");
    target.mTvPicture = Utils.castView(view, R.id.tv_picture, "field 'mTvPicture'", TextView.class);
    pictureView = view;
    pictureView.setOnClickListener(new TakePictureClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_choice, "field 'mTvChoice' and method 'onClickFromAlbum'");
    target.mTvChoice = Utils.castView(view, R.id.tv_choice, "field 'mTvChoice'", TextView.class);
    choiceView = view;
    choiceView.setOnClickListener(new FromAlbumClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'mTvCancle' and method 'onClickCancle'");
    target.mTvCancle = Utils.castView(view, R.id.tv_cancle, "field 'mTvCancle'", TextView.class);
    cancleView = view;
    cancleView.setOnClickListener(new CancelClickListener(this, target));
    target.mIdLlayout = Utils.findRequiredViewAsType(source, R.id.id_llayout, "field 'mIdLlayout'", LinearLayout.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'mGridView'", GridView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, because target is set to null as the last step below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvPicture = null;
    target.mTvChoice = null;
    target.mTvCancle = null;
    target.mIdLlayout = null;
    target.mGridView = null;
    target.mToolbar = null;

    // Listeners are detached before the references are dropped so the views no longer hold objects
    // that point back at target.
    pictureView.setOnClickListener(null);
    pictureView = null;
    choiceView.setOnClickListener(null);
    choiceView = null;
    cancleView.setOnClickListener(null);
    cancleView = null;

    this.target = null;
  }
}

/*
 * ButterKnife binding for SendThunderSerialActivity. The constructor finds each required view in
 * source, assigns it to the activity's fields, and attaches debounced listeners that call the
 * matching click handlers; unbind undoes all of this. ButterKnife's lookups throw when a view id
 * is missing or has the wrong type, and the description string names the field in the error. The
 * four clickable views are kept so unbind can remove their listeners. unbind may be called only
 * once.
 */
package com.xp.im.ui.chat.game;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.im.R;
import com.xp.im.utils.widget.NoScrollGridView;

public class SendThunderSerialActivity_ViewBinding<T extends SendThunderSerialActivity> implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    protected T target;

    /**
     * These views are kept only so unbind can remove their click listeners.
     */
    private View iconBackView;
    private View sendView;
    private View selectCountView;
    private View thunderNumView;

    @UiThread
    public SendThunderSerialActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The description text is used only in the error message when the view is missing.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClickBack'");
        // castView checks that the found view is an ImageView before the field is set.
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        this.iconBackView = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous one has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBack();
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
        target.mEtCount = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'mEtCount'", TextView.class);
        target.mEtTotalAmount = Utils.findRequiredViewAsType(source, R.id.et_total_amount, "field 'mEtTotalAmount'", EditText.class);
        target.mTvRedFanwei = Utils.findRequiredViewAsType(source, R.id.tv_red_fanwei, "field 'mTvRedFanwei'", TextView.class);
        target.mEtForbidNum = Utils.findRequiredViewAsType(source, R.id.et_forbid_num, "field 'mEtForbidNum'", EditText.class);
        target.mGridThunderNum = Utils.findRequiredViewAsType(source, R.id.grid_thunder_num, "field 'mGridThunderNum'", NoScrollGridView.class);
        target.mTvGroupNum = Utils.findRequiredViewAsType(source, R.id.tv_group_num, "field 'mTvGroupNum'", TextView.class);
        target.mTvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'mTvSum'", TextView.class);
        // The send button is stored as mBtnSend and also wired to onClickSend.
        view = Utils.findRequiredView(source, R.id.btn_send, "field 'mBtnSend' and method 'onClickSend'");
        target.mBtnSend = Utils.castView(view, R.id.btn_send, "field 'mBtnSend'", Button.class);
        this.sendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSend();
            }
        });
        target.mLayoutContent = Utils.findRequiredViewAsType(source, R.id.layoutContent, "field 'mLayoutContent'", LinearLayout.class);
        target.mEtManyThunder = Utils.findRequiredViewAsType(source, R.id.et_many_thunder, "field 'mEtManyThunder'", EditText.class);
        target.mGridShuoming = Utils.findRequiredViewAsType(source, R.id.grid_shuoming, "field 'mGridShuoming'", NoScrollGridView.class);
        // Clicking the count row opens the count dialog through onClickSelectCount.
        view = Utils.findRequiredView(source, R.id.ll_select_count, "field 'mLlSelectCount' and method 'onClickSelectCount'");
        target.mLlSelectCount = Utils.castView(view, R.id.ll_select_count, "field 'mLlSelectCount'", LinearLayout.class);
        this.selectCountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSelectCount();
            }
        });
        target.mTvThunderNum = Utils.findRequiredViewAsType(source, R.id.tv_thunder_num, "field 'mTvThunderNum'", TextView.class);
        // Clicking the format row opens the format dialog through onClickThunderNum.
        view = Utils.findRequiredView(source, R.id.ll_thunder_num, "field 'mLlThunderNum' and method 'onClickThunderNum'");
        target.mLlThunderNum = Utils.castView(view, R.id.ll_thunder_num, "field 'mLlThunderNum'", LinearLayout.class);
        this.thunderNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickThunderNum();
            }
        });
        // Every view here is required, so a layout missing ll_thunder_forbid fails while binding,
        // not later in the activity.
        target.mLlThunderForbid = Utils.findRequiredViewAsType(source, R.id.ll_thunder_forbid, "field 'mLlThunderForbid'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // Clearing the fields removes the activity's references to the views.
        target.mIvBack = null;
        target.mTvTitle = null;
        target.mIvRight = null;
        target.mEtCount = null;
        target.mEtTotalAmount = null;
        target.mTvRedFanwei = null;
        target.mEtForbidNum = null;
        target.mGridThunderNum = null;
        target.mTvGroupNum = null;
        target.mTvSum = null;
        target.mBtnSend = null;
        target.mLayoutContent = null;
        target.mEtManyThunder = null;
        target.mGridShuoming = null;
        target.mLlSelectCount = null;
        target.mTvThunderNum = null;
        target.mLlThunderNum = null;
        target.mLlThunderForbid = null;

        // Each stored view's listener is removed before the view is dropped, so the anonymous
        // listeners no longer keep target reachable through those views.
        this.iconBackView.setOnClickListener(null);
        this.iconBackView = null;
        this.sendView.setOnClickListener(null);
        this.sendView = null;
        this.selectCountView.setOnClickListener(null);
        this.selectCountView = null;
        this.thunderNumView.setOnClickListener(null);
        this.thunderNumView = null;

        // Clearing target marks this binding as already unbound.
        this.target = null;
    }
}

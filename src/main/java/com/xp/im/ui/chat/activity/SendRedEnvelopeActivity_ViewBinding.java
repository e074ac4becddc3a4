/*
 * Wires SendRedEnvelopeActivity's view fields for ButterKnife. The constructor finds each view by
 * id under the source view, checks its type and stores it on the target, and unbind clears the
 * fields again. The send button is the only view that also gets a click listener, built from this
 * binding and the target, and it is kept in sendView so unbind can detach it. A second unbind
 * throws, because target is set to null at the end of the first.
 */
package com.xp.im.ui.chat.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.im.R;

public class SendRedEnvelopeActivity_ViewBinding<T extends SendRedEnvelopeActivity> implements Unbinder {
    protected T target;

    private View sendView;

    @UiThread
    public SendRedEnvelopeActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mEtAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'mEtAmount'", EditText.class);
        target.mLlSingle = Utils.findRequiredViewAsType(source, R.id.ll_single, "field 'mLlSingle'", LinearLayout.class);
        target.mLlGroup = Utils.findRequiredViewAsType(source, R.id.ll_group, "field 'mLlGroup'", LinearLayout.class);
        target.mEtQuantity = Utils.findRequiredViewAsType(source, R.id.et_quantity, "field 'mEtQuantity'", EditText.class);
        target.mTvGroupNum = Utils.findRequiredViewAsType(source, R.id.tv_group_num, "field 'mTvGroupNum'", TextView.class);
        target.mEtTotalAmount = Utils.findRequiredViewAsType(source, R.id.et_total_amount, "field 'mEtTotalAmount'", EditText.class);
        target.mTvGroupTotal = Utils.findRequiredViewAsType(source, R.id.tv_group_total, "field 'mTvGroupTotal'", TextView.class);
        target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
        target.mCbChange = Utils.findRequiredViewAsType(source, R.id.cb_change, "field 'mCbChange'", CheckBox.class);
        target.mEtLeaveMessage = Utils.findRequiredViewAsType(source, R.id.et_leave_message, "field 'mEtLeaveMessage'", EditText.class);
        target.mTvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'mTvSum'", TextView.class);
        // The view is fetched untyped first because it serves both as the Button field and as the
        // click source.
        sendView = Utils.findRequiredView(source, R.id.btn_send, "field 'mBtnSend' and method 'onClickSend'");
        target.mBtnSend = Utils.castView(sendView, R.id.btn_send, "field 'mBtnSend'", Button.class);
        sendView.setOnClickListener(new SendRedEnvelopeClickListener(this, target));
        target.mTvPin = Utils.findRequiredViewAsType(source, R.id.tv_pin, "field 'mTvPin'", TextView.class);
        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mEtAmount = null;
        target.mLlSingle = null;
        target.mLlGroup = null;
        target.mEtQuantity = null;
        target.mTvGroupNum = null;
        target.mEtTotalAmount = null;
        target.mTvGroupTotal = null;
        target.mTvHint = null;
        target.mCbChange = null;
        target.mEtLeaveMessage = null;
        target.mTvSum = null;
        target.mBtnSend = null;
        target.mTvPin = null;
        target.mIvBack = null;

        // Removing the listener drops its reference back to the target before the binding's own
        // references are cleared.
        sendView.setOnClickListener(null);
        sendView = null;

        this.target = null;
    }
}

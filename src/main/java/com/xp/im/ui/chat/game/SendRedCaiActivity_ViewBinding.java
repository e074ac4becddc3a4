/*
 * Binds SendRedCaiActivity's view fields to the inflated layout and wires two click routes: the
 * money row goes to MoneyClickListener and the send button to SendClickListener. The constructor
 * fails through Utils if a required view is missing or has the wrong type. unbind clears all nine
 * bound fields, detaches both listeners and nulls the target, so a second unbind throws
 * IllegalStateException.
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
import butterknife.internal.Utils;

import com.xp.im.R;

public class SendRedCaiActivity_ViewBinding<T extends SendRedCaiActivity> implements Unbinder {
    protected T target;

    /**
     * Both views are kept so unbind can detach their click listeners after the fields on the
     * target are cleared.
     */
    private View moneyView;
    private View sendView;

    @UiThread
    public SendRedCaiActivity_ViewBinding(T target, View view) {
        this.target = target;

        target.mIvBack = Utils.findRequiredViewAsType(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mIvRight = Utils.findRequiredViewAsType(view, R.id.iv_right, "field 'mIvRight'", ImageView.class);
        target.mEtCount = Utils.findRequiredViewAsType(view, R.id.et_count, "field 'mEtCount'", EditText.class);
        target.mTvMoney = Utils.findRequiredViewAsType(view, R.id.tv_money, "field 'mTvMoney'", TextView.class);
        // One lookup serves both the mLlMoney field and the onClickSelectMoney route, hence the
        // combined description in any error.
        View view2 = Utils.findRequiredView(view, R.id.ll_money, "field 'mLlMoney' and method 'onClickSelectMoney'");
        target.mLlMoney = Utils.castView(view2, R.id.ll_money, "field 'mLlMoney'", LinearLayout.class);
        moneyView = view2;
        view2.setOnClickListener(new MoneyClickListener(this, target));

        target.mTvSum = Utils.findRequiredViewAsType(view, R.id.tv_sum, "field 'mTvSum'", TextView.class);
        View view3 = Utils.findRequiredView(view, R.id.btn_send, "field 'mBtnSend' and method 'onClickSend'");
        target.mBtnSend = Utils.castView(view3, R.id.btn_send, "field 'mBtnSend'", Button.class);
        sendView = view3;
        view3.setOnClickListener(new SendClickListener(this, target));

        target.mLayoutContent = Utils.findRequiredViewAsType(view, R.id.layoutContent, "field 'mLayoutContent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The target is nulled at the end of unbind, so this check rejects a second call before
        // any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mIvBack = null;
        target.mTvTitle = null;
        target.mIvRight = null;
        target.mEtCount = null;
        target.mTvMoney = null;
        target.mLlMoney = null;
        target.mTvSum = null;
        target.mBtnSend = null;
        target.mLayoutContent = null;

        moneyView.setOnClickListener(null);
        moneyView = null;

        sendView.setOnClickListener(null);
        sendView = null;

        this.target = null;
    }
}

/*
 * Connects the recharge order screen's view fields to the views in a layout, wires its click
 * handlers, and later undoes both. The constructor looks up each required view by id in source and
 * assigns it to the matching field of target. The wx/alipay row gets a debounced click that calls
 * onClickWxAlipaySave and a long click that returns onClickWxAlipay's result, and the done button
 * gets a debounced click that calls onClickDone. The two clickable views are also kept in their
 * own fields, so unbind can still detach their listeners after it has nulled the target's fields.
 */
package com.xp.im.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.im.R;

public class RechargeOrderActivity_ViewBinding<T extends RechargeOrderActivity> implements Unbinder {
    /**
     * Set in the constructor and nulled only at the end of unbind, so null is the marker that this
     * binding was already cleared.
     */
    protected T target;
    /**
     * Held apart from target.mLlWxAlipay because unbind nulls that field before it removes this
     * view's listeners.
     */
    private View viewWxAlipay;
    private View viewDone;

    @UiThread
    public RechargeOrderActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent from source or the view is not of the given
        // class; the quoted text names the field in that error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_orderId, "field 'tvOrderId'", TextView.class);
        target.tvAccountname = Utils.findRequiredViewAsType(source, R.id.tv_accountname, "field 'tvAccountname'", TextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
        target.tvAccountnickname = Utils.findRequiredViewAsType(source, R.id.tv_accountnickname, "field 'tvAccountnickname'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvRealmoney = Utils.findRequiredViewAsType(source, R.id.tv_realmoney, "field 'tvRealmoney'", TextView.class);
        target.mIvQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'mIvQrCode'", ImageView.class);
        target.btnDel = Utils.findRequiredViewAsType(source, R.id.btn_del, "field 'btnDel'", Button.class);
        // Looked up once and shared by the field cast below and both listeners, so the error text
        // names the field and both handler methods.
        view = Utils.findRequiredView(source, R.id.ll_wx_alipay,
                "field 'mLlWxAlipay', method 'onClickWxAlipaySave', and method 'onClickWxAlipay'");
        target.mLlWxAlipay = Utils.castView(view, R.id.ll_wx_alipay, "field 'mLlWxAlipay'", LinearLayout.class);
        viewWxAlipay = view;
        ((View) viewWxAlipay).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickWxAlipaySave();
            }
        });
        ((View) viewWxAlipay).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                return target.onClickWxAlipay();
            }
        });
        target.mTvShoukuan = Utils.findRequiredViewAsType(source, R.id.tv_shoukuan, "field 'mTvShoukuan'", TextView.class);
        target.mTvSkBankNum = Utils.findRequiredViewAsType(source, R.id.tv_sk_bank_num, "field 'mTvSkBankNum'", TextView.class);
        target.mTvKaihu = Utils.findRequiredViewAsType(source, R.id.tv_kaihu, "field 'mTvKaihu'", TextView.class);
        target.mLlBank = Utils.findRequiredViewAsType(source, R.id.ll_bank, "field 'mLlBank'", LinearLayout.class);
        target.mTvRechargeTip = Utils.findRequiredViewAsType(source, R.id.tv_recharge_tip, "field 'mTvRechargeTip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_done, "field 'mBtnDone' and method 'onClickDone'");
        target.mBtnDone = Utils.castView(view, R.id.btn_done, "field 'mBtnDone'", Button.class);
        viewDone = view;
        ((View) viewDone).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickDone();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind on the same binding fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbar = null;
        target.tvOrderId = null;
        target.tvAccountname = null;
        target.tvState = null;
        target.tvAccountnickname = null;
        target.tvMoney = null;
        target.tvRealmoney = null;
        target.mIvQrCode = null;
        target.btnDel = null;
        target.mLlWxAlipay = null;
        target.mTvShoukuan = null;
        target.mTvSkBankNum = null;
        target.mTvKaihu = null;
        target.mLlBank = null;
        target.mTvRechargeTip = null;
        target.mBtnDone = null;

        ((View) viewWxAlipay).setOnClickListener(null);
        ((View) viewWxAlipay).setOnLongClickListener(null);
        // The listeners were removed just above, so the views keep no callbacks that reach into
        // target.
        viewWxAlipay = null;
        ((View) viewDone).setOnClickListener(null);
        viewDone = null;

        // Clearing target last is what makes any later unbind call throw at the null check.
        this.target = null;
    }
}

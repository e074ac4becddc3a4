/*
 * Binds each saved payment card row. Rows whose card type is "ZFB" show the Alipay icon, the
 * account holder and a trimmed display name. Other cards load their logo from a URL with Glide and
 * show the last four characters of the card number. Each row's background comes from the card's
 * color string, with a fixed fallback. Taps and long presses on the background view go to
 * BankCardClickListener and BankCardLongClickListener, which receive this adapter and the bound
 * card.
 */
package com.xp.im.ui.mine.adapter;

import android.app.Activity;
import android.graphics.Color;

import com.xp.im.R;
import com.xp.im.model.bean.BankInfoBean;
import com.xp.im.utils.LogUtils;
import com.xp.im.utils.adapter.SingleLayoutAdapter;
import com.xp.im.utils.adapter.ViewHolder;

import java.util.List;

public class BankCardAdapter extends SingleLayoutAdapter<BankInfoBean.OfbankcardsBean> {

    /**
     * Passed to Glide.with, so logo loads follow this activity's lifecycle.
     */
    private Activity activity;

    public BankCardAdapter(Activity activity, int layoutId, List<BankInfoBean.OfbankcardsBean> datas) {
        super(activity, layoutId, datas);
        this.activity = activity;
    }

    @Override
    protected void convert(ViewHolder holder, BankInfoBean.OfbankcardsBean banks, final int position) {
        // Each branch sets all three tv_num views, so their visibility always matches the current
        // card's type.
        if ("ZFB".equals(banks.getCardType())) {
            holder.setImageRes(R.id.iv_bank_logo, R.mipmap.icon_alipay)
                    .setText2(R.id.tv_bank_name, banks.getBankName())
                    .setText2(R.id.tv_bank_type, banks.getAccountHolder());
            holder.setVisible(R.id.tv_num_1, false);
            holder.setVisible(R.id.tv_num_2, false);
            holder.setVisible(R.id.tv_num_3, false);
        } else {
            holder.loadImage(com.bumptech.glide.Glide.with(activity),R.id.iv_bank_logo, banks.getPic())
                    .setText2(R.id.tv_bank_name, banks.getBankName())
                    .setText2(R.id.tv_bank_type, banks.getCardType());
            holder.setVisible(R.id.tv_num_1, true);
            holder.setVisible(R.id.tv_num_2, true);
            holder.setVisible(R.id.tv_num_3, true);
        }

        // 设置支付宝银行卡号
        if ("ZFB".equals(banks.getCardType())) {
            try {
                String showName = banks.getShowName();
                // Keeps the characters from index 4 up to, but not including, the last one. For
                // example, "abcdefgh" (length 8) gives x = 7 and shows "efg". A null name, or one
                // shorter than five characters, throws and falls back to "****".
                int x = showName.length() - 1;
                holder.setText2(R.id.tv_card_num, showName.substring(4, x));
            } catch (Exception e) {
                e.printStackTrace();
                holder.setText2(R.id.tv_card_num, "****");
                LogUtils.logError("BankAdapter 设置卡号错误: " + e);
            }
        } else {
            // 设置银行卡号
            try {
                String cardNo = banks.getCardNo();
                // Shows only the last four characters. For example, "6222001234" has length 10 and
                // gives substring(6, 10) = "1234". A null number, or one shorter than four
                // characters, throws and the row shows "****".
                int x = cardNo.length();
                holder.setText2(R.id.tv_card_num, cardNo.substring(x - 4, x));
            } catch (Exception e) {
                e.printStackTrace();
                holder.setText2(R.id.tv_card_num, "****");
                LogUtils.logError("BankAdapter 设置卡号错误: " + e);
            }
        }

        // 设置背景色
        try {
            String backColor = banks.getBackColor();
            // A string that Color.parseColor cannot parse makes it throw, so the row gets the
            // fixed fallback color instead.
            int color = Color.parseColor(backColor);
            holder.setBackgroundColor2(R.id.view_bg, color);
        } catch (Exception e) {
            e.printStackTrace();
            holder.setBackgroundColor2(R.id.view_bg, Color.parseColor("#2bb0d7"));
            LogUtils.logError("BankAdapter 设置背景错误: " + e);
        }
        // The position is captured at bind time and posted unchanged by BankCardClickListener.
        holder.setOnClickListener2(R.id.view_bg, new BankCardClickListener(this, banks, position));
        holder.setOnLongClickListener2(R.id.view_bg, new BankCardLongClickListener(this, banks));
    }

}

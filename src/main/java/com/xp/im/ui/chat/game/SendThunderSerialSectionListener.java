/*
 * Reads a list of rule entries and applies two keys to the activity: "section" sets the forbidden
 * amount range, and "mineban" sets forbidNum. When both produced text, mEtForbidNum shows a
 * sentence combining them. A null list changes nothing.
 */
package com.xp.im.ui.chat.game;

import android.text.TextUtils;
import android.view.View;

import com.xp.im.model.bean.ThunderManyBean;
import com.xp.im.utils.CommonUtils;
import com.xp.im.utils.LogUtils;

import java.util.List;

class SendThunderSerialSectionListener implements rx.functions.Action1 {
     final SendThunderSerialActivity activity;

    SendThunderSerialSectionListener(SendThunderSerialActivity activity) {
        this.activity = activity;
    }


    @Override
    public void call(Object obj) {
        applyThunderRules((List<ThunderManyBean>) obj);
    }

    public void applyThunderRules(List<ThunderManyBean> rules) {
        if (rules != null) {
            String showText = "";
            String timStr = "";
            // Entries are applied in order, so a later entry with the same key overrides an
            // earlier one.
            for (ThunderManyBean item : rules) {
                if ("section".equals(item.getKey())) {
                    String section = "";
                    try {
                        // A value of "10-50" gives min 10, max 50 and the text "10-50". Only the
                        // first two dash-separated parts are used, so "10-50-80" also reads as 10
                        // to 50.
                        section = item.getValue().split("-")[0] + "-" + item.getValue().split("-")[1];
                        activity.forbidAmountMin = Integer.parseInt(item.getValue().split("-")[0]);
                        activity.forbidAmountMax = Integer.parseInt(item.getValue().split("-")[1]);
                        activity.mLlThunderForbid.setVisibility(View.VISIBLE);
                        showText = section;
                    } catch (Exception e1) {
                        e1.printStackTrace();
                        activity.mLlThunderForbid.setVisibility(View.GONE);
                        LogUtils.logError("SendThunderSerialActivity 获取禁雷金额区间出错：" + e1);
                        showText = "";
                    }
                } else if ("mineban".equals(item.getKey())) {
                    // This parse sits outside any try, so a value parseInt rejects propagates out
                    // of call.
                    String time = CommonUtils.toIntegerText(item.getValue());
                    activity.forbidNum = Integer.parseInt(time);
                    timStr = time;
                }
            }

            // If a failed section entry blanked showText, no sentence is written and mEtForbidNum
            // keeps its earlier text.
            if (!TextUtils.isEmpty(showText) && !TextUtils.isEmpty(timStr)) {
                activity.mEtForbidNum.setText(String.format("发包金额区间为%s时禁%s", showText, timStr));
            }
        }
    }
}

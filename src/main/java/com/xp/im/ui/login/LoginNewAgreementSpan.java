/*
 * Clickable text span for the new login screen that draws its text in a fixed colour without
 * underline and opens an in-app web page when tapped.
 */
package com.xp.im.ui.login;

import com.xp.im.AppConstants;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.xp.im.ui.common.ShowH5Activity;

class LoginNewAgreementSpan extends ClickableSpan {
    final LoginActivityNew activity;

    LoginNewAgreementSpan(LoginActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The super call sets the default link colour and underline first, so the two lines after
        // it override them.
        super.updateDrawState(ds);
        ds.setColor(Color.parseColor("#51b51c"));
        ds.setUnderlineText(false);
    }

    @Override
    public void onClick(View view) {
        // The page address is AppConstants.WEB_BASE_URL followed by a fixed article path, opened
        // through ShowH5Activity using the activity's context.
        ShowH5Activity.startWithType(activity.mContext, AppConstants.WEB_BASE_URL + "red-admin/newsArticle/articleView?id=100");
    }
}

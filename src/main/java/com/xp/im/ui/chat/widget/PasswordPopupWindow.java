/*
 * Wraps PasswordView in a full-width popup for entering a payment password. The constructor
 * inflates the layout and fills in the amount, the title and the current account's avatar. It
 * registers the caller's finish listener and makes both the cancel icon and the keyboard's back
 * area dismiss the popup. clearPassword and the methods that delegate to it reset the entered
 * digits without closing the popup.
 */
package com.xp.im.ui.chat.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.xp.im.R;

/**
 * 支付密码弹框
 * <p>
 */
public class PasswordPopupWindow extends PopupWindow {
    private Activity activity;
    private View contentView;
    private PasswordView passwordView;

    public PasswordPopupWindow(Activity context, String jine, String title, PasswordInputListener piListener) {
        super(context);
        this.activity = context;
        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.pop_enter_password, null);
        passwordView = (PasswordView) contentView.findViewById(R.id.pwd_view);
        passwordView.setJine(jine);
        passwordView.setDialogTitle(title);
        passwordView.setAvatar(context);
        passwordView.setOnFinishInput(piListener);
        passwordView.getImgCancel().setOnClickListener(new PopupCancelListener(this));
        passwordView.getVirtualKeyboardView().getLayoutBack().setOnClickListener(new PopupBackListener(this));
        this.setContentView(contentView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable, so the popup receives key and touch input instead of the window behind it.
        this.setFocusable(true);
        this.setAnimationStyle(R.style.pop_add_ainm);
        // An ARGB value with alpha 0x66 gives black at about 40% opacity, which dims the area
        // behind the content.
        ColorDrawable dw = new ColorDrawable(0x66000000);
        this.setBackgroundDrawable(dw);
    }

    /**
     * 清空密码
     */
    public void clearPassword() {
        if (passwordView != null) {
            passwordView.clearInput();
        }
    }

    /**
     * 支付密码错误后"重试"：清空已输入的密码，弹框保持打开
     */
    public void retry() {
        clearPassword();
    }

    /**
     * Like retry, it only clears the digits and leaves the popup open.
     */
    public void confirm() {
        retry();
    }

    public void close() {
        retry();
    }

}

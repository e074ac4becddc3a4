/*
 * Callback handed to PasswordView.setOnFinishInput to receive the finished payment password.
 */
package com.xp.im.ui.chat.widget;

/**
 * 密码输入完成监听器
 * <p>
 */
public interface PasswordInputListener {
    public void onPasswordFinished(String pass);
}

/*
 * Receives MiPush callbacks and, after a successful register command, binds push delivery to the
 * current account. It unsets every existing alias that differs from the account, then sets the
 * account as the alias, so only that account stays bound. Other commands and failed registrations
 * are only logged.
 */
package com.xp.im.service;

import android.content.Context;

import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;
import com.xp.im.utils.AccountHelper;
import com.xp.im.utils.LogUtils;

import java.util.List;

public class MiMessageReceiver extends PushMessageReceiver {

    /**
     * 当通知消息被点击时调用，参数message为原消息对象
     */
    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        super.onNotificationMessageClicked(context, message);
    }

    /** 处理注册结果，注册成功后将当前账号设为别名 */
    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage miPushCommandMessage) {
        LogUtils.logDebug("小米推送返回消息："+miPushCommandMessage.toString());
        String command = miPushCommandMessage.getCommand();
        List<String> arguments = miPushCommandMessage.getCommandArguments();
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        if ("register".equals(command)) {
            // A result code of 0 is the only case treated as success.
            if (miPushCommandMessage.getResultCode() == 0) {
                String account = AccountHelper.getInstance(context).getAccount();
                // 遍历所有别名，取消无用别名的推送
                for (String alias : MiPushClient.getAllAlias(context)) {
                    LogUtils.logDebug("小米推送 别名: " + alias);
                    if(!alias.equals(account)){
                        MiPushClient.unsetAlias(context, alias, null);
                    }
                }
                // Runs after the loop, so the unset calls above never touch the alias set here.
                MiPushClient.setAlias(context, account, null);
                LogUtils.logDebug("小米推送 绑定的账号：" + account);
                LogUtils.logDebug("小米推送 别名：" + MiPushClient.getAllAlias(context).toString());
            } else {
                LogUtils.logDebug("小米推送注册失败...");
            }
        } else {
            // Reached for any command other than register, so the logged code belongs to that
            // other command.
            LogUtils.logDebug("小米推送注册失败："+miPushCommandMessage.getResultCode());
        }
    }

}

/*
 * Submits a multi-user chat room's configuration. It fetches the room's form, builds an answer
 * form that keeps the server defaults, overrides one setting named by the caller, and adds
 * password protection when a group password is stored for this account and room. configureRoom
 * runs through call on subscription. It emits an empty string on success, or passes the Smack or
 * XMPP error exception to onError.
 */
package com.xp.im.xmpp;

import android.text.TextUtils;

import com.xp.im.utils.CommonUtils;
import com.xp.im.utils.AccountHelper;
import com.xp.im.utils.LogUtils;
import com.xp.im.utils.SharedPrefUtils;

import rx.Subscriber;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smackx.muc.MultiUserChat;
import org.jivesoftware.smackx.muc.MultiUserChatManager;
import org.jivesoftware.smackx.xdata.Form;
import org.jivesoftware.smackx.xdata.FormField;

class RoomConfigurer implements rx.Observable.OnSubscribe {
    final String answerKey;
    final String answerValue;
    final String roomJid;
    final XmppManager manager;

    RoomConfigurer(XmppManager manager, String roomJid, String answerKey, String answerValue) {
        this.manager = manager;
        this.roomJid = roomJid;
        this.answerKey = answerKey;
        this.answerValue = answerValue;
    }

    /**
     * Servers differ in the room settings their form offers; a setting the form lacks is left
     * out (the server has no such setting).
     */
    @SuppressWarnings("unchecked")
    static void answerIfOffered(Form form, String variable, Object value) {
        if (form.getField(variable) == null) {
            return;
        }
        // Chooses the setAnswer overload by runtime type: Boolean, a list of strings (an unchecked
        // cast), or anything else as its String.valueOf text, e.g. 5 becomes "5".
        if (value instanceof Boolean) {
            form.setAnswer(variable, (Boolean) value);
        } else if (value instanceof java.util.List) {
            form.setAnswer(variable, (java.util.List<String>) value);
        } else {
            form.setAnswer(variable, String.valueOf(value));
        }
    }

    @Override
    public void call(Object subscriber) {
        this.configureRoom((Subscriber<? super String>) subscriber);
    }

    public void configureRoom(Subscriber<? super String> subscriber) {
        //get a MultiUserChat using your account
        MultiUserChat muc2 = MultiUserChatManager.getInstanceFor(manager.connection).getMultiUserChat(roomJid);
        try {
            Form form = muc2.getConfigurationForm();
            //根据原始表单创建一个要提交的新表单。
            Form submitForm = form.createAnswerForm();
            //向要提交的表单添加默认答复
            for (FormField field : form.getFields()) {
                // Only fields with at least one value are logged, and private text fields are
                // masked.
                if (field.getValues().size() > 0) {
                    LogUtils.logDebug("---->配置信息：" + field.getType() + "  " + field.getVariable() + "  "
                            + (FormField.Type.text_private.equals(field.getType()) ? "******" : field.getValues().get(0)));
                }

                // Hidden fields and fields without a variable get no default; every other field
                // carries its current value into the submitted form.
                if (!FormField.Type.hidden.equals(field.getType()) && field.getVariable() != null) {
                    // Sets the default value as the answer
                    submitForm.setDefaultAnswer(field.getVariable());
                }
            }
            // The caller's answer is set after the defaults, so it replaces the default for that
            // field.
            submitForm.setAnswer(answerKey, answerValue);
            //设置房间的密码
            String pwd = SharedPrefUtils.getStringWithDefault(CommonUtils.getAppContext(), AccountHelper.getInstance(CommonUtils.getAppContext()).getAccount() + roomJid + "group_passwd", "");
            LogUtils.logDebug("---->密码: " + (TextUtils.isEmpty(pwd) ? "" : "******"));
            if (!TextUtils.isEmpty(pwd)) {
                // The protection flag goes through answerIfOffered, while the room secret is set
                // directly on the form.
                RoomConfigurer.answerIfOffered(submitForm, "muc#roomconfig_passwordprotectedroom", true);
                submitForm.setAnswer("muc#roomconfig_roomsecret", pwd);
            }

            // Nothing is emitted until the server accepts the form; a rejection arrives as
            // XMPPErrorException.
            muc2.sendConfigurationForm(submitForm);
            subscriber.onNext("");
            subscriber.onCompleted();
        } catch (SmackException | XMPPException.XMPPErrorException e) {
            subscriber.onError(e);
        }
    }
}

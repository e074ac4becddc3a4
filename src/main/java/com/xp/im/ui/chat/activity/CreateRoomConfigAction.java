/*
 * Builds and submits the multi-user-chat configuration for the room whose address is held in
 * activity.groupId, as an RxJava OnSubscribe, so the blocking Smack round trips run only when, and
 * on whatever scheduler, the Observable is subscribed. The room's own form is first copied with
 * the server defaults, then the member cap and password protection are overwritten from
 * roomSecret.
 */
package com.xp.im.ui.chat.activity;

import android.text.TextUtils;

import com.xp.im.ui.main.MainActivity;

import rx.Observable;
import rx.Subscriber;

import java.util.ArrayList;
import java.util.List;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smackx.muc.MultiUserChat;
import org.jivesoftware.smackx.muc.MultiUserChatManager;
import org.jivesoftware.smackx.xdata.Form;
import org.jivesoftware.smackx.xdata.FormField;

/**
 * Fills in and submits the configuration form of room activity.groupId. On success it passes "" to
 * Subscriber and completes; on a Smack error it passes the error to onError.
 */
class CreateRoomConfigAction implements Observable.OnSubscribe {
    final BecomeVipGroupActivity activity;
    final String roomSecret;

    CreateRoomConfigAction(BecomeVipGroupActivity activity, String roomSecret) {
        this.activity = activity;
        this.roomSecret = roomSecret;
    }

    /**
     * OnSubscribe is used raw here, so the argument arrives as Object and is cast to the
     * Subscriber that configureRoom reports to.
     */
    @Override
    public void call(Object o) {
        configureRoom((Subscriber) o);
    }

    /**
     * 配置群属性
     */
    public void configureRoom(Subscriber<? super String> Subscriber) {
        // The connection comes from the app-wide service held statically by MainActivity, so that
        // service must already be running and logged in before subscription.
        XMPPConnection connection = MainActivity.xxService.getSmackable().getConnection();
        MultiUserChatManager mucMgr = MultiUserChatManager.getInstanceFor(connection);
        MultiUserChat muc = mucMgr.getMultiUserChat(activity.groupId);
        try {
            Form form = muc.getConfigurationForm();
            Form answerForm = form.createAnswerForm();
            // Each visible field with a variable name gets the server's default value, so any
            // field not set below keeps its current setting; hidden fields and fields without a
            // variable are left out of the answer.
            for (FormField field : form.getFields()) {
                if (!FormField.Type.hidden.equals(field.getType()) && field.getVariable() != null) {
                    answerForm.setDefaultAnswer(field.getVariable());
                }
            }
            // The maximum-members field takes a list of values, so the cap of 200 is wrapped in a
            // one-element list.
            List<String> maxusers = new ArrayList<>();
            maxusers.add("200");
            answerForm.setAnswer("muc#roomconfig_maxusers", maxusers);
            // An empty or null roomSecret turns protection off and sends no secret; any other
            // value turns it on and sets that secret.
            if (TextUtils.isEmpty(roomSecret)) {
                answerForm.setAnswer("muc#roomconfig_passwordprotectedroom", false);
            } else {
                answerForm.setAnswer("muc#roomconfig_passwordprotectedroom", true);
                answerForm.setAnswer("muc#roomconfig_roomsecret", roomSecret);
            }
            muc.sendConfigurationForm(answerForm);
            // onNext is emitted before onCompleted, so observers see exactly one empty-string item
            // per successful submit.
            Subscriber.onNext("");
            Subscriber.onCompleted();
        } catch (SmackException | XMPPException.XMPPErrorException e) {
            Subscriber.onError(e);
        }
    }
}

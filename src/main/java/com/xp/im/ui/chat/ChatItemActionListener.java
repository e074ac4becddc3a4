/*
 * Receives forward and save requests for a red-envelope item from the chat adapter and copies the
 * envelope's details into the activity's redPack fields. It then hands the request to the
 * presenter, so those fields already describe this envelope when the request is made.
 */
package com.xp.im.ui.chat;

import android.text.TextUtils;

import com.xp.im.ui.chat.adapter.ChatAdapter;

class ChatItemActionListener implements ChatAdapter.MessageActionListener {
    final ChatActivity activity;

    ChatItemActionListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onForwardRequested(String envelopeId, String roomJid, String nickName, String envelopeType, String refund) {
        activity.redEnvelopeId = envelopeId;
        activity.redPackGroupId = roomJid;
        activity.redPackSenderName = nickName;
        activity.redPackType = envelopeType;
        // The refund argument is stored as the sender account.
        activity.redPackSenderAccount = refund;

        // An empty nickname falls back to the conversation name and overwrites the value set just
        // above.
        if (TextUtils.isEmpty(nickName)) {
            activity.redPackSenderName = activity.chatName;
        }
        activity.chatPresenter.fetchTriple(activity.loginAccount, activity.getToken(), envelopeId);
    }

    @Override
    public void onSaveRequested(String envelopeId, String roomJid, String nickName, String envelopeType, String refund) {
        activity.redEnvelopeId = envelopeId;
        activity.redPackGroupId = roomJid;
        activity.redPackSenderName = nickName;
        activity.redPackType = envelopeType;
        activity.redPackSenderAccount = refund;

        if (TextUtils.isEmpty(nickName)) {
            activity.redPackSenderName = activity.chatName;
        }
        // Save calls removeItem with the envelope id and login account, while forward calls
        // fetchTriple, which also passes the token.
        activity.chatPresenter.removeItem(envelopeId, activity.loginAccount);
    }
}

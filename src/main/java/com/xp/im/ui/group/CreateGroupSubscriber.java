/*
 * Observable source that creates the group chat through XmppManager with the activity's
 * selectedJids and the given name. It emits the returned id once and then completes.
 */
package com.xp.im.ui.group;

import com.xp.im.xmpp.XmppManager;

import rx.Observable;
import rx.Subscriber;

class CreateGroupSubscriber implements Observable.OnSubscribe {
    final String name;
    final CreateOrInviteGroupActivity activity;

    CreateGroupSubscriber(CreateOrInviteGroupActivity target, String n) {
        this.activity = target;
        name = n;
    }

    public void call(Object p0) {
        createGroup((Subscriber<? super String>) p0);
    }

    public void createGroup(Subscriber<? super String> s) {
        // The call's return value is emitted unchanged; this source never calls onError itself.
        String groupId = XmppManager.getInstance().createGroupChat(activity.selectedJids, name, "");
        s.onNext(groupId);
        s.onCompleted();
    }
}

/*
 * Action that takes a list of GroupChatsDb rows: call casts the untyped item to that list,
 * unchecked, and passes it to handleGroupChats.
 */
package com.xp.im.xmpp;

import com.xp.im.model.db.GroupChatsDb;

import java.util.List;

class GroupChatsLoadedAction implements rx.functions.Action1 {
    final XmppManager manager;

    GroupChatsLoadedAction(XmppManager manager) {
        this.manager = manager;
    }
    @Override
    public void call(Object o) {
        handleGroupChats((List<GroupChatsDb>)o);
    }

    public void handleGroupChats(List<GroupChatsDb> groupChatses) {
    }
}

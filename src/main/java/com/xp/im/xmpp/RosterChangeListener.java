/*
 * Roster listener that logs each presence or roster event and then tells XmppManager.service that
 * the roster changed. Presence changes, updates and deletions notify on every call. Additions
 * notify only on the first entriesAdded call after construction.
 */
package com.xp.im.xmpp;

import com.xp.im.utils.LogUtils;

import java.util.Collection;

import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smack.roster.RosterListener;

/**
 * Listen for change to the roster in order to be notified when relevant users
 * change their state.
 */
class RosterChangeListener implements RosterListener {
    final XmppManager manager;

    RosterChangeListener(XmppManager manager) {
        this.manager = manager;
    }

    /**
     * Starts true and is cleared by the first entriesAdded call; only a new listener instance
     * notifies on additions again.
     */
    private boolean awaitingInitialRoster = true;

    @Override
    public void presenceChanged(Presence presence) {
        LogUtils.logDebug("SmackImpl registerRosterListener 状态改变：(" + presence.getFrom() + "): " + presence);
        XmppManager.service.rosterChanged();
        // Splitting at the slash keeps the bare address, e.g. user@host/phone gives user@host.
        String jid = presence.getFrom().split("/")[0]; // remove resource
    }

    @Override
    public void entriesUpdated(Collection<String> entries) {
        LogUtils.logError("SmackImpl login registerRosterListener 好友更新：(" + entries + ")");
        XmppManager.service.rosterChanged();
    }

    @Override
    public void entriesDeleted(Collection<String> entries) {
        LogUtils.logError("有好友删除：(" + entries + ")");
        XmppManager.service.rosterChanged();
    }

    @Override
    public void entriesAdded(Collection<String> entries) {
        LogUtils.logDebug("添加好友： " + entries);
        if (awaitingInitialRoster) {
            awaitingInitialRoster = false;
            XmppManager.service.rosterChanged();
        }
    }
}

/*
 * Runs on subscription as an Rx source and prunes repeated friend rows for the current login from
 * the LitePal database.
 */
package com.xp.im.ui.main.fragment;

import android.text.TextUtils;

import com.xp.im.model.db.FriendDb;

import rx.Observable;
import rx.Subscriber;

import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * Deletes friends of the current loginJid whose jid also appears on a later row, so one row of
 * each friend stays.
 */
class DuplicateFriendRemover implements Observable.OnSubscribe {
    final FriendMainTabFragment fragment;
    DuplicateFriendRemover(FriendMainTabFragment fragment) { this.fragment = fragment; }

    @Override
    public void call(Object o) {
        // The subscriber is cast so that errors can be passed to it as Throwables.
        removeDuplicateFriends((Subscriber<? super Throwable>)o);
    }

    public void removeDuplicateFriends(Subscriber<? super Throwable> subscriber) {
        try {
            // Loads every friend row for the fragment's login jid once; deletions below change
            // only the database, not this list.
            List<FriendDb> friendList = DataSupport.where("loginJid = ?", fragment.getLoginJid()).find(FriendDb.class);
            int size = friendList.size();
            // Each row is compared against later rows only. A row is deleted when a later one has
            // the same non-empty jid, so the last copy survives. Example: x1, y, x2, x3 deletes x1
            // (matches x2) and x2 (matches x3), keeping y and x3.
            for (int i = 0; i < size; i++) {
                FriendDb cursor = friendList.get(i);
                for (int j = i + 1; j < size; j++) {
                    FriendDb item = friendList.get(j);
                    // Rows with a null or empty jid are never treated as duplicates.
                    if (!TextUtils.isEmpty(cursor.getJid()) && cursor.getJid().equals(item.getJid())) {
                        DataSupport.delete(FriendDb.class, cursor.getId());
                        // One match is enough to delete the cursor row, so the inner scan stops.
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The subscriber is signalled only when an exception is caught.
            subscriber.onError(e);
        }
    }
}

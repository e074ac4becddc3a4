/*
 * Carries a roster change as an int type code plus an optional FriendDb entry. The one-argument
 * constructor leaves the entry null, so a reader checks the code before using getEntry(). The four
 * constants are the codes 1 to 4.
 */
package com.xp.im.model.event;

import com.xp.im.model.db.FriendDb;

public class EventRoster {
    private int type;
    private FriendDb entry;

    //基本事件
    static final public int EventChangedEntry = 1;
    static final public int EventDeleteEntry = 2;
    static final public int EventLoadedEntry = 3;

    static final public int EventChangeAvatar = 4;//刷新好友头像

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public FriendDb getEntry() {
        return entry;
    }

    public void setEntry(FriendDb entry) {
        this.entry = entry;
    }

    public EventRoster(int type) {
        this.type = type;
    }

    public EventRoster(int type, FriendDb entry) {
        this.type = type;
        this.entry = entry;
    }
}

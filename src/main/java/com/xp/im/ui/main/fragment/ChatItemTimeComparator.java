/*
 * Sorts chat items newest first; compare casts both arguments to ChatItemDb, so a list holding
 * anything else fails with ClassCastException during sorting.
 */
package com.xp.im.ui.main.fragment;

import com.xp.im.model.db.ChatItemDb;

import java.util.Comparator;

class ChatItemTimeComparator implements Comparator {
    final ChatMainTabFragment fragment;

    ChatItemTimeComparator(ChatMainTabFragment fragment) {this.fragment = fragment;}

    @Override
    public int compare(Object a, Object b) {
        return compareTime((ChatItemDb) a, (ChatItemDb) b);
    }

    public int compareTime(ChatItemDb a, ChatItemDb b) {
        // Operands are swapped (b against a) to get descending order, e.g. times 5 and 9 sort as
        // 9, then 5.
        return b.getTime().compareTo(a.getTime());
    }
}

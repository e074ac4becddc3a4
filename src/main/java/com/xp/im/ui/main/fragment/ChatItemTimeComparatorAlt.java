/*
 * Gives chat items the same newest-first order as ChatItemTimeComparator and also casts its raw
 * Object arguments to ChatItemDb before comparing.
 */
package com.xp.im.ui.main.fragment;

import com.xp.im.model.db.ChatItemDb;

import java.util.Comparator;

class ChatItemTimeComparatorAlt implements Comparator {
    final ChatMainTabFragment fragment;
    ChatItemTimeComparatorAlt(ChatMainTabFragment fragment) { this.fragment = fragment;}

    @Override
    public int compare(Object itemA, Object itemB) {
        return compareTime((ChatItemDb) itemA, (ChatItemDb) itemB);
    }

    public int compareTime(ChatItemDb itemA, ChatItemDb itemB) {
        // Comparing itemB's time to itemA's reverses natural order, so later times come first: 3,
        // 7, 5 sort as 7, 5, 3.
        return itemB.getTime().compareTo(itemA.getTime());
    }
}

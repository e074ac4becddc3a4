/*
 * Orders LocalContacts by their pinyin first letter. Empty letters come first, then entries whose
 * first character is a letter from A to Z, then everything else, with a plain string comparison
 * inside each group.
 */
package com.xp.im.ui.friend.searchadapter;

import android.text.TextUtils;

import com.xp.im.model.db.LocalContacts;

import java.util.Comparator;

public class LocalContactsComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        // The raw Comparator casts both arguments, so any element that is not a LocalContacts
        // throws ClassCastException.
        LocalContacts contacts1 = (LocalContacts) o1;
        LocalContacts contacts2 = (LocalContacts) o2;
        return compareContacts(contacts1, contacts2);
    }

    public int compareContacts(LocalContacts contacts1, LocalContacts contacts2) {
        int result = comparePinyin(contacts1, contacts2);
        return result;
    }

    private int comparePinyin(LocalContacts contacts1, LocalContacts contacts2) {
        if (TextUtils.isEmpty(contacts1.getPinyinFirstLetter())
                || TextUtils.isEmpty(contacts2.getPinyinFirstLetter())) {
            // An empty first letter sorts before a non-empty one; two empty ones are equal.
            if (TextUtils.isEmpty(contacts2.getPinyinFirstLetter())) {
                return TextUtils.isEmpty(contacts1.getPinyinFirstLetter()) ? 0 : 1;
            }
            return -1;
        }
        char charAt1 = contacts1.getPinyinFirstLetter().toUpperCase().charAt(0);
        char charAt2 = contacts2.getPinyinFirstLetter().toUpperCase().charAt(0);

        // 65 to 90 is the char range 'A' to 'Z'; the test uses the uppercased first char, so a
        // lowercase 'b' also counts as a letter.
        if (charAt1 >= 65 && charAt1 <= 90) {
            if (charAt2 >= 65 && charAt2 <= 90) {
                // The tie-break compares the original strings, not the uppercased ones, so "a"
                // sorts after "Z" because 'a' has the higher char value.
                int result = contacts1.getPinyinFirstLetter()
                        .compareTo(contacts2.getPinyinFirstLetter());
                return result;
            } else {
                return -1;
            }
        } else if (charAt2 >= 65 && charAt2 <= 90) {
            return 1;
        } else {
            return contacts1.getPinyinFirstLetter().compareTo(contacts2.getPinyinFirstLetter());
        }
    }
}

/*
 * Rebuilds the local contacts table from the device phone book. It deletes every stored
 * LocalContacts row and walks each contact in the Contacts provider. For each contact it queries
 * the Phone table for that contact's numbers and strips dashes and spaces from each one. It saves
 * one row per name-number pair in a single saveAll after the scan, and closes both cursors in
 * finally blocks.
 */
package com.xp.im.ui.main;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.PhoneLookup;

import com.xp.im.model.db.LocalContacts;
import com.xp.im.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

class ContactSyncRunnable implements Runnable {

    final MainActivity activity;

    ContactSyncRunnable(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        List<LocalContacts> contactsList = new ArrayList<>();
        // The static sessionFlag stays true for the whole sync and is reset after all rows
        // are saved or the sync ends early.
        MainActivity.sessionFlag = true;
        Cursor phoneCursor = null;
        try {
        // Old rows are removed before reading, so if the scan throws, the table is left empty
        // rather than holding the previous contacts.
        DataSupport.deleteAll(LocalContacts.class);
        ContentResolver resolver = activity.getContentResolver();
        //主要用来从电话本取得姓名
        phoneCursor = resolver.query(ContactsContract.Contacts.CONTENT_URI,
                null, null, null, null);
        while (phoneCursor.moveToNext()) {
            //取得联系人姓名
            int nameFieldColumnIndex = phoneCursor.getColumnIndex(PhoneLookup.DISPLAY_NAME);
            String contact = phoneCursor.getString(nameFieldColumnIndex);
            //用来从 Phone 表取得电话号码
            int i = phoneCursor.getColumnIndex(ContactsContract.Contacts._ID);
            String id = phoneCursor.getString(i);
            //从 Phone 表取号
            Cursor res = resolver.query(Phone.CONTENT_URI,
                    null, Phone.CONTACT_ID + "=" + id, null, null);
            try {
            while (res.moveToNext()) {
                // "data1" is the number column; for example "138-0000 1111" is stored as
                // "13800001111".
                String number = res.getString(res.getColumnIndex("data1"))
                        .replace("-", "").replace(" ", "");
                LocalContacts localContacts = new LocalContacts();
                localContacts.setName(contact);
                localContacts.setPhone(number);
                contactsList.add(localContacts);
                LogUtils.logDebug("名称：" + contact + "  电话：" + number);
            }
            } finally {
            if (res != null) {
                res.close();
            }
            }
        }
        DataSupport.saveAll(contactsList);
        } finally {
        MainActivity.sessionFlag = false;
        if (phoneCursor != null) {
            phoneCursor.close();
        }
        }
    }
}

/*
 * Keeps an in-memory list of people and answers queries as a content provider. A query whose path
 * starts with /data/phones yields contact_id and data1 for the person whose id the selection
 * names. Any other path yields every person's _id and display_name. Insert, update and delete
 * change nothing.
 */
package com.xp.im.host;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * The phone's address book (Robolectric has no contacts provider): names with one number each,
 * as the contacts table and the phone table of ContactsContract answer them.
 */
public class PhoneBook extends ContentProvider {
    private final List<String[]> people = new ArrayList<>();

    void add(String name, String phone) {
        // Each row is id, name, phone, and the id is the 1-based order of adding, so the second
        // person added gets "2".
        people.add(new String[]{String.valueOf(people.size() + 1), name, phone});
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        if (uri.getPath().startsWith("/data/phones")) {
            MatrixCursor c = new MatrixCursor(new String[]{"contact_id", "data1"});
            // Spaces are stripped before comparing, so both "contact_id = 2" and "contact_id=2"
            // select the person with id 2.
            for (String[] p : people) if (selection.replace(" ", "").equals("contact_id=" + p[0])) c.addRow(new Object[]{p[0], p[2]});
            return c;
        }
        MatrixCursor c = new MatrixCursor(new String[]{"_id", "display_name"});
        for (String[] p : people) c.addRow(new Object[]{p[0], p[1]});
        return c;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}

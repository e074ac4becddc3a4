/*
 * Shares one static Connector, built from the config on the first getDatabase call or anew by
 * initialize; a context given to initialize is used before the one LitePalApplication keeps.
 */
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Xml;

import org.litepal.tablemanager.Connector;
import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for LitePal's entry point (LitePal is not served): reads assets/litepal.xml
 * (dbname, version, mapped classes) and opens the SQLite database built from it.
 */
public class LitePal {
    private static Context context;
    private static Connector connector;

    /** Opens the database afresh for this application; one opened for an earlier one is closed. */
    public static synchronized void initialize(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        if (connector != null) {
            connector.close();
            connector = null;
        }
        // LitePal's own initialize only keeps the context; this one opens the database at once, so
        // a faulty litepal.xml throws here.
        getDatabase();
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (connector == null) {
            Context ctx = context != null ? context : LitePalApplication.getContext();
            if (ctx == null) {
                throw new IllegalStateException("LitePal is not initialized: no context");
            }
            connector = readConfig(ctx);
        }
        return connector.getWritableDatabase();
    }

    private static Connector readConfig(Context ctx) {
        String dbName = null;
        int version = 1;
        List<String> classes = new ArrayList<>();
        try (InputStream in = ctx.getAssets().open("litepal.xml")) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            for (int ev = parser.getEventType(); ev != XmlPullParser.END_DOCUMENT; ev = parser.next()) {
                if (ev != XmlPullParser.START_TAG) {
                    continue;
                }
                String value = parser.getAttributeValue(null, "value");
                if ("dbname".equals(parser.getName())) {
                    dbName = value;
                } else if ("version".equals(parser.getName())) {
                    version = Integer.parseInt(value.trim());
                } else if ("mapping".equals(parser.getName())) {
                    classes.add(parser.getAttributeValue(null, "class"));
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot read assets/litepal.xml", e);
        }
        if (dbName == null || dbName.trim().isEmpty()) {
            throw new IllegalStateException("litepal.xml names no dbname");
        }
        dbName = dbName.trim();
        if (!dbName.endsWith(".db")) {
            dbName = dbName + ".db";
        }
        List<Class<?>> mapped = new ArrayList<>();
        for (String name : classes) {
            try {
                mapped.add(Class.forName(name.trim()));
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("litepal.xml maps an unknown class " + name, e);
            }
        }
        return new Connector(ctx, dbName, version, mapped);
    }
}

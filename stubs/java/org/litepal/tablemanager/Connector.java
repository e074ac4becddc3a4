package org.litepal.tablemanager;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.litepal.crud.ModelInfo;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Stand-in for LitePal's database opener (LitePal is not served): creates one table per mapped
 * class and, on a version upgrade, creates new tables and adds missing columns.
 */
public class Connector extends SQLiteOpenHelper {
    private final List<Class<?>> mapped;

    public Connector(Context context, String dbName, int version, List<Class<?>> mapped) {
        super(context, dbName, null, version);
        this.mapped = mapped;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        syncTables(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // On a version upgrade this stub only creates missing tables and adds missing columns.
        // LitePal's own upgrade also drops the tables and columns of removed classes and fields.
        syncTables(db);
    }

    private void syncTables(SQLiteDatabase db) {
        for (Class<?> cls : mapped) {
            String table = ModelInfo.tableName(cls);
            List<Field> fields = ModelInfo.fields(cls);
            StringBuilder sql = new StringBuilder("create table if not exists ").append(table)
                    .append(" (id integer primary key autoincrement");
            for (Field f : fields) {
                sql.append(", ").append(ModelInfo.column(f)).append(' ').append(ModelInfo.sqlType(f));
            }
            db.execSQL(sql.append(')').toString());

            Set<String> present = new HashSet<>();
            Cursor c = db.rawQuery("pragma table_info(" + table + ")", null);
            try {
                int nameIndex = c.getColumnIndex("name");
                while (c.moveToNext()) {
                    present.add(c.getString(nameIndex).toLowerCase(Locale.US));
                }
            } finally {
                c.close();
            }
            for (Field f : fields) {
                if (!present.contains(ModelInfo.column(f))) {
                    db.execSQL("alter table " + table + " add column " + ModelInfo.column(f) + " " + ModelInfo.sqlType(f));
                }
            }
        }
    }
}

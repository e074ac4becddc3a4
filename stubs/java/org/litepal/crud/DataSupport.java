package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.litepal.LitePal;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Stand-in for LitePal's model base class (LitePal is not served). A model's row is kept in the
 * table named after its class; conditions are a where clause followed by its arguments, and the
 * values always go in as parameters.
 */
public abstract class DataSupport {
    private static final String TAG = "DataSupport";

    /** Row id of this object, 0 until it has been saved or loaded. */
    private long baseObjId;
    /** Lower-cased names of fields that update/updateAll write back to their default value. */
    private final Set<String> fieldsToSetToDefault = new HashSet<>();

    /** Inserts this object, or updates its row when it was saved or loaded before. */
    public boolean save() {
        try {
            Class<?> cls = getClass();
            String table = ModelInfo.tableName(cls);
            ContentValues values = new ContentValues();
            for (Field f : ModelInfo.fields(cls)) {
                ModelInfo.put(values, ModelInfo.column(f), f.get(this));
            }
            SQLiteDatabase db = LitePal.getDatabase();
            if (baseObjId > 0 && db.update(table, values, "id = ?", idArg(baseObjId)) > 0) {
                return true;
            }
            long id = db.insertOrThrow(table, "id", values);
            baseObjId = id;
            ModelInfo.setId(this, id);
            return true;
        } catch (Exception e) {
            Log.e(TAG, "save failed for " + getClass().getSimpleName(), e);
            return false;
        }
    }

    /** Writes the fields set on this object (and those named in setToDefault) to row id. */
    public int update(long id) {
        ContentValues values = changedValues();
        if (values.size() == 0) {
            return 0;
        }
        return LitePal.getDatabase().update(ModelInfo.tableName(getClass()), values, "id = ?", idArg(id));
    }

    /** Writes the fields set on this object (and those named in setToDefault) to matching rows. */
    public int updateAll(String... conditions) {
        ContentValues values = changedValues();
        if (values.size() == 0) {
            return 0;
        }
        return LitePal.getDatabase().update(ModelInfo.tableName(getClass()), values,
                whereOf(conditions), argsOf(conditions));
    }

    /** Makes update/updateAll write the named field back to its default value. */
    public void setToDefault(String fieldName) {
        fieldsToSetToDefault.add(fieldName.toLowerCase(Locale.US));
    }

    public static int delete(Class<?> modelClass, long id) {
        return LitePal.getDatabase().delete(ModelInfo.tableName(modelClass), "id = ?", idArg(id));
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return LitePal.getDatabase().delete(ModelInfo.tableName(modelClass), whereOf(conditions), argsOf(conditions));
    }

    /** Saves every object of the collection in one transaction. */
    public static <T extends DataSupport> void saveAll(Collection<T> collection) {
        SQLiteDatabase db = LitePal.getDatabase();
        db.beginTransaction();
        try {
            for (T model : collection) {
                if (!model.save()) {
                    throw new IllegalStateException("saveAll failed for " + model.getClass().getSimpleName());
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** All rows of the class, or only the rows with the given ids. */
    public static <T> List<T> findAll(Class<T> modelClass, long... ids) {
        if (ids == null || ids.length == 0) {
            return query(modelClass, null, null, null);
        }
        StringBuilder where = new StringBuilder("id in (");
        String[] args = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            where.append(i == 0 ? "?" : ", ?");
            args[i] = String.valueOf(ids[i]);
        }
        return query(modelClass, where.append(')').toString(), args, "id");
    }

    public static ClusterQuery where(String... conditions) {
        return new ClusterQuery().where(conditions);
    }

    private ContentValues changedValues() {
        ContentValues values = new ContentValues();
        try {
            for (Field f : ModelInfo.fields(getClass())) {
                String column = ModelInfo.column(f);
                if (fieldsToSetToDefault.contains(column)) {
                    ModelInfo.put(values, column, ModelInfo.defaultValue(f));
                } else {
                    Object value = f.get(this);
                    if (!ModelInfo.isDefault(value)) {
                        ModelInfo.put(values, column, value);
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    static <T> List<T> query(Class<T> modelClass, String where, String[] args, String orderBy) {
        List<T> result = new ArrayList<>();
        Cursor c = LitePal.getDatabase().query(ModelInfo.tableName(modelClass), null, where, args,
                null, null, orderBy);
        try {
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            List<Field> fields = ModelInfo.fields(modelClass);
            int[] indexes = new int[fields.size()];
            for (int i = 0; i < indexes.length; i++) {
                indexes[i] = c.getColumnIndex(ModelInfo.column(fields.get(i)));
            }
            int idIndex = c.getColumnIndexOrThrow("id");
            while (c.moveToNext()) {
                T model = constructor.newInstance();
                for (int i = 0; i < indexes.length; i++) {
                    if (indexes[i] >= 0) {
                        ModelInfo.read(c, indexes[i], model, fields.get(i));
                    }
                }
                long id = c.getLong(idIndex);
                if (model instanceof DataSupport) {
                    ((DataSupport) model).baseObjId = id;
                }
                ModelInfo.setId(model, id);
                result.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot load " + modelClass.getName(), e);
        } finally {
            c.close();
        }
        return result;
    }

    static String whereOf(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    static String[] argsOf(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    private static String[] idArg(long id) {
        return new String[]{String.valueOf(id)};
    }
}

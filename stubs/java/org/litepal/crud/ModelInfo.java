/*
 * Reflects over a model class once and caches its column fields per class in a concurrent map. It
 * converts field values to and from ContentValues and Cursor rows, storing booleans as 1 or 0.
 * Connector builds its tables from the same field lists.
 */
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Part of the LitePal stand-in (LitePal is not served): maps a model class to its table. The table
 * is named after the class; each non-static, non-transient, non-final field of a simple type is a
 * column named by the lower-cased field name; a field named id holds the row id.
 */
public final class ModelInfo {
    private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();

    private ModelInfo() {
    }

    public static String tableName(Class<?> cls) {
        return cls.getSimpleName();
    }

    public static String column(Field f) {
        return f.getName().toLowerCase(Locale.US);
    }

    /** Columns of the class, the id field left out. */
    public static List<Field> fields(Class<?> cls) {
        List<Field> list = FIELDS.get(cls);
        if (list == null) {
            list = new ArrayList<>();
            for (Class<?> c = cls; c != null && c != DataSupport.class && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    int mod = f.getModifiers();
                    if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || Modifier.isFinal(mod)
                            || f.isSynthetic() || sqlType(f) == null) {
                        continue;
                    }
                    if (!isIdField(f)) {
                        f.setAccessible(true);
                        list.add(f);
                    }
                }
            }
            FIELDS.put(cls, list);
        }
        return list;
    }

    /** The model's own id field, or null. */
    static Field idField(Class<?> cls) {
        for (Class<?> c = cls; c != null && c != DataSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers()) && isIdField(f)) {
                    f.setAccessible(true);
                    return f;
                }
            }
        }
        return null;
    }

    private static boolean isIdField(Field f) {
        String name = column(f);
        Class<?> t = f.getType();
        return (name.equals("id") || name.equals("_id"))
                && (t == int.class || t == long.class || t == Integer.class || t == Long.class);
    }

    /** SQLite type of a field, or null when the field's type is not a simple type. */
    public static String sqlType(Field f) {
        Class<?> t = f.getType();
        if (t == String.class) {
            return "text";
        }
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class
                || t == short.class || t == Short.class || t == boolean.class || t == Boolean.class) {
            return "integer";
        }
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) {
            return "real";
        }
        return null;
    }

    static boolean isDefault(Object value) {
        if (value == null) {
            return true;
        }
        if (value instanceof Boolean) {
            return !(Boolean) value;
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue() == 0;
        }
        return false;
    }

    /** Java default of the field's type: null for objects, 0/false for primitives. */
    static Object defaultValue(Field f) {
        Class<?> t = f.getType();
        if (!t.isPrimitive()) {
            return null;
        }
        return t == boolean.class ? (Object) Boolean.FALSE : (Object) 0;
    }

    static void put(ContentValues values, String column, Object value) {
        if (value == null) {
            values.putNull(column);
        } else if (value instanceof String) {
            values.put(column, (String) value);
        } else if (value instanceof Boolean) {
            values.put(column, (Boolean) value ? 1 : 0);
        } else if (value instanceof Float || value instanceof Double) {
            values.put(column, ((Number) value).doubleValue());
        } else {
            values.put(column, ((Number) value).longValue());
        }
    }

    static void read(Cursor c, int index, Object target, Field f) throws IllegalAccessException {
        Class<?> t = f.getType();
        if (c.isNull(index)) {
            if (!t.isPrimitive()) {
                f.set(target, null);
            }
            return;
        }
        if (t == String.class) {
            f.set(target, c.getString(index));
        } else if (t == int.class || t == Integer.class) {
            f.set(target, c.getInt(index));
        } else if (t == long.class || t == Long.class) {
            f.set(target, c.getLong(index));
        } else if (t == short.class || t == Short.class) {
            f.set(target, c.getShort(index));
        } else if (t == boolean.class || t == Boolean.class) {
            f.set(target, c.getInt(index) != 0);
        } else if (t == float.class || t == Float.class) {
            f.set(target, c.getFloat(index));
        } else if (t == double.class || t == Double.class) {
            f.set(target, c.getDouble(index));
        }
    }

    static void setId(Object target, long id) {
        Field f = idField(target.getClass());
        if (f == null) {
            return;
        }
        try {
            Class<?> t = f.getType();
            f.set(target, t == int.class || t == Integer.class ? (Object) (int) id : (Object) id);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}

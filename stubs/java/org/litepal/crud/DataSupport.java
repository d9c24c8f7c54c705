// Stand-in for LitePal's DataSupport (org.litepal.crud; the library is not served): the base of stored model
// classes. Each model class gets a table named after it, made from its String, int, long, float, double and
// boolean fields (boxed ones too) the first time it is used; a field named "id" reads the row id. Rows are
// written and read through Android's SQLiteDatabase with the values bound as parameters.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DataSupport {
    private static final Set<Class<?>> sReadyTables = new HashSet<>();

    /** Row id, 0 while the object has not been saved. */
    private transient long baseObjId;

    public long getBaseObjId() {
        return baseObjId;
    }

    /** Inserts the object, or updates its row when it was saved or loaded before. */
    public synchronized boolean save() {
        SQLiteDatabase db = tableFor(getClass());
        ContentValues values = valuesOf(this);
        if (baseObjId > 0 && db.update(quote(tableName(getClass())), values, "id = ?",
                new String[]{String.valueOf(baseObjId)}) > 0) {
            return true;
        }
        long id = db.insert(quote(tableName(getClass())), null, values);
        if (id == -1) {
            return false;
        }
        baseObjId = id;
        return true;
    }

    /** Writes this object's fields into the row with the given id; returns the number of rows changed. */
    public synchronized int update(long id) {
        // Every stored field is written, default values included. LitePal's update(id) instead
        // skips fields that hold their default value unless setToDefault names them.
        SQLiteDatabase db = tableFor(getClass());
        return db.update(quote(tableName(getClass())), valuesOf(this), "id = ?", new String[]{String.valueOf(id)});
    }

    /** Every stored object of the class, oldest first. */
    public static <T> List<T> findAll(Class<T> modelClass) {
        return query(modelClass, null);
    }

    /** The oldest stored object of the class, or null when there is none. */
    public static <T> T findFirst(Class<T> modelClass) {
        List<T> list = query(modelClass, "1");
        return list.isEmpty() ? null : list.get(0);
    }

    private static <T> List<T> query(Class<T> modelClass, String limit) {
        SQLiteDatabase db = tableFor(modelClass);
        List<T> result = new ArrayList<>();
        try (Cursor cursor = db.query(quote(tableName(modelClass)), null, null, null, null, null, "id ASC", limit)) {
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            while (cursor.moveToNext()) {
                T model = constructor.newInstance();
                long id = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
                ((DataSupport) model).baseObjId = id;
                for (Field field : fieldsOf(modelClass)) {
                    int column = cursor.getColumnIndex(field.getName());
                    if (column >= 0 && !cursor.isNull(column)) {
                        readInto(model, field, cursor, column);
                    }
                }
                Field idField = idFieldOf(modelClass);
                if (idField != null) {
                    Class<?> type = idField.getType();
                    idField.set(model, type == long.class || type == Long.class ? (Object) id : (Object) (int) id);
                }
                result.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot read " + modelClass.getName(), e);
        }
        return result;
    }

    /** Makes the class's table, or adds columns for fields it does not have yet, once per process. */
    private static SQLiteDatabase tableFor(Class<?> modelClass) {
        // Tables are built from the model classes the first time each is used here. LitePal
        // instead builds them from the mapping list in litepal.xml when the database is opened.
        SQLiteDatabase db = LitePal.getDatabase();
        synchronized (sReadyTables) {
            if (sReadyTables.contains(modelClass)) {
                return db;
            }
            String table = quote(tableName(modelClass));
            StringBuilder create = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table)
                    .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : fieldsOf(modelClass)) {
                create.append(", ").append(quote(field.getName())).append(' ').append(sqlType(field.getType()));
            }
            db.execSQL(create.append(')').toString());
            Set<String> existing = new HashSet<>();
            try (Cursor info = db.rawQuery("PRAGMA table_info(" + table + ")", null)) {
                while (info.moveToNext()) {
                    existing.add(info.getString(info.getColumnIndexOrThrow("name")).toLowerCase());
                }
            }
            for (Field field : fieldsOf(modelClass)) {
                if (!existing.contains(field.getName().toLowerCase())) {
                    db.execSQL("ALTER TABLE " + table + " ADD COLUMN " + quote(field.getName()) + ' '
                            + sqlType(field.getType()));
                }
            }
            sReadyTables.add(modelClass);
        }
        return db;
    }

    private static String tableName(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase();
    }

    private static String quote(String name) {
        return '"' + name.replace("\"", "\"\"") + '"';
    }

    /** The stored fields: supported types only, from the class up to (not including) DataSupport. */
    private static List<Field> fieldsOf(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != DataSupport.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()
                        || field.getName().equalsIgnoreCase("id") || sqlType(field.getType()) == null) {
                    continue;
                }
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static Field idFieldOf(Class<?> modelClass) {
        for (Class<?> c = modelClass; c != null && c != DataSupport.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                Class<?> type = field.getType();
                if (field.getName().equalsIgnoreCase("id") && !Modifier.isStatic(field.getModifiers())
                        && (type == int.class || type == Integer.class || type == long.class || type == Long.class)) {
                    field.setAccessible(true);
                    return field;
                }
            }
        }
        return null;
    }

    /**
     * A field of any other type, such as java.util.Date, is silently not stored, because fieldsOf
     * drops it. LitePal stores Date fields too.
     */
    private static String sqlType(Class<?> type) {
        if (type == String.class) {
            return "TEXT";
        }
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == boolean.class || type == Boolean.class) {
            return "INTEGER";
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "REAL";
        }
        return null;
    }

    private static ContentValues valuesOf(Object model) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : fieldsOf(model.getClass())) {
                Object value = field.get(model);
                String name = quote(field.getName());
                if (value == null) {
                    values.putNull(name);
                } else if (value instanceof String) {
                    values.put(name, (String) value);
                } else if (value instanceof Integer) {
                    values.put(name, (Integer) value);
                } else if (value instanceof Long) {
                    values.put(name, (Long) value);
                } else if (value instanceof Boolean) {
                    values.put(name, (Boolean) value ? 1 : 0);
                } else if (value instanceof Float) {
                    values.put(name, (Float) value);
                } else if (value instanceof Double) {
                    values.put(name, (Double) value);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("cannot store " + model.getClass().getName(), e);
        }
        return values;
    }

    private static void readInto(Object model, Field field, Cursor cursor, int column) throws IllegalAccessException {
        Class<?> type = field.getType();
        if (type == String.class) {
            field.set(model, cursor.getString(column));
        } else if (type == int.class || type == Integer.class) {
            field.set(model, cursor.getInt(column));
        } else if (type == long.class || type == Long.class) {
            field.set(model, cursor.getLong(column));
        } else if (type == boolean.class || type == Boolean.class) {
            field.set(model, cursor.getInt(column) != 0);
        } else if (type == float.class || type == Float.class) {
            field.set(model, cursor.getFloat(column));
        } else if (type == double.class || type == Double.class) {
            field.set(model, cursor.getDouble(column));
        }
    }
}

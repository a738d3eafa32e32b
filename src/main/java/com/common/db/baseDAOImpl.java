/*
 * Provides row access for one model class T, taken from the type argument in the subclass's
 * declaration. Each DAO caches T's table name and its db_column fields from DBHelper, so writes
 * map fields to columns the same way the schema was built. Writes turn an object into
 * ContentValues via values(), and update and delete match on an AND of "column = ?" terms built by
 * keyOf. Public write methods are synchronized on the DAO, and the list methods run inside one
 * transaction, so a failure rolls back the whole batch.
 */
package com.common.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes the rows of one model class. Writes go by reflection over its {@link db_column}
 * fields; reads go through the subclass's {@link #fillFromCursor}.
 */
public abstract class baseDAOImpl<T> {
    public final DBHelper dbHelper;
    public final String tableName;
    private final Class<T> clazz;
    private final List<Field> fields;

    @SuppressWarnings("unchecked")
    public baseDAOImpl(DBHelper dbHelper) {
        this.dbHelper = dbHelper;
        // The subclass must extend baseDAOImpl with a concrete type directly, as in UserDao
        // extends baseDAOImpl<User>, which sets clazz to User.
        this.clazz = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        this.tableName = DBHelper.tableName(clazz);
        this.fields = DBHelper.columnFields(clazz);
    }

    /**
     * Fills a new row object from the cursor's current row.
     */
    public abstract void fillFromCursor(T table, Cursor c);

    /**
     * Every row; never null.
     */
    public List<T> find() {
        return query(null, null);
    }

    /**
     * The rows whose column equals the value; never null.
     */
    public List<T> find(String column, String value) {
        // The column name goes into the SQL text while the value is bound, so find("uid", "42")
        // runs "uid = ?" with argument "42".
        return query(column + " = ?", new String[]{value});
    }

    /**
     * A null where clause returns every row of the table.
     */
    private synchronized List<T> query(String where, String[] args) {
        List<T> list = new ArrayList<>();
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        try (Cursor c = db.query(tableName, null, where, args, null, null, null)) {
            while (c.moveToNext()) {
                // T needs a no-argument constructor; any reflective failure surfaces as
                // IllegalStateException.
                T row = clazz.getDeclaredConstructor().newInstance();
                fillFromCursor(row, c);
                list.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return list;
    }

    /**
     * Inserts the row, or replaces the row with the same primary key.
     */
    public synchronized void replace(T t) {
        // Null columns puts every stored field into the row.
        dbHelper.getWritableDatabase().replace(tableName, null, values(t, null));
    }

    /**
     * Sets only the given columns on the row with t's primary key.
     */
    public synchronized int update(T t, String[] columns) {
        List<String> keys = new ArrayList<>();
        List<String> args = new ArrayList<>();
        // keys and args are filled in the same order, so keys uid and day give "uid = ? AND day =
        // ?" with their two values.
        keyOf(t, keys, args);
        return dbHelper.getWritableDatabase().update(tableName, values(t, columns),
                String.join(" AND ", keys), args.toArray(new String[0]));
    }

    /**
     * Deletes the row with t's primary key.
     */
    public synchronized int delete(T t) {
        List<String> keys = new ArrayList<>();
        List<String> args = new ArrayList<>();
        keyOf(t, keys, args);
        return dbHelper.getWritableDatabase().delete(tableName, String.join(" AND ", keys), args.toArray(new String[0]));
    }

    public synchronized void delete(List<T> list) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // delete(t) opens the same database and runs inside this transaction; an exception skips
        // setTransactionSuccessful, so endTransaction rolls back all deletes.
        db.beginTransaction();
        try {
            for (T t : list) {
                delete(t);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public synchronized void insert(List<T> list) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.beginTransaction();
        try {
            for (T t : list) {
                // insertOrThrow throws on a conflict such as a duplicate primary key, which aborts
                // and rolls back the whole list.
                db.insertOrThrow(tableName, null, values(t, null));
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Empties the table and stores the list in its place, in one transaction.
     */
    public synchronized void truncateAndInsert(List<T> list) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.beginTransaction();
        try {
            db.delete(tableName, null, null);
            // insert nests its own transaction inside this one, so the delete and the inserts
            // commit together or not at all.
            insert(list);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public synchronized void execSql(String sql, Object[] args) {
        dbHelper.getWritableDatabase().execSQL(sql, args);
    }

    private void keyOf(T t, List<String> keys, List<String> args) {
        try {
            for (Field field : fields) {
                if (field.isAnnotationPresent(db_primarykey.class)) {
                    keys.add(field.getAnnotation(db_column.class).name() + " = ?");
                    // The value is bound as text, e.g. 42 becomes "42".
                    args.add(String.valueOf(field.get(t)));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private ContentValues values(T t, String[] columns) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : fields) {
                String name = field.getAnnotation(db_column.class).name();
                // Null columns keeps every field; otherwise only listed names pass, so {"name"}
                // writes just that column.
                if (columns != null && !java.util.Arrays.asList(columns).contains(name)) {
                    continue;
                }
                Object value = field.get(t);
                if (value == null) {
                    values.putNull(name);
                } else if (value instanceof Number) {
                    if (value instanceof Double || value instanceof Float) {
                        values.put(name, ((Number) value).doubleValue());
                    } else {
                        values.put(name, ((Number) value).longValue());
                    }
                } else if (value instanceof Boolean) {
                    // Booleans are stored as 1 or 0 to match the INTEGER column type.
                    values.put(name, (Boolean) value ? 1 : 0);
                } else {
                    values.put(name, value.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }
}

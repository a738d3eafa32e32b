/*
 * Builds and migrates the SQLite schema from annotated model classes. onCreate issues one CREATE
 * TABLE IF NOT EXISTS per class from getModelClasses, with a column per db_column field and one
 * PRIMARY KEY clause over every db_primarykey field. onUpgrade reruns onCreate so new tables
 * appear, then compares each table's existing columns with the fields and adds the missing ones.
 * tableName, columnFields and sqlType are also used by baseDAOImpl, so reads and writes follow the
 * same mapping.
 */
package com.common.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Creates one table per model class from its annotations. An upgrade adds the columns an older
 * database lacks and keeps every row.
 */
public abstract class DBHelper extends SQLiteOpenHelper {

    /**
     * The argument order differs from SQLiteOpenHelper's: version comes before name here.
     */
    public DBHelper(Context context, int version, SQLiteDatabase.CursorFactory factory, String name) {
        super(context, name, factory, version);
    }

    /**
     * The model classes, each annotated with {@link db_table}.
     */
    public abstract Class[] getModelClasses();

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (Class<?> model : getModelClasses()) {
            List<String> columns = new ArrayList<>();
            List<String> keys = new ArrayList<>();
            for (Field field : columnFields(model)) {
                String name = field.getAnnotation(db_column.class).name();
                // For example, a long field with column name "uid" yields "uid INTEGER".
                columns.add(name + " " + sqlType(field.getType()));
                if (field.isAnnotationPresent(db_primarykey.class)) {
                    keys.add(name);
                }
            }
            // With no key fields the clause is left out; with key columns uid and day it becomes
            // PRIMARY KEY(uid,day).
            if (!keys.isEmpty()) {
                columns.add("PRIMARY KEY(" + String.join(",", keys) + ")");
            }
            // IF NOT EXISTS lets onUpgrade call this again without failing on tables that already
            // exist.
            db.execSQL("CREATE TABLE IF NOT EXISTS " + tableName(model) + " (" + String.join(",", columns) + ")");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Runs first so that tables for newly added model classes exist before their columns are
        // checked.
        onCreate(db);
        for (Class<?> model : getModelClasses()) {
            Set<String> present = new HashSet<>();
            // table_info returns one row per existing column, with the column's name in the "name"
            // column.
            try (Cursor c = db.rawQuery("PRAGMA table_info(" + tableName(model) + ")", null)) {
                while (c.moveToNext()) {
                    present.add(c.getString(c.getColumnIndex("name")));
                }
            }
            for (Field field : columnFields(model)) {
                String name = field.getAnnotation(db_column.class).name();
                if (!present.contains(name)) {
                    // Existing rows get NULL in the added column; columns no longer in the model
                    // are not dropped.
                    db.execSQL("ALTER TABLE " + tableName(model) + " ADD COLUMN " + name + " " + sqlType(field.getType()));
                }
            }
        }
    }

    static String tableName(Class<?> model) {
        return model.getAnnotation(db_table.class).name();
    }

    /**
     * The stored fields of a model class, its superclasses' included.
     */
    static List<Field> columnFields(Class<?> model) {
        List<Field> fields = new ArrayList<>();
        // Subclass fields come first, then each superclass's, stopping before Object.
        for (Class<?> c = model; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(db_column.class)) {
                    // Lets the DAO read non-public fields later through the same Field objects.
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    /**
     * Boxed Integer and Long map to INTEGER, double to REAL, and String or any other unlisted type
     * to TEXT.
     */
    static String sqlType(Class<?> type) {
        if (type == int.class || type == long.class || type == short.class || type == boolean.class
                || type == Integer.class || type == Long.class) {
            return "INTEGER";
        }
        if (type == double.class || type == float.class || type == Double.class || type == Float.class) {
            return "REAL";
        }
        return "TEXT";
    }
}

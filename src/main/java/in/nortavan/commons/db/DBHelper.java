/*
 * Maps plain classes to SQLite tables by reflection. columns picks the fields, onCreate builds a
 * table for each schema class, insert turns an object into ContentValues, and query builds objects
 * back from a cursor. One helper is kept in the static instance, and the no-argument getInstance
 * returns null until the other getInstance has run.
 */
package in.nortavan.commons.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Keeps a table per schema class, named after the class, with a column per instance field of a
 * String, int, long or boolean type. A field named id is the key.
 */
public class DBHelper extends SQLiteOpenHelper {

    /**
     * A field of any other type, such as a List, is neither stored nor read back.
     */
    private static final List<Class<?>> COLUMN_TYPES = Arrays.asList(String.class, int.class, Integer.class,
            long.class, Long.class, boolean.class, Boolean.class);
    private static DBHelper instance;
    private final Context context;
    private final List<Class<?>> schema;
    /**
     * When true, onUpgrade keeps the existing tables and only creates the ones that are missing.
     */
    private final boolean keepDataOnUpgrade;

    private DBHelper(Context context, List<Class<?>> schema, String dbName, int dbVersion, boolean keepDataOnUpgrade) {
        super(context, dbName, null, dbVersion);
        this.context = context;
        this.schema = schema;
        this.keepDataOnUpgrade = keepDataOnUpgrade;
    }

    /**
     * Made anew when the application changes, so that the helper belongs to the current one.
     */
    public static synchronized DBHelper getInstance(Context context, List<Class<?>> schema, String appName,
                                                    String dbName, String dbVersion, boolean keepDataOnUpgrade) {
        Context application = context.getApplicationContext();
        // The comparison uses the application context, so every activity in one process reuses the
        // helper; later calls have their schema and names ignored while it is reused.
        if (instance == null || instance.context != application) {
            instance = new DBHelper(application, schema, dbName, Integer.parseInt(dbVersion), keepDataOnUpgrade);
        }
        return instance;
    }

    public static DBHelper getInstance() {
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (Class<?> type : schema) {
            List<String> columns = new ArrayList<>();
            for (Field field : columns(type)) {
                // String fields become TEXT and every other column becomes INTEGER, booleans as 0
                // or 1; a long id gives "id INTEGER PRIMARY KEY", which SQLite uses as the rowid.
                columns.add(field.getName() + (field.getType() == String.class ? " TEXT" : " INTEGER")
                        + ("id".equals(field.getName()) ? " PRIMARY KEY" : ""));
            }
            db.execSQL("CREATE TABLE IF NOT EXISTS " + type.getSimpleName() + " (" + String.join(", ", columns) + ")");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // With keepDataOnUpgrade the loop runs zero times, and onCreate only adds tables that are
        // missing, so an existing table keeps its columns.
        for (int i = 0; !keepDataOnUpgrade && i < schema.size(); i++) {
            db.execSQL("DROP TABLE IF EXISTS " + schema.get(i).getSimpleName());
        }
        onCreate(db);
    }

    /**
     * Replaces a row with the same id. An id of 0 or null leaves the key to the database.
     */
    public long insert(Object row) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns(row.getClass())) {
                Object value = field.get(row);
                // Every Number, int and Long alike, is stored as a long; a Long targetId of 7 puts
                // 7, while a null Long matches no branch and leaves its column NULL.
                if (value instanceof Number && !("id".equals(field.getName()) && ((Number) value).longValue() == 0)) {
                    values.put(field.getName(), ((Number) value).longValue());
                } else if (value instanceof Boolean) {
                    values.put(field.getName(), (Boolean) value);
                } else if (value instanceof String) {
                    values.put(field.getName(), (String) value);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        // CONFLICT_REPLACE deletes any row with this id and writes this one whole, so columns left
        // out end up NULL instead of keeping old values; the result is the new rowid, or -1 on
        // failure.
        return getWritableDatabase().insertWithOnConflict(row.getClass().getSimpleName(), null, values,
                SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * selection and selectionArgs go straight into the SQL query; null for both returns every row.
     */
    public <T> List<T> query(Class<T> type, String selection, String[] selectionArgs) {
        List<T> rows = new ArrayList<>();
        List<Field> fields = columns(type);
        try (Cursor cursor = getReadableDatabase().query(type.getSimpleName(), null, selection, selectionArgs,
                null, null, null)) {
            while (cursor.moveToNext()) {
                // Each class read here needs a no-argument constructor, otherwise the reflective
                // error is rethrown as IllegalStateException.
                T row = type.getDeclaredConstructor().newInstance();
                for (Field field : fields) {
                    int index = cursor.getColumnIndex(field.getName());
                    Class<?> t = field.getType();
                    // A NULL column leaves the field at its default, so a Long stays null and a
                    // primitive stays 0 or false.
                    if (cursor.isNull(index)) {
                        continue;
                    }
                    // A type that is not String, int or long in this chain is boolean, and any
                    // nonzero stored value reads as true.
                    field.set(row, t == String.class ? cursor.getString(index)
                            : t == int.class || t == Integer.class ? (Object) cursor.getInt(index)
                            : t == long.class || t == Long.class ? (Object) cursor.getLong(index)
                            : (Object) (cursor.getInt(index) != 0));
                }
                rows.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return rows;
    }

    public int delete(Class<?> type, String whereClause, String[] whereArgs) {
        return getWritableDatabase().delete(type.getSimpleName(), whereClause, whereArgs);
    }

    /**
     * Only fields declared on the class itself count, not inherited ones; fields are matched to
     * columns by name, so the order from getDeclaredFields does not matter.
     */
    private static List<Field> columns(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Field field : type.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && COLUMN_TYPES.contains(field.getType())) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }
}

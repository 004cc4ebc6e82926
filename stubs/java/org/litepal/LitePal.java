// Stand-in for LitePal's org.litepal.LitePal (library not served): the entry point of the
// object-relational mapping, written on android.database.sqlite. It keeps one database, makes
// each model's table from the model's fields the first time the model is used, and answers the
// id lookup and the where/order queries that the app calls. The app's model keeps text fields
// and a long id, the only kinds of field mapped here.
package org.litepal;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LitePal {
    static final String DB_NAME = "litepal.db";

    private static Context context;
    private static SQLiteOpenHelper helper;
    private static final Set<String> madeTables = new HashSet<>();

    public static synchronized void initialize(Context ctx) {
        context = ctx.getApplicationContext();
        helper = null;
        madeTables.clear();
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    public static <T> T find(Class<T> modelClass, long id) {
        List<T> list = query(modelClass, "id = ?", new String[]{String.valueOf(id)}, null);
        return list.isEmpty() ? null : list.get(0);
    }

    static synchronized SQLiteDatabase db(Class<?> modelClass) {
        if (helper == null) {
            helper = new SQLiteOpenHelper(context, DB_NAME, null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        String table = table(modelClass);
        if (madeTables.add(table)) {
            StringBuilder sql = new StringBuilder("create table if not exists ").append(table)
                    .append(" (id integer primary key autoincrement");
            for (Field f : fields(modelClass)) {
                sql.append(", ").append(f.getName().toLowerCase()).append(" text");
            }
            db.execSQL(sql.append(")").toString());
        }
        return db;
    }

    static String table(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase();
    }

    /** The persisted fields: every instance field of the model except its id. */
    static List<Field> fields(Class<?> modelClass) {
        List<Field> list = new ArrayList<>();
        for (Field f : modelClass.getDeclaredFields()) {
            if (Modifier.isStatic(f.getModifiers()) || f.getName().equals("id")) {
                continue;
            }
            f.setAccessible(true);
            list.add(f);
        }
        return list;
    }

    /** Sets the row id on the model: its base id and its own long "id" field. */
    static void setId(Object model, long id) throws IllegalAccessException, NoSuchFieldException {
        ((LitePalSupport) model).baseObjId = id;
        Field idField = model.getClass().getDeclaredField("id");
        idField.setAccessible(true);
        idField.setLong(model, id);
    }

    static <T> List<T> query(Class<T> modelClass, String where, String[] args, String order) {
        List<T> result = new ArrayList<>();
        try (Cursor cursor = db(modelClass).query(table(modelClass), null, where, args, null, null, order)) {
            List<Field> fields = fields(modelClass);
            while (cursor.moveToNext()) {
                T model = modelClass.newInstance();
                setId(model, cursor.getLong(cursor.getColumnIndex("id")));
                for (Field f : fields) {
                    f.set(model, cursor.getString(cursor.getColumnIndex(f.getName().toLowerCase())));
                }
                result.add(model);
            }
        } catch (InstantiationException | IllegalAccessException | NoSuchFieldException e) {
            throw new RuntimeException(e);
        }
        return result;
    }
}

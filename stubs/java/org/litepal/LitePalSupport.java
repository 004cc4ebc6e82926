// Stand-in for LitePal's model base class LitePalSupport (library not served; kept in the package
// org.litepal beside LitePal): save() inserts a new row or rewrites the row already saved,
// delete() removes it, updateAll(...) writes the fields that were given a value to every row the
// conditions match. Values go to SQLite as parameters; the fields are text (see LitePal).
package org.litepal;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.util.Arrays;

public class LitePalSupport {
    protected long baseObjId;

    public boolean save() {
        try {
            ContentValues values = new ContentValues();
            for (Field f : LitePal.fields(getClass())) {
                values.put(f.getName().toLowerCase(), (String) f.get(this));
            }
            SQLiteDatabase db = LitePal.db(getClass());
            String table = LitePal.table(getClass());
            if (baseObjId > 0) {
                db.update(table, values, "id = ?", new String[]{String.valueOf(baseObjId)});
            } else {
                long id = db.insert(table, null, values);
                if (id == -1) {
                    return false;
                }
                LitePal.setId(this, id);
            }
            return true;
        } catch (IllegalAccessException | NoSuchFieldException e) {
            throw new RuntimeException(e);
        }
    }

    public int delete() {
        if (baseObjId <= 0) {
            return 0;
        }
        int rows = LitePal.db(getClass()).delete(LitePal.table(getClass()), "id = ?",
                new String[]{String.valueOf(baseObjId)});
        baseObjId = 0;
        return rows;
    }

    /** Fields left at null are not written. */
    public int updateAll(String... conditions) {
        try {
            ContentValues values = new ContentValues();
            for (Field f : LitePal.fields(getClass())) {
                String value = (String) f.get(this);
                if (value != null) {
                    values.put(f.getName().toLowerCase(), value);
                }
            }
            String where = conditions.length > 0 ? conditions[0] : null;
            String[] args = conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
            return LitePal.db(getClass()).update(LitePal.table(getClass()), values, where, args);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}

/*
 * Stand-in for LitePal's LitePal entry class: the static calls that open the database and find,
 * count and delete the rows of bean classes. Conditions are LitePal's: a where clause with ?
 * placeholders first, then one argument per placeholder, bound as parameters. Column names in
 * the clause are the field names (SQLite matches them case-insensitively); tables are named
 * after the simple class name in lower case. The work is done by org.litepal.crud.ModelStore.
 */
package org.litepal;

import android.content.Context;
import android.database.Cursor;

import org.litepal.crud.LitePalSupport;
import org.litepal.crud.ModelStore;

import java.util.Arrays;
import java.util.Collection;

public class LitePal {

    private LitePal() {
    }

    /** Opens the database file (litepal.db) on this context; the Application calls it once. */
    public static void initialize(Context context) {
        ModelStore.open(context);
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery().where(conditions);
    }

    public static FluentQuery select(String... columns) {
        return new FluentQuery().select(columns);
    }

    /** The row with this id, or null. */
    public static <T> T find(Class<T> modelClass, long id) {
        return ModelStore.findById(modelClass, id, false);
    }

    /** The row with this id, or null; isEager also loads its associated rows. */
    public static <T> T find(Class<T> modelClass, long id, boolean isEager) {
        return ModelStore.findById(modelClass, id, isEager);
    }

    /** The row saved last (highest id), or null. */
    public static <T> T findLast(Class<T> modelClass) {
        return ModelStore.findLast(modelClass);
    }

    /** Runs sql[0] with the rest as its arguments; the caller closes the cursor. */
    public static Cursor findBySQL(String... sql) {
        String[] arguments = sql.length > 1 ? Arrays.copyOfRange(sql, 1, sql.length) : null;
        return ModelStore.database().rawQuery(sql[0], arguments);
    }

    public static boolean isExist(Class<?> modelClass, String... conditions) {
        return ModelStore.count(modelClass, conditions) > 0;
    }

    public static int delete(Class<?> modelClass, long id) {
        return ModelStore.delete(modelClass, id);
    }

    /** Deletes the rows matching the conditions, or every row when none are given. */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return ModelStore.deleteAll(modelClass, conditions);
    }

    /** Saves every object in one transaction. */
    public static <T extends LitePalSupport> boolean saveAll(Collection<T> collection) {
        return ModelStore.saveAll(collection);
    }
}

/*
 * Stand-in for LitePal's Connector: hands out the one SQLiteDatabase behind the LitePal stand-in,
 * for callers that run their own SQL on the tables made from the bean classes.
 */
package org.litepal.tablemanager;

import android.database.sqlite.SQLiteDatabase;

import org.litepal.crud.ModelStore;

public class Connector {

    private Connector() {
    }

    public static SQLiteDatabase getDatabase() {
        return ModelStore.database();
    }

    public static SQLiteDatabase getWritableDatabase() {
        return ModelStore.database();
    }
}

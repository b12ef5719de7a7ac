/*
 * Opens the SQLite file temp.db holding search history in one records table. Its autoincrement id
 * gives insertion order and name holds the keyword. At version 1, onUpgrade leaves the schema
 * untouched.
 */
package com.syronix.mobile.widget.search;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SearchDbHelper extends SQLiteOpenHelper{

    private static String dbName = "temp.db";

    private static Integer dbVersion = 1;

    public SearchDbHelper(Context context) {
        super(context, dbName, null, dbVersion);

    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String sql = "create table records(id integer primary key autoincrement,name varchar" +
                "(200))";
        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}

/*
 * Keeps searched words in a one-table SQLite database, each name at most once, and returns them
 * most recent first. The primary key on name and the replace-on-conflict insert move a repeated
 * word to the top: save deletes the old row and inserts a new one with a higher rowid, and names
 * sorts by rowid descending. clear empties the table.
 */
package com.dalvavan.shoppingguide.model.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The search history in SQLite: each word once, newest first.
 */
public class SearchHistoryStore extends SQLiteOpenHelper {
    private static final String TABLE = "Goods_Search_Hot_New";

    public SearchHistoryStore(Context context) {
        super(context, "search_history.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (name TEXT PRIMARY KEY, describe TEXT, act INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Saves the word as the newest: replacing a kept word gives it a new, highest rowid.
     */
    public void save(Goods_Search_Hot_New word) {
        ContentValues values = new ContentValues();
        values.put("name", word.getName());
        values.put("describe", word.getDescribe());
        values.put("act", word.getAct());
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public List<String> names() {
        List<String> names = new ArrayList<>();
        // The cursor closes when the block ends, and only the name column is read, so index 0 is
        // that column.
        try (Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"name"}, null, null, null, null, "rowid DESC")) {
            while (cursor.moveToNext()) {
                names.add(cursor.getString(0));
            }
        }
        return names;
    }

    public void clear() {
        getWritableDatabase().delete(TABLE, null, null);
    }
}

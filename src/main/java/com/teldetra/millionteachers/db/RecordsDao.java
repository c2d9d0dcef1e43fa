/*
 * Stores search keywords per user name in one SQLite table, each with a timestamp. addRecords
 * deletes a user's existing row for the same keyword before inserting, so a keyword appears at
 * most once for that user, and ordering by time puts the newest first. Every public method is
 * synchronized on the instance. Each write calls the single registered listener on the calling
 * thread, before the method returns.
 */
package com.teldetra.millionteachers.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The search history of one user name, newest first, in the SQLite database "search_records.db".
 * Searching a keyword again moves it to the front. Every change is reported to the registered
 * NotifyDataChanged.
 */
public class RecordsDao {

    private static final String DB_NAME = "search_records.db";
    private static final int DB_VERSION = 1;
    private static final String TABLE = "records";

    /**
     * The helper is built on the application context, so it does not hold an Activity.
     */
    private final RecordsOpenHelper helper;
    private final String username;
    /**
     * Only one listener is kept, and setting a new one replaces the old one.
     */
    private NotifyDataChanged mNotifyDataChanged;

    public RecordsDao(Context context, String username) {
        this.helper = new RecordsOpenHelper(context.getApplicationContext());
        this.username = username;
    }

    public interface NotifyDataChanged {
        void notifyDataChanged();
    }

    public void setNotifyDataChanged(NotifyDataChanged notifyDataChanged) {
        mNotifyDataChanged = notifyDataChanged;
    }

    public void removeNotifyDataChanged() {
        mNotifyDataChanged = null;
    }

    /**
     * Adds keyword as the newest record, or makes it the newest if it is already there.
     */
    public synchronized void addRecords(String keyword) {
        SQLiteDatabase db = helper.getWritableDatabase();
        // Deleting first keeps each keyword once per user. The reinserted row gets a fresh time
        // and a new _id.
        db.delete(TABLE, "username = ? AND keyword = ?", new String[]{username, keyword});
        ContentValues values = new ContentValues();
        values.put("username", username);
        values.put("keyword", keyword);
        values.put("time", System.currentTimeMillis());
        db.insert(TABLE, null, values);
        notifyChanged();
    }

    public synchronized void deleteRecord(String keyword) {
        helper.getWritableDatabase().delete(TABLE, "username = ? AND keyword = ?", new String[]{username, keyword});
        notifyChanged();
    }

    public synchronized void deleteUsernameAllRecords() {
        helper.getWritableDatabase().delete(TABLE, "username = ?", new String[]{username});
        notifyChanged();
    }

    /**
     * The newest records, at most count of them.
     */
    public synchronized List<String> getRecordsByNumber(int count) {
        List<String> records = new ArrayList<>();
        // Ties in time, such as two adds in the same millisecond, go to the larger _id, which
        // AUTOINCREMENT gives to the later insert. A count of 0 becomes LIMIT 0 and yields an
        // empty list, while a negative count means no limit in SQLite.
        Cursor cursor = helper.getReadableDatabase().query(TABLE, new String[]{"keyword"}, "username = ?",
                new String[]{username}, null, null, "time DESC, _id DESC", String.valueOf(count));
        try {
            while (cursor.moveToNext()) {
                records.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
        return records;
    }

    public synchronized void closeDatabase() {
        // A later read or write reopens the database through getWritableDatabase or
        // getReadableDatabase.
        helper.close();
    }

    private void notifyChanged() {
        // This runs while the instance lock is still held. A listener on the same thread may call
        // back into this object, because the lock is reentrant, but other threads wait.
        if (mNotifyDataChanged != null) {
            mNotifyDataChanged.notifyDataChanged();
        }
    }

    private static class RecordsOpenHelper extends SQLiteOpenHelper {

        RecordsOpenHelper(Context context) {
            super(context, DB_NAME, null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "username TEXT NOT NULL, keyword TEXT NOT NULL, time INTEGER NOT NULL)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}

/*
 * Wraps a SQLite database of download rows keyed by vid. insert records a video's
 * PolyvDownloadInfo, and updateProgress then stores bytes done and the total as the download runs.
 * isDownloaded compares the two, and getDownloadInfo rebuilds the info from a row. Every call
 * opens the database through the helper on the calling thread.
 */
package database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import models.PolyvDownloadInfo;

/** The table of video downloads, one row a vid, with the bytes done of the total. */
public class DownloadDbManager extends SQLiteOpenHelper {

    public DownloadDbManager(Context context) {
        super(context, "downloads.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // progress and total start at 0, which isDownloaded reads as not finished.
        db.execSQL("CREATE TABLE download (vid TEXT PRIMARY KEY, duration TEXT, filesize INTEGER, question_num INTEGER,"
                + " bitrate INTEGER, dir TEXT, extra TEXT, dateline TEXT, title TEXT, progress INTEGER DEFAULT 0, total INTEGER DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public boolean contains(String vid) {
        return exists("SELECT 1 FROM download WHERE vid = ?", vid);
    }

    public boolean isDownloaded(String vid) {
        // total > 0 keeps a fresh 0-of-0 row from counting. 500 of 500 bytes counts; 499 of 500
        // does not.
        return exists("SELECT 1 FROM download WHERE vid = ? AND total > 0 AND progress >= total", vid);
    }

    public void insert(PolyvDownloadInfo info) {
        // OR IGNORE: inserting a vid that already has a row leaves that row, and its progress, as
        // it was.
        getWritableDatabase().execSQL("INSERT OR IGNORE INTO download (vid, duration, filesize, question_num, bitrate, dir, extra,"
                + " dateline, title) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)", new Object[]{info.vid, info.duration, info.fileSize,
                info.questionNum, info.bitrate, info.dir, info.extra, info.dateline, info.title});
    }

    /** For the download progress listeners: bytes done of the total. */
    public void updateProgress(PolyvDownloadInfo info, long progress, long total) {
        // A vid with no row gets no new row; the update changes nothing.
        getWritableDatabase().execSQL("UPDATE download SET progress = ?, total = ? WHERE vid = ?", new Object[]{progress, total, info.vid});
    }

    public PolyvDownloadInfo getDownloadInfo(String vid) {
        try (Cursor c = getReadableDatabase().rawQuery("SELECT vid, duration, filesize, question_num, bitrate, dir, extra, dateline,"
                + " title FROM download WHERE vid = ?", new String[]{vid})) {
            if (!c.moveToFirst()) {
                // null when the vid has no row.
                return null;
            }
            // Column indexes follow the SELECT list. progress and total are not read into the
            // info.
            PolyvDownloadInfo info = new PolyvDownloadInfo(c.getString(0), c.getString(1), c.getLong(2), c.getInt(3), c.getInt(4),
                    c.getString(5), c.getString(6), c.getString(7));
            info.setTitle(c.getString(8));
            return info;
        }
    }

    private boolean exists(String sql, String vid) {
        try (Cursor c = getReadableDatabase().rawQuery(sql, new String[]{vid})) {
            // moveToFirst is true only when the query returned a row, and the cursor is closed
            // either way.
            return c.moveToFirst();
        }
    }
}

/*
 * Keeps an integer progress value for each path string in the local SQLite table
 * path_progress_table, opened through PathProgressOpenHelper. getAll and getByPath turn rows into
 * PolyvPathProgressVO objects and convert the stored date text to epoch milliseconds with
 * parseSaveDate. save stamps each row with the current time, and deleteOlderThan compares those
 * stamps against a computed cutoff. All three date paths rely on the same DateFormatUtil format.
 * Write failures are swallowed and show only in the return value.
 */
package com.easefun.polyvsdk.pathprogress;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.easefun.polyvsdk.PolyvSDKUtil;
import com.easefun.polyvsdk.database.DateFormatUtil;
import com.easefun.polyvsdk.log.PolyvCommonLog;
import com.easefun.polyvsdk.vo.PolyvPathProgressVO;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class PathProgressDatabase {
    private static final String TAG = "PathProgressDatabaseService";
    
    private static final String DB_NAME = "polyv_sdk_path_progress.db";
    
    private PathProgressOpenHelper dbHelper = null;
    
    public PathProgressDatabase(Context context) {
        dbHelper = new PathProgressOpenHelper(context, DB_NAME, null, 1);
    }
    
    /**
     * Returns 0 for an empty or null string, since TextUtils.isEmpty accepts null despite the
     * annotation. It also returns 0 for text the shared format cannot parse, so a missing date and
     * the epoch look alike. Otherwise it returns epoch milliseconds.
     */
    private long parseSaveDate(@NonNull String date) {
        Date restoreDate;
        
        if (TextUtils.isEmpty(date)) {
            return 0;
        }
        try {
            restoreDate = DateFormatUtil.getDateFormat().parse(date);
        } catch (ParseException e) {
            PolyvCommonLog.e(TAG, PolyvSDKUtil.getExceptionFullMessage(e, -1));
            return 0;
        }
        return restoreDate.getTime();
    }
    
    /**
     * An empty table gives an empty list, never null. A bad save_date becomes 0 instead of failing
     * the whole read.
     */
    public ArrayList<PolyvPathProgressVO> getAll() {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        
        Cursor cursor = null;
        String[] columns = new String[] {
            "path",
            "progress",
            "save_date"};
        
        try {
            cursor = db.query("path_progress_table",
                columns,
                null,
                null,
                null,
                null,
                null);
            
            int count = cursor.getCount();
            if(count == 0){
                return new ArrayList<PolyvPathProgressVO>(0);
            }
            // The do-while reads the current row before advancing, so moveToFirst is needed first.
            // The count check above guarantees that a first row exists.
            cursor.moveToFirst();
            
            ArrayList<PolyvPathProgressVO> result = new ArrayList<>(count);
            do {
                int columnIndex = cursor.getColumnIndex("path");
                String path = cursor.getString(columnIndex);
                
                columnIndex = cursor.getColumnIndex("progress");
                int progress = cursor.getInt(columnIndex);
                
                columnIndex = cursor.getColumnIndex("save_date");
                String saveDateStr = cursor.getString(columnIndex);
                long saveDate = parseSaveDate(saveDateStr);
                
                result.add(new PolyvPathProgressVO(path, progress, saveDate));
            } while(cursor.moveToNext());
            
            return result;
        } finally {
            if(cursor != null){
                cursor.close();
            }
        }
    }
    
    /**
     * Returns null when nothing matches. Only the first matching row is read, and the returned
     * path is the argument rather than the stored column.
     */
    public PolyvPathProgressVO getByPath(String path) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        
        Cursor cursor = null;
        String[] columns = new String[] {
            "path",
            "progress",
            "save_date"};
        
        String selection = "path = ?";
        String[] selectionArgs = new String[] {path};
        
        try {
            cursor = db.query("path_progress_table",
                columns,
                selection,
                selectionArgs,
                null,
                null,
                null);
            
            int count = cursor.getCount();
            if(count == 0){
                return null;
            }
            cursor.moveToFirst();
            
            int columnIndex = cursor.getColumnIndex("progress");
            int progress = cursor.getInt(columnIndex);
            
            columnIndex = cursor.getColumnIndex("save_date");
            String saveDateStr = cursor.getString(columnIndex);
            long saveDate = parseSaveDate(saveDateStr);
            
            return new PolyvPathProgressVO(path, progress, saveDate);
        } finally {
            if(cursor != null){
                cursor.close();
            }
        }
    }
    
    /**
     * Any date on the item is ignored, because save_date is always the current time. db.replace
     * inserts the row, or replaces one that clashes on a unique constraint. It returns the row id,
     * or -1 on error, which the catch also returns.
     */
    public long save(@NonNull PolyvPathProgressVO item) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("path", item.getPath());
        values.put("progress", item.getProgress());
        values.put("save_date", DateFormatUtil.getDateFormat().format(new Date()));
        long result = -1;
        try {
            result = db.replace("path_progress_table", null, values);
        } catch (Exception e) {
            return result;
        }
        return result;
    }
    
    /**
     * Returns the number of rows removed, or 0 if the delete throws.
     */
    public int deleteByPath(String path) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        String whereClause = "path = ?";
        String[] whereArgs = new String[] {path};
        int result = 0;
        try {
            result = db.delete("path_progress_table", whereClause, whereArgs);
        } catch (Exception e) {
            return result;
        }
        return result;
    }
    
    // Deletes entries saved before the current time minus the given months, days and hours.
    public int deleteOlderThan(int months, int days, int hours) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // The cutoff goes through SQLite datetime() and is compared as text with save_date. This
        // works only while DateFormatUtil's format is one that datetime() reads and that sorts in
        // time order. Input datetime() cannot read yields NULL, and then no row is deleted.
        String whereClause = "save_date < datetime(?)";
        
        // The lenient Calendar rolls out-of-range fields over into larger ones. In March (MONTH 2)
        // with months = 5, MONTH becomes -3 and normalizes to October of the previous year. Days
        // and hours roll over the same way.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.MONTH, cal.get(Calendar.MONTH) - months);
        cal.set(Calendar.DATE, cal.get(Calendar.DATE) - days);
        cal.set(Calendar.HOUR_OF_DAY, cal.get(Calendar.HOUR_OF_DAY) - hours);
        String date = DateFormatUtil.getDateFormat().format(cal.getTime());
        String[] whereArgs = new String[] {date};
        int result = 0;
        try {
            result = db.delete("path_progress_table", whereClause, whereArgs);
        } catch (Exception e) {
            return result;
        }
        return result;
    }
}

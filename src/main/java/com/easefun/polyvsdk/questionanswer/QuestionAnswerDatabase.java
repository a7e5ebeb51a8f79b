/*
 * Keeps an integer answer status for a vid and examId in the local SQLite table
 * question_answer_table, opened through QuestionAnswerOpenHelper. save stamps each row with the
 * current time in DateFormatUtil's format. getAnswersByVid reads back every row for one vid as
 * PolyvQuestionAnswerVO objects. deleteOlderThan removes rows whose stamp falls before a computed
 * cutoff. Write failures are swallowed and show only in the return value.
 */
package com.easefun.polyvsdk.questionanswer;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;

import com.easefun.polyvsdk.database.DateFormatUtil;
import com.easefun.polyvsdk.vo.PolyvQuestionAnswerVO;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class QuestionAnswerDatabase {

    private static final String DB_NAME = "polyv_sdk_question_answer.db";
    private QuestionAnswerOpenHelper dbHelper = null;

    public QuestionAnswerDatabase(Context context) {
        dbHelper = new QuestionAnswerOpenHelper(context,
                DB_NAME,
                null,
                1);
    }

    /**
     * Returns an empty list, never null, when the vid has no rows. save_date is stored but not
     * read back here. Each result's vid comes from the cursor, not from the argument.
     */
    @NonNull
    public List<PolyvQuestionAnswerVO> getAnswersByVid(@NonNull String vid) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        Cursor cursor = null;
        String[] columns = new String[] {
                "vid",
                "examId",
                "answerStatus" };

        String selection = "vid = ?";
        String[] selectionArgs = new String[] { vid };

        try {
            cursor = db.query("question_answer_table",
                    columns,
                    selection,
                    selectionArgs,
                    null,
                    null,
                    null);

            int count = cursor.getCount();
            if (count == 0) {
                return new ArrayList<>(0);
            }
            // The do-while reads before advancing, so the cursor must sit on the first row; the
            // count check ensures one exists.
            cursor.moveToFirst();

            ArrayList<PolyvQuestionAnswerVO> result = new ArrayList<>(count);
            do {
                int columnIndex = cursor.getColumnIndex("vid");
                String videoId = cursor.getString(columnIndex);
                columnIndex = cursor.getColumnIndex("examId");
                String examId = cursor.getString(columnIndex);
                columnIndex = cursor.getColumnIndex("answerStatus");
                int answerStatus = cursor.getInt(columnIndex);

                result.add(new PolyvQuestionAnswerVO(videoId, examId, answerStatus));
            } while (cursor.moveToNext());

            return result;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * save_date is always the current time, not a value from the item. db.replace returns the row
     * id, or -1 on error, which the catch also returns.
     */
    public long save(@NonNull PolyvQuestionAnswerVO item) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("vid", item.getVid());
        values.put("examId", item.getExamId());
        values.put("answerStatus", item.getAnswerStatus());
        values.put("save_date",
            DateFormatUtil.getDateFormat().format(new Date()));
        long result = -1;
        try {
            result = db.replace("question_answer_table", null, values);
        } catch (Exception e) {
            return result;
        }
        return result;
    }

    // Deletes entries saved before the current time minus the given months, days and hours.
    public int deleteOlderThan(int months, int days, int hours) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // The stored text is compared with datetime() of the cutoff. If datetime() cannot read the
        // formatted string, it yields NULL and no row is deleted.
        String whereClause = "save_date < datetime(?)";

        // Out-of-range fields roll over in the lenient Calendar. At 01:00 with hours = 3,
        // HOUR_OF_DAY becomes -2 and normalizes to 22:00 the previous day.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.MONTH, cal.get(Calendar.MONTH) - months);
        cal.set(Calendar.DATE, cal.get(Calendar.DATE) - days);
        cal.set(Calendar.HOUR_OF_DAY, cal.get(Calendar.HOUR_OF_DAY) - hours);
        String date = DateFormatUtil.getDateFormat().format(cal.getTime());
        String[] whereArgs = new String[] { date };
        int result = 0;
        try {
            result = db.delete("question_answer_table", whereClause, whereArgs);
        } catch (Exception e) {
            return result;
        }
        return result;
    }
}

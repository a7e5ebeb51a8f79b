/*
 * Stores a per-user record of a type code, a data string and a time, with an id that may stay
 * null. Besides plain accessors it offers the static formatter dateForamt, which getSameTime uses
 * to tell whether the stored time falls on the current calendar day.
 */
package com.jalrorix.greendao.entity;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ReadDialogEntiy {

    private Long id;
    private String userId;
    private int type;
    private String data;
    private long time;

    public ReadDialogEntiy(String userId, int type, String data, long time) {
        this.userId = userId;
        this.type = type;
        this.data = data;
        this.time = time;
    }

    /**
     * Builds a new SimpleDateFormat on each call, so no formatter instance is shared; it uses the
     * default locale and time zone.
     */
    @SuppressLint("SimpleDateFormat")
    public static String dateForamt(long timeStamp, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        Date date = new Date(timeStamp);
        return sdf.format(date);
    }

    public String getData() {
        return data;
    }

    public Long getId() {
        return id;
    }

    public boolean getSameTime() {
        // A time of 0 counts as unset and yields false instead of comparing the epoch date with
        // today.
        if (time == 0) {
            return false;
        }
        // Both times become yyyyMMdd strings in the default time zone, so a stored time of 23:59
        // and a current time of 00:01 the next day differ and return false.
        String date1 = dateForamt(time, "yyyyMMdd");
        long finishTime = System.currentTimeMillis();
        String date2 = dateForamt(finishTime, "yyyyMMdd");
        return date1.equals(date2);
    }

    public long getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setTime(long time) {
        this.time = time;
    }


    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }


    @Override
    public String toString() {
        return "ReadDialogEntiy{" +
                "id=" + id +
                ", userId='" + userId + '\'' +
                ", type=" + type +
                ", data='" + data + '\'' +
                '}';
    }

    public ReadDialogEntiy(Long id, String userId, int type, String data, long time) {

        this.id = id;
        this.userId = userId;
        this.type = type;
        this.data = data;
        this.time = time;
    }

    public ReadDialogEntiy() {
    }
}

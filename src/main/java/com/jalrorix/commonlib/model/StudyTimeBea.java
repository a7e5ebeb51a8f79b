package com.jalrorix.commonlib.model;

/**
 * A study-time report for a book: when it was sent and the time studied.
 */
public class StudyTimeBea {
    public String bookid;
    public long time;
    public int duration;

    public StudyTimeBea(String bookid, long time, int duration) {
        this.bookid = bookid;
        this.time = time;
        this.duration = duration;
    }
}

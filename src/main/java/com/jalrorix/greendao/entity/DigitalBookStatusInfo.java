package com.jalrorix.greendao.entity;

/**
 * What a user has done on one page of a digital book: each counter is the number of times (click,
 * read, recite, exercise, video, like); finished is 1 once the page is done.
 */
public class DigitalBookStatusInfo {
    public Long id;
    public String userid;
    public String bookid;
    public String page_id;
    public int click;
    public int read;
    public int recite;
    public int exercise;
    public int video;
    public int like;
    public int finished;
    public long update_time;

    public DigitalBookStatusInfo() {
    }

    public String getBookid() {
        return bookid;
    }

    public String getPage_id() {
        return page_id;
    }
}

/*
 * Holds one time span for a user and book: start and end times as longs, an optional date string
 * and a nullable id. Four constructors cover building it with or without the id and date; none of
 * them derives the date from the times or compares endtime with starttime.
 */
package com.jalrorix.greendao.entity;

public class ReadTimeEntity {
    private String userid;
    private String bookid;
    /**
     * Package-private, unlike the other fields, so code in the same package can read or write the
     * id directly.
     */
    Long id;
    private long starttime;
    private long endtime;
    private String date;


    public String getBookid() {
        return bookid;
    }

    public String getDate() {
        return date;
    }

    public long getEndtime() {
        return endtime;
    }

    public Long getId() {
        return id;
    }

    public long getStarttime() {
        return starttime;
    }

    public String getUserid() {
        return userid;
    }

    public void setBookid(String bookid) {
        this.bookid = bookid;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setEndtime(long endtime) {
        this.endtime = endtime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setStarttime(long starttime) {
        this.starttime = starttime;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    @Override
    public String toString() {
        // Also prints the duration endtime - starttime: starttime 1000 and endtime 4500 show 3500,
        // and an end before the start shows a negative value.
        return "ReadTimeEntity{" +
                "id=" + id +
                ", userid='" + userid + '\'' +
                ", bookid='" + bookid + '\'' +
                ", starttime=" + starttime +
                ", endtime=" + endtime +
                ",endtime-starttime=" + (endtime - starttime) +
                '}';
    }

    public ReadTimeEntity(Long id, String userid, String bookid, long starttime, long endtime, String date) {
        this.id = id;
        this.userid = userid;
        this.bookid = bookid;
        this.starttime = starttime;
        this.endtime = endtime;
        this.date = date;
    }

    public ReadTimeEntity() {
    }

    /**
     * Leaves id and date null.
     */
    public ReadTimeEntity(String userid, String bookid, long starttime, long endtime) {
        this.userid = userid;
        this.bookid = bookid;
        this.starttime = starttime;
        this.endtime = endtime;
    }

    public ReadTimeEntity(String userid, String bookid, long starttime, long endtime, String date) {
        this.userid = userid;
        this.bookid = bookid;
        this.starttime = starttime;
        this.endtime = endtime;
        this.date = date;
    }
}

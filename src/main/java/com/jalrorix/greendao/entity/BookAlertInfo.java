package com.jalrorix.greendao.entity;

/** A book's alert (e.g. an update notice) the user has been shown, stored by book id. */
public class BookAlertInfo {
    public Long id;
    public String bookid;
    public String alert;
    public long time;

    public BookAlertInfo() {
    }
}

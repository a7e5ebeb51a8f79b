package com.jalrorix.greendao.entity;

/** Table of the SDK database for a book's promotion notice and when it was shown. */
public class BookDrainageInfo {
    public Long id;
    public String bookid;
    public String content;
    public long show_time;

    public BookDrainageInfo() {
    }
}

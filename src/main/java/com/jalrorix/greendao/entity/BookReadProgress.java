package com.jalrorix.greendao.entity;

/** Table of the SDK database for the page a user last read in a book. */
public class BookReadProgress {
    public Long id;
    public String userid;
    public String bookid;
    public int page_id;
    public long time;

    public BookReadProgress() {
    }
}

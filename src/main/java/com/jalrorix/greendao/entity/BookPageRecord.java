package com.jalrorix.greendao.entity;

/** A page the user has read; upload turns true once the back end has it. */
public class BookPageRecord {
    public Long id;
    public String uid;
    public String bookid;
    public int page_id;
    public String section_id;
    public boolean upload;

    public BookPageRecord() {
    }

    public int getPage_id() {
        return page_id;
    }

    public String getSection_id() {
        return section_id;
    }
}

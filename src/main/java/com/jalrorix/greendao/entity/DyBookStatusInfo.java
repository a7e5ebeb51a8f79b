package com.jalrorix.greendao.entity;

import java.util.List;

/** The tracks a user has clicked on one page of a book. */
public class DyBookStatusInfo {
    public Long id;
    public String userid;
    public String bookid;
    public String page_id;
    public List<String> trackClick;

    public DyBookStatusInfo() {
    }
}

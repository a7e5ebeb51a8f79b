package com.jalrorix.commonlib.event;

/**
 * A clock-in of a book page (bookid, page_id) was added or deleted.
 */
public class ClockChangeEvent {
    public String bookid;
    public int page_id;

    public ClockChangeEvent(String bookid, int page_id) {
        this.bookid = bookid;
        this.page_id = page_id;
    }
}

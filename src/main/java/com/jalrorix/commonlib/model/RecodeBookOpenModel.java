package com.jalrorix.commonlib.model;

/**
 * Record of a book being opened (is_finish 1 once the book was read to its end).
 */
public class RecodeBookOpenModel {
    public String bookid;
    public int is_finish;
}

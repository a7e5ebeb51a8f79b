/*
 * Serializable holder of public fields that describe how to open a book, with an optional nested
 * BookItem for the book's own details; @Keep stops code shrinking from removing or renaming these
 * classes.
 */
package com.brirafen.common.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class OpenBookAction implements Serializable {
    public String command;
    public String mode_type;
    public String url;
    public String page_id;
    public String bookid;
    public int appver_limit;
    public int section_id;
    public String json_url;
    public String web_url;
    public String book_item_url;
    public boolean show_answer;
    public String productType;
    /**
     * Explicitly 0, which is also the default an int field gets anyway.
     */
    public int camp_product_id=0;
    public boolean is_pure_audio_book;
    public boolean from_listen_book_detail;
    public boolean from_video_page_exp;
    public BookItem book_item;

    /**
     * Also Serializable because an outer Serializable object holds it in book_item, and Java
     * serialization fails on any referenced object that is not Serializable.
     */
    @Keep
    public static class BookItem implements Serializable {
        public String product_id;
        public String bookid;
        public String kind;
        public String bookname;
        public String icon;
        public String detail_url;
        public String e_book_type;
        public String cube_detail_url;
        public String cube_info_url;
        public String cube_json_url;
    }
}

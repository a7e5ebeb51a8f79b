package com.jalrorix.greendao.entity;

/**
 * A book the user has opened: its ids, engine data (book_version is the engine type name, jsonurl
 * and downloadurl the content), order state and when it was added and last opened.
 */
public class BookListItem {
    public Long id;
    public String bookid;
    public String bookname;
    public String item_title;
    public String icon;
    public String jsonurl;
    public String downloadurl;
    public String book_version;
    public String publish_bookid;
    public String pep_bookid;
    public String sdk_id;
    public String cube_info_url;
    public String cube_json_url;
    public String grade;
    public String kind;
    public String wxshare;
    public String message;
    public String order_state;
    public int status;
    public int read_status;
    public boolean charge;
    public boolean isOrdered;
    public boolean isNewUser;
    public long add_time;
    public long openBookTime;

    public BookListItem() {
    }

    public boolean getIsOrdered() {
        return isOrdered;
    }

    public void setSdk_id(String sdk_id) {
        this.sdk_id = sdk_id;
    }
}

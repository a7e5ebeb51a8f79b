/*
 * Holds a book id, user id, page number and chapter id as public fields with pass-through getters
 * and setters.
 */
package com.jalrorix.greendao.entity;

//每个绘本对应的阅读页数的实体

public class ReadbookPageEntity {

    public String bookid;
    public String userid;
    /**
     * Both ints default to 0 under the no-argument constructor, so 0 cannot be told apart from
     * unset.
     */
    public int pagenum;
    public int chapterid;


    /**
     * Arguments follow field order; the two Strings and the two ints can be swapped without a
     * compile error.
     */
    public ReadbookPageEntity(String bookid, String userid, int pagenum, int chapterid) {
        this.bookid = bookid;
        this.userid = userid;
        this.pagenum = pagenum;
        this.chapterid = chapterid;
    }

    public String getBookid() {
        return bookid;
    }

    public int getChapterid() {
        return chapterid;
    }

    public int getPagenum() {
        return pagenum;
    }


    public String getUserid() {
        return userid;
    }

    public void setBookid(String bookid) {
        this.bookid = bookid;
    }


    public void setChapterid(int chapterid) {
        this.chapterid = chapterid;
    }

    public void setPagenum(int pagenum) {
        this.pagenum = pagenum;
    }


    public void setUserid(String userid) {
        this.userid = userid;
    }

    public ReadbookPageEntity() {
    }
}

/*
 * Holds a user id, book id and section string plus a nullable Long id, with pass-through getters
 * and setters and a toString that lists all four fields.
 */
package com.jalrorix.greendao.entity;

public class ReadFinishRecodeEntity {

    private Long id;
    private String userid;
    private String bookid;
    private String section;

    /**
     * Takes the id first; passing null leaves it unassigned.
     */
    public ReadFinishRecodeEntity(Long id, String userid, String bookid, String section) {
        this.id = id;
        this.userid = userid;
        this.bookid = bookid;
        this.section = section;
    }

    public String getBookid() {
        return bookid;
    }

    public Long getId() {
        return id;
    }

    public String getSection() {
        return section;
    }

    public String getUserid() {
        return userid;
    }

    public void setBookid(String bookid) {
        this.bookid = bookid;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    @Override
    public String toString() {
        return "ReadRecodeEntity{" +
                "id=" + id +
                ", userid='" + userid + '\'' +
                ", bookid='" + bookid + '\'' +
                ", section='" + section + '\'' +
                '}';
    }

    /**
     * Leaves id null until setId is called, and stores the other three fields as given.
     */
    public ReadFinishRecodeEntity(String userid, String bookid, String section) {
        this.userid = userid;
        this.bookid = bookid;
        this.section = section;
    }

    /**
     * Leaves all four fields null.
     */
    public ReadFinishRecodeEntity() {
    }
}

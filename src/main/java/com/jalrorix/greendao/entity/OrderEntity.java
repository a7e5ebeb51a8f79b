/*
 * Holds one order record as six public String fields: book ids, a JSON URL, an item name and a
 * user id. Values go in through the six-argument constructor, the setters or the fields
 * themselves, and come out unchanged; nothing is checked or derived, and toString lists every
 * field for logging.
 */
package com.jalrorix.greendao.entity;

public class OrderEntity {

    /**
     * The fields are public and the accessors add no logic, so direct field access and
     * getter/setter calls always see the same value.
     */
    public String bookid;
    public String jsonurl;
    public String publish_bookid;
    public String pep_bookid;
    public String itemname;
    public String userid;

    /**
     * Leaves all six fields null until they are set.
     */
    public OrderEntity() {
    }

    public String getBookid() {
        return bookid;
    }

    public String getItemname() {
        return itemname;
    }

    public String getJsonurl() {
        return jsonurl;
    }

    public String getPep_bookid() {
        return pep_bookid;
    }

    public String getPublish_bookid() {
        return publish_bookid;
    }

    public String getUserid() {
        return userid;
    }

    public void setBookid(String bookid) {
        this.bookid = bookid;
    }

    public void setItemname(String itemname) {
        this.itemname = itemname;
    }

    public void setJsonurl(String jsonurl) {
        this.jsonurl = jsonurl;
    }

    public void setPep_bookid(String pep_bookid) {
        this.pep_bookid = pep_bookid;
    }

    public void setPublish_bookid(String publish_bookid) {
        this.publish_bookid = publish_bookid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    @Override
    public String toString() {
        // A null field prints as the text null inside the quotes, for example bookid='null',
        // because string concatenation turns null into "null".
        return "OrderEntity{" +
                "bookid='" + bookid + '\'' +
                ", jsonurl='" + jsonurl + '\'' +
                ", publish_bookid='" + publish_bookid + '\'' +
                ", pep_bookid='" + pep_bookid + '\'' +
                ", itemname='" + itemname + '\'' +
                ", userid='" + userid + '\'' +
                '}';
    }

    /**
     * All six arguments are Strings in field order (bookid, jsonurl, publish_bookid, pep_bookid,
     * itemname, userid), so two swapped arguments still compile.
     */
    public OrderEntity(String bookid, String jsonurl, String publish_bookid, String pep_bookid, String itemname, String userid) {

        this.bookid = bookid;
        this.jsonurl = jsonurl;
        this.publish_bookid = publish_bookid;
        this.pep_bookid = pep_bookid;
        this.itemname = itemname;
        this.userid = userid;
    }
}

/*
 * Holds one push tag as a key/value pair, the user id it belongs to and a relate_user flag, with
 * plain getters and setters and no validation.
 */
package com.jalrorix.greendao.entity;

public class PushTag {
    public String tag_key;
    public String tag_value;
    public String userId;
    /**
     * A primitive boolean, so the no-argument constructor leaves it false; its getter is named
     * getRelate_user, not isRelate_user.
     */
    public boolean relate_user;

    public PushTag(String tag_key, String tag_value, String userId, boolean relate_user) {
        this.tag_key = tag_key;
        this.tag_value = tag_value;
        this.userId = userId;
        this.relate_user = relate_user;
    }

    public boolean getRelate_user() {
        return relate_user;
    }

    public String getTag_key() {
        return tag_key;
    }

    public String getTag_value() {
        return tag_value;
    }

    public String getUserId() {
        return userId;
    }

    public void setRelate_user(boolean relate_user) {
        this.relate_user = relate_user;
    }

    public void setTag_key(String tag_key) {
        this.tag_key = tag_key;
    }

    public void setTag_value(String tag_value) {
        this.tag_value = tag_value;
    }


    public void setUserId(String userId) {
        this.userId = userId;
    }

    public PushTag() {
    }
}

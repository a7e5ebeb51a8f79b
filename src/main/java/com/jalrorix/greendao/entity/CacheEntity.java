package com.jalrorix.greendao.entity;

/** A book's download cache entry: its item and parent ids, state and the server's change time. */
public class CacheEntity {
    public Long id;
    public String itemid;
    public String parentid;
    public String changetime;
    public int state;

    public CacheEntity() {
    }
}

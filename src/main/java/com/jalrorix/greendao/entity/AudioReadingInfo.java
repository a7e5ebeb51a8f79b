package com.jalrorix.greendao.entity;

/** Table of the SDK database for how long a user listened to a book's audio. */
public class AudioReadingInfo {
    public Long id;
    public String userid;
    public String bookid;
    public long duration;

    public AudioReadingInfo() {
    }
}

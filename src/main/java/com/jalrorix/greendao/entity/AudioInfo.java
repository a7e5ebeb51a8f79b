package com.jalrorix.greendao.entity;

/** Table of the SDK database for a book's audio files and where they are stored. */
public class AudioInfo {
    public Long id;
    public String bookid;
    public String url;
    public String localpath;

    public AudioInfo() {
    }
}

package com.jalrorix.greendao.entity;

/** Where a user stopped listening to one audio track of a book, and whether it was finished. */
public class ListenBookProgressInfo {
    public Long id;
    public String user_id;
    public String bookId;
    public int selectionId;
    public String mp3Url;
    public int controlId;
    public long position;
    public int progress;
    public boolean isListenFinish;

    public ListenBookProgressInfo() {
    }
}

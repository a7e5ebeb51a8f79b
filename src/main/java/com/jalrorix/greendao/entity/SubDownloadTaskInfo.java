/*
 * Mutable record for one download segment: ids, url, tag, sizes, start/current/end positions,
 * target file and status, all public and set without checks.
 */
package com.jalrorix.greendao.entity;

import java.io.File;

public class SubDownloadTaskInfo {

    public String id;
    public String url;
    public String taskTag;
    public long taskSize;
    public long completedSize;
    public long startPosition;
    public long currentPosition;
    public long endPosition;
    public File saveFile;
    /**
     * Volatile, so a status written on one thread is seen by reads on other threads without
     * locking; the other public fields have no such visibility guarantee.
     */
    public volatile int status;

    /**
     * Sets every field except saveFile, which stays null until assigned directly, since no setter
     * for it is present.
     */
    public SubDownloadTaskInfo(String id, String url, String taskTag, long taskSize, long completedSize, long startPosition, long currentPosition, long endPosition, int status) {
        this.id = id;
        this.url = url;
        this.taskTag = taskTag;
        this.taskSize = taskSize;
        this.completedSize = completedSize;
        this.startPosition = startPosition;
        this.currentPosition = currentPosition;
        this.endPosition = endPosition;
        this.status = status;
    }

    public long getCompletedSize() {
        return this.completedSize;
    }

    public long getCurrentPosition() {
        return this.currentPosition;
    }

    public long getEndPosition() {
        return this.endPosition;
    }

    public String getId() {
        return this.id;
    }

    public long getStartPosition() {
        return this.startPosition;
    }

    public int getStatus() {
        return this.status;
    }

    public long getTaskSize() {
        return this.taskSize;
    }

    public String getTaskTag() {
        return this.taskTag;
    }

    public String getUrl() {
        return this.url;
    }

    public void setCompletedSize(long completedSize) {
        this.completedSize = completedSize;
    }

    public void setCurrentPosition(long currentPosition) {
        this.currentPosition = currentPosition;
    }

    public void setEndPosition(long endPosition) {
        this.endPosition = endPosition;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStartPosition(long startPosition) {
        this.startPosition = startPosition;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTaskSize(long taskSize) {
        this.taskSize = taskSize;
    }

    public void setTaskTag(String taskTag) {
        this.taskTag = taskTag;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Leaves strings and saveFile null and all numbers zero; callers fill the fields through
     * setters or directly.
     */
    public SubDownloadTaskInfo() {
    }
}

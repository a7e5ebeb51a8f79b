/*
 * Holds one play-history entry (id, video_id, album) with plain getters and setters; no field is
 * checked or derived.
 */
package com.jalrorix.greendao.entity;

public class PlayHistoryBean {

    /**
     * The boxed Long can stay null when unset, while video_id, a primitive int, defaults to 0
     * instead.
     */
    private Long id;
    private int video_id;
    private String album;

    public PlayHistoryBean() {
    }

    public String getAlbum() {
        return album;
    }

    public Long getId() {
        return id;
    }

    public int getVideo_id() {
        return video_id;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setVideo_id(int video_id) {
        this.video_id = video_id;
    }

    public PlayHistoryBean(Long id, int video_id, String album) {
        this.id = id;
        this.video_id = video_id;
        this.album = album;
    }
}

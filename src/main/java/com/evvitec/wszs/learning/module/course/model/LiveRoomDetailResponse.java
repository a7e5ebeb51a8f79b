/*
 * Holds a name, an Integer status, a router string, and two Boolean flags alongside a playback
 * URL. Every field starts null and is returned exactly as stored.
 */
package com.evvitec.wszs.learning.module.course.model;

import com.evvitec.foundation.base.BaseResponse;

import org.jetbrains.annotations.Nullable;

public final class LiveRoomDetailResponse extends BaseResponse {

    /**
     * intoLiveState and playbackState are boxed Booleans, so each has three states: true, false
     * and null. Testing one directly in a condition throws NullPointerException when it is null.
     */
    @Nullable
    private Boolean intoLiveState;

    @Nullable
    private String name;

    @Nullable
    private Boolean playbackState;

    /**
     * playbackUrl is kept separately from playbackState; nothing here clears the URL when the flag
     * is false.
     */
    @Nullable
    private String playbackUrl;

    @Nullable
    private String router;

    /**
     * status is a raw Integer code with no allowed values defined here.
     */
    @Nullable
    private Integer status;

    @Nullable
    public final Boolean getIntoLiveState() {
        return this.intoLiveState;
    }

    @Nullable
    public final String getName() {
        return this.name;
    }

    @Nullable
    public final Boolean getPlaybackState() {
        return this.playbackState;
    }

    @Nullable
    public final String getPlaybackUrl() {
        return this.playbackUrl;
    }

    @Nullable
    public final String getRouter() {
        return this.router;
    }

    @Nullable
    public final Integer getStatus() {
        return this.status;
    }

    public final void setIntoLiveState(@Nullable Boolean intoLiveState) {
        this.intoLiveState = intoLiveState;
    }

    public final void setName(@Nullable String name) {
        this.name = name;
    }

    public final void setPlaybackState(@Nullable Boolean playbackState) {
        this.playbackState = playbackState;
    }

    public final void setPlaybackUrl(@Nullable String playbackUrl) {
        this.playbackUrl = playbackUrl;
    }

    public final void setRouter(@Nullable String router) {
        this.router = router;
    }

    public final void setStatus(@Nullable Integer status) {
        this.status = status;
    }
}

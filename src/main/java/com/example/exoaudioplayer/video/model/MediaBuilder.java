/*
 * Holds what a VideoFragment reads, filled by Builder's chained setters. build returns the same
 * instance those setters wrote to, so calls made after build still change it.
 */
package com.example.exoaudioplayer.video.model;

/** What a VideoFragment plays: the address, its cover, whether it starts at once and where. */
public class MediaBuilder {
    public int type;
    public String uri;
    public String title;
    public boolean autoPlay;
    /** Known duration in seconds (0 when not known). */
    public long duration;
    /** Start position in seconds. */
    public long seekTime;
    public String thumbnail;

    /**
     * Fields never set keep Java defaults: null strings, false autoPlay and zero numbers.
     */
    public static class Builder {
        private final MediaBuilder m = new MediaBuilder();

        public Builder setType(int type) {
            m.type = type;
            return this;
        }

        public Builder setUri(String uri) {
            m.uri = uri;
            return this;
        }

        public Builder setTitle(String title) {
            m.title = title;
            return this;
        }

        public Builder setAutoPlay(boolean autoPlay) {
            m.autoPlay = autoPlay;
            return this;
        }

        /**
         * In seconds; VideoFragment multiplies by 1000, so 90 becomes 90000 ms.
         */
        public Builder setDuration(long duration) {
            m.duration = duration;
            return this;
        }

        public Builder setSeekTime(long seekTime) {
            // In seconds; 30 becomes skipPositionWhenPlay(30000) in VideoFragment.
            m.seekTime = seekTime;
            return this;
        }

        public Builder setThumbnail(String thumbnail) {
            m.thumbnail = thumbnail;
            return this;
        }

        public MediaBuilder build() {
            return m;
        }
    }
}

/*
 * Mutable record of one download's outcome: success flag, host, speed, duration, requested and
 * final URLs, and the response's length, type and ETag. Every field has a plain getter and setter
 * and nothing is checked or derived here, so whoever runs the download fills it in field by field.
 * toString lists every field in one line.
 */
package com.brirafen.common.download;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 下载结果
 */
public final class RefactorDownloadResult {

    /**
     * Defaults to false until setSuccess is called, so a result nobody filled in reads as failed;
     * nothing here derives it from contentLength or any other field.
     */
    private boolean success;
    /**
     * Stays null until set, as do all String fields here, and every getter may return null.
     */
    private String host;
    /**
     * 下载速度
     */
    private long speed;
    /**
     * 下载总共花费时间
     */
    private long duration;
    /**
     * 原始请求地址
     */
    private String originUrl;
    /**
     * 实际下载地址
     */
    private String responseUrl;

    /**
     * 响应体总长度
     */
    private long contentLength;
    /**
     * 响应体的类型
     */
    private String contentType;
    /**
     * 响应的 ETag
     */
    private String eTag;

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    @Nullable
    public String getHost() {
        return host;
    }

    public void setHost(@Nullable String host) {
        this.host = host;
    }

    public long getSpeed() {
        return speed;
    }

    public void setSpeed(long speed) {
        this.speed = speed;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    @Nullable
    public String getOriginUrl() {
        return originUrl;
    }

    public void setOriginUrl(@Nullable String originUrl) {
        this.originUrl = originUrl;
    }

    /**
     * Kept apart from originUrl so the two can be compared; both are whatever the caller stored
     * and may be equal.
     */
    @Nullable
    public String getResponseUrl() {
        return responseUrl;
    }

    public void setResponseUrl(@Nullable String responseUrl) {
        this.responseUrl = responseUrl;
    }

    /**
     * Zero until set; like speed and duration it is a long, so sizes above the int range fit.
     */
    public long getContentLength() {
        return contentLength;
    }

    public void setContentLength(long contentLength) {
        this.contentLength = contentLength;
    }

    @Nullable
    public String getContentType() {
        return contentType;
    }

    public void setContentType(@Nullable String contentType) {
        this.contentType = contentType;
    }

    @Nullable
    public String getETag() {
        return eTag;
    }

    public void setETag(@Nullable String eTag) {
        this.eTag = eTag;
    }

    @NotNull
    @Override
    public String toString() {
        // Prints DownloadResult rather than the class name; strings are wrapped in quotes, so an
        // unset host shows as host='null', while numbers print bare, e.g. speed=0 for an unset
        // field.
        return "DownloadResult{" +
                "success=" + success +
                ", host='" + host + '\'' +
                ", speed=" + speed +
                ", duration=" + duration +
                ", originUrl='" + originUrl + '\'' +
                ", responseUrl='" + responseUrl + '\'' +
                ", contentLength=" + contentLength +
                ", contentType='" + contentType + '\'' +
                ", eTag='" + eTag + '\'' +
                '}';
    }
}

// Stand-in for the Polyv video-cloud SDK: why a video download failed.
package com.easefun.polyvsdk;

public class PolyvDownloaderErrorReason {
    private final String cause;

    public PolyvDownloaderErrorReason(String cause) {
        this.cause = cause;
    }

    public String getCause() {
        return cause;
    }
}

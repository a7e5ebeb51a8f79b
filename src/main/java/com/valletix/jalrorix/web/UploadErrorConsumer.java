/*
 * Handles a failed upload of the named file. It first releases the map through BitmapScaler, then
 * passes the error text to the callback when one is set, and finally logs the failure with the
 * file name. The release comes first, so it runs even when no callback is given.
 */
package com.valletix.jalrorix.web;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

import imaging.BitmapScaler;

import app.support.Logger2;

public final class UploadErrorConsumer implements Consumer {
    public final FileUploadHelper helper;
    public final HashMap map;
    public final FileUploadHelper.UploadCallback callback;
    public final String fileName;

    public UploadErrorConsumer(FileUploadHelper helper, HashMap map, FileUploadHelper.UploadCallback callback, String fileName) {
        this.helper = helper;
        this.map = map;
        this.callback = callback;
        this.fileName = fileName;
    }

    @Override
    public final void accept(Object o) throws Exception {
        Throwable throwable = (Throwable) o;
        BitmapScaler.getInstance().release(map);
        if (callback != null) callback.onError(throwable.toString());
        Logger2.error("FileUploadHelper", null, "Failed to upload" + fileName + "--" + throwable.toString());
    }
}

/*
 * Runs when the upload stream completes. It logs, hands the callback the URL stored by
 * OssResultConsumer when a callback is set, then clears that URL so the next upload on the same
 * helper starts from null.
 */
package com.valletix.jalrorix.web;

import io.reactivex.functions.Action;

import app.support.Logger2;

public final class UploadCompleteAction implements Action {
    public final FileUploadHelper helper;
    public final FileUploadHelper.UploadCallback callback;

    public UploadCompleteAction(FileUploadHelper helper, FileUploadHelper.UploadCallback callback) {
        this.helper = helper;
        this.callback = callback;
    }

    @Override
    public final void run() throws Exception {
        Logger2.log("FileUploadHelper", 3, "onComplete");
        if (this.callback != null) this.callback.onSuccess(helper.uploadedUrl);
        helper.uploadedUrl = null;
    }
}

/*
 * Stores the upload result on the shared helper. Only RESULT events set uploadedUrl to domain +
 * "/" + objectKey, and other event types are ignored. UploadCompleteAction reads the value
 * afterwards.
 */
package com.valletix.jalrorix.web;

import io.reactivex.functions.Consumer;

import jalrorix.commonlib.event.OssEvent;

public final class OssResultConsumer implements Consumer {
    public final FileUploadHelper helper;

    public OssResultConsumer(FileUploadHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void accept(Object o) throws Exception {
        OssEvent event = (OssEvent) o;
        if (event.type == OssEvent.OssEventType.RESULT) {
            helper.uploadedUrl = event.domain + "/" + event.objectKey;
        }
    }
}

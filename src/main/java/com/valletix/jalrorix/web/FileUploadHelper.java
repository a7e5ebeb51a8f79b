package com.valletix.jalrorix.web;

import io.reactivex.disposables.Disposable;

/**
 * State shared by one upload chain. uploadedUrl carries the result to UploadCompleteAction.
 */
public final class FileUploadHelper {

    public interface UploadCallback {
        void onSuccess(String url);
        void onError(String msg);
    }

    public String uploadedUrl;
    public Disposable disposable;
}

package com.valletix.jalrorix.web;

import android.content.Context;

import core.oss.tools.DiYiOssTokenUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;

import jalrorix.commonlib.model.OssToken;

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

    /**
     * Uploads the file at path under the object key prefix key: OSS token, the file's dated key
     * (ObjectKeyFunction), the upload (OssUploadFunction), the result's URL (OssResultConsumer),
     * then the callback with that URL (UploadCompleteAction) or the error.
     */
    @SuppressWarnings("unchecked")
    public void uploadFileWithKey(Context context, String path, final String key, final UploadCallback callback) {
        disposable = DiYiOssTokenUtil.getInstance().getOsstoken()
                .map(token -> {
                    OssToken keyed = token.clone();
                    keyed.objectKey = key;
                    return keyed;
                })
                .map(new ObjectKeyFunction(this, new File(path)))
                .flatMap(new OssUploadFunction(this, context))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OssResultConsumer(this), throwable -> {
                    if (callback != null) callback.onError(throwable.toString());
                }, new UploadCompleteAction(this, callback));
    }
}

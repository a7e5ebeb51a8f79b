/*
 * Reports an upload's progress as current of total, then its success or failure.
 */
package com.evvitec.helper53.oss;

import org.jetbrains.annotations.NotNull;

/**
 * 上传对上通知回调
 */
public interface OssUploadCallback {
    void onProgress(long current, long total);

    void onSuccess(@NotNull FileTask task);

    void onFailure(@NotNull FileTask task);
}

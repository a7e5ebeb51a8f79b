/*
 * Receives the result of an OSS upload: the uploaded model on success, or a plain error signal.
 */
package diyi.book.callback;

import jalrorix.commonlib.model.OssModuleUploadBaseModel;

import org.jetbrains.annotations.NotNull;

public interface OssUploadCallback {
    /**
     * oss上传完成之后
     */
    void ossSendSuccess(@NotNull OssModuleUploadBaseModel baseModel);

    void ossSendError();
}

/*
 * Uploads a file to OSS in parts, sending the caller's model on after each part and again after
 * the parts are joined, and also offers abort and delete. Each method first fetches a
 * resume-upload token and builds an OSSClient from the token's STS credentials and endpoint. The
 * blocking OSS calls run on the thread that delivers the token. The upload stores its id in the
 * static uploadId so that a later abort can name it.
 */
package core.oss.tools;

import android.content.Context;

import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.AbortMultipartUploadRequest;
import com.alibaba.sdk.android.oss.model.CompleteMultipartUploadRequest;
import com.alibaba.sdk.android.oss.model.DeleteObjectRequest;
import com.alibaba.sdk.android.oss.model.InitiateMultipartUploadRequest;
import com.alibaba.sdk.android.oss.model.PartETag;
import com.alibaba.sdk.android.oss.model.UploadPartRequest;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.network.ServiceFactory;
import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import jalrorix.commonlib.event.OssEvent;
import jalrorix.commonlib.model.OssModuleUploadBaseModel;
import jalrorix.commonlib.model.OssToken;

/**
 * Large files (the clock-in video) go to OSS in 1 MB parts under a resumable-upload token: the
 * model is sent on after each part (PROGRESS, bytes sent of all) and once the parts are joined
 * (RESULT, with its net address). Disposing stops between parts; the upload's id is kept so that
 * it can be aborted.
 */
public class OssResumeUploadHelper {

    /**
     * Every part except the last is full, so a 2.5 MB file goes up as parts 1 and 2 of 1,048,576
     * bytes and part 3 of 524,288 bytes, with PROGRESS current at 1,048,576, then 2,097,152, then
     * 2,621,440.
     */
    private static final int PART_SIZE = 1024 * 1024;
    /** The multipart upload under way (or last started). */
    public static String uploadId;

    private static Flowable<OssToken> token(String objectKey) {
        return ServiceFactory.createOssTokenApi().getResumeUpload(objectKey, null, null, null);
    }

    private static OSSClient client(Context context, OssToken t) {
        return new OSSClient(context, t.endpoint, new OSSStsTokenCredentialProvider(t.AccessKeyId, t.AccessKeySecret, t.SecurityToken));
    }

    public static <T extends OssModuleUploadBaseModel> Flowable<T> uploadFileToResumeOss(Context context, String path, T model, String objectKey, String fileName) {
        File file = new File(path);
        // This check runs before the token request, so a missing file fails without any network
        // call.
        if (!file.exists()) return Flowable.error(new Throwable("文件不存在，请重试"));
        return token(objectKey).flatMap(t -> Flowable.<T>create(emitter -> {
            OSSClient oss = client(context, t);
            String key = t.objectKey + "/" + fileName;
            String id = oss.initMultipartUpload(new InitiateMultipartUploadRequest(t.bucketName, key)).getUploadId();
            // The id is set before any part is sent and stays set afterwards, so after a cancel or
            // an error it can be passed to uploadFileToResumeOssAbortMultipart; a newer upload
            // overwrites it.
            uploadId = id;
            List<PartETag> parts = new ArrayList<>();
            byte[] buf = new byte[PART_SIZE];
            long sent = 0;
            try (InputStream in = new FileInputStream(file)) {
                // Cancellation is checked only between parts, so a part that is already sending
                // runs to its end.
                for (int n; !emitter.isCancelled() && (n = readPart(in, buf)) > 0; ) {
                    UploadPartRequest part = new UploadPartRequest(t.bucketName, key, id, parts.size() + 1);
                    part.setPartContent(Arrays.copyOf(buf, n));
                    parts.add(new PartETag(parts.size() + 1, oss.uploadPart(part).getETag()));
                    sent += n;
                    // The same model object is sent every time and only its fields change; with
                    // LATEST, a slow subscriber may skip progress steps but still sees the newest
                    // values.
                    model.type = OssEvent.OssEventType.PROGRESS;
                    model.current = sent;
                    model.total = file.length();
                    emitter.onNext(model);
                }
            }
            // A cancelled upload is neither completed nor aborted here, so its parts stay at OSS
            // under uploadId.
            if (emitter.isCancelled()) return;
            // An exception thrown here or above ends the stream with an error, because
            // Flowable.create passes thrown errors to onError.
            oss.completeMultipartUpload(new CompleteMultipartUploadRequest(t.bucketName, key, id, parts));
            model.type = OssEvent.OssEventType.RESULT;
            model.netUrl = t.domain + "/" + key;
            emitter.onNext(model);
            emitter.onComplete();
        }, BackpressureStrategy.LATEST));
    }

    private static int readPart(InputStream in, byte[] buf) throws java.io.IOException {
        int n = 0;
        for (int r; n < buf.length && (r = in.read(buf, n, buf.length - n)) > 0; ) n += r;
        return n;
    }

    /** Stops the multipart upload uploadId at OSS (its parts are dropped). */
    public static Flowable<Boolean> uploadFileToResumeOssAbortMultipart(Context context, String uploadId, String objectKey, String fileName) {
        return token(objectKey).map(t -> {
            client(context, t).abortMultipartUpload(new AbortMultipartUploadRequest(t.bucketName, t.objectKey + "/" + fileName, uploadId));
            return true;
        });
    }

    /** Deletes an uploaded file: fileName is its key's part after objectKey ("/a/b.mp4"). */
    public static Flowable<Boolean> uploadFileToDelete(Context context, String objectKey, String fileName) {
        return token(objectKey).map(t -> {
            // This call uses the caller's objectKey, not the token's prefix, and joins it to
            // fileName with no separator.
            client(context, t).deleteObject(new DeleteObjectRequest(t.bucketName, objectKey + fileName));
            return true;
        });
    }
}

/*
 * Upload event in two shapes chosen by constructor: PROGRESS with byte counts, or RESULT with an
 * object key and a domain; the fields of the other shape stay 0 or null.
 */
package jalrorix.commonlib.event;

import java.io.File;

/**
 * OSS 上传过程中的事件：进度（已传/总字节）或结果（对象 key 和域名）。
 */
public class OssEvent {
    public enum OssEventType {
        PROGRESS, RESULT
    }

    public OssEventType type;
    public File uploadFile;
    public long current;
    public long total;
    public String objectKey;
    public String domain;

    public OssEvent(File uploadFile, long current, long total) {
        this.type = OssEventType.PROGRESS;
        this.uploadFile = uploadFile;
        this.current = current;
        this.total = total;
    }

    public OssEvent(File uploadFile, String objectKey, String domain) {
        this.type = OssEventType.RESULT;
        this.uploadFile = uploadFile;
        this.objectKey = objectKey;
        this.domain = domain;
    }
}

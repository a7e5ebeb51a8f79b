/*
 * Plain holder combining the uploaded URL with an OssEvent type and byte counts.
 */
package jalrorix.commonlib.model;

import jalrorix.commonlib.event.OssEvent;

/**
 * 一次上传的结果：上传后的地址，以及上传中的进度。
 */
public class OssModuleUploadBaseModel {
    public String netUrl;
    public OssEvent.OssEventType type;
    public long current;
    public long total;
}

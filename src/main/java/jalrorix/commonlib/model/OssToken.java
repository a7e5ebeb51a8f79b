/*
 * Holds the values for an object-storage upload: temporary access key, secret and security token
 * with their expiration, bucket, object key, endpoint and local file, plus an error code and
 * description returned with them.
 */
package jalrorix.commonlib.model;

import java.io.File;

public class OssToken implements Cloneable {
    public int errcode;
    public String domain;
    public String description;
    public String AccessKeySecret;
    public String SecurityToken;
    public String Expiration;
    public String AccessKeyId;
    public String bucketName;
    public String objectKey;
    public String endpoint;
    public String oms_cid;
    public File uploadFile;
    public String originalObjectKey;

    @Override
    public String toString() {
        // Leaves out oms_cid and originalObjectKey, so two tokens that differ only in those fields
        // print the same.
        return "OssToken{" +
                "errcode=" + errcode +
                ", domain='" + domain + '\'' +
                ", description='" + description + '\'' +
                ", AccessKeySecret='" + AccessKeySecret + '\'' +
                ", SecurityToken='" + SecurityToken + '\'' +
                ", Expiration='" + Expiration + '\'' +
                ", AccessKeyId='" + AccessKeyId + '\'' +
                ", bucketName='" + bucketName + '\'' +
                ", objectKey='" + objectKey + '\'' +
                ", endpoint='" + endpoint + '\'' +
                ", uploadFile=" + uploadFile +
                '}';
    }

    @Override
    public OssToken clone() throws CloneNotSupportedException {
        // Shallow copy through Object.clone. errcode is copied by value, and the copy shares the
        // same String and File references as the source.
        return (OssToken) super.clone();
    }
}

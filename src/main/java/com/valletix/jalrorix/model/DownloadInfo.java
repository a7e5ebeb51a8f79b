/*
 * Holds the state and metadata of one download, such as progress counters, speed, status, error
 * and media details, and carries them between Android components as a Parcelable. Identity rests
 * on key alone, so equals and hashCode ignore every other field. writeToParcel and the Parcel
 * constructor must handle the same fields in the same order. The task field is not written to the
 * parcel, so a copy rebuilt from a Parcel has a null task.
 */
package com.valletix.jalrorix.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.download2.DownloadTask;

public class DownloadInfo implements Parcelable {

    /**
     * State codes stored in the state field. A new instance starts at STATE_NONE through the field
     * initializer, and the code is carried as a plain int by writeInt and readInt.
     */
    public static final int STATE_NONE = 0;
    public static final int STATE_WAIT = 1;
    public static final int STATE_DOWNLOAD = 2;
    public static final int STATE_SUCCESS = 3;
    public static final int STATE_ERROR = 4;

    /**
     * Stored as given and never derived from current and total here, so the code that updates the
     * counters must keep it in step.
     */
    public int progress;//总进度
    public String filePath;//文件路径
    public String url;//原始网址
    public long current;//当前接收的字节数
    public long total;//总接收字节数
    public String key;
    public float speed;//下载速度
    public int state = STATE_NONE;//下载状态
    /**
     * Only lives in this object: writeToParcel skips it, so it is lost on any trip through a
     * Parcel.
     */
    public DownloadTask task;
    public long startTime;//下载启动时间

    public String name;//名字
    public int errorCode;//错误码
    public String errorMsg;//错误描述
    public String mediaType;            // 下载类型
    public String playurl;              // 在线视频/音频播放地址
    public String thumburl;             // 缩略图地址
    public String size;                 // 文件大小
    public String duration;             // 时长
    public String itemid;
    public String title;                // 标题
    public String subtitle;             // 副标题
    public String parentid;             // 父级id
    public String parenttitle;          // 父级标题
    public String parentthumb;          // 父级缩略图
    public String token;
    public String buyurl;
    public String complete;

    /**
     * key should be non-null, because equals and hashCode call methods on it and a null key throws
     * NullPointerException.
     */
    public DownloadInfo(String key, String url) {
        this.key = key;
        this.url = url;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DownloadInfo that = (DownloadInfo) o;

        // Only the key is compared, so two instances with the same key but different progress or
        // state count as the same entry in a HashSet or as one HashMap key.
        return key.equals(that.key);

    }

    @Override
    public int hashCode() {
        // Built from key only, to agree with equals.
        return key.hashCode();
    }

    @Override
    public String toString() {
        return "[" + key + ", state=" + state + "]";
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the wire format. DownloadInfo(Parcel) reads the same sequence: key,
        // name, url, filePath, then the numbers, then the strings. Adding a field means adding its
        // write and its read at the same position in both.
        dest.writeString(this.key);
        dest.writeString(this.name);
        dest.writeString(this.url);
        dest.writeString(this.filePath);
        dest.writeLong(this.current);
        dest.writeLong(this.total);
        dest.writeInt(this.progress);
        dest.writeLong(this.startTime);
        dest.writeFloat(this.speed);
        dest.writeInt(this.state);
        dest.writeInt(this.errorCode);
        dest.writeString(this.errorMsg);
        dest.writeString(this.mediaType);
        dest.writeString(this.playurl);
        dest.writeString(this.thumburl);
        dest.writeString(this.size);
        dest.writeString(this.duration);
        dest.writeString(this.itemid);
        dest.writeString(this.title);
        dest.writeString(this.subtitle);
        dest.writeString(this.parentid);
        dest.writeString(this.parenttitle);
        dest.writeString(this.parentthumb);
        dest.writeString(this.token);
        dest.writeString(this.buyurl);
        dest.writeString(this.complete);
    }

    /**
     * Leaves key and url null, so key must be set before the instance is compared, hashed or put
     * in a collection.
     */
    public DownloadInfo() {
    }

    public DownloadInfo(Parcel in) {
        // Reads must follow writeToParcel exactly, because Parcel values have no names. Reading a
        // long where an int was written shifts every later field.
        this.key = in.readString();
        this.name = in.readString();
        this.url = in.readString();
        this.filePath = in.readString();
        this.current = in.readLong();
        this.total = in.readLong();
        this.progress = in.readInt();
        this.startTime = in.readLong();
        this.speed = in.readFloat();
        this.state = in.readInt();
        this.errorCode = in.readInt();
        this.errorMsg = in.readString();
        this.mediaType = in.readString();
        this.playurl = in.readString();
        this.thumburl = in.readString();
        this.size = in.readString();
        this.duration = in.readString();
        this.itemid = in.readString();
        this.title = in.readString();
        this.subtitle = in.readString();
        this.parentid = in.readString();
        this.parenttitle = in.readString();
        this.parentthumb = in.readString();
        this.token = in.readString();
        this.buyurl = in.readString();
        this.complete = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild instances through the Parcel constructor and to size typed
     * arrays when unparcelling.
     */
    public static final Parcelable.Creator<DownloadInfo> CREATOR = new Parcelable.Creator<DownloadInfo>() {
        @Override
        public DownloadInfo createFromParcel(Parcel source) {
            return new DownloadInfo(source);
        }

        @Override
        public DownloadInfo[] newArray(int size) {
            return new DownloadInfo[size];
        }
    };
}

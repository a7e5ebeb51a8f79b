/*
 * Holds the state of one download task (source URL, local path, sizes, progress, state and display
 * text) and carries it across Android Parcel boundaries. A Parcel is read back purely by position,
 * so writeToParcel and the Parcel constructor must keep the same field order. CREATOR is what the
 * platform uses to rebuild instances. Identity in equals and hashCode rests on taskId alone.
 */
package diyi.book.Manager;

import android.os.Parcel;
import android.os.Parcelable;

public class DyDownloadInfo implements Parcelable {
    public String taskId;
    public String name;
    public String url;
    public String localPath;
    public String md5;
    public boolean finished;
    public long totalSize;
    public long downloadedSize;
    public long lastUpdateTime;
    public float ratio;

    public String tag;
    public String remark;
    public int state = 0;
    public int progress;
    public int errorCode;
    public String coverUrl;
    public String subtitle;

    /**
     * Reads fields in the same order writeToParcel writes them. Adding a field means inserting
     * both the read and the write at the same position, or every later field is read from the
     * wrong offset.
     */
    public DyDownloadInfo(Parcel source) {
        taskId = source.readString();
        name = source.readString();
        url = source.readString();
        localPath = source.readString();
        md5 = source.readString();
        finished = source.readByte() != 0;
        totalSize = source.readLong();
        downloadedSize = source.readLong();
        progress = source.readInt();
        lastUpdateTime = source.readLong();
        ratio = source.readFloat();
        state = source.readInt();
        errorCode = source.readInt();
        coverUrl = source.readString();
        subtitle = source.readString();
        tag = source.readString();
        remark = source.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;
        DyDownloadInfo info = (DyDownloadInfo) obj;
        return taskId.equals(info.taskId);
    }

    @Override
    public int hashCode() {
        return taskId.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[").append(taskId).append(", state=").append(state).append(", progress=").append(progress);
        sb.append(", state=").append(state).append(", errorCode=").append(errorCode).append(", url=").append(url).append("]");
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(taskId);
        dest.writeString(name);
        dest.writeString(url);
        dest.writeString(localPath);
        dest.writeString(md5);
        dest.writeInt(finished ? 1 : 0);
        dest.writeLong(totalSize);
        dest.writeLong(downloadedSize);
        dest.writeInt(progress);
        dest.writeLong(lastUpdateTime);
        dest.writeFloat(ratio);
        dest.writeInt(state);
        dest.writeInt(errorCode);
        dest.writeString(coverUrl);
        dest.writeString(subtitle);
        dest.writeString(tag);
        dest.writeString(remark);
    }

    public static final Creator<DyDownloadInfo> CREATOR = new Creator<DyDownloadInfo>() {
        @Override
        public DyDownloadInfo createFromParcel(Parcel source) {
            return new DyDownloadInfo(source);
        }

        @Override
        public DyDownloadInfo[] newArray(int size) {
            return new DyDownloadInfo[size];
        }
    };
}

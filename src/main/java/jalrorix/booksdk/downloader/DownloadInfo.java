/*
 * Holds the state of one book download (source, target file, checksum, book metadata, progress,
 * speed, state and error code) and carries it across Android Parcels. writeToParcel and the Parcel
 * constructor walk the same fields in the same fixed order, and CREATOR rebuilds instances from
 * that stream. Identity rests on taskId alone.
 */
package jalrorix.booksdk.downloader;

import android.os.Parcel;
import android.os.Parcelable;

public class DownloadInfo implements Parcelable {

    public String taskId;
    public String fileName; //文件名
    public String url;
    public String savePath; //文件保存路径
    public String md5;//文件md5

    public String bookId;
    public String bookName;
    public String coverPath;
    public String version;//书籍版本号

    public boolean paused;
    public long lastUpdateTime;
    public long totalBytes;
    public long downloadedBytes;
    public int progress;
    public float speed;

    public int state = 0;

    /**
     * 失败原因的错误码
     */
    public int errorCode;

    /**
     * Reads fields in exactly the order writeToParcel writes them; Parcel values carry no names,
     * so moving, adding or dropping one on either side shifts every later read.
     */
    public DownloadInfo(Parcel in) {
        taskId = in.readString();
        fileName = in.readString();
        url = in.readString();
        savePath = in.readString();
        md5 = in.readString();
        // paused is written as the int 1 or 0, so any nonzero value reads back as true.
        paused = in.readByte() != 0;
        totalBytes = in.readLong();
        downloadedBytes = in.readLong();
        progress = in.readInt();
        lastUpdateTime = in.readLong();
        speed = in.readFloat();
        state = in.readInt();
        errorCode = in.readInt();
        bookId = in.readString();
        bookName = in.readString();
        coverPath = in.readString();
        version = in.readString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        DownloadInfo that = (DownloadInfo) obj;
        // Two records with the same taskId are equal even when their progress, state or paths
        // differ, so sets and maps keep one entry per task.
        return taskId.equals(that.taskId);
    }

    @Override
    public int hashCode() {
        // Uses the same single field as equals, keeping hash-based collections consistent with it.
        return taskId.hashCode();
    }

    @Override
    public String toString() {
        return "[" +
                taskId +
                ", state=" + state +
                ", progress=" + progress +
                ", state=" + state +
                ", errorCode=" + errorCode +
                ", url=" + url +
                ']';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here must mirror the Parcel constructor field for field.
        dest.writeString(taskId);
        dest.writeString(fileName);
        dest.writeString(url);
        dest.writeString(savePath);
        dest.writeString(md5);
        dest.writeInt(paused ? 1 : 0);
        dest.writeLong(totalBytes);
        dest.writeLong(downloadedBytes);
        dest.writeInt(progress);
        dest.writeLong(lastUpdateTime);
        dest.writeFloat(speed);
        dest.writeInt(state);
        dest.writeInt(errorCode);
        dest.writeString(bookId);
        dest.writeString(bookName);
        dest.writeString(coverPath);
        dest.writeString(version);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    public static final Creator<DownloadInfo> CREATOR = new Creator<DownloadInfo>() {
        @Override
        public DownloadInfo createFromParcel(Parcel in) {
            return new DownloadInfo(in);
        }

        @Override
        public DownloadInfo[] newArray(int size) {
            return new DownloadInfo[size];
        }
    };

}

// Stand-in for the EasyPhotos photo picker: deletes files the album made.
package fileutil;

import android.content.Context;

import java.io.File;

public final class FileHelper {
    private FileHelper() {
    }

    public static void removeFiles(Context context, File... files) {
        for (File f : files) if (f != null) f.delete();
    }
}

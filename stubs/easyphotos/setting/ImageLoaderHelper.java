// Stand-in for the EasyPhotos photo picker: the settings of the album being opened.
package setting;

import java.util.ArrayList;
import java.util.List;

import engine.ImageCallback;

public final class ImageLoaderHelper {
    public static ImageCallback config;
    public static ImageCallback callback;
    public static String authority;
    public static boolean showCamera;
    public static boolean isCameraEnabled;
    public static boolean isCompressEnabled;
    public static boolean isPreviewEnabled;
    public static int selectMode;
    /** "image" or "video"; images when empty. */
    public static List<String> mimeTypes = new ArrayList<>();
    public static long maxVideoDurationMs;

    private ImageLoaderHelper() {
    }

    /** Back to the defaults before a new album opens (the engine stays). */
    public static void reset() {
        authority = null;
        showCamera = isCameraEnabled = isCompressEnabled = isPreviewEnabled = false;
        selectMode = 0;
        mimeTypes = new ArrayList<>();
        maxVideoDurationMs = 0;
    }
}

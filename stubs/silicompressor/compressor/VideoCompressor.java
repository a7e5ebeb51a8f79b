// Stand-in for the SiliCompressor video compressor (not served by any registry). Transcoding is
// a codec engine of its own, so nothing is compressed here: compress answers false and the
// caller uploads the original file.
package compressor;

import android.content.Context;

import core.silicompressor.videocompression.MediaController;

public final class VideoCompressor {
    private VideoCompressor() {
    }

    public static void setContext(Context context) {
    }

    /** Whether a compressed copy was written (to MediaController.c); never here. */
    public static boolean compress(String path, String destination) {
        MediaController.e = false;
        MediaController.c = new java.io.File("");
        return false;
    }

    public static void cancelAll() {
        MediaController.e = true;
    }
}

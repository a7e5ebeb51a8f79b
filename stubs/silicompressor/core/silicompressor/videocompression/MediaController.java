// Stand-in for the SiliCompressor video compressor: the state of the last compression.
package core.silicompressor.videocompression;

import java.io.File;

public final class MediaController {
    /** The compression was cancelled. */
    public static boolean e;
    /** The compressed output of the last compression (no path when none was written). */
    public static File c = new File("");

    private MediaController() {
    }
}

// Stand-in for cpdetector (not served): reads the bytes the detectors look at.
package info.monitorenter.cpdetector.io;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

final class Bytes {
    private Bytes() {
    }

    static byte[] read(InputStream in, int max) throws IOException {
        byte[] buf = new byte[max];
        int n = 0;
        for (int r; n < max && (r = in.read(buf, n, max - n)) > 0; ) n += r;
        return Arrays.copyOf(buf, n);
    }
}

// Stand-in for cpdetector (not served): US-ASCII when no byte has the high bit set.
package info.monitorenter.cpdetector.io;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class ASCIIDetector implements ICodepageDetector {
    private static final ASCIIDetector INSTANCE = new ASCIIDetector();

    public static ASCIIDetector getInstance() {
        return INSTANCE;
    }

    @Override
    public Charset detectCodepage(InputStream in, int length) throws IOException {
        for (byte b : Bytes.read(in, length)) if (b < 0) return null;
        return StandardCharsets.US_ASCII;
    }
}

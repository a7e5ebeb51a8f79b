// Stand-in for cpdetector (not served): asks its detectors in the order they were added and
// gives the first answer; with none, the unknown charset.
package info.monitorenter.cpdetector.io;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

public final class CodepageDetectorProxy {

    private static final int LOOKAHEAD = 8192;
    private final List<ICodepageDetector> detectors = new ArrayList<>();

    private CodepageDetectorProxy() {
    }

    /**
     * Each call gives a new proxy with no detectors, unlike cpdetector, whose getInstance returns
     * one shared proxy. Detectors added to one proxy are not seen through another call.
     */
    public static CodepageDetectorProxy getInstance() {
        return new CodepageDetectorProxy();
    }

    public boolean add(ICodepageDetector detector) {
        return detectors.add(detector);
    }

    public Charset detectCodepage(URL url) throws IOException {
        try (InputStream in = new BufferedInputStream(url.openStream())) {
            for (ICodepageDetector d : detectors) {
                in.mark(LOOKAHEAD);
                Charset c = d.detectCodepage(in, LOOKAHEAD);
                in.reset();
                if (c != null) return c;
            }
        }
        return UnknownCharset.INSTANCE;
    }

    /** What an unrecognised file is reported as. */
    static final class UnknownCharset extends Charset {
        static final UnknownCharset INSTANCE = new UnknownCharset();

        private UnknownCharset() {
            super("void", null);
        }

        @Override
        public boolean contains(Charset cs) {
            return false;
        }

        @Override
        public java.nio.charset.CharsetDecoder newDecoder() {
            throw new UnsupportedOperationException();
        }

        @Override
        public java.nio.charset.CharsetEncoder newEncoder() {
            throw new UnsupportedOperationException();
        }
    }
}

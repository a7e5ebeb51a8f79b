// Stand-in for cpdetector (not served): the statistical guess, handed on to juniversalchardet
// (Mozilla's universal charset detector, served).
package info.monitorenter.cpdetector.io;

import org.mozilla.universalchardet.UniversalDetector;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

public final class JChardetFacade implements ICodepageDetector {
    private static final JChardetFacade INSTANCE = new JChardetFacade();

    public static JChardetFacade getInstance() {
        return INSTANCE;
    }

    @Override
    public Charset detectCodepage(InputStream in, int length) throws IOException {
        byte[] b = Bytes.read(in, length);
        UniversalDetector detector = new UniversalDetector(null);
        detector.handleData(b, 0, b.length);
        detector.dataEnd();
        String name = detector.getDetectedCharset();
        try {
            return name == null ? null : Charset.forName(name);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}

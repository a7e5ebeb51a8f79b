// Stand-in for cpdetector (not served): reads a declared charset from the text itself, an XML
// declaration's encoding="..." or an HTML meta charset=...
package info.monitorenter.cpdetector.io;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ParsingDetector implements ICodepageDetector {

    private static final Pattern DECLARED = Pattern.compile("(?:encoding|charset)\\s*=\\s*[\"']?([A-Za-z0-9._-]+)", Pattern.CASE_INSENSITIVE);
    private final boolean verbose;

    public ParsingDetector(boolean verbose) {
        this.verbose = verbose;
    }

    @Override
    public Charset detectCodepage(InputStream in, int length) throws IOException {
        byte[] head = Bytes.read(in, Math.min(length, 1024));
        Matcher m = DECLARED.matcher(new String(head, java.nio.charset.StandardCharsets.ISO_8859_1));
        if (!m.find()) return null;
        try {
            return Charset.forName(m.group(1));
        } catch (IllegalArgumentException e) {
            if (verbose) System.err.println("unknown charset " + m.group(1));
            return null;
        }
    }
}

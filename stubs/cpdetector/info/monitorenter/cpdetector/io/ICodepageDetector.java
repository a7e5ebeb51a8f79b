// Stand-in for cpdetector (not served): one way of guessing a text file's character set.
package info.monitorenter.cpdetector.io;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

public interface ICodepageDetector {
    /** The charset this detector sees in the first [length] bytes, or null if it can't tell. */
    Charset detectCodepage(InputStream in, int length) throws IOException;
}

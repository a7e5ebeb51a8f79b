// Rewrites the support-library references of the AARs named on the command line to AndroidX
// (the served jetifier-processor). Args: in.aar out.aar [in2.aar out2.aar ...]. Run by tools/build.py.
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.util.HashSet;
import java.util.Set;

public class Jetify {
    public static void main(String[] a) {
        Processor p = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, false, null);
        Set<FileMapping> m = new HashSet<>();
        for (int i = 0; i + 1 < a.length; i += 2) {
            m.add(new FileMapping(new File(a[i]), new File(a[i + 1])));
        }
        p.transform2(m, true, false);
    }
}

// Stand-in for the HttpModel network-diagnosis library (fairy.easy.httpmodel, not served): the
// loader a diagnosis uses to reach the host, here plain java.net name resolution.
package fairy.easy.httpmodel.model;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class HttpNormalUrlLoader {

    public InetAddress[] resolve(String host) throws UnknownHostException {
        return InetAddress.getAllByName(host);
    }
}

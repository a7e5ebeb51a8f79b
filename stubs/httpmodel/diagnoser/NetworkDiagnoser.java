// Stand-in for the HttpModel network-diagnosis library's entry (imported under the name
// diagnoser.NetworkDiagnoser). It runs the NET check for real (resolves the host and reports its
// addresses) on a background thread; PING and TRACE_ROUTE need raw sockets and are reported as not
// run.
package diagnoser;

import android.content.Context;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.InetAddress;
import java.util.LinkedHashSet;
import java.util.Set;

import fairy.easy.httpmodel.model.HttpNormalUrlLoader;
import fairy.easy.httpmodel.resource.HttpType;
import netcheck.DiagnoseCallback;

public class NetworkDiagnoser {
    private static final NetworkDiagnoser INSTANCE = new NetworkDiagnoser();

    private final Set<HttpType> types = new LinkedHashSet<>();
    private HttpNormalUrlLoader loader = new HttpNormalUrlLoader();
    private boolean logEnabled;

    public static NetworkDiagnoser getInstance() {
        return INSTANCE;
    }

    public NetworkDiagnoser init(Context context) {
        types.clear();
        return this;
    }

    public NetworkDiagnoser setLogEnabled(boolean enabled) {
        logEnabled = enabled;
        return this;
    }

    public NetworkDiagnoser setUrlLoader(HttpNormalUrlLoader loader) {
        this.loader = loader;
        return this;
    }

    public NetworkDiagnoser withDefaults() {
        types.add(HttpType.NET);
        return this;
    }

    public NetworkDiagnoser addType(HttpType type) {
        types.add(type);
        return this;
    }

    public NetworkDiagnoser build() {
        return this;
    }

    public void diagnose(String host, DiagnoseCallback callback) {
        new Thread(() -> {
            JSONObject all = new JSONObject();
            try {
                for (HttpType type : types) {
                    JSONObject result = new JSONObject();
                    if (type == HttpType.NET) {
                        JSONArray ips = new JSONArray();
                        for (InetAddress a : loader.resolve(host)) {
                            ips.put(a.getHostAddress());
                        }
                        result.put("host", host).put("ips", ips);
                    } else {
                        result.put("status", "not run");
                    }
                    all.put(type.name(), result);
                    callback.onSuccess(type, result);
                }
            } catch (Exception e) {
                if (logEnabled) {
                    Log.w("NetworkDiagnoser", "diagnose " + host, e);
                }
                callback.onFail(String.valueOf(e.getMessage()));
                return;
            }
            callback.onFinish(all);
        }, "network-diagnose").start();
    }
}

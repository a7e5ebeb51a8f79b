// Stand-in for WMRouter's Router facade (not served by any registry): set up once with the root
// handler; starts requests through it and finds services by interface and key.
package router;

import com.sankuai.waimai.router.core.Debugger;
import com.sankuai.waimai.router.core.RootUriHandler;
import com.sankuai.waimai.router.core.UriRequest;
import com.sankuai.waimai.router.core.UriResult;

import serviceregistry.SettingsPrefs;

public final class ServiceRouter {

    private static RootUriHandler root;

    private ServiceRouter() {
    }

    /** Keeps the root handler and loads the generated route tables and services. */
    public static void init(RootUriHandler rootHandler) {
        root = rootHandler;
        SettingsPrefs.lazyInit();
    }

    public static RootUriHandler getRootHandler() {
        return root;
    }

    public static void startUri(UriRequest request) {
        if (root == null) {
            Debugger.fatal(new IllegalStateException("ServiceRouter.init was not called"));
            if (request.getOnCompleteListener() != null) {
                request.getOnCompleteListener().onError(request, UriResult.CODE_ERROR);
            }
            return;
        }
        root.startUri(request);
    }

    /** The service registered under this interface and key, or null. */
    public static <T> T getService(Class<T> iface, String key) {
        return SettingsPrefs.get(iface, key);
    }
}

// Stand-in for WMRouter's service loader (not served by any registry): the generated *ServiceInit
// classes register implementations by interface and key; lookups create them (once, if singleton).
// The registrations are loaded on first use from com.sankuai.waimai.router.generated.ServiceLoaderInit.
package serviceregistry;

import com.sankuai.waimai.router.core.Debugger;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SettingsPrefs {

    private static final String LOADER_INIT = "com.sankuai.waimai.router.generated.ServiceLoaderInit";

    private static final class Entry {
        final Class<?> implementation;
        final boolean singleton;
        Object instance;

        Entry(Class<?> implementation, boolean singleton) {
            this.implementation = implementation;
            this.singleton = singleton;
        }
    }

    private static final Map<Class<?>, Map<String, Entry>> services = new LinkedHashMap<>();
    private static boolean loaded;

    private SettingsPrefs() {
    }

    public static synchronized <T> void register(Class<T> iface, String key,
                                                 Class<? extends T> implementation, boolean singleton) {
        Map<String, Entry> byKey = services.get(iface);
        if (byKey == null) {
            byKey = new LinkedHashMap<>();
            services.put(iface, byKey);
        }
        byKey.put(key, new Entry(implementation, singleton));
    }

    /** Runs the generated registrations once. */
    public static synchronized void lazyInit() {
        if (loaded) {
            return;
        }
        loaded = true;
        try {
            Class.forName(LOADER_INIT).getMethod("init").invoke(null);
        } catch (Exception e) {
            Debugger.fatal(e);
        }
    }

    /** The implementation registered under this interface and key, or null. */
    public static synchronized <T> T get(Class<T> iface, String key) {
        lazyInit();
        Map<String, Entry> byKey = services.get(iface);
        Entry entry = byKey == null ? null : byKey.get(key);
        return entry == null ? null : iface.cast(instance(entry));
    }

    /** One instance of every implementation registered under this interface. */
    public static synchronized <T> List<T> getAll(Class<T> iface) {
        lazyInit();
        List<T> all = new ArrayList<>();
        Map<String, Entry> byKey = services.get(iface);
        if (byKey != null) {
            for (Entry entry : byKey.values()) {
                Object o = instance(entry);
                if (o != null) {
                    all.add(iface.cast(o));
                }
            }
        }
        return all;
    }

    private static Object instance(Entry entry) {
        if (entry.instance != null) {
            return entry.instance;
        }
        try {
            Object o = entry.implementation.getDeclaredConstructor().newInstance();
            if (entry.singleton) {
                entry.instance = o;
            }
            return o;
        } catch (Exception e) {
            Debugger.fatal(e);
            return null;
        }
    }
}

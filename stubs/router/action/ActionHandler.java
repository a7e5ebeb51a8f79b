// Stand-in for WMRouter's regex-route handler (not served by any registry): loads the generated
// regex tables (regex.RegexRouteInit) and offers a request to every handler whose pattern matches
// the whole URI, highest priority first, until one ends it.
package action;

import com.sankuai.waimai.router.core.UriCallback;
import com.sankuai.waimai.router.core.UriHandler;
import com.sankuai.waimai.router.core.UriInterceptor;
import com.sankuai.waimai.router.core.UriRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import regex.RegexRouteInit;
import regex.RegexRouteRegistry;
import routing.RouteTargets;
import serviceregistry.SettingsPrefs;

public class ActionHandler extends UriHandler implements RegexRouteRegistry {

    private static final class Entry {
        final Pattern pattern;
        final UriHandler handler;
        final int priority;

        Entry(Pattern pattern, UriHandler handler, int priority) {
            this.pattern = pattern;
            this.handler = handler;
            this.priority = priority;
        }
    }

    private final List<Entry> entries = new ArrayList<>();
    private boolean initialised;

    /** Loads every registered regex table, once. */
    public void lazyInit() {
        synchronized (this) {
            if (initialised) {
                return;
            }
            initialised = true;
        }
        for (RegexRouteInit table : SettingsPrefs.getAll(RegexRouteInit.class)) {
            table.init(this);
        }
    }

    @Override
    public synchronized void register(String regex, Object handler, boolean exported, int priority,
                                      UriInterceptor... interceptors) {
        int i = 0;
        while (i < entries.size() && entries.get(i).priority >= priority) {
            i++;
        }
        entries.add(i, new Entry(Pattern.compile(regex),
                RouteTargets.toHandler(handler, exported, interceptors), priority));
    }

    private synchronized List<UriHandler> matching(UriRequest request) {
        List<UriHandler> found = new ArrayList<>();
        String uri = request.getUri().toString();
        for (Entry entry : entries) {
            if (entry.pattern.matcher(uri).matches()) {
                found.add(entry.handler);
            }
        }
        return found;
    }

    @Override
    public void handle(UriRequest request, UriCallback callback) {
        lazyInit();
        super.handle(request, callback);
    }

    @Override
    protected boolean shouldHandle(UriRequest request) {
        return !matching(request).isEmpty();
    }

    @Override
    protected void handleInternal(UriRequest request, UriCallback callback) {
        next(matching(request), 0, request, callback);
    }

    private void next(final List<UriHandler> handlers, final int index, final UriRequest request,
                      final UriCallback callback) {
        if (index >= handlers.size()) {
            callback.onNext();
            return;
        }
        handlers.get(index).handle(request, new UriCallback() {
            @Override
            public void onNext() {
                next(handlers, index + 1, request, callback);
            }

            @Override
            public void onComplete(int resultCode) {
                callback.onComplete(resultCode);
            }
        });
    }
}

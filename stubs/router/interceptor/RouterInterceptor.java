// Stand-in for WMRouter's default logger (not served by any registry): writes the router's log to
// android.util.Log.
package interceptor;

import android.util.Log;

import com.sankuai.waimai.router.core.Debugger;

public class RouterInterceptor implements Debugger.Logger {

    private static final String TAG = "Router";

    @Override
    public void i(String message, Object... args) {
        Log.i(TAG, args.length == 0 ? message : String.format(message, args));
    }

    @Override
    public void e(Throwable t) {
        Log.e(TAG, t.getMessage(), t);
    }
}

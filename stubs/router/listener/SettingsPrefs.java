// Stand-in for WMRouter's default completion listener (not served by any registry): logs how each
// routed request ended.
package listener;

import com.sankuai.waimai.router.core.Debugger;
import com.sankuai.waimai.router.core.OnCompleteListener;
import com.sankuai.waimai.router.core.UriRequest;

public final class SettingsPrefs {

    public static OnCompleteListener onCompleteListener = new OnCompleteListener() {
        @Override
        public void onSuccess(UriRequest request) {
            Debugger.i("opened %s", request);
        }

        @Override
        public void onError(UriRequest request, int resultCode) {
            Debugger.i("could not open %s: %d", request, resultCode);
        }
    };

    private SettingsPrefs() {
    }
}

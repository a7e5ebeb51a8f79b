// Stand-in for WMRouter's deep-link entry (not served by any registry): routes the URI an outside
// app or link opened the proxy activity with, as a request from outside the app.
package routing;

import android.app.Activity;
import android.content.Intent;

import com.sankuai.waimai.router.core.OnCompleteListener;
import com.sankuai.waimai.router.core.UriRequest;
import com.sankuai.waimai.router.core.UriResult;

import router.ServiceRouter;

public final class UriRequestLauncher {

    private UriRequestLauncher() {
    }

    public static void startFromProxyActivity(Activity activity, OnCompleteListener listener) {
        Intent intent = activity.getIntent();
        UriRequest request = new OutsideRequest(activity, intent);
        request.onComplete(listener);
        if (intent == null || intent.getData() == null) {
            listener.onError(request, UriResult.CODE_NOT_FOUND);
            return;
        }
        ServiceRouter.startUri(request);
    }

    private static final class OutsideRequest extends UriRequest {
        OutsideRequest(Activity activity, Intent intent) {
            super(activity, intent == null ? null : intent.getData());
            fromOutside = true;
            if (intent != null && intent.getExtras() != null) {
                extras.putAll(intent.getExtras());
            }
        }
    }
}

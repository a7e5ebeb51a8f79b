// Stand-in for WMRouter's last-resort handler (not served by any registry): a URI that no route
// table knows is handed to another app that declares it (a dial link, another app's scheme).
// The app's own activities are left out: its routes are the tables', and its deep-link entry
// would route the URI back here.
package handler;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.sankuai.waimai.router.core.UriCallback;
import com.sankuai.waimai.router.core.UriHandler;
import com.sankuai.waimai.router.core.UriRequest;
import com.sankuai.waimai.router.core.UriResult;

public class FallbackHandler extends UriHandler {

    private Intent intentFor(UriRequest request) {
        Intent intent = new Intent(Intent.ACTION_VIEW, request.getUri());
        intent.putExtras(request.getExtras());
        if (!(request.getContext() instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    @Override
    protected boolean shouldHandle(UriRequest request) {
        Context context = request.getContext();
        ComponentName target = intentFor(request).resolveActivity(context.getPackageManager());
        return target != null && !target.getPackageName().equals(context.getPackageName());
    }

    @Override
    protected void handleInternal(UriRequest request, UriCallback callback) {
        try {
            request.getContext().startActivity(intentFor(request));
            callback.onComplete(UriResult.CODE_SUCCESS);
        } catch (ActivityNotFoundException e) {
            callback.onNext();
        }
    }
}

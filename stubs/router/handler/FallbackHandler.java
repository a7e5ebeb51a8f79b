// Stand-in for WMRouter's last-resort handler (not served by any registry): a URI that no route
// table knows is offered to an activity of this app that declares it in an intent filter.
package handler;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import com.sankuai.waimai.router.core.UriCallback;
import com.sankuai.waimai.router.core.UriHandler;
import com.sankuai.waimai.router.core.UriRequest;
import com.sankuai.waimai.router.core.UriResult;

public class FallbackHandler extends UriHandler {

    private Intent intentFor(UriRequest request) {
        Context context = request.getContext();
        Intent intent = new Intent(Intent.ACTION_VIEW, request.getUri());
        intent.setPackage(context.getPackageName());
        intent.putExtras(request.getExtras());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    /** A link from outside is not bounced back into the app's own deep-link entry. */
    @Override
    protected boolean shouldHandle(UriRequest request) {
        return !request.isFromOutside()
                && intentFor(request).resolveActivity(request.getContext().getPackageManager()) != null;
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

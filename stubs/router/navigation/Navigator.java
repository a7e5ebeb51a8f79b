// Stand-in for WMRouter's request builder (not served by any registry): a request with the
// started screen's extras, intent flags, transition and request code, sent through router.ServiceRouter.
package navigation;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.sankuai.waimai.router.core.UriRequest;

import router.ServiceRouter;

public class Navigator extends UriRequest {

    public Navigator(Context context, Uri uri) {
        super(context, uri);
    }

    public Navigator withFlags(int flags) {
        this.flags = this.flags == null ? flags : this.flags | flags;
        return this;
    }

    public Navigator withRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public Navigator withTransition(int enterAnim, int exitAnim) {
        this.enterAnim = enterAnim;
        this.exitAnim = exitAnim;
        return this;
    }

    public Navigator withBundle(Bundle bundle) {
        if (bundle != null) {
            extras.putAll(bundle);
        }
        return this;
    }

    public void navigate() {
        ServiceRouter.startUri(this);
    }
}

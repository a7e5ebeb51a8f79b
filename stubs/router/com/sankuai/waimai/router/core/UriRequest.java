// Stand-in for WMRouter's com.sankuai.waimai.router.core.UriRequest (not served by any registry):
// one routing request: the context it starts from, the URI and what the started screen gets.
package com.sankuai.waimai.router.core;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

public class UriRequest {

    private final Context context;
    private final Uri uri;
    protected final Bundle extras = new Bundle();
    protected Integer flags;
    protected int enterAnim = -1;
    protected int exitAnim = -1;
    protected Integer requestCode;
    protected boolean skipInterceptors;
    protected boolean fromOutside;
    protected OnCompleteListener onCompleteListener;

    public UriRequest(Context context, Uri uri) {
        this.context = context;
        this.uri = uri == null ? Uri.EMPTY : uri;
    }

    public UriRequest(Context context, String uri) {
        this(context, uri == null ? null : Uri.parse(uri));
    }

    public Context getContext() {
        return context;
    }

    public Uri getUri() {
        return uri;
    }

    /** "scheme://host" of the URI, e.g. "wszs://page". */
    public String getSchemeHost() {
        return uri.getScheme() + "://" + uri.getHost();
    }

    public Bundle getExtras() {
        return extras;
    }

    public Integer getFlags() {
        return flags;
    }

    public int getEnterAnim() {
        return enterAnim;
    }

    public int getExitAnim() {
        return exitAnim;
    }

    /** The request code the started screen's result comes back with, or null for no result. */
    public Integer getRequestCode() {
        return requestCode;
    }

    public boolean isSkipInterceptors() {
        return skipInterceptors;
    }

    /** True for a request that came from outside the app (a deep link). */
    public boolean isFromOutside() {
        return fromOutside;
    }

    public UriRequest onComplete(OnCompleteListener listener) {
        onCompleteListener = listener;
        return this;
    }

    public OnCompleteListener getOnCompleteListener() {
        return onCompleteListener;
    }

    @Override
    public String toString() {
        return uri.toString();
    }
}

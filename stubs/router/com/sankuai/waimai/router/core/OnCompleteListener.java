// Stand-in for WMRouter's com.sankuai.waimai.router.core.OnCompleteListener (not served by any
// registry): told once how a routed request ended.
package com.sankuai.waimai.router.core;

public interface OnCompleteListener {
    void onSuccess(UriRequest request);

    void onError(UriRequest request, int resultCode);
}

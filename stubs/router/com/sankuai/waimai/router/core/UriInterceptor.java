// Stand-in for WMRouter's com.sankuai.waimai.router.core.UriInterceptor (not served by any
// registry): runs before a handler; calls onNext to let the request through or onComplete to stop it.
package com.sankuai.waimai.router.core;

public interface UriInterceptor {
    void intercept(UriRequest request, UriCallback callback);
}

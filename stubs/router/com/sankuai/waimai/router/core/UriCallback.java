// Stand-in for WMRouter's com.sankuai.waimai.router.core.UriCallback (not served by any registry):
// how a handler or interceptor hands a request on (onNext) or ends it with a result code.
package com.sankuai.waimai.router.core;

public interface UriCallback {

    /** This handler or interceptor does not end the request: the next one in the chain gets it. */
    void onNext();

    /** Ends the request with a result code ({@link UriResult}). */
    void onComplete(int resultCode);
}

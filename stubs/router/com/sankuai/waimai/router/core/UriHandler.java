// Stand-in for WMRouter's com.sankuai.waimai.router.core.UriHandler (not served by any registry):
// a node that takes a request (shouldHandle / handleInternal) after its interceptors let it through.
package com.sankuai.waimai.router.core;

import java.util.ArrayList;
import java.util.List;

public abstract class UriHandler {

    protected UriInterceptor mInterceptor;

    protected abstract boolean shouldHandle(UriRequest request);

    protected abstract void handleInternal(UriRequest request, UriCallback callback);

    /** Interceptors run in the order they are added. */
    public UriHandler addInterceptor(UriInterceptor interceptor) {
        if (interceptor == null) {
            return this;
        }
        if (mInterceptor == null) {
            mInterceptor = interceptor;
        } else {
            ChainedInterceptor chain = mInterceptor instanceof ChainedInterceptor
                    ? (ChainedInterceptor) mInterceptor : new ChainedInterceptor(mInterceptor);
            chain.interceptors.add(interceptor);
            mInterceptor = chain;
        }
        return this;
    }

    public void handle(final UriRequest request, final UriCallback callback) {
        if (!shouldHandle(request)) {
            Debugger.i("%s: ignore request %s", this, request);
            callback.onNext();
            return;
        }
        Debugger.i("%s: handle request %s", this, request);
        if (mInterceptor != null && !request.isSkipInterceptors()) {
            mInterceptor.intercept(request, new UriCallback() {
                @Override
                public void onNext() {
                    handleInternal(request, callback);
                }

                @Override
                public void onComplete(int resultCode) {
                    callback.onComplete(resultCode);
                }
            });
        } else {
            handleInternal(request, callback);
        }
    }

    private static final class ChainedInterceptor implements UriInterceptor {
        final List<UriInterceptor> interceptors = new ArrayList<>();

        ChainedInterceptor(UriInterceptor first) {
            interceptors.add(first);
        }

        @Override
        public void intercept(UriRequest request, UriCallback callback) {
            next(0, request, callback);
        }

        private void next(final int index, final UriRequest request, final UriCallback callback) {
            if (index >= interceptors.size()) {
                callback.onNext();
                return;
            }
            interceptors.get(index).intercept(request, new UriCallback() {
                @Override
                public void onNext() {
                    next(index + 1, request, callback);
                }

                @Override
                public void onComplete(int resultCode) {
                    callback.onComplete(resultCode);
                }
            });
        }
    }
}

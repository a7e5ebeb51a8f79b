// Stand-in for WMRouter's com.sankuai.waimai.router.core.RootUriHandler (not served by any
// registry): the top of the handler tree; tries its children by priority and reports the result.
package com.sankuai.waimai.router.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class RootUriHandler extends UriHandler {

    private final Context context;
    private final List<UriHandler> children = new ArrayList<>();
    private final List<Integer> priorities = new ArrayList<>();
    private OnCompleteListener globalOnCompleteListener;

    public RootUriHandler(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Context getContext() {
        return context;
    }

    /** A child of higher priority is tried first; equal priorities keep the order they were added. */
    public void addChildHandler(UriHandler handler, int priority) {
        int i = 0;
        while (i < priorities.size() && priorities.get(i) >= priority) {
            i++;
        }
        children.add(i, handler);
        priorities.add(i, priority);
    }

    public void setGlobalOnCompleteListener(OnCompleteListener listener) {
        globalOnCompleteListener = listener;
    }

    /** Loads what the children need before the first request; each child loads once. */
    public void lazyInit() {
    }

    /**
     * Unlike this stub, which hands any request straight to the children, the library's
     * RootUriHandler first rejects a null request, one without a context, or one with an empty
     * URI, ending it at once with a bad-request result code. Here a request built with a null URI
     * carries Uri.EMPTY through the chain, and ends with CODE_NOT_FOUND if no child takes it.
     */
    public void startUri(final UriRequest request) {
        lazyInit();
        handle(request, new UriCallback() {
            @Override
            public void onNext() {
                onComplete(UriResult.CODE_NOT_FOUND);
            }

            @Override
            public void onComplete(int resultCode) {
                Debugger.i("request %s completed: %d", request, resultCode);
                OnCompleteListener own = request.getOnCompleteListener();
                if (resultCode == UriResult.CODE_SUCCESS) {
                    if (own != null) own.onSuccess(request);
                    if (globalOnCompleteListener != null) globalOnCompleteListener.onSuccess(request);
                } else {
                    if (own != null) own.onError(request, resultCode);
                    if (globalOnCompleteListener != null) globalOnCompleteListener.onError(request, resultCode);
                }
            }
        });
    }

    @Override
    protected boolean shouldHandle(UriRequest request) {
        return true;
    }

    @Override
    protected void handleInternal(UriRequest request, UriCallback callback) {
        next(0, request, callback);
    }

    private void next(final int index, final UriRequest request, final UriCallback callback) {
        if (index >= children.size()) {
            callback.onNext();
            return;
        }
        children.get(index).handle(request, new UriCallback() {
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

// Stand-in for the Easemob (Hyphenate) customer-service SDK: a callback that carries a value.
package com.hyphenate.helpdesk.callback;

public interface ValueCallBack<T> {
    void onSuccess(T value);

    void onError(int code, String error);
}

// Stand-in for the Aliyun phone-number (one-key) sign-in SDK: receives the token result as JSON.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}

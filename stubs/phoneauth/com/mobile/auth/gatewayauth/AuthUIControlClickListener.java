// Stand-in for the Aliyun phone-number (one-key) sign-in SDK: clicks on the sign-in page.
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface AuthUIControlClickListener {
    void onClick(String code, Context context, String jsonObj);
}

// Stand-in for the Tencent QQ open SDK: reads the QQ profile. With no QQ sign-in service, there
// is no profile to read: it answers not signed in.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(IUiListener listener) {
        listener.onError(new UiError(100030, "QQ not signed in", "no access token for " + token.getOpenId()));
    }
}

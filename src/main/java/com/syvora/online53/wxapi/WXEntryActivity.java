/*
 * Receives callbacks from the WeChat SDK: the launching intent, and any later intent delivered to
 * this running activity, is handed to the IWXAPI, which calls back into onResp. Login responses
 * pass a non-empty auth code to WXManager to request a token, payment responses forward their
 * error code to WxResultReceiver, and every response closes the activity.
 */
package com.syvora.online53.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.elvishew.xlog.XLog;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.evvitec.foundation.manager.WXManager;
import com.evvitec.foundation.manager.WxResultReceiver;

public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    private IWXAPI iwxapi;

    private static final String TAG = "weixin";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The full-screen flag is set right after super.onCreate; this activity never sets a
        // layout of its own.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        iwxapi = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", false);
        iwxapi.handleIntent(getIntent(), this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // iwxapi is always assigned in onCreate, so it is non-null by the time onDestroy runs.
        iwxapi.unregisterApp();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent calls return this newest callback
        // rather than the launching one.
        setIntent(intent);
        iwxapi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        XLog.e(TAG,"onResp"+baseResp.getType());
        XLog.e(TAG,"onResp"+baseResp.errCode);
        XLog.e(TAG,"onResp"+baseResp.errStr);
        XLog.e(TAG,"onResp"+baseResp.transaction);
        int type = baseResp.getType();
        switch (type) {
            case 1: // send auth
                SendAuth.Resp r = (SendAuth.Resp)baseResp;
                String code = r.code;
                // TextUtils.isEmpty is true for both null and "", so a response without a code
                // sends no token request.
                if (!TextUtils.isEmpty(code)) {
                    WXManager.INSTANCE.requestAccessToken(code);
                }
                break;
            case 19: // launch mini program
                WXLaunchMiniProgram.Resp resp = (WXLaunchMiniProgram.Resp)baseResp;
                break;
            case 5: // pay
                // The raw errCode is forwarded, for example 0 on success or -2 when the user
                // cancels.
                WxResultReceiver.sendPayResult(baseResp.errCode);
                break;
            default:

                break;
        }
        // Runs for every response type, including unhandled ones.
        finish();
    }
}

/*
 * Sends one JSON log batch as an asynchronous POST with the log-store headers. LogReporter.flush()
 * is the caller and gets the result through its callback.
 */
package app.logging;

import android.text.TextUtils;

import com.baijiahulian.common.networkv2.BJNetCallback;
import com.baijiahulian.common.networkv2.BJNetRequestManager;
import com.baijiahulian.common.networkv2.BJNetworkClient;
import com.baijiahulian.common.networkv2.BJRequestBody;
import com.baijiayun.videoplayer.log.BJLog;

import java.util.HashMap;
import java.util.Map;

public class LogUploader {
    public BJNetRequestManager requestManager;

    {
        // Each uploader builds its own client and request manager, with the unchecked-certificate
        // option turned off.
        BJNetworkClient networkClient = new BJNetworkClient
                .Builder()
                .setUnCheckCertificate(false)
                .build();
        requestManager = new BJNetRequestManager(networkClient);
    }

    public void upload(String url, String postParams, BJNetCallback callback) {

        // An empty url or body only logs and returns, and the callback is never invoked.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(postParams)) {
            BJLog.e("postParam or url is empty");
            return;
        }

        Map<String, String> header = new HashMap<>();
        header.put("x-log-apiversion", "0.6.0");
        // The raw size is the character count of the JSON string.
        header.put("x-log-bodyrawsize", String.valueOf(postParams.length()));
        header.put("Content-Type", "application/json");

        requestManager.newPostCall(url, BJRequestBody.createWithJson(postParams), header).executeAsync(this, callback);
    }
}

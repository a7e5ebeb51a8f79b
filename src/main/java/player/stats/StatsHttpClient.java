/*
 * Sends fire-and-forget GET requests for the statistics beacons through BJNetRequestManager,
 * adding the configured User-Agent header. Every call is tagged with this instance, so cancel can
 * drop all pending calls at once. After cancel, the manager is gone and fetch silently does
 * nothing.
 */
package player.stats;

import android.text.TextUtils;

import com.baijiahulian.common.networkv2.BJNetCallback;
import com.baijiahulian.common.networkv2.BJNetRequestManager;
import com.baijiahulian.common.networkv2.BJNetworkClient;
import com.baijiayun.videoplayer.log.BJLog;

import java.util.HashMap;
import java.util.Map;

public class StatsHttpClient {
    public String userAgent;
    public BJNetRequestManager requestManager;

    public StatsHttpClient() {
        BJNetworkClient networkClient = new BJNetworkClient.Builder().setUnCheckCertificate(false).build();
        requestManager = new BJNetRequestManager(networkClient);
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public void fetch(String url, BJNetCallback netCallback) {
        // An empty or null URL is logged and skipped.
        if (TextUtils.isEmpty(url)) {
            BJLog.e("player statistics : ","url is empty");
            return;
        }
        // Set to null by cancel, which makes later fetches no-ops.
        if (requestManager == null) {
            return;
        }
        Map<String, String> headers = new HashMap<>();
        // Sends whatever setUserAgent stored, which is null if it was never called.
        headers.put("User-Agent", userAgent);
        requestManager.newGetCall(url, headers).executeAsync(this, netCallback);
    }

    public void cancel() {
        if (requestManager != null) {
            // Cancels every call tagged with this instance; nulling the manager makes a second
            // cancel a no-op.
            requestManager.cancelCalls(this);
            requestManager = null;
        }
    }
}

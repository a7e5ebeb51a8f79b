// Stand-in for TingYun (NetworkBench) APM's X5 web view monitor, not served by any registry: it
// adds no bridge to the page and monitors nothing.
package com.networkbench.agent.impl.instrumentation;

import com.tencent.smtt.sdk.WebView;

public final class NBSWebChromeX5Client {
    private NBSWebChromeX5Client() {
    }

    public static void addWebViewBridge(WebView view) {
    }

    public static void initJSMonitorX5(WebView view, int timeout) {
    }
}

/*
 * Operations on a WebView from the com.tencent.smtt SDK: attach a bridge, give the user agent, set
 * up JS monitoring, remove a topic by course id.
 */
package com.evvitec.wshelper.router.service;

import com.tencent.smtt.sdk.WebView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface WebViewService {
    void addWebViewBridge(@NotNull WebView webView);

    @NotNull
    String getUserAgent();

    void initJSMonitorX5(@Nullable WebView webView, int ver);

    void removeTopic(@NotNull String courseId);
}

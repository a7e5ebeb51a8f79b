/*
 * Starts the in-app web page screen for a URL, and the login screen, naming both activities by
 * class-name strings. The launching context is the top activity from ActivityTracker when there is
 * one, else the application. A context that is not an Activity gets FLAG_ACTIVITY_NEW_TASK,
 * because Android needs a new task to start an activity from outside one. The URL travels in the
 * "url" extra.
 */
package com.jalrorix.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

/**
 * 打开网页（书本的学习报告、勋章、课前导学、H5 控件 ...）和登录页。网页在 BaseWebViewActivity 里打开
 * （extra "url"），登录在用户中心的登录页。
 */
public final class WebNavigator {
    static final String WEB_ACTIVITY = "com.valletix.jalrorix.web.BaseWebViewActivity";
    static final String LOGIN_ACTIVITY = "com.milavik.wshelper.user.login.LoginActivity";

    private WebNavigator() {
    }

    private static Context context() {
        Activity top = ActivityTracker.getTopActivity();
        // Preferring the top activity lets the new screen join the current task without the
        // NEW_TASK flag.
        return top != null ? top : ActivityTracker.getApplication();
    }

    private static Intent webIntent(Context context, String url) {
        Intent intent = new Intent().setClassName(context, WEB_ACTIVITY).putExtra("url", url);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    public static void open(String url) {
        // A null or empty URL opens nothing.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Context context = context();
        context.startActivity(webIntent(context, url));
    }

    public static void openUrl(String url) {
        open(url);
    }

    /** H5 控件：对象 ID 就是页面地址 */
    public static void openH5(String url) {
        open(url);
    }

    /** 打开网页并等它返回结果（requestCode） */
    public static void openWebForResult(String url, int requestCode, Activity activity, boolean needCapture, boolean scaleClose) {
        if (TextUtils.isEmpty(url) || activity == null) {
            return;
        }
        // The result comes back to this activity's onActivityResult under requestCode; the two
        // booleans go along as the "need_capture" and "scale_close" extras.
        activity.startActivityForResult(webIntent(activity, url)
                .putExtra("need_capture", needCapture)
                .putExtra("scale_close", scaleClose), requestCode);
    }

    public static void openLogin(String from, String url, String fromBook) {
        Context context = context();
        Intent intent = new Intent().setClassName(context, LOGIN_ACTIVITY);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}

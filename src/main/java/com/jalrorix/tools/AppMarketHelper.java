/*
 * Opens an app's store page, preferring a store chosen from the build channel and falling back to
 * a web page. openMarket derives a package name from the url, builds a market details intent,
 * picks a store package from the channel or from the installed stores, and launches the matching
 * resolved activity explicitly. When no resolved activity matches, or when any step throws, it
 * calls openLink with the original url. openLink opens the url, or a fixed default when the url is
 * empty, with whatever handles it.
 */
package com.jalrorix.tools;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.jalrorix.util.Utils;

import app.support.AppPrefs;

import java.util.Arrays;
import java.util.List;

public final class AppMarketHelper {
    /**
     * Order matters here: when the channel gives no store, the first installed package in this
     * list is chosen.
     */
    public static final List<String> appMarketPackages = Arrays.asList(
            "com.xiaomi.market",
            "com.qihoo.appstore", "com.bbk.appstore", "com.oppo.market", "com.tencent.android.qqdownloader",
            "cn.goapk.market", "com.huawei.appmarket", "com.baidu.appsearch", "com.liqucn.android",
            "com.sougou.androidtool", "com.meizu.mstore", "com.lenovo.leos.appstore"
    );

    public static void openLink(Context context, String url) {
        try {
            if (TextUtils.isEmpty(url)) {
                url = "https://a.app.qq.com/o/simple.jsp?pkgname=com.dyedu.hxedu";
            }
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // NEW_TASK lets a non-activity context, such as the application, start the activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            // Failures, such as no activity handling the intent, are printed and otherwise
            // ignored.
            e.printStackTrace();
        }
    }

    public static void openMarket(Context context, String url) {
        try {
            String packageName = "";
            if (TextUtils.isEmpty(url)) {
                packageName = "com.dyedu.hxedu";
            } else {
                // Takes the text after the first "pkgname=", so for "...?pkgname=a.b" the package
                // is "a.b"; a url without the marker leaves only one part, and split[1] throws
                // into the catch, which calls openLink.
                String[] split = url.split("pkgname=");
                packageName = split[1];
            }
            Uri uri = Uri.parse("market://details?id=" + packageName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            String market = AppPrefs.getAppChannel(context);
            PackageManager packageManager = context.getPackageManager();
            // Lists every activity able to handle the market intent; the loop further down looks
            // for the chosen store among these.
            List<ResolveInfo> resInfo = packageManager.queryIntentActivities(intent, 0);
            String defaultMarket = "com.tencent.android.qqdownloader";

            // Channel matching ignores case because of toLowerCase; a null channel throws here and
            // reaches openLink through the catch.
            switch (market.toLowerCase()) {
                case "normal":
                case "yingyongbao":
                    defaultMarket = "com.tencent.android.qqdownloader";
                    break;
                case "baidu":
                case "baiduassistant":
                    defaultMarket = "com.baidu.appsearch";
                    break;
                case "huawei":
                    defaultMarket = "com.huawei.appmarket";
                    break;
                case "oppo":
                    // For this channel two store packages are tried in order, and an empty result
                    // hands the choice to the installed-store scan below.
                    if (Utils.isAppInstalled(context, "com.oppo.market")) {
                        defaultMarket = "com.oppo.market";
                    } else if (Utils.isAppInstalled(context, "com.heytap.market")) {
                        defaultMarket = "com.heytap.market";
                    } else {
                        defaultMarket = "";
                    }
                    break;
                case "qihu360":
                case "market360":
                    defaultMarket = "com.qihoo.appstore";
                    break;
                case "vivo":
                    defaultMarket = "com.bbk.appstore";
                    break;
                case "xiaomi":
                    defaultMarket = "com.xiaomi.market";
                    break;
                case "anzhi":
                case "anzi":
                    defaultMarket = "cn.goapk.market";
                    break;
                case "liqu":
                    defaultMarket = "com.liqucn.android";
                    break;
                case "sougou":
                    defaultMarket = "com.sougou.androidtool";
                    break;
                case "meizu":
                    defaultMarket = "com.meizu.mstore";
                    break;
                case "lenovomm":
                    defaultMarket = "com.lenovo.leos.appstore";
                    break;
                // Unknown channels also leave the choice empty for the scan.
                default:
                    defaultMarket = "";
                    break;
            }
            if (TextUtils.isEmpty(defaultMarket)) {
                for (String pkg : appMarketPackages) {
                    if (Utils.isAppInstalled(context, pkg)) {
                        defaultMarket = pkg;
                        break;
                    }
                }
            }
            // When no listed store is installed, the package used for the first channel group
            // serves as the last resort.
            if (TextUtils.isEmpty(defaultMarket))
                defaultMarket = "com.tencent.android.qqdownloader";
            if (resInfo.size() > 0) {
                for (int i = 0; i < resInfo.size(); i++) {
                    ResolveInfo resolveInfo = resInfo.get(i);
                    String pkgActivityName = resolveInfo.activityInfo.packageName;
                    // Resolved package names are lower-cased before they are compared with the
                    // chosen store.
                    if (pkgActivityName.toLowerCase().equals(defaultMarket)) {
                        Intent intent1 = new Intent(Intent.ACTION_VIEW, uri);
                        // An explicit component opens the page in the chosen store rather than in
                        // another store or a chooser.
                        intent1.setComponent(new ComponentName(pkgActivityName, resolveInfo.activityInfo.name));
                        context.startActivity(intent1);
                        return;
                    }
                }
            }
            // Reached when the chosen store does not handle the intent, so the url opens as a web
            // page instead.
            openLink(context, url);
        } catch (Exception e) {
            e.printStackTrace();
            openLink(context, url);
        }
    }
}

/*
 * Hands a fixed set of bindings to SettingsPrefs.register, one call per binding, each giving an
 * interface type, a string key, the implementing class and a boolean flag. Eight calls bind
 * service interfaces under slash-prefixed keys with the flag true. The last two bind UriRouteInit
 * and RegexRouteInit to generated annotation classes, keyed by those classes' fully qualified
 * names, with the flag false. The class keeps no state of its own, so init() has effects only
 * through SettingsPrefs.
 */
package com.sankuai.waimai.router.generated.service;

import com.syvora.online53.my.push.PushInfoServiceImpl;
import com.syvora.online53.serviceimpl.AppSettingServiceImpl;
import com.syvora.online53.serviceimpl.OSSUploadServiceImpl;
import com.syvora.online53.serviceimpl.OssPathServiceImpl;
import com.syvora.online53.serviceimpl.SensorsDataServiceImpl;
import com.syvora.online53.serviceimpl.ShareServiceImpl;
import com.syvora.online53.serviceimpl.UserServiceImpl;
import com.syvora.online53.serviceimpl.WebViewServiceImpl;
import com.sankuai.waimai.router.generated.AppRegexAnno;
import com.sankuai.waimai.router.generated.AppUriAnno;
import com.evvitec.wshelper.router.service.AppSettingService;
import com.evvitec.wshelper.router.service.OssPathService;
import com.evvitec.wshelper.router.service.OssUploadService;
import com.evvitec.wshelper.router.service.PushInfoService;
import com.evvitec.wshelper.router.service.SensorsDataService;
import com.evvitec.wshelper.router.service.ShareService;
import com.evvitec.wshelper.router.service.UserService;
import com.evvitec.wshelper.router.service.WebViewService;

import uri.UriRouteInit;

import org.jetbrains.annotations.NotNull;

import regex.RegexRouteInit;

import serviceregistry.SettingsPrefs;

/**
 * 注册Service和UriAnnotationHandler。
 */
public final class AppServiceInit {
    /**
     * The private constructor below prevents any other instance, so callers reach init() through
     * this field.
     */
    @NotNull
    public static final AppServiceInit INSTANCE = new AppServiceInit();

    private AppServiceInit() {  }

    /**
     * Every call below runs again each time init() runs, and nothing here checks whether a binding
     * was already made, so what a repeated call does is decided by SettingsPrefs.
     */
    public final void init() {
        SettingsPrefs.register(
                PushInfoService.class,
                "/wsPushService",
                PushInfoServiceImpl.class,
                true);

        SettingsPrefs.register(
                AppSettingService.class,
                "/appSettingService",
                AppSettingServiceImpl.class,
                true);

        SettingsPrefs.register(
                OssUploadService.class,
                "/wsOssUploadService",
                OSSUploadServiceImpl.class,
                true);

        SettingsPrefs.register(
                OssPathService.class,
                "/wsOssService",
                OssPathServiceImpl.class,
                true);

        SettingsPrefs.register(
                SensorsDataService.class,
                "/wsSensorsService",
                SensorsDataServiceImpl.class,
                true);

        SettingsPrefs.register(
                ShareService.class,
                "/wsShareService",
                ShareServiceImpl.class,
                true);

        SettingsPrefs.register(
                UserService.class,
                "/wsUserService",
                UserServiceImpl.class,
                true);

        SettingsPrefs.register(
                WebViewService.class,
                "/webviewService",
                WebViewServiceImpl.class,
                true);

        // The key here is the implementing class's fully qualified name, written as a literal
        // string rather than a slash path, and the flag is false, as in every route-init entry in
        // these files.
        SettingsPrefs.register(
                UriRouteInit.class,
                "com.sankuai.waimai.router.generated.AppUriAnno",
                AppUriAnno.class,
                false);

        // RegexRouteInit is registered again in LibRouterServiceInit, under a different key.
        SettingsPrefs.register(
                RegexRouteInit.class,
                "com.sankuai.waimai.router.generated.AppRegexAnno",
                AppRegexAnno.class,
                false);

    }
}

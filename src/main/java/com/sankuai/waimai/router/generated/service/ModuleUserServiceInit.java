/*
 * Registers six user-module services and this module's UriRouteInit entry, each through one
 * SettingsPrefs.register call that pairs an interface with its implementation. Every service key
 * is a slash path, while the route entry uses ModuleUserUriAnno's fully qualified name. No value
 * is returned and no state is kept here, so all effects depend on SettingsPrefs.
 */
package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.generated.ModuleUserUriAnno;
import com.evvitec.wshelper.router.service.CreateOrderService;
import com.evvitec.wshelper.router.service.DownloadGlobalService;
import com.evvitec.wshelper.router.service.FavoriteService;
import com.evvitec.wshelper.router.service.IOrderService;
import com.evvitec.wshelper.router.service.MessageService;
import com.evvitec.wshelper.router.service.SelectGradeService;
import com.milavik.wshelper.user.download.service.RealDownloadGlobalService;
import com.milavik.wshelper.user.favorite.RealFavoriteService;
import com.milavik.wshelper.user.grade.RealSelectGradeService;
import com.milavik.wshelper.user.order.service.RealCreateOrderService;
import com.milavik.wshelper.user.serviceimpl.MessageServiceImpl;
import com.milavik.wshelper.user.serviceimpl.OrderServiceImpl;

import uri.UriRouteInit;

import org.jetbrains.annotations.NotNull;

import serviceregistry.SettingsPrefs;

/**
 * 注册Service和UriAnnotationHandler。
 */
public final class ModuleUserServiceInit {
    @NotNull
    public static final ModuleUserServiceInit INSTANCE = new ModuleUserServiceInit();

    private ModuleUserServiceInit() {  }

    public final void init() {
        // Each of the next five service bindings passes true as the final flag.
        SettingsPrefs.register(
                DownloadGlobalService.class,
                "/wsDownloadService",
                RealDownloadGlobalService.class,
                true);

        SettingsPrefs.register(
                FavoriteService.class,
                "/wsFavoriteService",
                RealFavoriteService.class,
                true);

        // Unlike most keys in this file, /changeGrade has no ws prefix, and the string is used
        // exactly as written.
        SettingsPrefs.register(
                SelectGradeService.class,
                "/changeGrade",
                RealSelectGradeService.class,
                true);

        SettingsPrefs.register(
                CreateOrderService.class,
                "/wsCreateOrder",
                RealCreateOrderService.class,
                true);

        // /messageService is the other key in this file without the ws prefix.
        SettingsPrefs.register(
                MessageService.class,
                "/messageService",
                MessageServiceImpl.class,
                true);

        // This is the only service in this file passed false as the flag; the other five pass
        // true.
        SettingsPrefs.register(
                IOrderService.class,
                "/wsOrderService",
                OrderServiceImpl.class,
                false);

        // The route entry also passes false, and its key is ModuleUserUriAnno's qualified name as
        // a literal string.
        SettingsPrefs.register(
                UriRouteInit.class,
                "com.sankuai.waimai.router.generated.ModuleUserUriAnno",
                ModuleUserUriAnno.class,
                false);

    }
}

/*
 * Binds KefuService to KefuServiceImpl under /wsKefuService with the flag true, then binds
 * UriRouteInit to ModuleKeFuUriAnno, keyed by its qualified name, with the flag false.
 */
package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.generated.ModuleKeFuUriAnno;
import com.evvitec.wshelper.router.service.KefuService;
import com.milavik.wshelper.kefu.serviceimpl.KefuServiceImpl;

import uri.UriRouteInit;

import org.jetbrains.annotations.NotNull;

import serviceregistry.SettingsPrefs;

/**
 * 注册Service和UriAnnotationHandler。
 */
public final class ModuleKeFuServiceInit {
    @NotNull
    public static final ModuleKeFuServiceInit INSTANCE = new ModuleKeFuServiceInit();

    private ModuleKeFuServiceInit() {  }

    public final void init() {
        SettingsPrefs.register(
                KefuService.class,
                "/wsKefuService",
                KefuServiceImpl.class,
                true);

        // Several of these init classes register UriRouteInit, each under its own module's
        // annotation-class name, so the keys stay distinct across modules.
        SettingsPrefs.register(
                UriRouteInit.class,
                "com.sankuai.waimai.router.generated.ModuleKeFuUriAnno",
                ModuleKeFuUriAnno.class,
                false);

    }
}

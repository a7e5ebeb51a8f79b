/*
 * Registers two resource services and this module's UriRouteInit entry through
 * SettingsPrefs.register. SpecialResService goes under /specialResService with the flag true. The
 * route entry, keyed by ModuleResourceUriAnno's qualified name, passes false.
 */
package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.generated.ModuleResourceUriAnno;
import com.evvitec.resource.serviceimpl.ResourceServiceImpl;
import com.evvitec.resource.serviceimpl.SpecialResServiceImpl;
import com.evvitec.wshelper.router.service.ResourceService;
import com.evvitec.wshelper.router.service.SpecialResService;

import uri.UriRouteInit;

import org.jetbrains.annotations.NotNull;

import serviceregistry.SettingsPrefs;

/**
 * 注册Service和UriAnnotationHandler。
 */
public final class ModuleResourceServiceInit {
    @NotNull
    public static final ModuleResourceServiceInit INSTANCE = new ModuleResourceServiceInit();

    private ModuleResourceServiceInit() {  }

    public final void init() {
        // ResourceService and IOrderService in ModuleUserServiceInit are the only service
        // interfaces in these files registered with the flag false.
        SettingsPrefs.register(
                ResourceService.class,
                "/wsServiceResource",
                ResourceServiceImpl.class,
                false);

        SettingsPrefs.register(
                SpecialResService.class,
                "/specialResService",
                SpecialResServiceImpl.class,
                true);

        // The literal key must match ModuleResourceUriAnno's qualified name if that class is moved
        // or renamed.
        SettingsPrefs.register(
                UriRouteInit.class,
                "com.sankuai.waimai.router.generated.ModuleResourceUriAnno",
                ModuleResourceUriAnno.class,
                false);

    }
}

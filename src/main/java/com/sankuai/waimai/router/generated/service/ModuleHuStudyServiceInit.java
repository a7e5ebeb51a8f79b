/*
 * Binds HuStudyService to HuStudyServiceImpl under /wsServiceHuStudy with the flag true, then
 * binds UriRouteInit to ModuleHuStudyUriAnno, keyed by that class's qualified name, with the flag
 * false.
 */
package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.generated.ModuleHuStudyUriAnno;
import com.evvitec.hustudy.HuStudyService;
import com.evvitec.hustudy.HuStudyServiceImpl;

import uri.UriRouteInit;

import org.jetbrains.annotations.NotNull;

import serviceregistry.SettingsPrefs;

/**
 * 注册Service和UriAnnotationHandler。
 */
public final class ModuleHuStudyServiceInit {
    @NotNull
    public static final ModuleHuStudyServiceInit INSTANCE = new ModuleHuStudyServiceInit();

    private ModuleHuStudyServiceInit() {  }

    public final void init() {
        SettingsPrefs.register(
                HuStudyService.class,
                "/wsServiceHuStudy",
                HuStudyServiceImpl.class,
                true);

        // The key is a hand-written string equal to ModuleHuStudyUriAnno's qualified name, and it
        // must be kept in step if that class moves.
        SettingsPrefs.register(
                UriRouteInit.class,
                "com.sankuai.waimai.router.generated.ModuleHuStudyUriAnno",
                ModuleHuStudyUriAnno.class,
                false);

    }
}

/*
 * Binds AutoShareService to RealAutoShareService under /wsAutoShareService, then adds a
 * RegexRouteInit entry for LibRouterRegexAnno.
 */
package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.generated.LibRouterRegexAnno;
import com.evvitec.wshelper.router.service.AutoShareService;
import com.evvitec.wshelper.router.share.RealAutoShareService;

import org.jetbrains.annotations.NotNull;

import regex.RegexRouteInit;

import serviceregistry.SettingsPrefs;

public final class LibRouterServiceInit {
    @NotNull
    public static final LibRouterServiceInit INSTANCE = new LibRouterServiceInit();

    private LibRouterServiceInit() {  }

    public final void init() {
        SettingsPrefs.register(
                AutoShareService.class,
                "/wsAutoShareService",
                RealAutoShareService.class,
                true);

        // The key is LibRouterRegexAnno's fully qualified name, written as a literal string, so
        // moving or renaming that class without editing this string leaves the two out of step.
        SettingsPrefs.register(
                RegexRouteInit.class,
                "com.sankuai.waimai.router.generated.LibRouterRegexAnno",
                LibRouterRegexAnno.class,
                false);

    }
}

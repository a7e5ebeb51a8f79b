/*
 * Makes a single SettingsPrefs.register call that binds UriRouteInit to ModulePayUriAnno, keyed by
 * that class's fully qualified name, with the flag false; no service interface is registered.
 */
package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.generated.ModulePayUriAnno;

import uri.UriRouteInit;

import org.jetbrains.annotations.NotNull;

import serviceregistry.SettingsPrefs;

public final class ModulePayServiceInit {
    @NotNull
    public static final ModulePayServiceInit INSTANCE = new ModulePayServiceInit();

    private ModulePayServiceInit() {  }

    public final void init() {
        SettingsPrefs.register(
                UriRouteInit.class,
                "com.sankuai.waimai.router.generated.ModulePayUriAnno",
                ModulePayUriAnno.class,
                false);

    }
}

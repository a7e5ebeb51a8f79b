/*
 * Makes a single SettingsPrefs.register call that binds UriRouteInit to ModuleWrongBookUriAnno,
 * keyed by that class's fully qualified name, with the flag false; no service interface is
 * registered here.
 */
package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.generated.ModuleWrongBookUriAnno;

import uri.UriRouteInit;

import org.jetbrains.annotations.NotNull;

import serviceregistry.SettingsPrefs;

public final class ModuleWrongBookServiceInit {
    @NotNull
    public static final ModuleWrongBookServiceInit INSTANCE = new ModuleWrongBookServiceInit();

    private ModuleWrongBookServiceInit() {  }

    public final void init() {
        SettingsPrefs.register(
                UriRouteInit.class,
                "com.sankuai.waimai.router.generated.ModuleWrongBookUriAnno",
                ModuleWrongBookUriAnno.class,
                false);

    }
}

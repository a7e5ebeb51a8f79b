/*
 * Makes a single SettingsPrefs.register call that binds UriRouteInit to ModuleLearningUriAnno,
 * keyed by that class's fully qualified name, with the flag false; this module registers no
 * service interface.
 */
package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.generated.ModuleLearningUriAnno;

import uri.UriRouteInit;

import org.jetbrains.annotations.NotNull;

import serviceregistry.SettingsPrefs;

public final class ModuleLearningServiceInit {
    @NotNull
    public static final ModuleLearningServiceInit INSTANCE = new ModuleLearningServiceInit();

    private ModuleLearningServiceInit() {  }

    public final void init() {
        SettingsPrefs.register(
                UriRouteInit.class,
                "com.sankuai.waimai.router.generated.ModuleLearningUriAnno",
                ModuleLearningUriAnno.class,
                false);

    }
}

/*
 * Makes a single SettingsPrefs.register call that binds UriRouteInit to the generated
 * ModuleBookCourseUriAnno, keyed by that class's fully qualified name, with the flag false; no
 * service interface is registered here.
 */
package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.generated.ModuleBookCourseUriAnno;

import uri.UriRouteInit;

import org.jetbrains.annotations.NotNull;

import serviceregistry.SettingsPrefs;

public final class ModuleBookCourseServiceInit {
    @NotNull
    public static final ModuleBookCourseServiceInit INSTANCE = new ModuleBookCourseServiceInit();

    private ModuleBookCourseServiceInit() {  }

    public final void init() {
        SettingsPrefs.register(
                UriRouteInit.class,
                "com.sankuai.waimai.router.generated.ModuleBookCourseUriAnno",
                ModuleBookCourseUriAnno.class,
                false);

    }
}

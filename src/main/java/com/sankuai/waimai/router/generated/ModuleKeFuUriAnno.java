/*
 * Registers a single path whose entry also carries a newly built KeFuInterceptor as a sixth
 * argument; a null registry registers nothing.
 */
package com.sankuai.waimai.router.generated;

import com.milavik.wshelper.kefu.KeFuInterceptor;

import uri.UriRouteInit;
import uri.UriRouteRegistry;

import org.jetbrains.annotations.Nullable;

/**
 * uri 路由表
 */
public final class ModuleKeFuUriAnno implements UriRouteInit {

    @Override
    public void init(@Nullable UriRouteRegistry uriRegistry) {
        if (uriRegistry == null) {
            return;
        }
        
        // Unlike the plain path entries, this call passes a sixth argument, so it goes through a
        // different register overload.
        uriRegistry.register(
            ""
            , ""
            , "/cs_service"
            , "com.milavik.wshelper.kefu.chat.KefuActivity"
            , false
            , new KeFuInterceptor()
        );
    }
}

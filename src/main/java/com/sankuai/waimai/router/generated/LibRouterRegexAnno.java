/*
 * Adds two regex routes to the given registry, one for wszs action URIs and one for web URLs, each
 * with a newly built handler object; a null registry adds nothing.
 */
package com.sankuai.waimai.router.generated;

import com.evvitec.wshelper.router.compact.ActionUriHandler;
import com.evvitec.wshelper.router.compact.BrowserUriHandler;

import org.jetbrains.annotations.Nullable;

import regex.RegexRouteInit;
import regex.RegexRouteRegistry;

/**
 * uri 正则表达式路由表
 */
public final class LibRouterRegexAnno implements RegexRouteInit {

    @Override
    public void init(@Nullable RegexRouteRegistry regexRegistry) {
        if (regexRegistry == null) {
            return;
        }
        
        regexRegistry.register(
            "^wszs://action/.*"
            , new ActionUriHandler()
            , false
            , Integer.MAX_VALUE
        );
        regexRegistry.register(
            "^http(s)?://.*"
            , new BrowserUriHandler()
            , false
            , 0
        );
    }
}

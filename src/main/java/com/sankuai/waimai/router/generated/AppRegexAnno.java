/*
 * Adds two regex routes to the given registry, each pairing a pattern with a newly built handler
 * object, a false flag and an int; a null registry adds nothing.
 */
package com.sankuai.waimai.router.generated;

import com.syvora.online53.base.config.UpgradeUriHandler;
import com.syvora.online53.flutter.WsFlutterUriHandler;

import org.jetbrains.annotations.Nullable;

import regex.RegexRouteInit;
import regex.RegexRouteRegistry;

/**
 * uri 正则表达式路由表
 */
public final class AppRegexAnno implements RegexRouteInit {

    @Override
    public void init(@Nullable RegexRouteRegistry regexRegistry) {
        if (regexRegistry == null) {
            return;
        }
        
        regexRegistry.register(
            "^wszs://action/.*"
                , new UpgradeUriHandler()
                , false
                , 0
        );
        regexRegistry.register(
            "^wszs://flutter/.*"
                , new WsFlutterUriHandler()
                , false
                , Integer.MAX_VALUE
        );
    }
}

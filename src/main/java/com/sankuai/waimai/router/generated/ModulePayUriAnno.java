/*
 * Registers the pay module's paths. Six of them map to activity class names given as strings. One,
 * /web_call_native_pay, maps to a WebCallNativePayHandler object built during init. A null
 * registry returns before anything is added.
 */
package com.sankuai.waimai.router.generated;

import com.milavik.wshelper.pay.vm.WebCallNativePayHandler;
import uri.UriRouteInit;
import uri.UriRouteRegistry;

import org.jetbrains.annotations.Nullable;

/**
 * uri 路由表
 */
public final class ModulePayUriAnno implements UriRouteInit {

    @Override
    public void init(@Nullable UriRouteRegistry uriRegistry) {
        if (uriRegistry == null) {
            return;
        }
        
        // The class strings in this file are under com.milavik.wshelper.pay, with tltc rather than
        // the tlct used by other modules. Copy the prefix from the real package.
        uriRegistry.register(
            ""
            , ""
            , "/my_coupons"
            , "com.milavik.wshelper.pay.ui.CouponsActivity"
            , false
        );
        
        uriRegistry.register(
            ""
            , ""
            , "/order_pay"
            , "com.milavik.wshelper.pay.ui.PayCenterActivity"
            , false
        );
        
        // /payment_success and /order_pay_success are separate entries: the first opens
        // ui.PaySuccessActivity and the second ui.studysuccess.StudySuccessActivity.
        uriRegistry.register(
            ""
            , ""
            , "/payment_success"
            , "com.milavik.wshelper.pay.ui.PaySuccessActivity"
            , false
        );
        
        // /testDrawable and /testRouter open activities in the same ui package as the pay screens.
        uriRegistry.register(
            ""
            , ""
            , "/testDrawable"
            , "com.milavik.wshelper.pay.ui.TestDrawableActivity"
            , false
        );
        uriRegistry.register(
            ""
            , ""
            , "/testRouter"
            , "com.milavik.wshelper.pay.ui.TestRouterActivity"
            , false
        );
        uriRegistry.register(
            ""
            , ""
            , "/order_pay_success"
            , "com.milavik.wshelper.pay.ui.studysuccess.StudySuccessActivity"
            , false
        );
        // The fourth argument here is a handler instance, not a class-name string, so this call
        // uses another register overload. A new instance is created each time init runs.
        uriRegistry.register(
            ""
            , ""
            , "/web_call_native_pay"
            , new WebCallNativePayHandler()
            , false
        );
    }
}

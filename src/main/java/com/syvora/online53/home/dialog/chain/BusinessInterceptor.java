/*
 * Declares one link of the dialog interceptor chain, handed the DialogChain.
 */
package com.syvora.online53.home.dialog.chain;

import org.jetbrains.annotations.NotNull;

/**
 * @Description: 责任链 拦截器
 */
public interface BusinessInterceptor {

    void intercept(@NotNull DialogChain chain);

}

/*
 * Kotlin suspend function creating an order for a course and SKU, yielding a String through the
 * Continuation.
 */
package com.evvitec.wshelper.router.service;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IOrderService {
    @Nullable
    Object createOrder(@NotNull String courseId, @NotNull String skuId, @NotNull Continuation<? super String> continuation);
}

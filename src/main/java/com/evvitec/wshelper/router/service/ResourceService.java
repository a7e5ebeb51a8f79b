/*
 * Gives the default semester as a pair of strings through a Kotlin suspend function, which from
 * Java takes a Continuation and returns Object, either the result or the suspension marker.
 */
package com.evvitec.wshelper.router.service;

import com.evvitec.wshelper.router.AppRouter;

import kotlin.Pair;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ResourceService {
	@NotNull
	Companion COMPANION = Companion.INSTANCE;

    // 获取默认选中的学期
    @Nullable
    Object getDefaultSemester(@NotNull Continuation<? super Pair<String, String>> continuation);

    final class Companion {
    	static final Companion INSTANCE = new Companion();

    	private Companion() {}

        @NotNull
        public final ResourceService get() {
            // Resolved from AppRouter under /wsServiceResource on each call.
            return AppRouter.getService(ResourceService.class, "/wsServiceResource");
        }
    }
}

/*
 * Creates the SelectGradeApi service once during class initialization, triggered by the first
 * getGradeApi call, and returns that same object afterwards.
 */
package com.evvitec.resource.api;

import com.evvitec.foundation.http.RetrofitManager;

import org.jetbrains.annotations.NotNull;

public final class SelectGradeApiKt {
    /**
     * 获取选择学习期的api
     */
    @NotNull
    private final static SelectGradeApi gradeApi = RetrofitManager.INSTANCE.obtainService(SelectGradeApi.class);

    @NotNull
    public static final SelectGradeApi getGradeApi() {
        return gradeApi;
    }
}

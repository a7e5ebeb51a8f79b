/*
 * Lazily builds one StudyApi service through RetrofitManager on the first getStudyApi call, then
 * returns that cached instance on every later call.
 */
package com.evvitec.hustudy.api;

import com.evvitec.foundation.http.RetrofitManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import org.jetbrains.annotations.NotNull;

/**
 * 全局公共API, 懒加载方式
 */
public final class StudyApiKt {
    /**
     * NONE mode takes no lock, so two threads racing on the first access may each run
     * createStudyApi.
     */
    @NotNull
    private static final Lazy studyApiDelegate = LazyKt.lazy(LazyThreadSafetyMode.NONE,
            () -> createStudyApi());

    @NotNull
    public static final StudyApi getStudyApi() {
        return (StudyApi) studyApiDelegate.getValue();
    }

    private static final StudyApi createStudyApi() {
        return RetrofitManager.INSTANCE.obtainService(StudyApi.class);
    }
}

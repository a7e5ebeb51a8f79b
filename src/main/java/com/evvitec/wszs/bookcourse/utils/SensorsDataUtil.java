/*
 * Singleton helper that sends one tracking event: it wraps three nullable strings in a map under
 * fixed keys and hands that map to RealTraceService with the BOOK_COURSE_CLICK trace key.
 */
package com.evvitec.wszs.bookcourse.utils;

import com.evvitec.helper53.widget.trace.RealTraceService;
import com.evvitec.helper53.widget.trace.TraceKey;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SensorsDataUtil {
    @NotNull
    public static final SensorsDataUtil INSTANCE = new SensorsDataUtil();

    /**
     * Private so INSTANCE stays the only instance.
     */
    private SensorsDataUtil() {
    }

    /**
     * 点击作答埋点
     * */
    public final void bookCourseClickAnswer(@Nullable String bookVideoId, @Nullable String popupId,
            @Nullable String answerDetail) {
        // Null arguments stay in the map as null values instead of being dropped.
        Map<String, Object> props = MapsKt.mapOf(
                TuplesKt.to("bookVideoId", bookVideoId),
                TuplesKt.to("popupId", popupId),
                TuplesKt.to("answerDetail", answerDetail)
        );
        RealTraceService.INSTANCE.traceEvent(TraceKey.BOOK_COURSE_CLICK, props);
    }
}

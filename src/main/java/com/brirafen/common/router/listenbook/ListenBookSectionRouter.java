/*
 * Contract that takes an activity, a book id and a three-argument Kotlin callback returning Unit.
 */
package com.brirafen.common.router.listenbook;

import com.jalrorix.commonlib.activity.AbsFoundationActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import org.jetbrains.annotations.NotNull;

public interface ListenBookSectionRouter {
    /**
     * The callback's arguments are all typed Object, so the implementer decides what they hold and
     * callers must cast.
     */
    void bookIdSectionList(@NotNull AbsFoundationActivity absFoundationActivity, @NotNull String bookId, @NotNull Function3<Object, Object, Object, Unit> kt_callback);
}

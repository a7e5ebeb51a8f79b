/*
 * Mutable holder for one date and a source id, both Strings that start null.
 */
package com.evvitec.wszs.learning.module.course.model;

import com.evvitec.foundation.base.BaseRequest;

import org.jetbrains.annotations.Nullable;

public final class TaskCourseTodayRequest extends BaseRequest {

    /**
     * A single date as a String; its format is not checked here, so any text, including null, is
     * stored.
     */
    @Nullable
    private String date;

    @Nullable
    private String sourceId;

    @Nullable
    public final String getDate() {
        return this.date;
    }

    @Nullable
    public final String getSourceId() {
        return this.sourceId;
    }

    public final void setDate(@Nullable String date) {
        this.date = date;
    }

    public final void setSourceId(@Nullable String sourceId) {
        this.sourceId = sourceId;
    }
}

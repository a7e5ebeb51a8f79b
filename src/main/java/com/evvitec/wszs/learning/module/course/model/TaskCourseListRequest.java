/*
 * Mutable holder for a source id and a start and end date, all Strings that start null.
 */
package com.evvitec.wszs.learning.module.course.model;

import com.evvitec.foundation.base.BaseRequest;

import org.jetbrains.annotations.Nullable;

public final class TaskCourseListRequest extends BaseRequest {

    /**
     * Dates are plain Strings with no format check, and nothing here ensures startDate comes
     * before endDate or that both are set.
     */
    @Nullable
    private String endDate;

    @Nullable
    private String sourceId;

    @Nullable
    private String startDate;

    @Nullable
    public final String getEndDate() {
        return this.endDate;
    }

    @Nullable
    public final String getSourceId() {
        return this.sourceId;
    }

    @Nullable
    public final String getStartDate() {
        return this.startDate;
    }

    public final void setEndDate(@Nullable String endDate) {
        this.endDate = endDate;
    }

    public final void setSourceId(@Nullable String sourceId) {
        this.sourceId = sourceId;
    }

    public final void setStartDate(@Nullable String startDate) {
        this.startDate = startDate;
    }
}

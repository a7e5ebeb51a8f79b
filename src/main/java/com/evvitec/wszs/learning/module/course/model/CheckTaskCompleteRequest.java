/*
 * Mutable holder for a source id and a task id, each null until set.
 */
package com.evvitec.wszs.learning.module.course.model;

import com.evvitec.foundation.base.BaseRequest;

import org.jetbrains.annotations.Nullable;

public final class CheckTaskCompleteRequest extends BaseRequest {

    @Nullable
    private String sourceId;

    /**
     * taskId is an Integer here, while CheckTaskCompleteResponse returns taskId as a String, so
     * comparing the two needs a conversion.
     */
    @Nullable
    private Integer taskId;

    @Nullable
    public final String getSourceId() {
        return this.sourceId;
    }

    @Nullable
    public final Integer getTaskId() {
        return this.taskId;
    }

    public final void setSourceId(@Nullable String sourceId) {
        this.sourceId = sourceId;
    }

    public final void setTaskId(@Nullable Integer taskId) {
        this.taskId = taskId;
    }
}

/*
 * Request carrying a single nullable grade ID, which stays null until setGradeId is called.
 */
package com.syvora.online53.home.entity;

import com.evvitec.foundation.base.BaseRequest;

import org.jetbrains.annotations.Nullable;

public final class CourseRequest extends BaseRequest {
    private @Nullable String gradeId;

    public final @Nullable String getGradeId() {
        return this.gradeId;
    }

    public final void setGradeId(@Nullable String gradeId) {
        this.gradeId = gradeId;
    }

}

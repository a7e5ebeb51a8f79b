/*
 * Request carrying a single nullable grade ID for the home call; it stays null until setGradeId is
 * called.
 */
package com.syvora.online53.home.entity;

import com.evvitec.foundation.base.BaseRequest;

import org.jetbrains.annotations.Nullable;

public final class HomeRequest extends BaseRequest {
    private @Nullable String gradeId;

    public final @Nullable String getGradeId() {
        return this.gradeId;
    }

    public final void setGradeId(@Nullable String gradeId) {
        this.gradeId = gradeId;
    }

}

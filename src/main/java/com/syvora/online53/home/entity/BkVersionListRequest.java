/*
 * Request body carrying the grade and subject IDs for listing bk versions. Both IDs stay null
 * until they are set, and nothing here checks them.
 */
package com.syvora.online53.home.entity;

import com.evvitec.foundation.base.BaseRequest;

import org.jetbrains.annotations.Nullable;

public final class BkVersionListRequest extends BaseRequest {
    private @Nullable String gradeId;

    private @Nullable String subjectId;

    public final @Nullable String getGradeId() {
        return this.gradeId;
    }

    public final @Nullable String getSubjectId() {
        return this.subjectId;
    }

    public final void setGradeId(@Nullable String gradeId) {
        this.gradeId = gradeId;
    }

    public final void setSubjectId(@Nullable String subjectId) {
        this.subjectId = subjectId;
    }

}

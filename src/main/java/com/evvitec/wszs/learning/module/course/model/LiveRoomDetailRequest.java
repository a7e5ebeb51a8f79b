/*
 * Mutable holder for three String ids, for a grade, a room and a subject, each null until set; the
 * setters store values as given without validation.
 */
package com.evvitec.wszs.learning.module.course.model;

import com.evvitec.foundation.base.BaseRequest;

import org.jetbrains.annotations.Nullable;

public final class LiveRoomDetailRequest extends BaseRequest {

    @Nullable
    private String gradeId;

    /**
     * roomId is stored independently of gradeId and subjectId; nothing here requires any of the
     * three to be set together.
     */
    @Nullable
    private String roomId;

    @Nullable
    private String subjectId;

    @Nullable
    public final String getGradeId() {
        return this.gradeId;
    }

    @Nullable
    public final String getRoomId() {
        return this.roomId;
    }

    @Nullable
    public final String getSubjectId() {
        return this.subjectId;
    }

    public final void setGradeId(@Nullable String gradeId) {
        this.gradeId = gradeId;
    }

    public final void setRoomId(@Nullable String roomId) {
        this.roomId = roomId;
    }

    public final void setSubjectId(@Nullable String subjectId) {
        this.subjectId = subjectId;
    }
}

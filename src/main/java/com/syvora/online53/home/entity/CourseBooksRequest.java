/*
 * Request for course books filtered by bk version, grade, subject and position, plus a current
 * page number. The string filters start null and current starts at 0, and the class stores
 * whatever is set without validation.
 */
package com.syvora.online53.home.entity;

import com.evvitec.foundation.base.BaseRequest;

import org.jetbrains.annotations.Nullable;

public final class CourseBooksRequest extends BaseRequest {
    private @Nullable String bkVersionId;

    /**
     * An int that defaults to 0 until setCurrent is called; unlike the string filters, it can
     * never be null.
     */
    private int current;

    private @Nullable String gradeId;

    private @Nullable String position;

    private @Nullable String subjectId;

    public final @Nullable String getBkVersionId() {
        return this.bkVersionId;
    }

    public final int getCurrent() {
        return this.current;
    }

    public final @Nullable String getGradeId() {
        return this.gradeId;
    }

    public final @Nullable String getPosition() {
        return this.position;
    }

    public final @Nullable String getSubjectId() {
        return this.subjectId;
    }

    public final void setBkVersionId(@Nullable String bkVersionId) {
        this.bkVersionId = bkVersionId;
    }

    public final void setCurrent(int current) {
        this.current = current;
    }

    public final void setGradeId(@Nullable String gradeId) {
        this.gradeId = gradeId;
    }

    public final void setPosition(@Nullable String position) {
        this.position = position;
    }

    public final void setSubjectId(@Nullable String subjectId) {
        this.subjectId = subjectId;
    }

}

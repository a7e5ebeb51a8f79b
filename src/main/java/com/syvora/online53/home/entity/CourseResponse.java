/*
 * Response listing subjects, where each nested Subject holds a grade, icon, ID and name as
 * nullable strings. The outer list and every field stay null until set, so callers must check both
 * the list and each field.
 */
package com.syvora.online53.home.entity;

import com.evvitec.foundation.base.BaseResponse;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class CourseResponse extends BaseResponse {
    private @Nullable List<Subject> subjects;

    /**
     * Returns null rather than an empty list when nothing was set.
     */
    public final @Nullable List<Subject> getSubjects() {
        return this.subjects;
    }

    public final void setSubjects(@Nullable List<Subject> subjects) {
        this.subjects = subjects;
    }

    /**
     * Nested subject entry that itself extends BaseResponse, so it carries whatever fields that
     * base class defines alongside its own four.
     */
    public static final class Subject extends BaseResponse {
        private @Nullable String subjectGrade;

        private @Nullable String subjectIcon;

        private @Nullable String subjectId;

        private @Nullable String subjectName;

        public final @Nullable String getSubjectGrade() {
            return this.subjectGrade;
        }

        public final @Nullable String getSubjectIcon() {
            return this.subjectIcon;
        }

        public final @Nullable String getSubjectId() {
            return this.subjectId;
        }

        public final @Nullable String getSubjectName() {
            return this.subjectName;
        }

        public final void setSubjectGrade(@Nullable String subjectGrade) {
            this.subjectGrade = subjectGrade;
        }

        public final void setSubjectIcon(@Nullable String subjectIcon) {
            this.subjectIcon = subjectIcon;
        }

        public final void setSubjectId(@Nullable String subjectId) {
            this.subjectId = subjectId;
        }

        public final void setSubjectName(@Nullable String subjectName) {
            this.subjectName = subjectName;
        }

    }
}

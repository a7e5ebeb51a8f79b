/*
 * Mutable holder for a book course id and a praise status, each null until its setter runs.
 */
package com.evvitec.wszs.bookcourse.model;

import com.evvitec.foundation.base.BaseRequest;

import org.jetbrains.annotations.Nullable;

public final class BookCoursePraiseRequest extends BaseRequest {

    @Nullable
    private String bookCourseId;

    /**
     * Boxed Integer, so an unset status reads as null, and unboxing it into an int without a null
     * check throws NullPointerException.
     */
    @Nullable
    private Integer greatStatus;

    @Nullable
    public final String getBookCourseId() {
        return this.bookCourseId;
    }

    @Nullable
    public final Integer getGreatStatus() {
        return this.greatStatus;
    }

    public final void setBookCourseId(@Nullable String bookCourseId) {
        this.bookCourseId = bookCourseId;
    }

    public final void setGreatStatus(@Nullable Integer greatStatus) {
        this.greatStatus = greatStatus;
    }
}

/*
 * Mutable holder for a book course id and a favour status; both start null, and the setters store
 * values unchecked.
 */
package com.evvitec.wszs.bookcourse.model;

import com.evvitec.foundation.base.BaseRequest;

import org.jetbrains.annotations.Nullable;

public final class BookCourseFavourRequest extends BaseRequest {

    @Nullable
    private String bookCourseId;

    /**
     * Held as a String, unlike the Integer greatStatus in BookCoursePraiseRequest; the setter
     * stores whatever text it is given, null included.
     */
    @Nullable
    private String favourStatus;

    @Nullable
    public final String getBookCourseId() {
        return this.bookCourseId;
    }

    @Nullable
    public final String getFavourStatus() {
        return this.favourStatus;
    }

    public final void setBookCourseId(@Nullable String bookCourseId) {
        this.bookCourseId = bookCourseId;
    }

    public final void setFavourStatus(@Nullable String favourStatus) {
        this.favourStatus = favourStatus;
    }
}

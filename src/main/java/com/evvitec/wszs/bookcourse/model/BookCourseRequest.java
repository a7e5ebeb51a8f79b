/*
 * Mutable holder for the ids that pick a book course, a book and a catalog entry, plus a catalog
 * level. All four start null, and the setters store whatever they get, so the caller decides which
 * combination is filled.
 */
package com.evvitec.wszs.bookcourse.model;

import com.evvitec.foundation.base.BaseRequest;

import org.jetbrains.annotations.Nullable;

public final class BookCourseRequest extends BaseRequest {

    @Nullable
    private String bookCourseId;

    @Nullable
    private String bookId;

    @Nullable
    private String catalogId;

    /**
     * Boxed Integer, so an unset level stays null instead of defaulting to zero.
     */
    @Nullable
    private Integer catalogLevel;

    @Nullable
    public final String getBookCourseId() {
        return this.bookCourseId;
    }

    @Nullable
    public final String getBookId() {
        return this.bookId;
    }

    @Nullable
    public final String getCatalogId() {
        return this.catalogId;
    }

    @Nullable
    public final Integer getCatalogLevel() {
        return this.catalogLevel;
    }

    public final void setBookCourseId(@Nullable String bookCourseId) {
        this.bookCourseId = bookCourseId;
    }

    public final void setBookId(@Nullable String bookId) {
        this.bookId = bookId;
    }

    public final void setCatalogId(@Nullable String catalogId) {
        this.catalogId = catalogId;
    }

    public final void setCatalogLevel(@Nullable Integer catalogLevel) {
        this.catalogLevel = catalogLevel;
    }
}

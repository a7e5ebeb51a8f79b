/*
 * Book search request holding a name keyword and grade, subject and version filters as nullable
 * strings, plus an int page number. Filters left unset stay null and page stays 0, and nothing
 * here trims, validates or bounds them.
 */
package com.syvora.online53.home.entity;

import com.evvitec.foundation.base.BaseRequest;

import org.jetbrains.annotations.Nullable;

public final class SearchBookRequest extends BaseRequest {
    private @Nullable String bookGrade;

    private @Nullable String bookNameKey;

    private @Nullable String bookSubject;

    private @Nullable String bookVersion;

    /**
     * A primitive int, so it cannot be null and reads 0 until setPage is called.
     */
    private int page;

    public final @Nullable String getBookGrade() {
        return this.bookGrade;
    }

    public final @Nullable String getBookNameKey() {
        return this.bookNameKey;
    }

    public final @Nullable String getBookSubject() {
        return this.bookSubject;
    }

    public final @Nullable String getBookVersion() {
        return this.bookVersion;
    }

    public final int getPage() {
        return this.page;
    }

    public final void setBookGrade(@Nullable String bookGrade) {
        this.bookGrade = bookGrade;
    }

    /**
     * Stored as given, so an empty string and null stay distinct, and the getter returns whichever
     * was set.
     */
    public final void setBookNameKey(@Nullable String bookNameKey) {
        this.bookNameKey = bookNameKey;
    }

    public final void setBookSubject(@Nullable String bookSubject) {
        this.bookSubject = bookSubject;
    }

    public final void setBookVersion(@Nullable String bookVersion) {
        this.bookVersion = bookVersion;
    }

    public final void setPage(int page) {
        this.page = page;
    }

}

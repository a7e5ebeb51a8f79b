/*
 * Describes one favourite entry, the innermost level under MyFavoritesResGroupRespVo, with a book
 * id, a resource id, a name and an image URL, all nullable and stored as set.
 */
package com.evvitec.resource.model;

import com.evvitec.foundation.base.BaseResponse;

import org.jetbrains.annotations.Nullable;

public final class MyFavoritesResRespVo extends BaseResponse {

    /**
     * bookId and resId are separate fields. Nothing here links them or requires either to be
     * present, so an entry may carry one, both or neither.
     */
    @Nullable
    private String bookId;

    @Nullable
    private String imgUrl;

    @Nullable
    private String name;

    @Nullable
    private String resId;

    @Nullable
    public final String getBookId() {
        return bookId;
    }

    @Nullable
    public final String getImgUrl() {
        return imgUrl;
    }

    @Nullable
    public final String getName() {
        return name;
    }

    @Nullable
    public final String getResId() {
        return resId;
    }

    public final void setBookId(@Nullable String bookId) {
        this.bookId = bookId;
    }

    public final void setImgUrl(@Nullable String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public final void setName(@Nullable String name) {
        this.name = name;
    }

    public final void setResId(@Nullable String resId) {
        this.resId = resId;
    }
}

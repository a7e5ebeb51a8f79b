/*
 * Carries three nullable strings for one icon entry: an image URL, a rich text value and a router.
 * Each is stored and returned exactly as set, with no defaults or checks.
 */
package com.evvitec.resource.model;

import com.evvitec.foundation.base.BaseResponse;

import org.jetbrains.annotations.Nullable;

public final class IconVo extends BaseResponse {

    @Nullable
    private String imgUrl;

    @Nullable
    private String richText;

    @Nullable
    private String router;

    @Nullable
    public final String getImgUrl() {
        return imgUrl;
    }

    /**
     * Returned as raw text; nothing here parses or escapes it.
     */
    @Nullable
    public final String getRichText() {
        return richText;
    }

    @Nullable
    public final String getRouter() {
        return router;
    }

    public final void setImgUrl(@Nullable String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public final void setRichText(@Nullable String richText) {
        this.richText = richText;
    }

    public final void setRouter(@Nullable String router) {
        this.router = router;
    }
}

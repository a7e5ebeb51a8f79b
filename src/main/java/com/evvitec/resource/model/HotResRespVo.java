/*
 * Holds one item's display data as eight nullable strings, each with a plain getter and setter and
 * no other logic. Nothing is derived, checked or defaulted here, so a value read back is exactly
 * the last one set, or null if none was.
 */
package com.evvitec.resource.model;

import com.evvitec.foundation.base.BaseResponse;

import org.jetbrains.annotations.Nullable;

public final class HotResRespVo extends BaseResponse {

    @Nullable
    private String desc;

    @Nullable
    private String id;

    @Nullable
    private String imgUrl;

    @Nullable
    private String listImg;

    @Nullable
    private String name;

    /**
     * nameColor is stored as a raw string with no parsing or format check here, so an unparsable
     * value only fails where it is read.
     */
    @Nullable
    private String nameColor;

    /**
     * router has no fallback, like every field in this class. Unlike the IBookInfo methods of
     * RecommendBookInfoRespVO, getRouter returns null rather than an empty string when the field
     * is unset.
     */
    @Nullable
    private String router;

    @Nullable
    private String source;

    @Nullable
    public final String getDesc() {
        return desc;
    }

    @Nullable
    public final String getId() {
        return id;
    }

    @Nullable
    public final String getImgUrl() {
        return imgUrl;
    }

    @Nullable
    public final String getListImg() {
        return listImg;
    }

    @Nullable
    public final String getName() {
        return name;
    }

    @Nullable
    public final String getNameColor() {
        return nameColor;
    }

    @Nullable
    public final String getRouter() {
        return router;
    }

    @Nullable
    public final String getSource() {
        return source;
    }

    public final void setDesc(@Nullable String desc) {
        this.desc = desc;
    }

    public final void setId(@Nullable String id) {
        this.id = id;
    }

    public final void setImgUrl(@Nullable String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public final void setListImg(@Nullable String listImg) {
        this.listImg = listImg;
    }

    public final void setName(@Nullable String name) {
        this.name = name;
    }

    public final void setNameColor(@Nullable String nameColor) {
        this.nameColor = nameColor;
    }

    public final void setRouter(@Nullable String router) {
        this.router = router;
    }

    public final void setSource(@Nullable String source) {
        this.source = source;
    }
}

/*
 * Groups favourite resources under one favorites id and name. MyFavoritesResponse holds a list of
 * these groups, and each group holds its own list of MyFavoritesResRespVo items, so the data nests
 * two levels deep.
 */
package com.evvitec.resource.model;

import com.evvitec.foundation.base.BaseResponse;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class MyFavoritesResGroupRespVo extends BaseResponse {

    @Nullable
    private String favoritesId;

    @Nullable
    private String favoritesName;

    @Nullable
    private List<MyFavoritesResRespVo> myFavoritesResRespVoList;

    @Nullable
    public final String getFavoritesId() {
        return favoritesId;
    }

    @Nullable
    public final String getFavoritesName() {
        return favoritesName;
    }

    @Nullable
    public final List<MyFavoritesResRespVo> getMyFavoritesResRespVoList() {
        return myFavoritesResRespVoList;
    }

    public final void setFavoritesId(@Nullable String favoritesId) {
        this.favoritesId = favoritesId;
    }

    public final void setFavoritesName(@Nullable String favoritesName) {
        this.favoritesName = favoritesName;
    }

    /**
     * Stores the given list reference itself, not a copy, so later changes to that list show
     * through the getter. Null means no list was set, which differs from an empty list.
     */
    public final void setMyFavoritesResRespVoList(@Nullable List<MyFavoritesResRespVo> myFavoritesResRespVoList) {
        this.myFavoritesResRespVoList = myFavoritesResRespVoList;
    }
}

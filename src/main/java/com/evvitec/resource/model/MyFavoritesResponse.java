/*
 * Top of the favourites data: one page of recommended book info, plus a list of favourite groups
 * that each list their own items. Both parts are optional and independent of each other.
 */
package com.evvitec.resource.model;

import com.evvitec.foundation.base.BaseResponse;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class MyFavoritesResponse extends BaseResponse {

    @Nullable
    private PageRecommendBookInfoRespVO bookInfoPage;

    @Nullable
    private List<MyFavoritesResGroupRespVo> myFavoritesResGroupRespVoList;

    @Nullable
    public final PageRecommendBookInfoRespVO getBookInfoPage() {
        return bookInfoPage;
    }

    @Nullable
    public final List<MyFavoritesResGroupRespVo> getMyFavoritesResGroupRespVoList() {
        return myFavoritesResGroupRespVoList;
    }

    /**
     * The parameter name differs from the field, but the value is stored unchanged into
     * bookInfoPage.
     */
    public final void setBookInfoPage(@Nullable PageRecommendBookInfoRespVO pageBookInfoRespVO) {
        bookInfoPage = pageBookInfoRespVO;
    }

    public final void setMyFavoritesResGroupRespVoList(@Nullable List<MyFavoritesResGroupRespVo> myFavoritesResGroupRespVoList) {
        this.myFavoritesResGroupRespVoList = myFavoritesResGroupRespVoList;
    }
}

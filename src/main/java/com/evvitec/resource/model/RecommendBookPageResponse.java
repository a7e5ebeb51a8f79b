/*
 * Pairs a subject list of IdNameRespVo with a list of RecommendBookVersionRespVO. Either may be
 * null on its own, and nothing here matches subjects to version entries.
 */
package com.evvitec.resource.model;

import com.evvitec.foundation.base.BaseResponse;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class RecommendBookPageResponse extends BaseResponse {

    /**
     * IdNameRespVo items can go straight to the subject adapter, since that type implements its UI
     * interface.
     */
    @Nullable
    private List<IdNameRespVo> subject;

    @Nullable
    private List<RecommendBookVersionRespVO> versionBooks;

    @Nullable
    public final List<IdNameRespVo> getSubject() {
        return subject;
    }

    @Nullable
    public final List<RecommendBookVersionRespVO> getVersionBooks() {
        return versionBooks;
    }

    public final void setSubject(@Nullable List<IdNameRespVo> subject) {
        this.subject = subject;
    }

    public final void setVersionBooks(@Nullable List<RecommendBookVersionRespVO> versionBooks) {
        this.versionBooks = versionBooks;
    }
}

/*
 * Bundles the data for one resource home index: an icon list, a BookShelf, a SemesterRespVo, a
 * subject list and a list of RecommendBookVersionRespVO. It repeats the subject and versionBooks
 * pair of RecommendBookPageResponse with the same types, so code reading either can share handling
 * of those two lists.
 */
package com.evvitec.resource.model;

import com.evvitec.foundation.base.BaseResponse;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class ResHomeIndexResponse extends BaseResponse {

    @Nullable
    private List<IconVo> iconVoList;

    /**
     * Single nested objects such as myBookShelf and semesterRespVo are null when absent, so
     * callers must check them before reading their fields.
     */
    @Nullable
    private BookShelf myBookShelf;

    @Nullable
    private SemesterRespVo semesterRespVo;

    @Nullable
    private List<IdNameRespVo> subject;

    @Nullable
    private List<RecommendBookVersionRespVO> versionBooks;

    @Nullable
    public final List<IconVo> getIconVoList() {
        return iconVoList;
    }

    @Nullable
    public final BookShelf getMyBookShelf() {
        return myBookShelf;
    }

    @Nullable
    public final SemesterRespVo getSemesterRespVo() {
        return semesterRespVo;
    }

    @Nullable
    public final List<IdNameRespVo> getSubject() {
        return subject;
    }

    @Nullable
    public final List<RecommendBookVersionRespVO> getVersionBooks() {
        return versionBooks;
    }

    public final void setIconVoList(@Nullable List<IconVo> iconVoList) {
        this.iconVoList = iconVoList;
    }

    public final void setMyBookShelf(@Nullable BookShelf bookShelf) {
        myBookShelf = bookShelf;
    }

    public final void setSemesterRespVo(@Nullable SemesterRespVo semesterRespVo) {
        this.semesterRespVo = semesterRespVo;
    }

    public final void setSubject(@Nullable List<IdNameRespVo> subject) {
        this.subject = subject;
    }

    public final void setVersionBooks(@Nullable List<RecommendBookVersionRespVO> versionBooks) {
        this.versionBooks = versionBooks;
    }
}

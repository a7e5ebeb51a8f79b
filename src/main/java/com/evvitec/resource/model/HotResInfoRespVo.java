package com.evvitec.resource.model;

import com.evvitec.foundation.base.BaseResponse;

import com.evvitec.resource.book.bookdesc.BookItemInfo;

import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * Response model with an id, a name, and grade and semester lists. Every field may be null, so
 * callers must check each one before use. Grades and semesters share the item type BookItemInfo.
 */
public final class HotResInfoRespVo extends BaseResponse {

    @Nullable
    private String id;

    @Nullable
    private String name;

    @Nullable
    private List<BookItemInfo> sysGrades;

    @Nullable
    private List<BookItemInfo> sysSemesters;

    @Nullable
    public final String getId() {
        return id;
    }

    @Nullable
    public final String getName() {
        return name;
    }

    @Nullable
    public final List<BookItemInfo> getSysGrades() {
        return sysGrades;
    }

    @Nullable
    public final List<BookItemInfo> getSysSemesters() {
        return sysSemesters;
    }

    public final void setId(@Nullable String id) {
        this.id = id;
    }

    public final void setName(@Nullable String name) {
        this.name = name;
    }

    public final void setSysGrades(@Nullable List<BookItemInfo> sysGrades) {
        this.sysGrades = sysGrades;
    }

    public final void setSysSemesters(@Nullable List<BookItemInfo> sysSemesters) {
        this.sysSemesters = sysSemesters;
    }
}

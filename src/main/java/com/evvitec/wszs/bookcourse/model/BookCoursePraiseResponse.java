/*
 * Carries one count, num, as text; it starts as the empty string rather than null, though
 * setNum(null) can still make it null.
 */
package com.evvitec.wszs.bookcourse.model;

import com.evvitec.foundation.base.BaseResponse;

import org.jetbrains.annotations.Nullable;

public final class BookCoursePraiseResponse extends BaseResponse {

    @Nullable
    private String num = "";

    @Nullable
    public final String getNum() {
        return this.num;
    }

    public final void setNum(@Nullable String num) {
        this.num = num;
    }
}

/*
 * Pairs a column name with a direction flag; PageRecommendBookInfoRespVO keeps a list of these as
 * its orders.
 */
package com.evvitec.resource.model;

import com.evvitec.foundation.base.BaseResponse;

import org.jetbrains.annotations.Nullable;

public final class OrderItem extends BaseResponse {

    /**
     * Boxed Boolean: null means no direction was given, which is not the same as false.
     */
    @Nullable
    private Boolean asc;

    @Nullable
    private String column;

    @Nullable
    public final Boolean getAsc() {
        return asc;
    }

    @Nullable
    public final String getColumn() {
        return column;
    }

    public final void setAsc(@Nullable Boolean asc) {
        this.asc = asc;
    }

    public final void setColumn(@Nullable String column) {
        this.column = column;
    }
}

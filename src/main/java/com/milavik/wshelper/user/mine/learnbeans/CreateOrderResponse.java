/*
 * Holds the reply to an order creation: an order number and an actual price. Both are nullable
 * strings left null until set, so readers must check for null before using either.
 */
package com.milavik.wshelper.user.mine.learnbeans;

import com.evvitec.foundation.base.BaseResponse;

import org.jetbrains.annotations.Nullable;

public final class CreateOrderResponse extends BaseResponse {
    @Nullable
    private String orderNo;
    @Nullable
    private String actualPrice;

    @Nullable
    public final String getOrderNo() {
        return this.orderNo;
    }

    public final void setOrderNo(@Nullable String orderNo) {
        this.orderNo = orderNo;
    }

    @Nullable
    public final String getActualPrice() {
        return this.actualPrice;
    }

    public final void setActualPrice(@Nullable String actualPrice) {
        this.actualPrice = actualPrice;
    }
}

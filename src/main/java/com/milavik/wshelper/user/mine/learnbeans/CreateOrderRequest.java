/*
 * Carries the body of an order-creation request as sent by LearnBeansRepository.createOrder: an
 * address id, a recharge account value, a list of products and free-form remarks. Every field is
 * nullable and starts null, and the setters accept any value without checking, so the caller must
 * fill whatever the server requires.
 */
package com.milavik.wshelper.user.mine.learnbeans;

import com.evvitec.foundation.base.BaseRequest;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class CreateOrderRequest extends BaseRequest {
    @Nullable
    private String addressId;
    @Nullable
    private String accountRecharge;
    @Nullable
    private List<ProductReqVo> productReqVoList;
    @Nullable
    private String remarks;

    @Nullable
    public final String getAddressId() {
        return this.addressId;
    }

    public final void setAddressId(@Nullable String addressId) {
        this.addressId = addressId;
    }

    @Nullable
    public final String getAccountRecharge() {
        return this.accountRecharge;
    }

    public final void setAccountRecharge(@Nullable String accountRecharge) {
        this.accountRecharge = accountRecharge;
    }

    @Nullable
    public final List<ProductReqVo> getProductReqVoList() {
        return this.productReqVoList;
    }

    /**
     * Stores the caller's list reference as given without copying, so later changes to that list
     * show up in this request.
     */
    public final void setProductReqVoList(@Nullable List<ProductReqVo> productReqVoList) {
        this.productReqVoList = productReqVoList;
    }

    @Nullable
    public final String getRemarks() {
        return this.remarks;
    }

    public final void setRemarks(@Nullable String remarks) {
        this.remarks = remarks;
    }
}

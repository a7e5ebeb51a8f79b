/*
 * Describes one product line of an order: a SKU id and how many to buy.
 */
package com.milavik.wshelper.user.mine.learnbeans;

import com.evvitec.foundation.base.BaseRequest;

import org.jetbrains.annotations.Nullable;

public final class ProductReqVo extends BaseRequest {
    @Nullable
    private String skuId;
    private int purchaseQuantity;

    public final int getPurchaseQuantity() {
        return this.purchaseQuantity;
    }

    public final void setPurchaseQuantity(int purchaseQuantity) {
        this.purchaseQuantity = purchaseQuantity;
    }

    @Nullable
    public final String getSkuId() {
        return this.skuId;
    }

    /**
     * Starts the quantity at 1, so a product added without a quantity orders one unit.
     * setPurchaseQuantity has no range check, so 0 or negative values pass through.
     */
    public ProductReqVo() {
        this.purchaseQuantity = 1;
    }

    public final void setSkuId(@Nullable String skuId) {
        this.skuId = skuId;
    }
}

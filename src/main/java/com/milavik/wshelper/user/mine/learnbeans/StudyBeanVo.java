/*
 * Describes one bean package in the studyBeanVoList of StudyRechargeRespVO: id, name, price,
 * quantity, gift quantity and a selection flag. Price and gift quantity are strings while quantity
 * is an Integer, so any arithmetic combining them needs parsing first.
 */
package com.milavik.wshelper.user.mine.learnbeans;

import com.evvitec.foundation.base.BaseResponse;

import org.jetbrains.annotations.Nullable;

public final class StudyBeanVo extends BaseResponse {
    @Nullable
    private String id;
    @Nullable
    private String name;
    @Nullable
    private String price;
    @Nullable
    private Integer quantity;
    @Nullable
    private String giftQuantity;
    @Nullable
    private Boolean isSelected;

    @Nullable
    public final String getId() {
        return this.id;
    }

    public final void setId(@Nullable String id) {
        this.id = id;
    }

    @Nullable
    public final String getName() {
        return this.name;
    }

    public final void setName(@Nullable String name) {
        this.name = name;
    }

    @Nullable
    public final String getPrice() {
        return this.price;
    }

    public final void setPrice(@Nullable String price) {
        this.price = price;
    }

    @Nullable
    public final Integer getQuantity() {
        return this.quantity;
    }

    public final void setQuantity(@Nullable Integer quantity) {
        this.quantity = quantity;
    }

    @Nullable
    public final String getGiftQuantity() {
        return this.giftQuantity;
    }

    public final void setGiftQuantity(@Nullable String giftQuantity) {
        this.giftQuantity = giftQuantity;
    }

    /**
     * Returns the boxed Boolean, so unboxing it directly in a condition throws if it has been set
     * to null.
     */
    @Nullable
    public final Boolean isSelected() {
        return this.isSelected;
    }

    public final void setSelected(@Nullable Boolean isSelected) {
        this.isSelected = isSelected;
    }

    /**
     * Sets isSelected to FALSE so a newly built item starts unselected. The field stays nullable,
     * so setSelected(null) is allowed and isSelected() can still return null.
     */
    public StudyBeanVo() {
        this.isSelected = Boolean.FALSE;
    }
}

/*
 * Holds paging data for recommended book info: an assembleName, the counters current, pages, size
 * and total, a searchCount flag and a list of OrderItem entries. No field is derived from another,
 * and pages, size and total are each stored as given, so they need not agree.
 */
package com.evvitec.resource.model;

import com.evvitec.foundation.base.BaseResponse;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class PageRecommendBookInfoRespVO extends BaseResponse {

    @Nullable
    private String assembleName;

    /**
     * All counters are boxed Integer and may be null, so arithmetic such as total divided by size
     * must check both first. Unboxing a null throws NullPointerException, and a size of 0 throws
     * ArithmeticException in integer division.
     */
    @Nullable
    private Integer current;

    @Nullable
    private List<OrderItem> orders;

    @Nullable
    private Integer pages;

    @Nullable
    private Boolean searchCount;

    @Nullable
    private Integer size;

    @Nullable
    private Integer total;

    @Nullable
    public final String getAssembleName() {
        return assembleName;
    }

    @Nullable
    public final Integer getCurrent() {
        return current;
    }

    @Nullable
    public final List<OrderItem> getOrders() {
        return orders;
    }

    @Nullable
    public final Integer getPages() {
        return pages;
    }

    @Nullable
    public final Boolean getSearchCount() {
        return searchCount;
    }

    @Nullable
    public final Integer getSize() {
        return size;
    }

    @Nullable
    public final Integer getTotal() {
        return total;
    }

    public final void setAssembleName(@Nullable String assembleName) {
        this.assembleName = assembleName;
    }

    public final void setCurrent(@Nullable Integer current) {
        this.current = current;
    }

    public final void setOrders(@Nullable List<OrderItem> orders) {
        this.orders = orders;
    }

    public final void setPages(@Nullable Integer pages) {
        this.pages = pages;
    }

    public final void setSearchCount(@Nullable Boolean searchCount) {
        this.searchCount = searchCount;
    }

    public final void setSize(@Nullable Integer size) {
        this.size = size;
    }

    public final void setTotal(@Nullable Integer total) {
        this.total = total;
    }
}

/*
 * Holds the route path of the page shown after an order is paid, with INSTANCE as its single
 * object.
 */
package com.evvitec.pay;

import org.jetbrains.annotations.NotNull;

/**
 * 支付组件路由跳转地址
 */
public final class PayRouterConstant {
    @NotNull
    public static final PayRouterConstant INSTANCE = new PayRouterConstant();

    private PayRouterConstant() {
    }

    /**
     * 订单支付成功后展示页
     */
    @NotNull
    public final static String PAY_SUCCESS_PAGE = "/order_pay_success";
}

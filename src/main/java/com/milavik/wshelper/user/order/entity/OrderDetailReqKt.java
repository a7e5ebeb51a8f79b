/*
 * Checks whether an order type code matches the virtual goods code.
 */
package com.milavik.wshelper.user.order.entity;

public final class OrderDetailReqKt {
   public static final boolean isVirtualGoods(int type) {
      return type == OrderType.VIRTUAL_GOODS.getCode();
   }
}

/*
 * Holds payment type codes as int constants, WECHAT = 0 and ALI_PAY = 1, with one shared INSTANCE.
 */
package com.evvitec.foundation.manager.entity;

import org.jetbrains.annotations.NotNull;

public final class PayType {

  @NotNull
  public static final PayType INSTANCE;

  /** 微信 */
  public static final int WECHAT = 0;

  /** 支付宝 */
  public static final int ALI_PAY = 1;

  private PayType() {
    super();
  }

  static {
    PayType instance = new PayType();
    INSTANCE = instance;
  }
}

/*
 * Payment states, each with a fixed integer code that matches its declaration order.
 */
package com.milavik.wshelper.user.entity.response;

import java.io.Serializable;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * <b>说明：</b>支付状态
 */
public enum PayStatus implements Serializable {
    /**
     * The codes run 0 to 3 here, so a new constant needs its own explicit code.
     */
    WAIT_PAY(0), PAYED(1), PAY_FAIL(2), BUSINESS_SUC(3);

    /**
     * Built once from values() when the class initializes.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int code;

    PayStatus(int code) {
        this.code = code;
    }

    public final int getCode() {
        return code;
    }

    @NotNull
    public static EnumEntries<PayStatus> getEntries() {
        return $ENTRIES;
    }
}

// Stand-in for the Easemob (Hyphenate) customer-service SDK: makes the content cards that a
// message carries.
package com.hyphenate.helpdesk.model;

public final class ContentFactory {
    private ContentFactory() {
    }

    public static OrderInfo createOrderInfo(Object source) {
        return new OrderInfo();
    }
}

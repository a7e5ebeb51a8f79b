/*
 * Immutable result of the home message state query, holding only whether an unread message exists.
 */
package com.milavik.wshelper.user.entity;

public final class HomeMsgStateRespVO {
    private final boolean hasUnReadMsg;

    public HomeMsgStateRespVO(boolean hasUnReadMsg) {
        super();
        this.hasUnReadMsg = hasUnReadMsg;
    }

    public final boolean getHasUnReadMsg() {
        return this.hasUnReadMsg;
    }
}

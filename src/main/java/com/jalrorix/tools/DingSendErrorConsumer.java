/*
 * Consumes a Throwable from the send pipeline and logs it through Logger2.logError, tagged with
 * the message type followed by a fixed suffix.
 */
package com.jalrorix.tools;

import app.support.Logger2;

import io.reactivex.functions.Consumer;

public final class DingSendErrorConsumer implements Consumer {
    public final DingMessageSender sender;
    public final String msgType;

    @Override
    public final void accept(Object value) throws Exception {
        Throwable it = (Throwable) value;
        Logger2.logError(null, it, this.msgType + "发送钉消息");
    }

    public DingSendErrorConsumer(DingMessageSender sender, String msgType) {
        this.sender = sender;
        this.msgType = msgType;
    }
}

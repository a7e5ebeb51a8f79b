/*
 * Consumes the JsonElement returned by a send and logs its JSON text through Logger2.log, tagged
 * with the message type plus a fixed suffix and passing 2 as the middle argument.
 */
package com.jalrorix.tools;

import app.support.Logger2;

import com.google.gson.JsonElement;

import io.reactivex.functions.Consumer;

public final class DingSendSuccessConsumer implements Consumer {
    public final DingMessageSender sender;
    public final String msgType;

    @Override
    public final void accept(Object value) throws Exception {
        JsonElement it = (JsonElement) value;
        Logger2.log(this.msgType + "发送钉消息", 2, it.toString());
    }

    public DingSendSuccessConsumer(DingMessageSender sender, String msgType) {
        this.sender = sender;
        this.msgType = msgType;
    }
}

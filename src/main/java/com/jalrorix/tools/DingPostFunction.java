/*
 * Maps a built JsonObject to the result of the base API's commonJsonPost, passing msgType and the
 * message through unchanged as its two arguments.
 */
package com.jalrorix.tools;

import com.google.gson.JsonObject;
import com.brirafen.common.api.ApiHandler;

import io.reactivex.functions.Function;

public final class DingPostFunction implements Function {
    public final DingMessageSender sender;
    public final String msgType;

    @Override
    public final Object apply(Object value) throws Exception {
        JsonObject it = (JsonObject) value;
        return ApiHandler.getBaseApi().commonJsonPost(msgType, it);
    }

    public DingPostFunction(DingMessageSender sender, String msgType) {
        this.sender = sender;
        this.msgType = msgType;
    }
}

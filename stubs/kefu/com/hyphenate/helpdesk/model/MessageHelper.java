// Stand-in for the Easemob (Hyphenate) customer-service SDK: tells a message's extended type
// from its "msgtype" attribute.
package com.hyphenate.helpdesk.model;

import com.hyphenate.chat.Message;

import org.json.JSONObject;

public final class MessageHelper {
    public enum ExtMsgType {
        GeneralMsg, OrderMsg
    }

    private MessageHelper() {
    }

    public static ExtMsgType getMessageExtType(Message message) {
        JSONObject msgtype = message.getJSONObjectAttribute("msgtype");
        if (msgtype != null && msgtype.has("order")) {
            return ExtMsgType.OrderMsg;
        }
        return ExtMsgType.GeneralMsg;
    }
}

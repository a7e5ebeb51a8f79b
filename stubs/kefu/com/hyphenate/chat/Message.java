// Stand-in for the Easemob (Hyphenate) customer-service SDK: one chat message.
package com.hyphenate.chat;

import com.hyphenate.helpdesk.model.OrderInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Message {
    public enum Type {
        TXT, IMAGE, VIDEO, LOCATION, VOICE, FILE, CMD
    }

    public enum Status {
        SUCCESS, FAIL, INPROGRESS, CREATE
    }

    private final Type type;
    private String from = "";
    private String to = "";
    private String msgId = UUID.randomUUID().toString();
    private long msgTime = System.currentTimeMillis();
    private Status status = Status.CREATE;
    private MessageBody body;
    private final Map<String, Object> attributes = new HashMap<>();

    private Message(Type type) {
        this.type = type;
    }

    public static Message createReceiveMessage(Type type) {
        return new Message(type);
    }

    public static Message createTxtSendMessage(String content, String to) {
        Message message = new Message(Type.TXT);
        message.to = to;
        message.from = ChatClient.getInstance().currentUserName();
        message.body = new EMTextMessageBody(content);
        return message;
    }

    /**
     * sendOriginalImage is ignored here; in the SDK it chooses between sending the full image and
     * a compressed copy.
     */
    public static Message createImageSendMessage(String path, boolean sendOriginalImage, String to) {
        Message message = new Message(Type.IMAGE);
        message.to = to;
        message.from = ChatClient.getInstance().currentUserName();
        message.body = new EMImageMessageBody(new File(path));
        return message;
    }

    public Type getType() {
        return type;
    }

    public String from() {
        return from;
    }

    public String to() {
        return to;
    }

    public String messageId() {
        return msgId;
    }

    public long messageTime() {
        return msgTime;
    }

    public MessageBody body() {
        return body;
    }

    public Status getStatus() {
        return status;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public void addBody(MessageBody body) {
        this.body = body;
    }

    public void setMessageTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void addContent(OrderInfo order) {
        JSONObject msgtype = new JSONObject();
        try {
            msgtype.put("order", order.toJson());
        } catch (JSONException ignored) {
        }
        attributes.put("msgtype", msgtype);
    }

    public JSONObject getJSONObjectAttribute(String key) {
        Object value = attributes.get(key);
        return value instanceof JSONObject ? (JSONObject) value : null;
    }
}

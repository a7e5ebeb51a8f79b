// Stand-in for the Easemob (Hyphenate) customer-service SDK: a text body.
package com.hyphenate.chat;

public class EMTextMessageBody extends MessageBody {
    private final String message;

    public EMTextMessageBody(String message) {
        this.message = message == null ? "" : message;
    }

    public String getMessage() {
        return message;
    }
}

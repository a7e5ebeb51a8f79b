package com.jalrorix.commonlib.event;

/**
 * A book (bookId) was paid for; type tells the scene the purchase came from.
 */
public class PaySuccessEvent {
    public String bookId;
    public String type;

    public PaySuccessEvent(String bookId, String type) {
        this.bookId = bookId;
        this.type = type;
    }
}

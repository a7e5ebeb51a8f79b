/*
 * Event naming the paid book and the scene that raised it, both set at construction.
 */
package jalrorix.booksdk.event;

/**
 * 书本支付成功后刷新界面
 */
public class PaySuccessUIEvent {
    public String bookId;
    public String eventScene;

    public PaySuccessUIEvent(String bookId, String eventScene) {
        this.bookId = bookId;
        this.eventScene = eventScene;
    }
}

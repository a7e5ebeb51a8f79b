/*
 * Event pairing a book id with an action string, so receivers can tell what to refresh for that
 * book.
 */
package jalrorix.booksdk.event;

/**
 * 一本书的状态变了（action 说明变了什么，例如 update_guide_state），书架等处刷新这本书。
 */
public class SingleBookRefreshEvent {
    public String bookId;
    public String action;

    public SingleBookRefreshEvent(String bookId, String action) {
        this.bookId = bookId;
        this.action = action;
    }
}

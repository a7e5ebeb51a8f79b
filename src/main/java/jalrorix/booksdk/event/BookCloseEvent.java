/*
 * Event naming the book and the page of the screen to close, both set at construction.
 */
package jalrorix.booksdk.event;

/**
 * 关闭打开书本的页面
 */
public class BookCloseEvent {
    public String bookId;
    public int pageId;

    public BookCloseEvent(String bookId, int pageId) {
        this.bookId = bookId;
        this.pageId = pageId;
    }
}

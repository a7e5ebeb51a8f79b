/*
 * Immutable event whose only data is a book id, readable only through getBookId.
 */
package jalrorix.booksdk.event;

/**
 * 人教版书本支付结果回到书本页
 */
public class RJPayEvent {
    private final String bookId;

    public RJPayEvent(String bookId) {
        this.bookId = bookId;
    }

    public String getBookId() {
        return bookId;
    }
}

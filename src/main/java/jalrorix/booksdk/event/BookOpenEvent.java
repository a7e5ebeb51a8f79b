/*
 * Event carrying the list item of the opened book, set once at construction.
 */
package jalrorix.booksdk.event;

import com.jalrorix.greendao.entity.BookListItem;

/**
 * 点读页打开了一本书
 */
public class BookOpenEvent {
    public BookListItem bookItem;

    public BookOpenEvent(BookListItem bookItem) {
        this.bookItem = bookItem;
    }
}

/*
 * Receives the result of loading a listen book: on success the open result, book data and info
 * list, each possibly null; on failure a non-null throwable.
 */
package diyi.book.listenBook.helper;

import diyi.book.bean.DyNewBook;
import diyi.book.bean.ListenBookInfoList;

import jalrorix.booksdk.bean.BookOpenResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ListenBookCallback {
    void onSuccess(@Nullable BookOpenResult responseEnship, @Nullable DyNewBook bookClassifyData, @Nullable ListenBookInfoList mListenBookInfoList);
    void onError(@NotNull Throwable throwable);
}

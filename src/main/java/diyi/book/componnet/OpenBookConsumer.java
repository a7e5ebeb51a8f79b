/*
 * Turns the fragment's one-second timer tick into a book open through the shared
 * BookOpenController, passing itself to OpenBookCallback so the callback can read its flags and
 * fragment.
 */
package diyi.book.componnet;

import androidx.appcompat.app.AppCompatActivity;

import io.reactivex.functions.Consumer;

import jalrorix.booksdk.bean.BookEngineParam;
import jalrorix.booksdk.bean.BookOpenEngineBean;
import jalrorix.booksdk.sdk.BookOpenController;

public final class OpenBookConsumer implements Consumer {
    public final DyBookOrderFloatFragment fragment;
    public final BookOpenEngineBean.EngineType engineType;
    public final boolean refreshOrder;
    public final boolean closePrevious;

    /**
     * This constructor leaves engineType null and refreshOrder false, so accept sends an empty
     * engine type and requests the open, not data only.
     */
    public OpenBookConsumer(DyBookOrderFloatFragment fragment,  boolean closePrevious) {
        this.fragment = fragment;
        this.engineType = null;
        this.refreshOrder = false;
        this.closePrevious = closePrevious;
    }

    @Override
    public void accept(Object o) throws Exception {
        // Without an AppCompatActivity no open starts, and so the callback that would dismiss the
        // loading dialog never runs.
        if (fragment.getActivity() instanceof AppCompatActivity) {
            String engine_type = engineType != null ? engineType.getValue() : "";
            AppCompatActivity activity = (AppCompatActivity) fragment.getActivity();
            BookOpenController.getInstance().openBook(activity,
                    new BookEngineParam(fragment.bookId)
                            .setOnlyOpenBook(true)
                            .setOnlyGetData(refreshOrder)
                            .setEngineType(engine_type),
                    new OpenBookCallback(this, activity)
            );
        }
    }
}

package clickread;

import android.view.View;

import androidx.annotation.NonNull;

import diyi.book.bean.DyNewBook;
import diyi.book.componnet.GuideComponent;
import diyi.book.controller.DyBaseClickReadController;

import jalrorix.booksdk.bean.BookMagicInfo;

/**
 * A piece of the reader screen that the controller attaches, inflates into its own view and tells
 * of page, book and state changes.
 */
public interface ClickReadComponent {

    int getLayoutId();

    void initView(View view);

    View inflateView();

    View getView();

    void attach(@NonNull DyBaseClickReadController controller);

    void release();

    void onPageChanged(int position, boolean fromUser);

    void onPageBeforeChanged(int oldPage, boolean fromUser);

    void onBookInitSuccess(DyNewBook dyNewBook);

    void onBookStateChanged(int state);

    void onRequestBookMagicSuccess(BookMagicInfo bookMagicInfo);

    boolean refreshBookEngineData();

    boolean onBackPressed();

    GuideComponent createGuideComponent();
}

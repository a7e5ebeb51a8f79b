/*
 * Declares the book-level operations a click-read screen relies on. These cover page lookup and
 * navigation by index, book identity, reading-time tracking and upload, and adapter data resets
 * and filtering. They also report the geometry of the root, pager, click-read view and container.
 */
package diyi.book.controller;

import android.graphics.RectF;
import android.view.ViewGroup;

import com.jalrorix.greendao.entity.BookListItem;

import diyi.book.bean.PagesDTO;
import diyi.book.views.DyComponentClickReadActivity;

import java.util.List;

public interface DyIBookController {

     PagesDTO getCurrentPage();

     PagesDTO getPage(int index);

     void setPage(int index, boolean initPage);

     /**
      * Same as the two-argument setPage but also takes a PageChangeCallback, matching
      * ClickReadView.setPageWithCallback.
      */
     void setPage(int index, boolean initPage, DyBaseClickReadController.PageChangeCallback callback);

     String getBookId();

     String getBookName();

    void showToast(String text);

     void trackTimeDru(boolean addTime);

     void uploadTime(int readDuration, boolean isExit, boolean isExtra);

     void startRippleAnim(float X, float Y);

     void resetAdapterData(int index);

     void back();

     String getJsonUrl();

     void refreshBookEngineData(String path);

     boolean isActivityFinishing();

     RectF getRootRectF();

     int getPageCount();

     BookListItem getBookItem();

     RectF getPagerRectF();

     /**
      * Returns the concrete DyComponentClickReadActivity type rather than a plain Activity.
      */
     DyComponentClickReadActivity getActivity();

     String getGradeLetter();

    RectF getClickReadViewRectF();

    void filterAdapterData(String pageId);

    void changeVersion(boolean firstTimeStart);

    void enableScroll(boolean enable);

    ViewGroup getBookContainerView();

     int getCampProductId();

     List<PagesDTO> getBookPageList();
}

/*
 * Parameters for a request to open a book: the object is built with a book id, filled through
 * public fields or chainable setters that each return this, and read through getters. For example,
 * new BookEngineParam(id).setPageId(p).setOnlyGetData(true) sets two values in one expression. The
 * share view and bitmap are held only weakly, so this request does not keep them in memory.
 */
package jalrorix.booksdk.bean;

import android.graphics.Bitmap;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.ref.WeakReference;

/**
 * 打开书本的请求参数（BookOpenController、SdkBookOpenController）。
 */
public class BookEngineParam {
    public String bookId;
    public String bookName;
    public String pageId;
    /**
     * Starts at -1 until a caller sets a section.
     */
    public int sectionId = -1;
    /** 请求的引擎类型（小写名），空表示由服务端决定 */
    public String engineType = "";
    /** 当前已打开的引擎，切换引擎时比较 */
    public BookOpenEngineBean.EngineType currentEngineType;
    public String jsonurl;
    public String camp_product_id;
    public String modeType;
    public String productType;
    public String params;
    public JsonObject parameters;
    public JsonElement alert_info;
    public boolean isOnlyGetData;
    public boolean isOnlyOpenBook;
    public boolean isDownloadBook;
    public boolean isQrcode;
    public boolean isPureAudioBook;
    public boolean isShowAnswer;
    public boolean from_listen_book_detail;
    public boolean fromVideoPageExp;
    /**
     * This is the only flag here that starts true; every other boolean starts false.
     */
    public boolean showLoadingOpenBook = true;
    public boolean shareAnim;
    public boolean isbackAnimashow;
    /**
     * Null until setShareView gets a non-null view; even when set, the referenced view may since
     * have been collected, so callers must check get() for null.
     */
    private WeakReference<View> shareView;
    private WeakReference<Bitmap> shareBitmap;

    public BookEngineParam(String bookId) {
        this.bookId = bookId;
    }

    public String getBookId() {
        return bookId;
    }

    public String getPageId() {
        return pageId;
    }

    public BookEngineParam setPageId(String pageId) {
        this.pageId = pageId;
        return this;
    }

    public String getEngineType() {
        return engineType;
    }

    public BookEngineParam setEngineType(String engineType) {
        this.engineType = engineType;
        return this;
    }

    public BookOpenEngineBean.EngineType getCurrentEngineType() {
        return currentEngineType;
    }

    public BookEngineParam setCurrentEngineType(BookOpenEngineBean.EngineType currentEngineType) {
        this.currentEngineType = currentEngineType;
        return this;
    }

    public String getJsonurl() {
        return jsonurl;
    }

    public BookEngineParam setCampProductId(String campProductId) {
        this.camp_product_id = campProductId;
        return this;
    }

    public boolean isOnlyGetData() {
        return isOnlyGetData;
    }

    public BookEngineParam setOnlyGetData(boolean onlyGetData) {
        isOnlyGetData = onlyGetData;
        return this;
    }

    public boolean isOnlyOpenBook() {
        return isOnlyOpenBook;
    }

    public BookEngineParam setOnlyOpenBook(boolean onlyOpenBook) {
        isOnlyOpenBook = onlyOpenBook;
        return this;
    }

    public boolean isDownloadBook() {
        return isDownloadBook;
    }

    public boolean isQrcode() {
        return isQrcode;
    }

    /**
     * The getter's name differs from its field: it returns isShowAnswer.
     */
    public boolean getShowAnswer() {
        return isShowAnswer;
    }

    public String getProductType() {
        return productType;
    }

    public String getParams() {
        return params;
    }

    public JsonElement getAlert_info() {
        return alert_info;
    }

    public boolean isShareAnim() {
        return shareAnim;
    }

    public boolean isIsbackAnimashow() {
        return isbackAnimashow;
    }

    public WeakReference<View> getShareView() {
        return shareView;
    }

    public void setShareView(View view) {
        // A null view clears the reference instead of wrapping null.
        this.shareView = view == null ? null : new WeakReference<>(view);
    }

    public WeakReference<Bitmap> getShareBitmap() {
        return shareBitmap;
    }
}

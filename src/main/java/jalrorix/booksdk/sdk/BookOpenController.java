/*
 * Opens a book by fetching its initialize data from the server, falling back to a disk copy that
 * is only valid until a stored time, then choosing an engine and building the result.
 * startOpenBook chains fetchInitializeData, parseInitializeResponse, resolveEngineData and
 * handleEngineData on the io scheduler, then hands the outcome to handleOpenResult or onOpenError
 * on the main thread, and these drive the OpenCallback. openBookAndAnimate wraps this flow. It
 * uses openBookIds and openPageRecords to close or reuse pages that are already open, then
 * launches the returned intent, with a cover animation where one applies. The singleton fields and
 * the static shareView of OpenMagicBookAnimationHelper are shared state that is read and reset
 * across calls.
 */
package jalrorix.booksdk.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.brirafen.common.event.ToastEvent;
import com.brirafen.lib_tga.TgaHelper;
import com.brirafen.tools.utils.GsonUtil;
import com.brirafen.tools.utils.StringUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.brirafen.common.api.ApiHandler;
import com.jalrorix.commonlib.event.ActionEvent;
import com.jalrorix.commonlib.event.DeeplinkJumpClickreadResultBean;
import com.brirafen.common.bean.SysConfigGradeItem;
import com.jalrorix.greendao.entity.BookAlertInfo;
import com.jalrorix.greendao.entity.BookListItem;
import com.jalrorix.tools.ActivityTracker;
import com.jalrorix.tools.BookIdChecker;
import com.jalrorix.tools.DateUtils;
import com.jalrorix.tools.WebNavigator;
import com.jalrorix.util.Utils;

import app.support.AppPrefs;
import app.support.CacheFileUtil;
import app.support.Logger2;
import app.support.NetworkUtil2;
import dao.DaoManager;
import tracking.BookEventRecorder;

import diyi.book.R;
import diyi.book.greendao.gen.BookAlertInfoDao;
import diyi.book.views.DyComponentClickReadActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jalrorix.booksdk.BookSdkManager;
import jalrorix.booksdk.bean.BookEngineParam;
import jalrorix.booksdk.bean.BookInitializeBean;
import jalrorix.booksdk.bean.BookOpenEngineBean;
import jalrorix.booksdk.bean.BookOpenResult;
import jalrorix.booksdk.bean.CheckEvent;
import jalrorix.booksdk.bean.MultiOpenBookInfo;
import jalrorix.booksdk.bean.RJCheckResult;
import jalrorix.booksdk.bean.WYCheckResult;
import jalrorix.booksdk.event.BookCloseEvent;
import jalrorix.booksdk.event.DyJumpBookPageEvent;
import jalrorix.booksdk.view.OpenBookView;
import jalrorix.booksdk.view.OpenMagicBookAnimationHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * 书本引擎跳转控制器
 */
public class BookOpenController {

    private static final String TAG = "BookOpenController";

    /**
     * Created lazily by getInstance, but it is public, so other code can also read or assign it
     * directly.
     */
    public static BookOpenController instance;

    /**
     * Replaced as a whole by setOpenAnimInfo. openBookAndAnimate resets it to a non-animated
     * record with null views and bitmaps before it launches a reader without the cover animation.
     */
    public MultiOpenBookInfo openBookInfo;

    /**
     * Set to true by openBookAndAnimate when the book being reopened was at index 0 of
     * openBookIds. Nothing in this class sets it back to false.
     */
    public boolean firstPageClosed;

    /**
     * Ids of opened book pages in the order they were opened. openBookAndAnimate treats the last
     * entry as the page on top. This class only reads entries and removes them.
     */
    public ArrayList<String> openBookIds = new ArrayList<>();

    /**
     * Hears how the download of a book's icon into getBookIconFile ended; the next opening
     * animation of that book shows the file as its cover.
     */
    public static final class IconDownloadCallback implements com.jalrorix.tools.IconDownloader.Callback {
        public final BookOpenController controller;

        public IconDownloadCallback(BookOpenController controller) {
            this.controller = controller;
        }

        @Override
        public void onDownloaded(File file) {
            // Level 2 is the value of Log.VERBOSE.
            Logger2.log(TAG, 2, "book icon saved: " + file);
        }

        @Override
        public void onFailed(Throwable throwable) {
            // Level 5 is the value of Log.WARN.
            Logger2.log(TAG, 5, "book icon download failed: " + throwable);
        }

        @Override
        public void onFinish() {
        }
    }

    //已打开的书本页面记录
    public static final class OpenPageRecord {
        public String bookId;
        public Activity activity;

        public OpenPageRecord(String bookId, Activity activity) {
            this.bookId = bookId;
            this.activity = activity;
        }
    }

    /**
     * openBookAndAnimate looks these records up by book id when it reopens a book. It finishes the
     * activity of every record that matches, but the records themselves stay in the list.
     */
    public ArrayList<OpenPageRecord> openPageRecords = new ArrayList<>();

    /**
     * 获取单例
     *
     * @return 实例
     */
    public static BookOpenController getInstance() {
        // Double-checked creation. The lock is taken only while instance is still null, and the
        // second check inside the lock stops two threads that raced past the first check from each
        // building a controller.
        if (instance == null) {
            synchronized (BookOpenController.class) {
                if (instance == null) {
                    instance = new BookOpenController();
                }
                return instance;
            }
        }
        return instance;
    }

    /*
        定义一个回调接口

     */
    public interface OpenCallback {
        void onSuccess(BookOpenResult result);

        void onFail(BookOpenResult result);

        public void onPreEvent();

        public void onFinally();
    }

    /**
     * No-op base, so callers such as openBookAndAnimate override only the hooks they need.
     */
    public static class SimpleOpenCallback implements OpenCallback {

        @Override
        public void onSuccess(BookOpenResult result) {

        }

        @Override
        public void onFail(BookOpenResult result) {

        }

        @Override
        public void onPreEvent() {

        }

        @Override
        public void onFinally() {

        }
    }

    /**
     * Receives the result in place of any activity launch when openBookAndAnimate meets a pure
     * audio book.
     */
    public interface OpenSuccessListener {
        void onSuccess(BookOpenResult bookOpenResult);
    }

    /**
     * Follows one of three paths. If the book is the last one opened, it closes the activities
     * stacked above the newest reader and posts a page jump without any request. If the book was
     * opened earlier, it closes those earlier pages and opens the book again. Otherwise it opens
     * the book with onlyOpenBook set and launches the resulting intent, animated or plain.
     */
    public final void openBookAndAnimate(Context context, BookEngineParam param, OpenSuccessListener openSuccessListener) {

        // Same book as the top-most opened one, so the existing reader only has to jump to the
        // requested page.
        if (openBookIds.size() > 0 && openBookIds.get(openBookIds.size() - 1).equals(param.getBookId())) {
            List<WeakReference<Activity>> needRemoveActivity = new ArrayList<>();

            // Walks the tracked activities from newest to oldest and collects every live one above
            // the first reader activity it finds. If no reader is tracked, every live activity is
            // collected and finished.
            for (int i = ActivityTracker.getActivityRefs().size() - 1; i >= 0; i--) {
                WeakReference<Activity> activities = ActivityTracker.getActivityRefs().get(i);
                if (activities != null && activities.get() != null) {
                    if (activities.get().getClass().getSimpleName().equals("DyComponentClickReadActivity")) {
                        break;
                    }
                    needRemoveActivity.add(activities);
                }
            }

            // Finishing happens in a second loop, after the scan of the tracker's list is
            // complete.
            for (WeakReference<Activity> activitieReference : needRemoveActivity) {
                if (activitieReference != null && activitieReference.get() != null) {
                    activitieReference.get().finish();
                }
            }

            DyJumpBookPageEvent bookPageEvent = new DyJumpBookPageEvent();
            bookPageEvent.bookid = param.getBookId();
            int pageId;
            try {
                // A page id that is not numeric, such as "abc", is sent as -1. The jump event is
                // still posted.
                pageId = Integer.parseInt(param.getPageId());
            } catch (NumberFormatException e) {
                pageId = -1;
                Logger2.logError("onlyOpenBook", null, e.toString());
            }
            bookPageEvent.page_id = pageId;
            EventBus.getDefault().post(bookPageEvent);
            return;
        }

        // The book is open, but not on top. Its id is dropped and its recorded pages are finished,
        // so the new open replaces them. Example: with openBookIds [A, B], reopening A sets
        // firstPageClosed because A is at index 0, leaves [B], and finishes A's recorded
        // activities.
        if (openBookIds.contains(param.getBookId())) {
            if (openBookIds.indexOf(param.getBookId()) == 0) {
                getInstance().firstPageClosed = true;
            }
            //之前已经打开过这本书本，关闭之前打开的页面
            openBookIds.remove(param.getBookId());
            for (OpenPageRecord record : openPageRecords) {
                if (record.bookId.equals(param.getBookId())) {
                    record.activity.finish();
                }
            }
        }
        // With this flag, the ENGINE_SDK_WAIYAN branch of handleEngineData goes on to
        // authorization even when the book is not bought.
        param.setOnlyOpenBook(true);
        startOpenBook(context, param, new SimpleOpenCallback() {

            @Override
            public void onSuccess(BookOpenResult result) {
                super.onSuccess(result);
                // A pure audio book opened from elsewhere goes to the listener and no activity
                // starts. If there is no listener, it falls through to the normal launch below.
                if (!param.from_listen_book_detail && result.getEngineBean() != null && result.getEngineBean().is_pure_audio_book) {
                    //纯音频书本，不是从详情中进来的
                    if (openSuccessListener != null) {
                        openSuccessListener.onSuccess(result);
                        return;
                    }
                }
                // Same hand-off when the caller marked the book pure audio and it came from the
                // listen-book detail page.
                if (param.isPureAudioBook && param.from_listen_book_detail && result.getEngineBean() != null) {
                    //纯音频书本，从详情中进来的
                    if (openSuccessListener != null) {
                        openSuccessListener.onSuccess(result);
                        return;
                    }
                }

                // Without an intent there is nothing to launch, so this success ends quietly.
                if (result.getPostcard() == null) {
                    return;
                }

                // A view that the animation helper registered for this same book id takes
                // precedence over the caller's share view.
                if (OpenMagicBookAnimationHelper.shareView != null && OpenMagicBookAnimationHelper.shareView.get() != null
                        && OpenMagicBookAnimationHelper.shareId.equals(param.getBookId())) {
                    param.setShareView(OpenMagicBookAnimationHelper.shareView.get());
                }
                //cube引擎 点读  有书本封面动画
                if (param.isShareAnim() && isCubeEngineType(result.getEngineType()) && param.getShareView() != null) {
                    View view = param.getShareView().get();
                    Bitmap bitmap = param.getShareBitmap() == null ? null : param.getShareBitmap().get();
                    if (bitmap == null) {
                        if (!(view instanceof ImageView) && (OpenMagicBookAnimationHelper.shareView != null
                                && OpenMagicBookAnimationHelper.shareView.get() instanceof ImageView)) {
                            view = OpenMagicBookAnimationHelper.shareView.get();
                        }
                        if (view instanceof ImageView) {
                            Drawable drawable = ((ImageView) view).getDrawable();
                            if (drawable instanceof BitmapDrawable) {
                                bitmap = ((BitmapDrawable) drawable).getBitmap();
                            }
                        }
                    }
                    if (bitmap == null) {
                        //尝试读取本地封面
                        File file = getBookIconFile(param.getBookId());
                        if (file.exists()) {
                            Bitmap srcBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                            // Scaled to 56 by 80 dp. A file that cannot be decoded leaves bitmap
                            // null, so the default cover is used instead.
                            bitmap = srcBitmap == null ? null : Bitmap.createScaledBitmap(srcBitmap,
                                    Utils.dp2px(ActivityTracker.getApplication(), 56),
                                    Utils.dp2px(ActivityTracker.getApplication(), 80),
                                    false);
                        }
                    }
                    if (bitmap == null) {
                        //使用默认封面
                        Resources resources = ActivityTracker.getApplication().getResources();
                        Bitmap srcBitmap = BitmapFactory.decodeResource(resources, R.drawable.book_default_bg);
                        bitmap = Bitmap.createScaledBitmap(srcBitmap,
                                Utils.dp2px(ActivityTracker.getApplication(), 56),
                                Utils.dp2px(ActivityTracker.getApplication(), 80),
                                false);
                    }

                    if (view != null && bitmap != null) {
                        // The reader starts only from the animation's completion callback, for a
                        // result with OpenBookAnimRequestCode, and with removeAnim set on the
                        // intent.
                        OpenMagicBookAnimationHelper.openMagicBook(ActivityTracker.getTopActivity(),
                                param.getBookId(),
                                view,
                                bitmap,
                                () -> {
                                    Logger2.log(TAG, Log.VERBOSE, "打开课本动画执行完毕，开始打开课本");
                                    Intent openShareIntent = result.getPostcard();
                                    openShareIntent.putExtra("removeAnim", true);
                                    ActivityTracker.getTopActivity().startActivityForResult(openShareIntent, OpenMagicBookAnimationHelper.OpenBookAnimRequestCode);

                                });
                        // After 1000 ms the helper's shared view and bitmap are cleared. From then
                        // on, the book-id match above no longer applies to later opens, even
                        // though shareId stays set.
                        view.postDelayed(() -> {
                            OpenMagicBookAnimationHelper.shareView = null;
                            OpenMagicBookAnimationHelper.shareBitmap = null;
                        }, 1000);
                        return;
                    }
                }
                //cube引擎 分享 有书本封面动画
                if (param.isShareAnim() && isCubeEngineType(result.getEngineType())) {
                    if (result.isClickRead()) {
                        if (OpenMagicBookAnimationHelper.shareView != null || (param.getShareView() != null && param.getShareView().get() != null)) {
                            View view = param.getShareView() == null ? null : param.getShareView().get();
                            Bitmap bitmap = param.getShareBitmap() == null ? null : param.getShareBitmap().get();
                            if (view != null && bitmap != null) {
                                OpenMagicBookAnimationHelper.openMagicBook(ActivityTracker.getTopActivity(),
                                        param.getBookId(),
                                        view,
                                        bitmap,
                                        () -> {
                                            Logger2.log(TAG, Log.VERBOSE, "打开课本动画执行完毕，开始打开课本");
                                            Intent openShareIntent = result.getPostcard();
                                            openShareIntent.putExtra("removeAnim", true);
                                            ActivityTracker.getTopActivity().startActivityForResult(openShareIntent, OpenMagicBookAnimationHelper.OpenBookAnimRequestCode);
                                        });
                                return;
                            }
                        }
                    }
                }

                // Launch without the animation, after clearing openBookInfo. With
                // isIsbackAnimashow the top activity starts the reader for a result with the
                // second request code. Otherwise the given context starts it plainly.
                if (param.isIsbackAnimashow()) {
                    BookOpenController.getInstance().setOpenAnimInfo(false, null, null, null, 0, 0, "");
                    Intent openShareIntent = result.getPostcard();
                    openShareIntent.putExtra("removeAnim", true);
                    ActivityTracker.getTopActivity().startActivityForResult(openShareIntent, OpenMagicBookAnimationHelper.OpenBookAnimRequestCode2);
                } else {
                    BookOpenController.getInstance().setOpenAnimInfo(false, null, null, null, 0, 0, "");
                    Intent openShareIntent = result.getPostcard();
                    openShareIntent.putExtra("removeAnim", true);
                    context.startActivity(openShareIntent);
                }
            }

            @Override
            public void onFail(BookOpenResult result) {
                // Posts the error text to the event bus. A null message appears as the text "null"
                // because of String.valueOf.
                super.onFail(result);
                if (result != null) {
                    String msg = result.getThrowable().getMessage();
                    EventBus.getDefault().post(new DeeplinkJumpClickreadResultBean("接口调用报错："+String.valueOf(msg)));
                }
            }
        });
    }

    /**
     * 打开引擎
     */
    public final void openBook(Context context, BookEngineParam param, OpenCallback callback) {

        // Delegates unchanged, so the caller sees exactly the startOpenBook lifecycle.
        startOpenBook(context, param, callback);

    }

    public final void startOpenBook(
            Context context,
            final BookEngineParam param,
            final OpenCallback callback) {

        // This URL is only logged. The actual request goes to the URL built in
        // fetchInitializeData.
        final String initalizeUrl = Utils.getBaseUrl(context) + "/appnative/openbook/engine"
                + "?book_id=" + param.getBookId()
                + "&engine_type=" + param.getEngineType();

        Logger2.log(TAG, Log.VERBOSE, "打开书本引擎url:" + String.valueOf(initalizeUrl));

        // An offline download stops before any request, with a toast and a download-failure
        // report.
        if (!NetworkUtil2.isNetworkAvailable(context) && param.isDownloadBook()) {
            Utils.showToast(context, "当前没有网络，无法下载");
            reportOpenError(context, param.getBookId(), "", "", "网络未连接", param.isDownloadBook(), "");
            return;
        }

        // Network calls and parsing run on the io scheduler, and every callback runs on the main
        // thread. doFinally fires after success, error or empty completion alike.
        fetchInitializeData(context, param)
                .flatMap(bookInitializeBean -> resolveEngineData(context, param, bookInitializeBean))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> callPreEvent(callback, disposable))
                .doFinally(() -> callFinally(callback))
                .subscribe(result -> handleOpenResult(param, callback, context, result),
                        throwable -> onOpenError(context, param, callback, throwable))
                .isDisposed();
    }

    public final Observable<BookInitializeBean> fetchInitializeData(Context context, BookEngineParam param) {
        // A URL-shaped key that differs from the request URL. It only names the cache file, per
        // book and engine type, and the cache lookup adds the user id.
        final String cacheKey = Utils.getBaseUrl(context) + "/appnative/openbook/initialize"
                + "?book_id=" + param.getBookId()
                + "&engine_type=" + param.getEngineType();

        Utils.isAppInstalled(context, "com.tencent.mm");

        String url = Utils.getBaseUrl(context) + "/cube/dy_initialize?from_dynb=1&nb_user_id=00000000&bookid=" + param.getBookId() + "&ignore_login=0&is_teacher=0&force_engine_type=&is_nb_buy=1&camp_product_id=" + param.camp_product_id;

        // A successful response is cached first, if it carries a validtime. On a request error a
        // toast is shown and the cached copy is emitted instead. If no usable cache exists, the
        // "缓存数据获取失败" error reaches onOpenError. Whichever JSON arrives is then parsed.
        return ApiHandler.getBaseApi().commonJsonGet(url)
                .map(jsonElement -> cacheEngineData(context, param, cacheKey, jsonElement))
                .doOnError(throwable -> onInitializeError(context, throwable))
                .onErrorResumeNext(Observable.create((ObservableOnSubscribe<JsonObject>) emitter ->
                        loadCachedEngineData(context, cacheKey, param, emitter)))
                .flatMap(jsonObject -> parseInitializeResponse(param, context, jsonObject));
    }

    public final ObservableSource<?> resolveEngineData(
            Context context,
            BookEngineParam param,
            BookInitializeBean bean) throws Exception {
        // Engine type the server chose for this book.
        BookOpenEngineBean.EngineType currEngineType = bean.engine_info.getEngineType();
        // Stored counter. When it is nonzero, an engine change leads to a jump even if the
        // purchase condition below fails.
        int remainings = AppPrefs.getIntValue(context, "clickbook_remainings");
        boolean jump = false;
        if (param.isOnlyGetData()) {
            //只是获取数据
        } else {
            //跳转页面
            if (param.getCurrentEngineType() == null) {
                jump = true;
                Logger2.log(TAG, Log.VERBOSE, "跳转页面");
            } else {
                BookOpenEngineBean.EngineType engineType = param.getCurrentEngineType();
                // A change of engine leads to a jump only if the old and new types are not both
                // cube types. In addition, either the new type must be bought and not one of the
                // two EXP variants, or remainings must be nonzero. Example: ENGINE_V2_PRO to
                // ENGINE_V2_BASE are both cube types, so there is no jump.
                if (currEngineType != engineType
                        && (!isCubeEngineType(currEngineType) || !isCubeEngineType(engineType))
                        && ((currEngineType != BookOpenEngineBean.EngineType.ENGINE_V2_BASE_EXP
                                && currEngineType != BookOpenEngineBean.EngineType.ENGINE_V2_PRO_EXP
                                && bean.engine_info.isBuy())
                                || remainings != 0)) {
                    jump = true;
                    //跳转页面
                    Logger2.log(TAG, Log.VERBOSE, "跳转页面");
                }
            }
        }

        // Without a jump and with no engine type requested, the bean is returned as data only.
        // When an engine type was given, engine handling still runs.
        if (jump) {
            return handleEngineData(context, bean, param);
        } else {
            if (TextUtils.isEmpty(param.getEngineType())) {
                Logger2.log(TAG, Log.VERBOSE, "只获取数据哈哈哈");
                param.setOnlyOpenBook(true);
                BookOpenResult result = new BookOpenResult(bean);
                return Observable.just(result);
            }

            Logger2.log(TAG, Log.VERBOSE, "跳转页面");
            return handleEngineData(context, bean, param);
        }
    }

    public final ObservableSource parseInitializeResponse(
            BookEngineParam param,
            Context context,
            JsonObject jsonObject) throws Exception {
        Logger2.log(TAG, Log.VERBOSE, "openBookEngine请求成功：" + jsonObject);
        BookInitializeBean or = new BookInitializeBean();
        // A response without retcode counts as a failure.
        String retcode = "fail";
        if (jsonObject.has("retcode")) {
            retcode = jsonObject.get("retcode").getAsString();
        }

        Logger2.log(TAG, Log.VERBOSE, "openBookEngine请求成功：" + "111111111");

        // Goes on when retcode is SUCC or the caller supplied a jsonurl. Otherwise, only FAIL with
        // the message need_login shows a toast, and control falls through to the error at the end.
        if (!(retcode.equals("SUCC") || param.getJsonurl() != null)) {

            if ("FAIL".equals(retcode)) {
                if (jsonObject.has("message")
                        && "need_login".equals(jsonObject.get("message").getAsString())) {
                    // Posted to the main looper because this code runs on the io scheduler.
                    new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, "登录状态失效，需要重新登录", Toast.LENGTH_LONG).show());
                }

            }
        } else {

            if (!retcode.equals("SUCC") || !jsonObject.has("data") || jsonObject.get("data").isJsonNull()) {
                // With a jsonurl but no usable data, a minimal click-read engine bean is built
                // from the caller's values. For example, engine type "engine_v2_pro" is
                // upper-cased to ENGINE_V2_PRO.
                if (param.getJsonurl() != null) {
                    BookOpenEngineBean engineBean = new BookOpenEngineBean();
                    engineBean.setBookId(param.getBookId());
                    engineBean.setClickread(true);
                    engineBean.setEngineType(BookOpenEngineBean.EngineType.valueOf(param.getEngineType().toUpperCase()));
                    or.engine_info = engineBean;
                }
            } else {
                Gson gs = createGson();
                // Parsed with createGson, so engine type strings are upper-cased before the enum
                // lookup, and unknown names become null.
                or = gs.fromJson(jsonObject.get("data").getAsJsonObject(), BookInitializeBean.class);
                JsonElement ia = or.interrupt_action;
                // An interrupt_action object is forwarded as an ActionEvent, and the stream
                // completes empty, so neither onSuccess nor onFail runs.
                if (ia != null && ia.isJsonObject()) {
                    ActionEvent event = new ActionEvent(GsonUtil.createGsonString(or.interrupt_action));
                    EventBus.getDefault().post(event);
                    return Observable.empty();
                }
            }

            // The caller's jsonurl replaces the server's. For ENGINE_V2_PRO, ENGINE_V2_BASE and
            // ENGINE_SHUMEI it also marks the book bought.
            if (param.getJsonurl() != null && or.engine_info != null) {
                Logger2.log(TAG, Log.VERBOSE, "engineData.setJsonurl : " + param.getJsonurl());
                or.engine_info.setJsonurl(param.getJsonurl());
                if (or.engine_info.getEngineType() == BookOpenEngineBean.EngineType.ENGINE_V2_PRO ||
                        or.engine_info.getEngineType() == BookOpenEngineBean.EngineType.ENGINE_V2_BASE
                        || or.engine_info.getEngineType() == BookOpenEngineBean.EngineType.ENGINE_SHUMEI) {
                    or.engine_info.setBuy(true);
                }
            }

            // Persists the book entry before returning. A save error is logged and does not stop
            // the open.
            if (or.engine_info != null) {
                //保存
                try {
                    // An existing entry is updated in place. Otherwise a new entry is created that
                    // starts with only the book id.
                    BookListItem bookListItem = BookSdkManager.findBookListItem(or.engine_info.getBookId());
                    if (bookListItem == null) {
                        bookListItem = new BookListItem();
                        bookListItem.bookid = or.engine_info.getBookId();
                        Logger2.log(TAG, Log.VERBOSE, "获取引擎数据完成后，保存书本数据时，书本为空");
                    }
                    bookListItem.jsonurl = or.engine_info.getJsonurl();
                    bookListItem.downloadurl = or.engine_info.getDownloadurl();
                    bookListItem.item_title = or.engine_info.getItem_title();
                    if (or.engine_info.getEngineType() != null) {
                        bookListItem.book_version = or.engine_info.getEngineType().getName();
                    }
                    bookListItem.publish_bookid = or.engine_info.getPublishBookid();
                    // The order state is stored as text.
                    bookListItem.order_state = String.valueOf(or.engine_info.getOrder_state());
                    if (or.update_bookitem != null && or.update_bookitem.wxshare != null) {
                        bookListItem.wxshare = or.update_bookitem.wxshare;
                    }
                    if (or.update_bookitem != null && or.update_bookitem.grade != null) {
                        bookListItem.grade = or.update_bookitem.grade;
                    }
                    // charge is the inverse of is_free.
                    bookListItem.charge = !or.engine_info.isIs_free();
                    // Icon and name are overwritten only with values that are not empty, so
                    // earlier values survive blank fields.
                    if (or.update_bookitem != null && BookIdChecker.isNotEmpty(or.update_bookitem.icon)) {
                        bookListItem.icon = or.update_bookitem.icon;
                    }
                    if (or.engine_info != null && BookIdChecker.isNotEmpty(or.engine_info.getItem_title())) {
                        bookListItem.bookname = or.engine_info.getItem_title();
                    }
                    BookSdkManager.saveBook(bookListItem, or.engine_info.isBuy());
                } catch (Exception ex) {
                    ex.printStackTrace();
                    Logger2.logError(TAG, ex, "请求引擎数据时，保存书本报错");
                }
                return Observable.just(or);
            }

        }
        // Reached when retcode failed, or when no engine_info could be built.
        Logger2.log(TAG, Log.VERBOSE, "openBookEngine数据报错：" + jsonObject);
        return Observable.error(new Throwable("openBookEngine数据报错"));
    }

    public final void onInitializeError(Context context, Throwable throwable) throws Exception {
        // Runs on the io scheduler just before the cache fallback, so the toast is posted to the
        // main looper.
        new Handler(Looper.getMainLooper()).post(() -> Utils.showToast(context, "数据加载失败，请检查网络"));
        Logger2.logError(TAG, throwable, "获取打开书本引擎数据报错");
    }

    /**
     * Sends a status event marked either as a download failure (errcode -1234, plus the error URL
     * and a book event) or as an open failure (errcode 1). The book, version, publisher and
     * message are added in both cases.
     */
    public static void reportOpenError(Context context, String bookId, String bookVersion,
                                 String publisher, String msg, boolean downloadBook, String errorUrl) {
        HashMap<String, Object> props = new HashMap<>();
        if (downloadBook) {
            props.put("status_name", "魔法课本下载失败");
            props.put("errcode", -1234);
            props.put("errorulr", errorUrl);
            BookEventRecorder.getInstance().recordEvent(context,
                    bookId,
                    "下载书本失败");
        } else {
            props.put("status_name", "魔法课本打开失败");
            props.put("errcode", 1);
        }
        props.put("book_id", bookId);
        props.put("book_version", bookVersion);
        props.put("publisher", publisher);
        props.put("desc", msg);
        TgaHelper.trackStatusNBAppEvent(props);
    }

    public final void onOpenError(
            Context context,
            BookEngineParam param,
            OpenCallback callback,
            Throwable throwable) throws Exception {
        // Terminal error handler on the main thread. It reports the error as a download or open
        // failure, depending on the param, and then calls onFail with the throwable.
        Logger2.logError(TAG, null, throwable.getMessage());
        reportOpenError(context, param.getBookId(), "", "",
                "接口报错:" + throwable.getMessage(), param.isDownloadBook(), "");
        Logger2.logError(TAG, throwable, "fail");
        if (callback != null) {
            callback.onFail(new BookOpenResult(throwable));
        }
    }

    public final void handleOpenResult(
            BookEngineParam param,
            OpenCallback callback,
            Context context,
            Object o) throws Exception {
        // Data-only requests return the BookOpenResult directly. With no callback, it falls
        // through to the BookOpenResult branch below, which also does nothing.
        if (param.isOnlyGetData() && o instanceof BookOpenResult) {
            if (callback != null) {
                Logger2.log(TAG, Log.VERBOSE, "只获取引擎数据，直接将数据返回");
                callback.onSuccess(((BookOpenResult) o));
                return;
            }
        }

        // An RJCheckResult is accepted without calling any callback method.
        if (o instanceof RJCheckResult) {
            //人教版结果不做处理

        } else if (o instanceof WYCheckResult) {
            //外研版接口说明
            WYCheckResult wyCheckResult = (WYCheckResult) o;
            // A WY result of OK posts the initialize bean as a sticky event for later subscribers,
            // but does not call onSuccess. LOGIN opens the login page and closes the open-book
            // page. Any other result posts its message and fails with ENGINE_SDK_WAIYAN.
            if (wyCheckResult.result == CheckEvent.RESULT_OK) {
                Logger2.log(TAG, Log.VERBOSE, "WY auth onSuccess " + wyCheckResult.bookAuth);
                EventBus.getDefault().postSticky(wyCheckResult.bookInitializeBean);
            } else if (wyCheckResult.result == CheckEvent.RESULT_LOGIN) {
                WebNavigator.openLogin(null, null, "true");
                //关闭打开书本页面
                EventBus.getDefault().post(new BookCloseEvent(null, 0));
            } else {
                EventBus.getDefault().post(new DeeplinkJumpClickreadResultBean("打开书本失败:" + String.valueOf(((WYCheckResult) o).message) + ""));
                if (callback != null) {
                    callback.onFail(new BookOpenResult(new Throwable(wyCheckResult.message), BookOpenEngineBean.EngineType.ENGINE_SDK_WAIYAN));
                }
            }
        } else if (o instanceof BookOpenResult) {
            if (callback != null) {
                callback.onSuccess((BookOpenResult) o);
            }
        } else {
            // An unexpected object is serialized into the report text. If serialization fails, the
            // detail is left empty.
            String error = "未知错误";
            try {
                error = createGson().toJson(o);
            } catch (Exception e) {
                e.printStackTrace();
                error = "";
            }
            reportOpenError(context, param.getBookId(), "", "", "未知错误:" + error, param.isDownloadBook(), "");
            Logger2.logError(TAG, null, "打开书本未知错误：" + error);
            if (callback != null) {
                callback.onFail(new BookOpenResult(new Throwable("未知错误")));
            }
        }
    }

    //设置打开动画的相关信息
    public final void setOpenAnimInfo(
            boolean isOpenAnim,
            OpenBookView
                    openBookView,
            Bitmap openBitmap,
            Bitmap fromBitmap,
            float fromH,
            float fromT,
            String bookid) {
        // Replaces the whole record. Passing false and nulls, as openBookAndAnimate does, clears
        // the animation state.
        this.openBookInfo = new MultiOpenBookInfo(isOpenAnim,
                openBookView,
                openBitmap,
                fromBitmap,
                fromH,
                fromT,
                bookid);
    }

    public static File getBookIconFile(String bookId) {
        // Cached cover in the app cache directory, named by book id; for example, book 123 maps to
        // 123_cover.png. openBookAndAnimate reads it as a cover fallback.
        return new File(CacheFileUtil.getCacheDir(ActivityTracker.getApplication()), bookId + "_cover.png");
    }

    public static Gson createGson() {
        // Builds a new Gson on every call, with EngineTypeAdapter registered. Plain new Gson()
        // calls elsewhere in this class do not use the adapter.
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(BookOpenEngineBean.EngineType.class, new EngineTypeAdapter());
        return gsonBuilder.create();
    }

    public static void callPreEvent(OpenCallback callback, Disposable d) throws Exception {
        // Bridges doOnSubscribe to onPreEvent. The disposable is not passed on.
        if (callback != null) {
            callback.onPreEvent();
        }
    }

    public static void callFinally(OpenCallback callback) throws Exception {
        if (callback != null) {
            callback.onFinally();
        }
    }

    /**
     * Reads an engine type from its enum name, upper-cased, so "engine_cube_ebook" becomes
     * ENGINE_CUBE_EBOOK. Writes it as the ordinal number. Reading that number back through this
     * adapter fails the name lookup and yields null.
     */
    public static final class EngineTypeAdapter implements JsonSerializer<BookOpenEngineBean.EngineType> ,
            JsonDeserializer<BookOpenEngineBean.EngineType> {

        @Override
        public BookOpenEngineBean.EngineType deserialize(
                JsonElement json,
                Type typeOfT,
                JsonDeserializationContext context) throws JsonParseException {
            return parseEngineType(json);
        }

        @Override
        public JsonElement serialize(
                BookOpenEngineBean.EngineType src,
                Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(src.ordinal());
        }

        public static BookOpenEngineBean.EngineType parseEngineType(JsonElement json) throws JsonParseException {
            try {
                String stringJson = json.getAsString().toUpperCase();
                return BookOpenEngineBean.EngineType.valueOf(stringJson);
            } catch (IllegalArgumentException ex) {
                // An unknown name gives null instead of failing the whole parse. handleEngineData
                // then completes empty for a null engine type.
                ex.printStackTrace();
            }
            return null;
        }
    }

    public static ObservableSource attachBookData(BookInitializeBean bookInitializeBean, BookOpenEngineBean bean, WYCheckResult wyCheckResult) throws Exception {
        // Fills the authorization result with the initialize bean and the book ids, so
        // handleOpenResult can post the bean when authorization succeeds.
        wyCheckResult.bookInitializeBean = bookInitializeBean;
        wyCheckResult.publisher_id = bean.getPublishBookid();
        wyCheckResult.bookId = bean.getBookId();
        return Observable.just(wyCheckResult);
    }

    public static JsonObject cacheEngineData(
            Context context,
            BookEngineParam param,
            String cacheKey,
            JsonObject jsonObject) throws Exception {

        // Saves only when data.engine_info.validtime exists. That time is stored in prefs per book
        // id, and the full response goes to a cache file per key and user. Any failure is logged,
        // and the JSON is returned unchanged either way.
        try {
            // 没有有效时间则不缓存
            if(jsonObject.has("data")
                    && jsonObject.get("data").isJsonObject()
                    && jsonObject.get("data").getAsJsonObject().has("engine_info")
                    && jsonObject.get("data").getAsJsonObject().get("engine_info").isJsonObject()
                    && jsonObject.get("data").getAsJsonObject().get("engine_info").getAsJsonObject().has("validtime")) {
                String valid_time = jsonObject.get("data").
                        getAsJsonObject().get("engine_info").
                        getAsJsonObject().get("validtime").getAsString();

                AppPrefs.setStringValue(context, "book_open_valid_time_" + param.getBookId(), valid_time);
                File cacheFile = CacheFileUtil.getCacheFile(context,cacheKey, Utils.getUserId(context));
                try (FileWriter writer = new FileWriter(cacheFile)) {
                    writer.write(new Gson().toJson(jsonObject));
                }
            } else {
                Logger2.logError(TAG, null, "没有有效时间则不保存缓存");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            Logger2.logError(TAG, ex, "保存缓存数据报错：" + String.valueOf(cacheKey));
        }
        return jsonObject;
    }
    public static void loadCachedEngineData(Context context, String cacheKey, BookEngineParam param, ObservableEmitter<JsonObject> emitter) throws Exception {
        JsonObject object = null;

        // Emits the cached JSON only if the file exists and the current time is at or before the
        // stored validtime. Expired or unreadable files are deleted. Every other case ends in an
        // error, so the pipeline reports failure.
        File cachedFile = CacheFileUtil.getCacheFile(context, cacheKey, Utils.getUserId(context));
        if (cachedFile.exists()) {
            try {
                JsonElement cachedJson;
                // The prefs key holds only the book id, while the file name also depends on engine
                // type and user. So the last saved validtime for a book governs all of its cache
                // files.
                String saveddValidTime = AppPrefs.getStringValue(context, "book_open_valid_time_" + param.getBookId(), "");
                if (!TextUtils.isEmpty(saveddValidTime)) {
                    long validTime = DateUtils.parseTimeMillis(saveddValidTime);
                    long now = System.currentTimeMillis();
                    if (now <= validTime) {
                        Logger2.log(TAG, Log.VERBOSE, "读取缓存数据: " + String.valueOf(cacheKey));
                        try (FileReader reader = new FileReader(cachedFile)) {
                            cachedJson = JsonParser.parseReader(reader);
                            object = cachedJson.getAsJsonObject();
                        }
                    } else {
                        Logger2.log(TAG, Log.VERBOSE, "缓存数据过期不可用: " + String.valueOf(cacheKey));
                        cachedFile.delete();
                    }
                } else {
                    Logger2.log(TAG, Log.VERBOSE, "validtime 为空");
                }

            } catch (Exception e) {
                Logger2.logError(TAG, e, "读取缓存数据报错");
                if (cachedFile.exists()) {
                    Logger2.logError(TAG, null, "清除缓存..." + String.valueOf(cacheKey));
                    cachedFile.delete();
                }
            }
        } else {
            Logger2.log(TAG, Log.VERBOSE, "无缓存数据: " + String.valueOf(cacheKey));
        }

        if (object != null){
            emitter.onNext(object);
        }else {
            emitter.onError(new Throwable("缓存数据获取失败"));
        }
        emitter.onComplete();
    }



    public static Observable handleEngineData(
            Context context,
            BookInitializeBean data,
            BookEngineParam param) {
        Observable observable = null;
        BookInitializeBean initializeBean = data;
        // Null data or a null engine_info is an error, but a null engine type completes empty.
        if (initializeBean == null) {
            Logger2.log(TAG, Log.VERBOSE, "handleEngineData data is null！！");
            return Observable.error(new Throwable("handleEngineData data is null"));
        }
        BookOpenEngineBean bean = initializeBean.engine_info;
        if (bean == null) {
            Logger2.log(TAG, Log.VERBOSE, "engine_info is null！！");
            return Observable.error(new Throwable("engine_info is null"));
        }
        if (bean.getEngineType() == null) {
            return Observable.empty();
        }

        Logger2.log(TAG, Log.VERBOSE, "打开书本引擎类型：" + bean.getEngineType().name());

        //open_camp 为1的时候表示打卡营已经结束了
        if(BookOpenEngineBean.isCubeCampVersion(bean.getEngineType())){
            // The camp has ended. The tip is shown if there is one, and the stream completes
            // empty.
            if(bean.getBanOpenCamp() == 1){
                if(StringUtil.stringIsNotEmpty(bean.getOpenCampBanTips())){
                    EventBus.getDefault().post(new ToastEvent(bean.getOpenCampBanTips()));
                }
                Logger2.log(TAG, Log.VERBOSE, "打卡营已经结束 getEngineType" + bean.getEngineType().name() + " open_camp = " + bean.getBanOpenCamp());
                return Observable.empty();
            }
        }

        switch (bean.getEngineType()) {
            case ENGINE_SDK_WAIYAN:


                //外研引擎开始时如果未购买就进行购买操作
                if (bean.isBuy() || param.isOnlyOpenBook()) { //已经购买

                    // Alert info from the caller is stored against this book before authorization
                    // runs.
                    JsonElement jsonElement = param.getAlert_info();
                    String bookId = bean.getBookId();
                    if (jsonElement != null) {
                        BookAlertInfo alertInfo = null;
                        try {
                            alertInfo = new Gson().fromJson(jsonElement.toString(), BookAlertInfo.class);
                        } catch (IllegalStateException e) {
                            Logger2.logError(TAG, e, "Failed to fromJson alertInfo");
                        }
                        if (alertInfo != null) {
                            alertInfo.bookid = bookId;
                            Logger2.log(TAG, Log.DEBUG, "onOpenBook: " + String.valueOf(alertInfo));
                            BookSdkManager.getInstance();
                            DaoManager.getInstance().getDao(BookAlertInfoDao.class).insertOrReplace(alertInfo);
                        }
                    }
                    // The authorization result gains the book data and reaches handleOpenResult as
                    // a WYCheckResult.
                    observable = BookSdkManager.checkWaiyanAuth(context, param.getProductType())
                            .flatMap(o -> {
                                WYCheckResult result = o;
                                return attachBookData(initializeBean, bean, result);
                            });

                } else {
                    if (TextUtils.isEmpty(bean.getDetailUrl())) {
                        String url = Utils.getBaseUrl(context) + "/book/detail?bookid=" + bean.getBookId();
                        if (!TextUtils.isEmpty(param.getParams())) {
                            url += "&" + param.getParams();
                        }
                        String create_order = AppPrefs.popClickReadUrlParam(context);
                        if (!TextUtils.isEmpty(create_order)) {
                            url += "&" + create_order;
                        }
                    } else {
                        bean.getDetailUrl();
                    }
                    // Not bought and not onlyOpenBook: returns a pre-order result that carries
                    // only the engine type.
                    BookOpenResult result = new BookOpenResult(bean.getEngineType());
                    result.setPreOrder(true);
                    observable = Observable.just(result);
                }
                break;
            case ENGINE_JALRORIX:
                // Hands the book to another installed app through a custom-scheme link carrying a
                // URL-encoded JSON command. If that app is missing, a download page with the
                // user's grade key opens instead. The finally block makes the stream complete
                // empty in every case.
                String bookId = param.getBookId();
                try {
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("command", "app_action");
                    jsonObject.addProperty("name", "openbook");
                    jsonObject.addProperty("bookid", bookId);
                    Logger2.log("jinxintechnamibox------------->", Log.VERBOSE, URLEncoder.encode(jsonObject.toString(), "UTF-8"));
                    //是否安装纳米盒
                    if (Utils.isAppInstalled(context, "com.valletix.jalrorix")) {
                        String url = "jinxintechnamibox://" + URLEncoder.encode(jsonObject.toString(), "UTF-8");
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        // Needed because the context passed in is not guaranteed to be an
                        // activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setPackage("com.valletix.jalrorix");
                        context.startActivity(intent);
                    } else {
                        SysConfigGradeItem gradeItem = ActivityTracker.getGradeItem(context);
                        String grade = "";
                        if (gradeItem != null) {
                            grade = gradeItem.getKey();
                        }
                        String baseUrl = Utils.getBaseUrl(context);
                        String url = baseUrl + "/dy/jalrorix_download?_app_template=fullscreen&grade=" + grade;
                        WebNavigator.openUrl(url);
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } finally {
                    observable = Observable.empty();
                }
                break;
            case ENGINE_CUBE_READING:
            case ENGINE_CUBE_MAGIC:
            case ENGINE_CUBE_MATERIALS:
            case ENGINE_CUBE_CAMP:
            case ENGINE_CUBE_LESSON: {
                // These cube engines share one reader activity. The intent carries the serialized
                // initialize bean and the caller's options, and the result keeps the engine bean,
                // so openBookAndAnimate can check is_pure_audio_book.
                Intent i = new Intent(ActivityTracker.getApplication(), DyComponentClickReadActivity.class);
                if (initializeBean.update_bookitem != null) {
                    i.putExtra("book_id", initializeBean.update_bookitem.bookid);
                }
                i.putExtra("checkBook", false);
                i.putExtra("engine_type", bean.getEngineType());
                i.putExtra("ARG_CAMP_BAN_PAGEID", bean.getOpenCampBanPageId());
                i.putExtra("init_info", new Gson().toJson(initializeBean));
                i.putExtra("is_buy", bean.isBuy() ? 1 : 0);
                i.putExtra("is_free", initializeBean.engine_info.isIs_free());
                i.putExtra("jsonurl", bean.getJsonurl());
                i.putExtra("page_id", param.getPageId());
                i.putExtra("show_answer", param.getShowAnswer());
                i.putExtra("book_name", bean.getItem_title());
                i.putExtra("scan_qrcode", param.isQrcode());
                // Falls back to "engine_v2_pro" when the server names no buy engine.
                i.putExtra("dy_buy_engine", bean.getDyBuyEngin() == null ? "engine_v2_pro" : bean.getDyBuyEngin());
                i.putExtra("camp_product_id", param.camp_product_id);
                i.putExtra("category_lesstion", bean.getCategory_lesson());
                i.putExtra("mode_type", param.modeType);
                i.putExtra("from_video_page_exp", param.fromVideoPageExp);
                i.putExtra("section_id",param.sectionId);
                BookOpenResult result = new BookOpenResult(i, bean.getEngineType());
                result.setEngineBean(bean);
                observable = Observable.just(result);
            }
            break;
            case ENGINE_CUBE_EBOOK:
            case ENGINE_CUBE_LISTEN: {
                boolean isListenBook = "engine_cube_listen".equals(bean.getEngineType().getValue());
                // Same reader activity, adding the cube info URL and book grade but without the
                // camp extras. setEngineBean is not called on this result.
                Intent i = new Intent(ActivityTracker.getApplication(), DyComponentClickReadActivity.class);
                if (initializeBean.update_bookitem != null) {
                    i.putExtra("book_id", initializeBean.update_bookitem.bookid);
                }
                i.putExtra("checkBook", false);
                i.putExtra("engine_type", bean.getEngineType());
                i.putExtra("init_info", new Gson().toJson(initializeBean));
                i.putExtra("is_buy", bean.isBuy() ? 1 : 0);
                i.putExtra("is_free", initializeBean.engine_info.isIs_free());
                i.putExtra("jsonurl", bean.getJsonurl());
                i.putExtra("page_id", param.getPageId());
                i.putExtra("show_answer", param.getShowAnswer());
                i.putExtra("cub_info_url", bean.getCube_info_url());
                i.putExtra("book_name", bean.getItem_title());
                i.putExtra("scan_qrcode", param.isQrcode());
                i.putExtra("dy_buy_engine", bean.getDyBuyEngin() == null ? "engine_v2_pro" : bean.getDyBuyEngin());
                if (initializeBean.update_bookitem != null) {
                    i.putExtra("book_grade_code", initializeBean.update_bookitem.getSelfGradeFromBook());
                }
                i.putExtra("category_lesstion", bean.getCategory_lesson());
                i.putExtra("section_id",param.sectionId);
                BookOpenResult result = new BookOpenResult(i, bean.getEngineType());
                observable = Observable.just(result);
            }
            break;
            default:
                // Any other engine type ends the stream with an error, which reaches onOpenError.
                Logger2.log(TAG, Log.VERBOSE, "未知的引擎类型：" + bean.getEngineType());
                observable = Observable.error(new Throwable("未知的引擎类型：" + bean.getEngineType()));
                break;
        }
        return observable;
    }

    public static boolean isCubeEngineType(BookOpenEngineBean.EngineType engineType) {
        // True for the V2 base and pro types and their EXP variants, SHUMEI, lesson, ebook and
        // listen, plus any type accepted by BookOpenEngineBean's read, camp, materials or magic
        // version checks.
        return (engineType == BookOpenEngineBean.EngineType.ENGINE_V2_BASE
                || engineType == BookOpenEngineBean.EngineType.ENGINE_V2_BASE_EXP
                || engineType == BookOpenEngineBean.EngineType.ENGINE_V2_PRO
                || engineType == BookOpenEngineBean.EngineType.ENGINE_V2_PRO_EXP
                || engineType == BookOpenEngineBean.EngineType.ENGINE_SHUMEI
                || engineType == BookOpenEngineBean.EngineType.ENGINE_CUBE_LESSON
                || engineType == BookOpenEngineBean.EngineType.ENGINE_CUBE_EBOOK
                || engineType == BookOpenEngineBean.EngineType.ENGINE_CUBE_LISTEN
                || BookOpenEngineBean.isCubeReadVersion(engineType)
                || BookOpenEngineBean.isCubeCampVersion(engineType)
                || BookOpenEngineBean.isCubeMaterialsVersion(engineType)
                || BookOpenEngineBean.isCubeMagicVersion(engineType));
    }

}

/*
 * Keeps stored book rows and the "waiyan" book authorization in step with server checks and
 * purchases. Rows are found by any of three id columns and written with insertOrReplace, carrying
 * over fields from an existing row. The auth check tries the in-memory cache, then a signed
 * request, then the copy saved in preferences, and a successful server answer refills both the
 * memory and preferences copies. After a payment a UI event goes out at once, and two seconds
 * later the row is marked ordered and a success event follows.
 */
package jalrorix.booksdk;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.brirafen.common.api.ApiHandler;
import com.jalrorix.commonlib.event.PaySuccessEvent;
import com.jalrorix.commonlib.model.BookAuth;
import com.jalrorix.greendao.entity.BookListItem;
import com.jalrorix.tools.ThinkingAnalyticsHelper;
import com.jalrorix.util.Utils;
import com.brirafen.lib_tga.bean.TrackEntry;

import diyi.book.greendao.gen.BookListItemDao;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import jalrorix.booksdk.bean.BookOpenEngineBean;
import jalrorix.booksdk.bean.CheckEvent;
import jalrorix.booksdk.bean.WYCheckResult;
import jalrorix.booksdk.event.PaySuccessUIEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.query.QueryBuilder;

import dao.DaoManager;
import app.support.NetworkUtil2;
import app.support.Logger2;
import app.support.AppPrefs;
import app.support.DigestUtils;

public class BookSdkManager {

    public static BookSdkManager instance;
    public Disposable subscription; // 支付相关的监听
    public static String tag = "BookSdkManager";
    /**
     * STATUS_NONE is never assigned, so it holds 0; STATUS_TWO marks an empty product type.
     */
    public static final class AuthState{
        public static int STATUS_NONE;
        public static int STATUS_ONE = 1;
        public static int STATUS_TWO = 2;
    }
    /**
     * Double-checked locking: the outer null test skips the lock once the manager exists, and the
     * inner one stops two threads that both saw null from each building a manager.
     */
    public static BookSdkManager getInstance(){
        if (null == instance) {
            synchronized (BookSdkManager.class) {
                if (null == instance) {
                    instance = new BookSdkManager();
                }
            }
        }
        return instance;
    }

    /**
     * Keeps the stored ordered flag for this id; for a book not yet stored, saveBook ignores the
     * flag and the item's own value is written.
     */
    public static void saveBookPreservingOrder(BookListItem item){
        BookListItem existot = findBookListItem(item.bookid);
        final boolean isordered = existot!=null&&existot.isOrdered;
        saveBook(item,isordered);
    }

    public static BookListItemDao getBookListItemDao(){
        return DaoManager.getInstance().getDao(BookListItemDao.class);
    }

    /**
     * When a row with a matching id exists, its status, add_time and read_status are carried over
     * and isOrdered is applied; insertOrReplace then overwrites the row with that key.
     */
    public static void saveBook(BookListItem item,boolean isOrdered){
        BookListItem existot = findBookListItem(item.bookid);

        item.openBookTime = System.currentTimeMillis();
        if (null!=existot){
            item.status = existot.status;
            item.isOrdered = isOrdered;
            item.add_time = existot.add_time;
            item.read_status = existot.read_status;
        }
        getBookListItemDao().insertOrReplace(item);
    }

    /**
     * Matches bookid, publish_bookid or pep_bookid, so a book is found under any of its three ids;
     * a null id or no match gives null, and several matches give the first row returned.
     */
    public static BookListItem findBookListItem(String bookid){
        if (null==bookid){
            return null;
        }
        BookListItemDao dao = getBookListItemDao();
        QueryBuilder<BookListItem> qb = dao.queryBuilder();
        List<BookListItem> result = qb.whereOr(BookListItemDao.Properties.Bookid.eq(bookid)
                ,BookListItemDao.Properties.Publish_bookid.eq(bookid),
                BookListItemDao.Properties.Pep_bookid.eq(bookid)).build().list();
        if (result==null||result.isEmpty()) {
            return null;
        }
        return result.get(0);
    }

    public static HashMap<String, BookAuth> authCache = new HashMap<>();
    public static HashMap<String, JsonObject> jsonCache = new HashMap<>();

    /**
     * An empty product type returns a STATUS_TWO result without a request. Otherwise the auth
     * comes from cachedAuth when set, else from a signed request that falls back to the saved
     * copy, and it is mapped by handleAuthResult on the main thread.
     */
    public static Observable<WYCheckResult> checkWaiyanAuth(Context context,String productType) {
        if (TextUtils.isEmpty(productType)) {
            WYCheckResult result = new WYCheckResult(AuthState.STATUS_TWO);
            result.message = "无效的产品类型";
            return Observable.just(result);
        }
        Utils.ensureInitialized();
        Observable<BookAuth> observable;
        if (null!=cachedAuth){
            Logger2.log(tag, Log.VERBOSE,"wybookAuth使用内存数据:"+cachedAuth);
            observable = Observable.just(cachedAuth);
        }else {
            Logger2.log(tag, Log.VERBOSE,"wybookAuth获取网络数据："+"waiyan");
            String deviceId = AppPrefs.getDeviceId2(context);
            String nonce_str = AppPrefs.getDeviceId2(context);
            final Calendar calendar = Calendar.getInstance();
            calendar.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            String timestamp = String.valueOf(calendar.getTimeInMillis()/1000);
            // 构建签名
            List<String> asList = new ArrayList<>();
            asList.add(deviceId);
            asList.add("waiyan");
            asList.add(nonce_str);
            asList.add(timestamp);
            asList.add(Utils.getSignKey());
            // Sorting fixes the join order regardless of insertion order; e.g. parts "b", "a", "c"
            // join as "abc" before the SHA-1 hex digest.
            Collections.sort(asList);
            StringBuilder builder = new StringBuilder();
            for (String s : asList) {
                builder.append(s);
            }
            String signature = DigestUtils.sha1Hex(builder.toString());
            // If the request fails, loadLocalAuth supplies the saved auth or throws, which sends
            // the error on to the subscriber.
            observable = ApiHandler.getBaseApi().bookAuth("waiyan",deviceId,nonce_str,timestamp,signature)
                    .onErrorReturn(throwable -> loadLocalAuth(context,throwable));
        }

        // singleOrError makes subscribers get exactly one result or an error.
        return observable
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(bookInfo -> handleAuthResult(context, bookInfo))
                .singleOrError().toObservable();

    }

    /**
     * Code 1001 asks for login; 0 stores the auth in cachedAuth and as JSON under wy_sdk_auth for
     * later and offline checks; other codes carry errmsg.
     */
    public static ObservableSource<WYCheckResult> handleAuthResult(Context context, BookAuth bookInfo) throws Exception {
        Logger2.log(tag, Log.VERBOSE,"wybookauth:"+bookInfo);
        if (bookInfo.error_code == 1001){
            return Observable.just(new WYCheckResult(CheckEvent.RESULT_LOGIN));
        }else if (bookInfo.error_code==0){
            cachedAuth = bookInfo;
            AppPrefs.setBookAuth(context,"wy_sdk_auth",new Gson().toJson(bookInfo));
            return Observable.just(new WYCheckResult(bookInfo));
        }else {
            return Observable.just(new WYCheckResult(bookInfo.errmsg));
        }
    }

    /**
     * Parses the JSON saved by handleAuthResult; with none saved, the network error is rethrown
     * wrapped in IllegalStateException.
     */
    public static BookAuth loadLocalAuth(Context context,Throwable throwable) throws Exception{
        String localData = AppPrefs.getBookAuth(context,"wy_sdk_auth");
        if (TextUtils.isEmpty(localData)) {
            throw new IllegalStateException(throwable); // 引发网络请求的异常处理
        }
        BookAuth bookInfo = new Gson().fromJson(localData,BookAuth.class);
        Logger2.log(tag, Log.VERBOSE,"wybookAuth使用本地数据:"+bookInfo.auth_user);
        return bookInfo;
    }

    /**
     * While non-null, checkWaiyanAuth uses it instead of the network.
     */
    public static BookAuth cachedAuth;

    public static Disposable setSubscription(BookSdkManager manager, Disposable d) {
        manager.subscription = d;
        return d;
    }

    /**
     * Values passed: the book id (empty string when null) and, for charged books, the order state
     * plus the paid label, else the free label; createProperties supplies the returned map.
     */
    public static HashMap<String,Object> buildTrackParams(BookListItem item){
        new TrackEntry("book_id",item.bookid == null? "" :item.bookid);
        ThinkingAnalyticsHelper.start();
        if (item.charge){
            //收费教材
            new TrackEntry("order_state",item.getIsOrdered() ? "已订购" : "未订购");
            ThinkingAnalyticsHelper.start();
            new TrackEntry("book_charge","收费");
            ThinkingAnalyticsHelper.start();
        }else {
            new TrackEntry("book_charge","免费");
            ThinkingAnalyticsHelper.start();
        }
        return ThinkingAnalyticsHelper.createProperties();
    }

    /**
     * Cancelling a pending timer first means repeated payments within two seconds leave only the
     * newest update. The UI event goes out at once only for a stored book not yet ordered.
     */
    public final void onPaySuccess(Activity activity, final String sdkBookId, final String bookId, final String eventScene, String type) {
        if (this.subscription != null && !this.subscription.isDisposed()) {
            this.subscription.dispose();
        }
        final BookListItem bookListItem = findBookListItem(bookId);
        if (bookListItem != null && !bookListItem.isOrdered) {
            EventBus.getDefault().post(new PaySuccessUIEvent(bookListItem.bookid, eventScene));
        }
        Observable.timer(2000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Storing the timer's Disposable here is what lets the next onPaySuccess cancel
                // it.
                setSubscription(BookSdkManager.this, d);
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Long aLong) {
                // The row is re-read after the delay; a book not stored by then gets no update and
                // no success event.
                BookListItem item = findBookListItem(bookId);

                if (item != null) {
                    item.setSdk_id(sdkBookId);
                    item.isOrdered = true;
                    Logger2.log(tag, Log.VERBOSE,"updateBook:"+item);
                    BookListItem storedItem = findBookListItem(item.bookid);
                    if (storedItem != null) {
                        item.add_time = storedItem.add_time;
                    }
                    getBookListItemDao().insertOrReplace(item);
                    // Posted after the write, so listeners reading the row see it ordered.
                    EventBus.getDefault().post(new PaySuccessEvent(item.bookid, eventScene));
                    NetworkUtil2.refresh(activity);
                    Utils.ensureInitialized();
                    if ((TextUtils.isEmpty(item.book_version) || !TextUtils.equals(item.book_version, BookOpenEngineBean.EngineType.ENGINE_SDK_RENJIAO.getName()))
                            && !TextUtils.isEmpty(item.book_version)
                            && TextUtils.equals(item.book_version, BookOpenEngineBean.EngineType.ENGINE_SDK_WAIYAN.getName())) {
                        Logger2.log(tag, Log.VERBOSE,"notifyWY:"+bookId);

                    }

                }
            }
        });
    }
}

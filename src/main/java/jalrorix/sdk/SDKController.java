/*
 * Central singleton entry point for the reader SDK. init stores the app credentials and user id,
 * then initSdk prepares storage, logging, lifecycle tracking, key-value storage, the greenDAO
 * database, networking and the video cache. Book opening, book updating and study-guide entry each
 * store the caller's listener in a field, check the access token (refreshing it through
 * SDKTokenUtil when it is not valid), and then hand off to SdkBookOpenController or the
 * study-guide API. Results come back through the notify methods, which do nothing when the
 * matching listener is null. init must run first, because the token and open paths all read
 * mContext.
 */
package jalrorix.sdk;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.brirafen.common.api.ApiHandler;
import com.brirafen.lib_net.model.CommonBaseModel;
import com.brirafen.tools.app.ActivityUtil;
import com.brirafen.tools.preferences.AppPreferences;
import com.jalrorix.greendao.MySQLiteOpenHelper;
import com.jalrorix.tools.ActivityTracker;
import com.jalrorix.tools.AndroidLogFormatStrategy;
import com.jalrorix.tools.BookIdChecker;
import com.jalrorix.tools.LoggerFormatStrategy;
import com.jalrorix.tools.WebNavigator;
import com.jalrorix.util.Utils;
import com.jalrorix.util.network.WeakNetworkManager;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.DiskLogAdapter;
import com.orhanobut.logger.Logger;
import com.tencent.mmkv.MMKV;

import core.book.api.ApiBookCore;

import diyi.book.bean.StudyGuideInfo;
import diyi.book.greendao.gen.AlertAllNumberDao;
import diyi.book.greendao.gen.AlertTodayNumberDao;
import diyi.book.greendao.gen.AudioInfoDao;
import diyi.book.greendao.gen.AudioReadingInfoDao;
import diyi.book.greendao.gen.BehaviorRecordEntityDao;
import diyi.book.greendao.gen.BookAlertInfoDao;
import diyi.book.greendao.gen.BookDrainageInfoDao;
import diyi.book.greendao.gen.BookListItemDao;
import diyi.book.greendao.gen.BookPageRecordDao;
import diyi.book.greendao.gen.BookReadProgressDao;
import diyi.book.greendao.gen.CacheEntityDao;
import diyi.book.greendao.gen.ClickReadEvaluationInfoDao;
import diyi.book.greendao.gen.CurrentUserProfileDao;
import diyi.book.greendao.gen.DaoMaster;
import diyi.book.greendao.gen.DyBookStatusInfoDao;
import diyi.book.greendao.gen.EvaluationInfoDao;
import diyi.book.greendao.gen.ListenBookProgressInfoDao;
import diyi.book.greendao.gen.OrderEntityDao;
import diyi.book.greendao.gen.PlayHistoryBeanDao;
import diyi.book.greendao.gen.PracticeReportInfoDao;
import diyi.book.greendao.gen.PushTagDao;
import diyi.book.greendao.gen.ReadDialogEntiyDao;
import diyi.book.greendao.gen.ReadFinishRecodeEntityDao;
import diyi.book.greendao.gen.ReadRecodeEntityDao;
import diyi.book.greendao.gen.ReadTimeEntityDao;
import diyi.book.greendao.gen.ReadbookPageEntityDao;
import diyi.book.greendao.gen.ReciteInfoDao;
import diyi.book.greendao.gen.RecordUserBookListDao;
import diyi.book.greendao.gen.SearchHistoryDao;
import diyi.book.greendao.gen.SubDownloadTaskInfoDao;
import diyi.book.views.DyComponentClickReadActivity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import jalrorix.booksdk.bean.BookEngineParam;
import jalrorix.booksdk.bean.BookInitializeBean;
import jalrorix.booksdk.bean.BookOpenResult;
import jalrorix.booksdk.sdk.BookOpenController;
import jalrorix.booksdk.sdk.SdkBookOpenController;
import jalrorix.booksdk.sdk.token.SDKTokenUtil;
import jalrorix.sdk.bean.OpenBookParams;
import jalrorix.videocache.VideoProxy;

import dao.DaoManager;

import app.support.AppPrefs;
import app.support.CacheFileUtil;
import app.support.Logger2;
import app.support.NetworkUtil2;

import sound.SoundEffectPlayer;

@SuppressWarnings({"DuplicatedCode", "unused"})
public class SDKController {
    public static final String OPEN_BOOK_FAIL_MSG = "书本打开失败";
    public static final String OPEN_BOOK_DATA_FAIL_MSG = "书本打开失败_数据异常";
    public static final String LOCAL_TOKEN_FAIL_MSG = "TOKEN本地更新失败";

    // Error and result codes share the 50000–50006 range. Of these, only
    // STUDY_BEFORE_CLASS_DATA_EXCEPTION (50006) is passed anywhere in this class, by
    // enterStudyGuide when the request errors. The codes without final can be reassigned by any
    // caller.
    public static final int OPEN_BOOK_FAIL = 50002;
    public static int OPEN_BOOK_FAST = 50000;
    public static int UPDATE_BOOK_FAST = 50001;
    public static int STUDY_BEFORE_CLASS_FAST = 50005;
    public static int STUDY_BEFORE_CLASS_DATA_EXCEPTION = 50006;
    public static final int OPEN_BOOK_DATA_FAIL = 50003;
    public static final int LOCAL_TOKEN_FAIL = 50004;
    public static int MAIN_VERSION = 110000;
    // Appended to the user agent in getUserAgent, giving a string such as "<default agent>
    // ReaderSDK/Android/3.3.4".
    public static String SDK_VERSION = "3.3.4";
    // Read by the logcat adapter on every log call, so changing it at runtime turns console
    // logging on or off at once. The disk adapter ignores it.
    public static boolean DEBUG = false;
    private Application mContext;
    private String mAppId;
    private String mAppKey;
    private String mUserId;
    // Replaced on every openBook call, so only the most recent caller receives open, purchase and
    // exit notifications.
    public OpenBookListener mOpenBookListener;
    private UpdateBookListener mUpdateBookListener;
    private StudyGuideListener mStudyBeforeClassListener;
    private ActionHandlerListener mActionHandlerListener;
    private DyComponentClickReadActivity mClickReadActivity;
    // Static, so it is a single callbacks object across repeated init calls, and the unregister in
    // initSdk can remove an earlier registration.
    private static final ActivityUtil ACTIVITY_UTIL = new ActivityUtil();

    private SDKController() {
    }

    public static SDKController getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private void requestToken(){
        SDKTokenUtil.INSTANCE.saveAccessToken(mContext, "");
        SDKTokenUtil.INSTANCE.updateAccessToken(mContext);
    }

    // Stores the values, runs initSdk, and then compares userId with the third-party user id saved
    // by SDKTokenUtil. When they differ (including a first run with nothing saved), the new id is
    // saved and the access token is cleared, so the next open call has to fetch a fresh token.
    public void init(Application context, String appId, String appKey, String userId) {
        this.mContext = context;
        this.mAppId = appId;
        this.mAppKey = appKey;
        this.mUserId = userId;
        ActivityUtil.application = context;
        initSdk();
        if (!Objects.equals(mUserId, SDKTokenUtil.INSTANCE.getThirdUserId(mContext))) {
            SDKTokenUtil.INSTANCE.saveThirdUserId(mContext, mUserId);
            SDKTokenUtil.INSTANCE.saveAccessToken(mContext, "");
        }
    }

    /**
     * 反射，调用该方法代表允许使用被限制的接口
     */
    @SuppressLint("SoonBlockedPrivateApi")
    private void disableAPIDialog() {
        // Returns at once below API 28. Any reflection failure is swallowed, so initialisation
        // goes on regardless.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return;
        try {
            Class clazz = Class.forName("android.app.ActivityThread");
            // 创建activityThread对象
            Method currentActivityThread = clazz.getDeclaredMethod("currentActivityThread");
            currentActivityThread.setAccessible(true);
            Object activityThread = currentActivityThread.invoke(null);
            // 拿到原始的 mHiddenApiWarningShown 变量，mHiddenApiWarningShown是ActivityThread的一个成员变量
            Field mHiddenApiWarningShown = clazz.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            // 绕开 HiddenApiPolicy 设置为 true, 避免弹窗
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            // ignore
        }
    }

    // The order matters. Storage is chosen and logging is set up before anything else logs, and
    // the database is opened only once per process, because the block runs only while DaoManager
    // has no daoMaster.
    private void initSdk() {
        disableAPIDialog();
        CacheFileUtil.appContext = mContext;
        String storageSelect = AppPrefs.getStorageSelect(mContext);
        try {
            // Any exception from this call is only printed and does not stop the storage selection
            // below.
            mContext.getExternalFilesDirs(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With no saved choice, every storage volume is scanned. Example: a writable primary
        // volume with 5 GB free and a writable secondary volume with 8 GB free. The secondary
        // wins, and the app subdirectory is appended to its path. Free space is measured on the
        // volume path itself. Because the comparison is strict, a tie keeps the earlier volume.
        if (TextUtils.isEmpty(storageSelect)) {
            long maxByte = 0;
            String path = null;
            // 选择可写且剩余空间最大的存储
            for (CacheFileUtil.StorageInfo storageInfo : CacheFileUtil.getStorageInfos(mContext)) {
                File file = new File(storageInfo.path);
                String mountState = CacheFileUtil.getMountState(file);
                if ((mountState.equals("unknown") || mountState.equals("mounted")) && file.canWrite()) {
                    String absolutePath = CacheFileUtil.isPrimaryStorage(file) ? storageInfo.path : storageInfo.path + CacheFileUtil.getAppSubDir(mContext);
                    long freeSpace = file.getFreeSpace();
                    if (freeSpace > maxByte) {
                        maxByte = freeSpace;
                        path = absolutePath;
                    }
                }
            }
            // path stays null when no volume is mounted or unknown and writable, or when every
            // free space is 0. The app's default external files directory is then stored instead.
            if (!TextUtils.isEmpty(path)) {
                AppPrefs.setStorageSelect(mContext, path);
            } else {
                AppPrefs.setStorageSelect(mContext, mContext.getExternalFilesDir(null).getAbsolutePath());
            }
        } else if (!CacheFileUtil.isPrimaryStorage(new File(storageSelect)) && !Arrays.asList(mContext.getExternalFilesDirs(null)).contains(new File(storageSelect))) {
            AppPrefs.setStorageSelect(mContext, mContext.getExternalFilesDir(null).getAbsolutePath());
        }
        logStrategy();
        AppPrefs.setPrivacyAgreed(mContext);
        // ActivityUtil keeps the current activity (clock-in uploads, dialogs) from its callbacks,
        // registered once per application.
        mContext.unregisterActivityLifecycleCallbacks(ACTIVITY_UTIL);
        mContext.registerActivityLifecycleCallbacks(ACTIVITY_UTIL.initApplication(mContext));
        ActivityTracker.init(mContext);
        SoundEffectPlayer.getInstance().init(mContext);
        MMKV.initialize(mContext.getApplicationContext());
        AppPreferences.INSTANCE.setPrivacyAgree(true);
        DaoManager daoManager = DaoManager.getInstance();
        // Skipped on repeated init, so the database named dy_sdk_db_new is opened once and later
        // calls reuse the existing DaoMaster.
        if (daoManager.daoMaster == null) {
            daoManager.openHelper = new MySQLiteOpenHelper(mContext, "dy_sdk_db_new", null);
            daoManager.openHelper.setDaoClasses(CurrentUserProfileDao.class, SearchHistoryDao.class, CacheEntityDao.class,
                    PlayHistoryBeanDao.class, PushTagDao.class, AudioInfoDao.class, BookListItemDao.class,
                    BookAlertInfoDao.class, RecordUserBookListDao.class, BookReadProgressDao.class,
                    ReadRecodeEntityDao.class, ReadFinishRecodeEntityDao.class, ReadTimeEntityDao.class,
                    ClickReadEvaluationInfoDao.class, ReadDialogEntiyDao.class, OrderEntityDao.class,
                    BookDrainageInfoDao.class, AudioReadingInfoDao.class, ReadbookPageEntityDao.class,
                    AlertAllNumberDao.class, AlertTodayNumberDao.class, DyBookStatusInfoDao.class,
                    EvaluationInfoDao.class, ListenBookProgressInfoDao.class, SubDownloadTaskInfoDao.class,
                    ReciteInfoDao.class, BehaviorRecordEntityDao.class, PracticeReportInfoDao.class,
                    BookPageRecordDao.class);
            daoManager.daoMaster = new DaoMaster(daoManager.openHelper.getWritableDatabase());
        }
        WeakNetworkManager.getInstance();
        // The host comes from the sdk_host preference, falling back to the built-in default when
        // it is not set.
        WeakNetworkManager.init(mContext, getUserAgent(), AppPrefs.getStringValue(mContext, "sdk_host", "sdk-host.example"));
        // The last factor is a long, so the byte limit is computed as 2 × 1024 × 1024 = 2097152 in
        // int, then × 1024L = 2147483648 in long. It does not overflow int.
        VideoProxy.init(20, 2 * 1024 * 1024 * 1024L);
    }

    private String getUserAgent() {
        return NetworkUtil2.getDefaultUserAgent(mContext) + " ReaderSDK/Android/" + SDK_VERSION;
    }

    // Adds two adapters that share the [ReaderSDK] tag: one writes to the log directory on disk,
    // and one writes to logcat only while DEBUG is true. Any failure is printed, and the SDK
    // starts without those adapters.
    private void logStrategy() {
        try {
            File dir = AppPrefs.getLogDir(mContext);
            Objects.toString(dir);
            LoggerFormatStrategy diskFormat = LoggerFormatStrategy.builder()
                    .tag("[ReaderSDK]")
                    .folder(dir)
                    .build();
            Logger.addLogAdapter(new DiskLogAdapter(diskFormat));
            AndroidLogFormatStrategy androidFormat = AndroidLogFormatStrategy.builder()
                    .tag("[ReaderSDK]")
                    .build();
            Logger.addLogAdapter(new AndroidLogAdapter(androidFormat) {
                @Override
                public boolean isLoggable(int priority, @Nullable String tag) {
                    return DEBUG;
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void registerActionHandler(ActionHandlerListener listener) {
        this.mActionHandlerListener = listener;
    }

    // The call is dropped without notice when no handler has been registered.
    public void acceptActionHandler(String methodName, Map<String,Object> params) {
        if (mActionHandlerListener != null) {
            mActionHandlerListener.onRegisterActionHandler(methodName,params);
        }
    }

    public Context getContext() {
        return mContext;
    }

    public String getAppId() {
        return mAppId;
    }

    public String getAppKey() {
        return mAppKey;
    }

    public String getUserId() {
        return mUserId;
    }

    // Clears the stored token and starts a refresh with no callback. Unlike init, it does not
    // update the saved third-party user id.
    public void updateUserId(String userId) {
        mUserId = userId;
        requestToken();
    }

    public void notifyOpenBookSuccess() {
        if (mOpenBookListener != null) {
            Logger2.log(null, null, "notifyOpenBookSuccess");
            mOpenBookListener.onOpenBookSuccess();
        }
    }

    // Besides notifying the listener, failures are logged and sent to ReportHelper. Neither
    // happens when no open listener is set.
    public void notifyOpenBookFailure(int code, String message) {
        if (mOpenBookListener != null) {
            Logger2.log(null, null, "notifyOpenBookFailure code:" + code + "message:" + message);
            ReportHelper.getInstance().reportError("notifyOpenBookFailure code:" + code + ", message:" + message);
            mOpenBookListener.onOpenBookFailure(code, message);
        }
    }


    public void notifyStudyBeforeClassFailure(int code, String message) {
        if (mStudyBeforeClassListener != null) {
            Logger2.log(null, null, "notifyStudyBeforeClassFailure");
            mStudyBeforeClassListener.onStudyGuideFailure(code, message);
        }
    }

    public void notifyStudyBeforeClassSuccess() {
        if (mStudyBeforeClassListener != null) {
            Logger2.log(null, null, "notifyStudyBeforeClassSuccess");
            mStudyBeforeClassListener.onStudyGuideSuccess();
        }
    }

    public void notifyUpdateSuccess() {
        if (mUpdateBookListener != null) {
            Logger2.log(null, null, "notifyUpdateSuccess");
            mUpdateBookListener.onUpdateSuccess();
        }
    }

    public void notifyUpdateFailure(int code, String message) {
        if (mUpdateBookListener != null) {
            Logger2.log(null, null, "notifyUpdateFailure code:" + code + "message:" + message);
            mUpdateBookListener.onUpdateFailure(code, message);
        }
    }

    public void notifyPurchase(String bookId) {
        if (mOpenBookListener != null) {
            Logger2.log(null, null, "notifyPurchase bookId:" + bookId);
            mOpenBookListener.onPurchase(bookId);
        }
    }

    public void notifyBookExit(int pageId) {
        if (mOpenBookListener != null) {
            Logger2.log(null, null, "notifyBookExit pageId:" + pageId);
            mOpenBookListener.onBookExit(pageId);
        }
    }

    // With a token that passes BookIdChecker, the book opens at once with no page and section -1.
    // Otherwise the token is refreshed first. Error code 0 opens the book through the two-argument
    // overload, and any other code goes to notifyOpenBookFailure with the refresh result's code
    // and message.
    public void openBook(String bookId, OpenBookListener listener) {
        this.mOpenBookListener = listener;
        String token = AppPrefs.getStringValue(mContext, "sdk_token", "");

        if (BookIdChecker.isValid(token)) {
            openBook(bookId, "", -1);
        } else {
            SDKTokenUtil.INSTANCE.updateAccessToken(mContext, it -> {
                if (it.getErrCode() == 0) {
                    openBook(bookId, "");
                } else {
                    notifyOpenBookFailure(it.getErrCode(), it.getMessage());
                }

                return null;
            });
        }
    }

    // Same token flow as the bookId version, but it carries pageId and the section id from params
    // into both the immediate path and the post-refresh path.
    public void openBook(OpenBookParams params, OpenBookListener listener) {
        this.mOpenBookListener = listener;
        String token = AppPrefs.getStringValue(mContext, "sdk_token", "");
        if (BookIdChecker.isValid(token)) {
            openBook(params.bookId, params.pageId, params.getSectionId());
        } else {
            SDKTokenUtil.INSTANCE.updateAccessToken(mContext, it -> {
                if (it.getErrCode() == 0) {
                    openBook(params.bookId, params.pageId, params.getSectionId());
                } else {
                    notifyOpenBookFailure(it.getErrCode(), it.getMessage());
                }

                return null;
            });
        }
    }

    // Skips the token check that openBook and enterStudyGuide make, and goes straight to the
    // data-only open.
    public void updateBook(String bookId, UpdateBookListener listener) {
        this.mUpdateBookListener = listener;
        updateBook(bookId);
    }

    // Uses the same token check and refresh as openBook, but refresh failures go to the
    // study-guide listener.
    public void enterStudyGuide(String orderId, StudyGuideListener listener) {
        this.mStudyBeforeClassListener = listener;
        String token = AppPrefs.getStringValue(mContext, "sdk_token", "");
        if (BookIdChecker.isValid(token)) {
            enterStudyGuide(orderId);
        } else {
            SDKTokenUtil.INSTANCE.updateAccessToken(mContext, it -> {
                if (it.getErrCode() == 0) {
                    enterStudyGuide(orderId);
                } else {
                    notifyStudyBeforeClassFailure(it.getErrCode(), it.getMessage());
                }

                return null;
            });
        }
    }

    // A rapid repeat call is rejected, and a non-null callback is told false with a message. No
    // page is opened.
    public void openLearningReportWithBookId(String bookId, PageLifeListener callback) {
        if (Utils.isFrequentClick()) {
            if (callback != null) {
                callback.onCompleteBlock(false, "频繁进入学习报告列表");
            }
            return;
        }
        DySdkManager.getInstance().openLearningReportWithBookId(bookId, callback);
    }

    public void openMedalPageWithBookId(String bookId, PageLifeListener callback) {
        if (Utils.isFrequentClick()) {
            if (callback != null) {
                callback.onCompleteBlock(false, "频繁进入勋章");
            }
            return;
        }
        DySdkManager.getInstance().openMedalPageWithBookId(bookId, callback);
    }

    // Adds only a log line before delegating with section -1, the same values the immediate
    // openBook path passes directly.
    private void openBook(String bookId, final String pageId) {
        Logger2.log(null, null, "openBook bookId:" + bookId);
        openBook(bookId, pageId, -1);
    }

    /**
     * @param bookId    书本id
     * @param pageId    页码
     * @param sectionId 句子id
     */
    private void openBook(String bookId, final String pageId, int sectionId) {
        Logger2.log(null, null, "openBook bookId:" + bookId);
        BookEngineParam param = new BookEngineParam(bookId);
        if (!TextUtils.isEmpty(pageId)) {
            param.setPageId(pageId);
        }
        param.sectionId = sectionId;
        openDyBook(param, null);
    }

    // Asks the engine for data only, with the engine type cleared. Failure is reported only when
    // the result has an init bean. Success is reported only when the bean and its engine_info are
    // both present. Any other outcome gives the update listener no callback.
    private void updateBook(final String bookId) {
        Logger2.log(null, null, "updateBook bookId:" + bookId);
        BookEngineParam param = new BookEngineParam(bookId);
        param.setCurrentEngineType(null);
        param.setOnlyGetData(true);
        openDyBook(param, new BookOpenController.SimpleOpenCallback() {
            @Override
            public void onFail(BookOpenResult result) {
                if (result.getInitBean() != null) {
                    notifyUpdateFailure(result.getInitBean().errorCode, result.getInitBean().message);
                }
            }

            @Override
            public void onSuccess(BookOpenResult result) {
                Logger2.log(null, null, "updateBook onSuccess");

                BookInitializeBean initbean = result.getInitBean();
                if (initbean != null && initbean.engine_info != null) {
                    DyComponentClickReadActivity clickReadActivity = getClickReadActivity();
                    // When a click-read screen is registered, it is refreshed in place with the
                    // new init bean before success is reported.
                    if (clickReadActivity != null) {
                        clickReadActivity.refreshBook(initbean);
                    }
                    notifyUpdateSuccess();
                }
            }
        });
    }

    private void openDyBook(BookEngineParam param, BookOpenController.OpenCallback callback) {
        Logger2.log(null, null, "openDyBook");
        // The openBook paths pass no callback, so they switch off ReportHelper reporting.
        // updateBook passes a callback and leaves the flag as it was.
        if (callback == null) {
            ReportHelper.getInstance().isReport = false;
        }
        SdkBookOpenController.INSTANCE.onlyOpenBook(getContext(), param, callback);
    }

    // Sends order_id to the study-guide endpoint. The request runs on the io scheduler and its
    // callbacks run on the main thread.
    private void enterStudyGuide(String orderId) {
        Map<String, Object> params = new HashMap<>();
        params.put("order_id", orderId);
        ApiHandler.getBaseApi(ApiBookCore.class).studyBeforeClass(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CommonBaseModel<StudyGuideInfo>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onError(Throwable e) {
                // Transport or parsing errors all map to code 50006, with the exception's message.
                notifyStudyBeforeClassFailure(STUDY_BEFORE_CLASS_DATA_EXCEPTION, e.getMessage());
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onNext(CommonBaseModel<StudyGuideInfo> commonBaseModel) {
                if (commonBaseModel != null) {
                    try {
                        // Success needs both data and error code 0. The guide URL is opened, and
                        // the listener is told only after that.
                        if (commonBaseModel.getData() != null && commonBaseModel.getErr_code() == 0) {
                            WebNavigator.open(commonBaseModel.getData().guide_url);
                            SDKController.this.notifyStudyBeforeClassSuccess();
                        } else {
                            // Any exception in this block is caught below and only reported, so
                            // the listener gets no callback. A null model also produces no callback.
                            String msg = commonBaseModel.getMessage();
                            int code = commonBaseModel.getErr_code();
                            SDKController.this.notifyStudyBeforeClassFailure(code, msg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ReportHelper.getInstance().reportError("打开课前导学接口异常");
                    }
                }
            }

        });
    }

    public DyComponentClickReadActivity getClickReadActivity() {
        return mClickReadActivity;
    }

    public void setClickReadActivity(DyComponentClickReadActivity clickReadActivity) {
        mClickReadActivity = clickReadActivity;
    }

    // Holder idiom. INSTANCE is created the first time getInstance touches this class, and the
    // JVM's class initialisation makes that creation happen once even with concurrent callers.
    public static class SingletonHolder {
        private static final SDKController INSTANCE = new SDKController();

        private SingletonHolder() {
        }
    }
}

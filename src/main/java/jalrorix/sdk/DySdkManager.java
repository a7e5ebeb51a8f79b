/*
 * Public entry point of the SDK, reached through one lazily created instance. Arguments are
 * checked and calls are throttled here, and accepted calls are passed on to SDKController,
 * ReportHelper or SdkBookOpenController. Print and permission listeners are kept in two
 * copy-on-write lists that callers read through the getters. The book, update and study-guide
 * calls hold the instance's lock around the throttle check, so two threads can't both pass it at
 * once.
 */
package jalrorix.sdk;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.jalrorix.tools.PermissionHelper;
import com.jalrorix.util.Utils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import jalrorix.booksdk.sdk.SdkBookOpenController;
import jalrorix.sdk.bean.OpenBookParams;

public class DySdkManager {
    /**
     * Copy-on-write lets another thread iterate the listeners while a listener is being added or
     * removed, without a ConcurrentModificationException.
     */
    private CopyOnWriteArrayList<PrintListener> listeners;//打印回调
    private CopyOnWriteArrayList<DyPermissionListener> dyPermissionListeners;//权限回调

    /**
     * Private, so the only instance is the one SingletonHolder builds.
     */
    private DySdkManager() {
        listeners = new CopyOnWriteArrayList<>();
        dyPermissionListeners = new CopyOnWriteArrayList<>();
    }

    public static DySdkManager getInstance() {
        // The holder class is initialised on first access. The instance is therefore created
        // lazily, and the JVM's class-initialisation lock keeps it to one.
        return SingletonHolder.INSTANCE;
    }

    //----------------------------------全局方法----------------------------------------//

    /**
     * 初始化
     *
     * @param context 全局上下文
     * @param appId   提供的appId
     * @param appKey  提供的appKey
     */
    public void init(Application context, String appId, String appKey, String userId) {
        // Empty strings are rejected as well as null, though the messages only say null. All
        // checks run before SDKController is called, so a bad argument passes nothing on.
        if (context == null) {
            throw new IllegalArgumentException("context must not be null");
        }
        if (TextUtils.isEmpty(appId)) {
            throw new IllegalArgumentException("appId must not be null");
        }
        if (TextUtils.isEmpty(appKey)) {
            throw new IllegalArgumentException("appKey must not be null");
        }
        if (TextUtils.isEmpty(userId)) {
            throw new IllegalArgumentException("userId must not be null");
        }
        SDKController.getInstance().init(context, appId, appKey, userId);
    }

    /**
     * 获取版本号
     *
     * @return String 版本号
     */
    public String getSDKVersion() {
        return SDKController.SDK_VERSION;
    }

    /**
     * 更新用户Id
     *
     * @param userId 用户id
     */
    public void updateUserId(String userId) {
        // Same empty-or-null rule as init.
        if (TextUtils.isEmpty(userId)) {
            throw new IllegalArgumentException("userId must not be null");
        }
        SDKController.getInstance().updateUserId(userId);
    }

    /**
     * 注册动作回调
     *
     * @param handler 事件回调
     */
    public void registerActionHandlerListener(ActionHandlerListener handler) {
        // Not throttled: registering only replaces the handler, so it is kept even right after
        // another SDK call, and it doesn't count as one that throttles the next.
        synchronized (this) {
            SDKController.getInstance().registerActionHandler(handler);
        }
    }

    //----------------------------------打印相关----------------------------------------//

    /**
     * 打印回调
     */
    public void registerPrintHandler(PrintListener printListener) {
        // The contains check keeps a listener from being added twice, so registering the same one
        // again does nothing.
        if (!listeners.contains(printListener))
            listeners.add(printListener);
    }

    /**
     * 反打印回调
     */
    public void unRegisterPrintHandler(PrintListener printListener) {
        // Removing a listener that was never added is a no-op.
        listeners.remove(printListener);
    }

    /**
     * 获取打印回调列表
     */
    public List<PrintListener> getPrintListeners() {
        // Returns the live list itself, not a copy, so changes made through it alter the
        // registered set.
        return listeners;
    }

    //----------------------------------权限相关----------------------------------------//

    /**
     * 权限申请回调
     */
    public void registerDyPermissionListener(DyPermissionListener dyPermissionListener) {
        if (!dyPermissionListeners.contains(dyPermissionListener))
            dyPermissionListeners.add(dyPermissionListener);
    }

    /**
     * 反权限申请回调
     */
    public void unRegisterDyPermissionListener(DyPermissionListener dyPermissionListener) {
        dyPermissionListeners.remove(dyPermissionListener);
    }

    /**
     * 获取权限申请回调列表
     */
    public List<DyPermissionListener> getDyPermissionListeners() {
        return dyPermissionListeners;
    }

    /**
     * 权限申请
     *
     * @param activity activity
     * @param perms    权限
     */
    public void defaultPermission(Activity activity, final DyPermissionGrantedCallback callback, String... perms) {
        // Maps the helper's three outcomes to one boolean. Only the granted branch reports true.
        // Denial and the rationale case both report false, and the rationale dialog passed in is
        // not used. A null callback is tolerated in each branch.
        PermissionHelper.requestPermissions(activity, new PermissionHelper.OnGranted() {
            @Override
            public void action() {
                if (callback != null) callback.action(true);
            }
        }, new PermissionHelper.OnDenied() {
            @Override
            public void action() {
                if (callback != null) callback.action(false);
            }
        }, new PermissionHelper.OnShowRationale() {
            @Override
            public void action(AlertDialog dialog) {
                if (callback != null) callback.action(false);
            }
        }, perms);
    }

    //----------------------------------打开书本相关----------------------------------------//


    /**
     * 打开书本
     *
     * @param bookId       bookid
     * @param openListener 打开书本回调
     */
    public void openBook(String bookId, OpenBookListener openListener) {
        synchronized (this) {
            // The throttle check, the report and the open call all run under the lock, so a second
            // caller waits until this call has been handed to SDKController. The listener is used
            // here without a null check, so it must not be null.
            if (Utils.isFrequentClick()) {
                openListener.onOpenBookFailure(SDKController.OPEN_BOOK_FAST, "频繁打开书本");
                return;
            }
            ReportHelper.getInstance().recordAction("开始打开书本");
            SDKController.getInstance().openBook(bookId, openListener);
        }
    }

    /**
     * 打开书本
     *
     * @param openBookParams 打开参数
     * @param openBookListener 打开书本回调
     */
    public void openBook(final OpenBookParams openBookParams, final OpenBookListener openBookListener) {
        synchronized (this) {
            // Unlike the bookId overload, only the throttle check is locked. The report and the
            // open call run after the lock is released, so they can overlap with another SDK call.
            if (Utils.isFrequentClick()) {
                openBookListener.onOpenBookFailure(SDKController.OPEN_BOOK_FAST, "频繁打开书本");
                return;
            }
        }
        ReportHelper.getInstance().recordAction("开始打开书本");
        SDKController.getInstance().openBook(openBookParams, openBookListener);
    }

    //----------------------------------更新书本相关----------------------------------------//

    /**
     * 更新书本
     *
     * @param bookId         bookid
     * @param UpdateBookListener 更新书本的回调
     */
    public void updateBook(String bookId, UpdateBookListener UpdateBookListener) {
        synchronized (this) {
            // When throttled, nothing is forwarded and the failure goes to the listener with
            // UPDATE_BOOK_FAST. The listener is used without a null check, so it must not be null.
            if (!Utils.isFrequentClick()) {
                SDKController.getInstance().updateBook(bookId, UpdateBookListener);
            } else {
                UpdateBookListener.onUpdateFailure(SDKController.UPDATE_BOOK_FAST, "频繁更新书本");
            }
        }
    }

    //----------------------------------课前导学相关----------------------------------------//
    /**
     * 进入课前导学
     *
     * @param bookId bookid
     * @param listener   StudyGuideListener
     */
    public void enterStudyGuide(String bookId, StudyGuideListener listener) {
        synchronized (this) {
            // Same pattern as updateBook, but a throttled call reports STUDY_BEFORE_CLASS_FAST.
            if (!Utils.isFrequentClick()) {
                SDKController.getInstance().enterStudyGuide(bookId, listener);
            } else {
                listener.onStudyGuideFailure(SDKController.STUDY_BEFORE_CLASS_FAST, "频繁进入课前导学");
            }
        }
    }

    public void openLearningReportWithBookId(String bookId, PageLifeListener listener) {
        // Not synchronized, unlike the book calls. The listener may be null, and a throttled call
        // then returns without any notice.
        if (Utils.isFrequentClick()) {
            if (listener != null)
                listener.onCompleteBlock(false, "频繁进入学习报告列表");
            return;
        }

        // 2: 学习报告页面
        SdkBookOpenController.INSTANCE.openWebMapUrlPage(bookId, 2, listener);
    }

    public void openMedalPageWithBookId(String bookId, PageLifeListener listener) {
        // Same throttling as the learning report. The two methods differ only in the page code
        // passed to openWebMapUrlPage.
        if (Utils.isFrequentClick()) {
            if (listener != null)
                listener.onCompleteBlock(false, "频繁进入勋章");
            return;
        }
        // 1: 勋章页面
        SdkBookOpenController.INSTANCE.openWebMapUrlPage(bookId, 1, listener);
    }

    //----------------------------------内部类----------------------------------------//
    public static class SingletonHolder {
        private static final DySdkManager INSTANCE = new DySdkManager();

        private SingletonHolder() {
        }
    }
}

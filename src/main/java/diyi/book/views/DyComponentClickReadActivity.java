/*
 * Runs the click-read book screen: a ViewPager2 of book pages with a DyMagicClickReadController
 * overlay that initData creates, configures and adds over the root layout before the book data
 * arrives. Intent extras choose the book, the start page and the engine type. handleIntent loads
 * or refreshes the book JSON, and dyPrepareBook, which calls dyinitSuccess, fills the adapter,
 * starts a one-second refresh timer and picks the first page. EventBus handlers and activity
 * results turn exercise and game results into credit awards, kept per interaction point in the
 * controller's energy helper and capped by each control's task credit, then refresh adapter items
 * through payload strings. Pages visited are gathered in pageRecordList and uploaded from
 * onDestroy after being merged with local database records.
 */
package diyi.book.views;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.brirafen.common.bean.BookInitializeInfo;
import com.brirafen.common.event.ListenBookGuideEvent;
import com.brirafen.common.event.ListenBookPlayAndResumeEvent;
import com.brirafen.common.event.ListenBookShowVipDialogEvent;
import com.brirafen.common.event.ListenStatus;
import com.brirafen.common.event.MemberOpenSuccessEvent;
import com.brirafen.common.event.StopAllMediaPlayEvent;
import com.brirafen.common.nonView.NetJavaListener;
import com.brirafen.lib_tga.preferences.MagicTrackPreValue;
import com.brirafen.tools.app.ActivityUtil;
import com.brirafen.tools.extension.ViewExtensionKt;
import com.brirafen.tools.preferences.AppPreferences;
import com.brirafen.tools.utils.CommonLogger;
import com.brirafen.tools.utils.GsonUtil;
import com.brirafen.tools.utils.LOG;
import com.brirafen.tools.utils.StringUtil;
import com.brirafen.tools.utils.UtkUtils;
import com.melvonix.listenbook.ListenBookController;
import com.melvonix.listenbook.floatView.ListenBookFloatViewController;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.brirafen.common.api.ApiHandler;
import com.jalrorix.commonlib.event.ActionEvent;
import com.jalrorix.commonlib.event.ClockChangeEvent;
import com.jalrorix.commonlib.event.CommonAppStateEvent;
import com.jalrorix.commonlib.event.DyRefreshEventBuyMenberOpen;
import com.jalrorix.commonlib.event.MagicGameCorrectEvent;
import com.jalrorix.commonlib.event.MenberOpenSuccess;
import com.jalrorix.commonlib.event.MessageEvent;
import com.jalrorix.commonlib.event.PaySuccessEvent;
import com.jalrorix.commonlib.fragment.AbsFragment;
import com.jalrorix.commonlib.fragment.ActionExecutorFragment;
import com.jalrorix.commonlib.jsbridge.JSCommand;
import com.jalrorix.commonlib.jsbridge.JSMessage;
import com.jalrorix.commonlib.model.BookgetDakaResponeDataModel;
import com.jalrorix.greendao.entity.BookListItem;
import com.jalrorix.greendao.entity.BookPageRecord;
import com.jalrorix.greendao.entity.EvaluationInfo;
import com.jalrorix.greendao.entity.EvaluationStudyInfo;
import com.jalrorix.greendao.entity.ReciteInfo;
import com.jalrorix.tools.ActivityTracker;
import com.jalrorix.tools.BookIdChecker;
import com.jalrorix.tools.CountdownController;
import com.jalrorix.tools.GsonUtils;
import com.jalrorix.tools.IconDownloader;
import com.jalrorix.tools.MainHandler;
import com.jalrorix.tools.ThinkingAnalyticsHelper;
import com.jalrorix.util.Utils;
import com.brirafen.lib_tga.bean.TrackEntry;
import com.jalrorix.util.network.WeakNetworkManager;

import core.book.helper.BookPageRecordHelper;
import core.book.helper.DyPracticeHelper;
import core.book.preferences.CoreBookPreferences;
import core.book.view.DyPageCurlTransformer;

import diyi.book.ControlNotesActivity;
import diyi.book.DialogTaskManager;
import diyi.book.R;
import diyi.book.activity.RouterWriteNoteSave;
import diyi.book.adapter.DyComponentClickReadAdapter;
import diyi.book.bean.AnalysisNodeInfo;
import diyi.book.bean.DYBookBuyType;
import diyi.book.bean.DyNewBook;
import diyi.book.bean.EBook;
import diyi.book.bean.ImageOCRInfo;
import diyi.book.bean.ListenBookInfo;
import diyi.book.bean.MarkNoteBean;
import diyi.book.bean.MarkNoteRequestData;
import diyi.book.bean.NoteNodeInfo;
import diyi.book.bean.PagesDTO;
import diyi.book.bean.SectionsDto;
import diyi.book.bean.UpDataBookItem;
import diyi.book.bean.UserInfo;
import diyi.book.componnet.GuideComponent;
import diyi.book.componnet.DyMagicMenuComponent;
import diyi.book.componnet.DyMenuBaseComponent;
import diyi.book.componnet.DyTitleMaterialsComponent;
import diyi.book.componnet.GuideLessionComponent;
import diyi.book.controller.DyBaseClickReadController;
import diyi.book.controller.DyIBookController;
import diyi.book.controller.DyMagicClickReadController;
import diyi.book.event.ClosePopupMaterialsEvent;
import diyi.book.event.ListenBookChangePageEvent;
import diyi.book.event.LocakActionHint;
import diyi.book.event.NoteCreateUpdateEvent;
import diyi.book.event.RefreshMuluEvent;
import diyi.book.event.TakeNotesGuideEvent;
import diyi.book.event.WrongListDeleteEvent;
import diyi.book.greendao.gen.BookPageRecordDao;
import diyi.book.greendao.gen.EvaluationInfoDao;
import app.book.helper.BookMagicInfoConverter;
import app.book.helper.BookOpenRecorder;
import app.book.helper.BookSectionReportHelper;
import app.book.helper.BookStatusHelper;
import app.book.helper.ComponentEnergyHelper;
import app.book.helper.DyComponentEnergyHelper;
import app.book.helper.DyWebViewScaleCloseHelper;
import app.book.helper.ImageOCRHelper;
import app.book.helper.ResourceLoader;
import diyi.book.listenBook.DyListenBookComponent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.observers.DisposableObserver;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import callback.AnswerListener;

import dao.DaoManager;

import pageinfo.PageInfoHolder;

import jalrorix.booksdk.DiyiAbsRootActivity;
import jalrorix.booksdk.BookSdkManager;
import jalrorix.booksdk.bean.BookEngineParam;
import jalrorix.booksdk.bean.BookInitInfoBean;
import jalrorix.booksdk.bean.BookInitializeBean;
import jalrorix.booksdk.bean.BookMagicInfo;
import jalrorix.booksdk.bean.BookOpenEngineBean;
import jalrorix.booksdk.bean.BookOpenResult;
import jalrorix.booksdk.bean.MultiOpenBookInfo;
import jalrorix.booksdk.event.BookOpenEvent;
import jalrorix.booksdk.event.DyJumpBookPageEvent;
import jalrorix.booksdk.event.NewClickEnergyRefreshEvent;
import jalrorix.booksdk.event.NewClickRefreshEvent;
import jalrorix.booksdk.event.SingleBookRefreshEvent;
import jalrorix.booksdk.event.VideoSlideEvent;
import jalrorix.booksdk.sdk.BookCacheManager;
import jalrorix.booksdk.sdk.BookOpenController;
import jalrorix.booksdk.view.OpenBookView;
import jalrorix.booksdk.view.OpenMagicBookAnimationHelper;
import jalrorix.booksdk.view.RippleView;
import jalrorix.booksdk.view.PageCurl;
import jalrorix.sdk.ReportHelper;
import jalrorix.sdk.SDKController;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import app.support.AppPrefs;
import app.support.CacheFileUtil;
import app.support.DisplayUtils;
import app.support.Logger2;

import jalrorix.booksdk.FollowLongSentenceAdapter;

/**
 * Implements DyIBookController so the controller can ask this activity for pages, the book item
 * and page changes. The adapter's page list is the one source that getPage and getCurrentPage
 * read. It may hold only a run of answer pages for a while (see getContinuityAnswerPage) until
 * exitAnswerResetPageAdapter restores the full list.
 */
@SuppressLint("LongLogTag")
public class DyComponentClickReadActivity extends DiyiAbsRootActivity implements DyIBookController {
    public static final String TAG = "DyComponentClickReadActivity";
    /**
     * Built in initControl. init, the pager callback and the event handlers all dereference it, so
     * initControl has to run before them.
     */
    public DyMagicClickReadController mController;
    /**
     * True only when the "new_user" extra equals 1. init copies it to the controller and to
     * bookItem, and a successful engine refresh clears it.
     */
    private boolean isNewUser = false;
    /**
     * Starts as the "book_id" extra. refreshBook and refreshBookEngineData replace it with
     * update_bookitem.bookid when the server sends one, which is why DYOriginalBookId keeps the
     * first value.
     */
    public String bookId;
    /**
     * Sent as a string in the BookEngineParam built by refreshBookEngineData. getCampProductId
     * reads the init bean instead of this field.
     */
    public int campProductId;
    /**
     * String form of the start page id. checkFirstPage trims and parses it when no section start
     * page applies. changeVersion nulls it so the stored last-read page is used, and onNewIntent
     * replaces it before re-running checkFirstPage.
     */
    public String page_id;
    /**
     * URL of the book JSON last handed to dyInitNewBook. handleIntent compares the incoming URL
     * with it to choose between a full reload and a lighter refresh.
     */
    private String jsonUrl;
    private String bookName;
    private boolean isHideControlType=false;
    /**
     * 1 means bought. The "is_buy" extra defaults to -1 when absent, and updateBuyStatus
     * overwrites the value after a refresh. isBuy and isBasePro compare it against 1.
     */
    private int isBuy;
    private String gradeCode;
    private String categoryLesstion;
    /**
     * -1 when the "section_id" extra is missing; checkFirstPage then skips the section lookup.
     */
    public int section_id;
    private boolean show_answer;
    /**
     * Buy-engine value from the "dy_buy_engine" extra, compared with DYBookBuyType values.
     * dyPrepareBook and isBasePro call equals on it directly.
     */
    public String dy_Buy_energy;
    public String modeType;
    private boolean isBookFree = false;
    /**
     * False until the first dyinitSuccess has chosen a start page through checkFirstPage; later
     * dyinitSuccess calls only restore the controller's position. changeVersion clears it, and
     * back saves the last-read page only when it is true.
     */
    private boolean initial;
    private String cub_info_url;
    /**
     * Last book passed to dyinitSuccess. Its dybookPages is the full page list that the answer and
     * guide modes restore into the adapter.
     */
    public DyNewBook book;
    /**
     * Taken from the "removeAnim" extra. When set, both opening and finish use the fade
     * transitions instead of the slide animation.
     */
    private boolean removeAnim;
    /**
     * Maps a page id, as a string, to its adapter position while answer pages are shown. Entries
     * are added when such a page is selected in state 8 and by getContinuityAnswerPage, and
     * removed when such a page is selected in any other state.
     */
    public Map<String,Integer>answerMap= new HashMap<>();
    /**
     * Created in init. It queues per-control credit amounts through addPendingEnergy and plays
     * them later, for example when a web view returns in onActivityResult.
     */
    private ComponentEnergyHelper bookEnergyAnimHelper;
    /**
     * Parsed from the "init_info" extra and replaced by refreshBook and refreshBookEngineData.
     * checkFirstPage and dyPrepareBook read engine_info from it without a null check.
     */
    private BookInitializeBean bookInitializeBean;
    /**
     * Set by setBookInitializeInfo and pushed to ListenBookController again on every onResume.
     */
    private BookInitializeInfo bookInitializeInfo;

    /**
     * 视频全屏   正确音效是否播完
     */
    public boolean correctSoundFinishFlag = false;
    /**
     * Cleared on every page selection.
     */
    public boolean wkVideoFullFlag = false;

    /**
     * Used here to post delayed work: the answer and guide adapter resets and the punch-in credit
     * report.
     */
    public View transView;
    public RippleView rippleView;
    private ViewGroup bookContainerView;
    /**
     * Holds the controller overlay added by addControl. Its drawing cache supplies the page
     * snapshot used by the close animation.
     */
    public ViewGroup rootView;
    /**
     * User input stays disabled from initView1 until the 1.5 s countdown in checkStartOrGuide
     * ends. The answer and guide resets switch it off and on around their delayed work.
     */
    public ViewPager2 viewPager2;
    /**
     * Its pages list is what getPage indexes. getContinuityAnswerPage swaps in a subset, and the
     * exit methods swap the full book back.
     */
    public DyComponentClickReadAdapter adapter;
    /**
     * Effective engine, derived in init, refreshBook and refreshBookEngineData from the intent
     * engine and the buy-engine value. initengineType keeps the raw intent value, and both are
     * passed to initEngine.
     */
    private BookOpenEngineBean.EngineType engineType;
    private BookOpenEngineBean.EngineType initengineType;

    /**
     * One record per distinct section and page id seen on this screen. onDestroy merges the list
     * with local rows and uploads it.
     */
    private  List<BookPageRecord> pageRecordList = new ArrayList<>();
    /**
     * Intent value under "ARG_CAMP_BAN_PAGEID", 0 when missing; dyPrepareBook copies it into the
     * book.
     */
    public int banPageId;
    /**
     * One-shot callback from setPage(..., callback). The update timer runs it once the current
     * page's load task is ready and then clears it. A later setPage with a callback replaces one
     * that is still pending.
     */
    private DyBaseClickReadController.PageChangeCallback pageChangedCallback;

    /**
     * On every pager move this keeps the manual-swipe state, removes stale overlay views, tracks
     * answer pages and records page visits.
     */
    private final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {

        @Override
        public void onPageScrollStateChanged(int state) {
            // Dragging marks the next selection as a user swipe. Reaching idle clears the mark,
            // and so does the end of onPageSelected, so setCurrentItem calls reach changePage as
            // non-manual.
            if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                isManualControl = true;
            } else if (state == ViewPager2.SCROLL_STATE_IDLE) {
                isManualControl = false;
            }
            mController.onScrollStateChanged(state);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (mController.getBookState() == 8) {
                mController.getCurrentPosition();
            }
        }

        @Override
        public void onPageSelected(final int position) {
            if(position==-1)return;
            // isReport is set before the report is sent, so only the first user swipe after the
            // flag was cleared is reported, with the page count and the target index.
            if (!ReportHelper.getInstance().isReport) {
                if (isManualControl) {
                    ReportHelper.getInstance().isReport = true;
                    ReportHelper.getInstance().reportError("用户翻页," + "书本共" + adapter.pages.size() + "页" + "," + "翻到第" + position + "页");
                }
            }
            wkVideoFullFlag = false;
            // Overlay children with id 1 are gathered first and removed in a second loop. Removing
            // them while indexing through getChildCount would shift the later children and skip
            // some of them.
            final List<View> controViewList = new ArrayList<>();
            for (int i = 0; i < mController.getChildCount(); i++) {
                if (mController.getChildAt(i).getId() == 1) {
                    controViewList.add(mController.getChildAt(i));
                }
            }
            for (int K = 0; K < controViewList.size(); K++) {
                mController.removeView(controViewList.get(K));
            }

            // The adapter learns the new position before changePage, so anything the controller
            // triggers already sees the new page.
            adapter.currentPosition = position;
            mController.changePage(position, isManualControl);
            PagesDTO page = getCurrentPage();
            if (page != null) {
                // In state 8, an answer or analysis page is remembered by id and position, the
                // exit tab is disabled and the page's animation starts. In any other state, such a
                // page has its animation stopped and its map entry removed.
                if (mController.getBookState() == 8) {
                    answerPageId = page.id;
                    if (page.hasAnalysisInfo() || page.hasAnswerTrank()) {
                        answerMap.put(page.id+"",position);
                        mController.setAnswerComponentExitTabEnable(false);
                        EventBus.getDefault().post(new NewClickRefreshEvent(position, "start_answer_anim"));//答案页自动播放动画
                    }
                }
                else {
                    if (page.hasAnalysisInfo() || page.hasAnswerTrank()) {
                        EventBus.getDefault().post(new NewClickRefreshEvent(position, "stop_answer_anim"));
                        answerMap.remove(page.id+"");
                    }
                }
                 // A visit counts once per section and page id, with a null section treated as "".
                 // Selecting page 12 of section "3" twice leaves a single record.
                 boolean isAddPageSate=false;
                for (BookPageRecord bookPageRecord : pageRecordList) {
                    if (Objects.equals(bookPageRecord.getSection_id(), page.sectionId == null ? "" : page.sectionId)&&bookPageRecord.getPage_id()==page.id) {
                        isAddPageSate=true;
                        break;
                    }
                }
                if (!isAddPageSate){
                    BookPageRecord bookPageRecord =new BookPageRecord();
                    bookPageRecord.uid= Utils.getUid();
                    bookPageRecord.bookid =bookId;
                    String sectionId = page.sectionId;
                    if (sectionId==null){
                        sectionId="";
                    }
                    bookPageRecord.section_id=sectionId;
                    bookPageRecord.page_id=page.id;
                    pageRecordList.add(bookPageRecord);
                }
            }
            isManualControl = false;
        }
    };
    /**
     * True from the start of a drag until the pager settles or the next selection is handled.
     * dispatchTouchEvent also reads it before showing the purchase dialog.
     */
    private boolean isManualControl;
    /**
     * Set during ACTION_MOVE when a swipe is blocked or should end in a tip. ACTION_UP then
     * consumes the gesture instead of passing it on.
     */
    private boolean isMove;
    /**
     * beforeX is the X of the previous touch event and is updated on every move. The move offset
     * is therefore a per-event step, not the distance from the down point.
     */
    private float beforeX, downY, downX;
    private float rX;
    private float ry;
    /**
     * Set by getContinuityAnswerPage when the run of answer pages reaches the experience limit, or
     * when the page after the run is at or past that limit.
     */
    public boolean isAnswerShowDialog = false;
    /**
     * Id of the answer page last selected in state 8 or centred by getContinuityAnswerPage.
     * exitAnswerResetPageAdapter returns to it when the answer view was opened from the menu.
     */
    private int answerPageId;
    /**
     * Scratch list that each getContinuityAnswerPage call rebuilds and hands to the adapter.
     */
    private List<PagesDTO> answerPageList = new ArrayList<>();
    public List<Integer> analysisIds = new ArrayList<>();
    private DyPageCurlTransformer dyPageCurlTransformer;
    /**
     * Mirrors the last VideoSlideEvent. While it is true, moves skip the swipe checks in
     * dispatchTouchEvent.
     */
    private boolean mVideoIntercpt;
    public boolean fromVideoPageExp;
    /**
     * The one-second update subscription. startUpdateTimer disposes the old one before
     * subscribing, and onDestroy disposes it.
     */
    private Disposable timer;
    /**
     * Set only while empty, so the first bookId survives later refreshes. init and back compare it
     * with bookId to decide when to snapshot the page.
     */
    private String DYOriginalBookId;//dy原始书本id
    /**
     * Snapshot of rootView taken by saveCurrentPagePictureToMemory; back uses it as the page
     * content of the closing animation.
     */
    private Bitmap animateBitmap;
    /**
     * Copy of the shared open-book animation info, taken at open time and read by back to play the
     * close animation toward the cover.
     */
    public MultiOpenBookInfo mMultiOpenBookInfo;
    /**
     * Found through BookSdkManager, or built from the intent, in handleIntent. init sets isNewUser
     * on it and posts it in a BookOpenEvent right afterwards, so handleIntent must have run first.
     */
    BookListItem bookItem;
    /**
     * Time of the last accepted note or analysis tap. Taps within 1000 ms of it are dropped.
     */
    long lastTime = System.currentTimeMillis();


    /**
     * Window and layout setup come first, then initControl, initView1 and init, in that order. The
     * adapter needs the controller, and init both configures the controller and adds it to
     * rootView. After the book starts loading, earlier failed evaluation, recitation and practice
     * uploads are retried, and the book id is registered as open; onDestroy undoes the
     * registration.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Drops dialog wrappers queued by an earlier book screen so they are not shown here.
        DialogTaskManager.INSTANCE.getDialogWrapperList().clear();
        // Initialises the cache manager with the application context only when it has no app
        // directory yet, because the book cache directory is read from it just below.
        if (BookCacheManager.getInstance().appDir==null){
            BookCacheManager.getInstance().init(getApplicationContext());
        }
        hideSystemUI();
        if (getIntent() != null) {
            removeAnim = getIntent().getBooleanExtra("removeAnim", false);
            // Switching the slide animation off and overriding the transition gives a fade on
            // open; finish applies the same fade.
            if (removeAnim) {
                setHasSlideAnim(false);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        }
        CacheFileUtil.setCacheDir(BookCacheManager.getInstance().getBookCacheDir());
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // From API 28 the window may lay out into short-edge display cutouts, so the page fills
        // the screen on devices with a notch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(params);
        }
        setContentView(R.layout.dy_click_new_activity_component);
        initControl();
        initView1();
        init(getIntent(), true);
        injectActionFragment();
        SDKController.getInstance().setClickReadActivity(this);
        if (mController!=null){
            BookOpenRecorder.reportBookOpen(false, getBookId());//书本打开成功的上报
        }
        Map<String, Object> trailers = new HashMap<>();
        trailers.put("page", mController.getEnginTypeName());
        trailers.put("book_id", bookId);
        trailers.put("vip", AppPrefs.isVip(this, Utils.getUid()));
        ThinkingAnalyticsHelper.setup();
        // Retries earlier failures: evaluations stored with status 2, failed recitations, and
        // practice reports for this book.
        queryDBUploadFailure();
        queryReciteFailure();
        practiceReportFailure();
        // 记录 bookid
        BookOpenController.getInstance().openBookIds.add(bookId);
        // 记录opengBookId和DyComponentClickReadActivity
        BookOpenController.getInstance().openPageRecords.add(new BookOpenController.OpenPageRecord(bookId, this));
    }

    /**
     * The controller receives the two top frames it fills, and setBookController gives it this
     * activity as its DyIBookController.
     */
    private void initControl() {
        rootView = findViewById(R.id.cl_root);
        FrameLayout topEnergyView = findViewById(R.id.fl_top_energy);
        FrameLayout topQiweiView = findViewById(R.id.fl_top_qiwei);
        mController = new DyMagicClickReadController(this, topEnergyView, topQiweiView);
        mController.setBookController(this);
    }

    /**
     * Attaches the page-curl transformer, the adapter and the page callback. Swipes start disabled
     * until checkStartOrGuide re-enables them.
     */
    private void initView1() {
        bookContainerView = findViewById(R.id.book_container);
        rippleView = findViewById(R.id.ripple);
        viewPager2 = findViewById(R.id.pager);
        transView = findViewById(R.id.transView);

        dyPageCurlTransformer = new DyPageCurlTransformer();
        viewPager2.setPageTransformer(dyPageCurlTransformer);
        adapter = new DyComponentClickReadAdapter(this, mController);
        viewPager2.setAdapter(adapter);
        viewPager2.registerOnPageChangeCallback(pageChangeCallback);
        setScrollEnabled(false);

        // Marks the controller layout-ready after the pager's first global layout, then removes
        // the listener so it runs only once.
        viewPager2.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mController.layoutReady = true;
                viewPager2.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * attachIfAbsent keeps a single action fragment on this activity, and handleAction looks it up
     * for each ActionEvent.
     */
    private void injectActionFragment() {
        ActionExecutorFragment.attachIfAbsent(this);
    }

    /**
     * Runs the event's action through the attached fragment, or logs an error when the fragment is
     * not there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleAction(ActionEvent event) {
        AbsFragment fragment = ActionExecutorFragment.find(this);
        if (fragment != null) {
            fragment.executeAction(event.action);
        } else {
            Logger2.error(TAG, null, "命令页面未添加");
        }
    }

    /**
     * Reads the intent extras, derives the effective engine type and parses the init bean, then
     * configures the engine, adds components and loads the book. initEngine runs before addControl
     * because addControl branches on the controller's engine checks. handleIntent runs before the
     * BookOpenEvent is posted so that bookItem exists.
     */
    private void init(Intent intent, boolean initUI) {
        String bookid = intent.getStringExtra("book_id");
        this.bookId = bookid;
        page_id = intent.getStringExtra("page_id");
        banPageId = intent.getIntExtra("ARG_CAMP_BAN_PAGEID", 0);

        show_answer = intent.getBooleanExtra("show_answer", false);
        initengineType = (BookOpenEngineBean.EngineType) intent.getSerializableExtra("engine_type");
        engineType = (BookOpenEngineBean.EngineType) intent.getSerializableExtra("engine_type");
        dy_Buy_energy=intent.getStringExtra("dy_buy_engine");
        isHideControlType= intent.getBooleanExtra("hide_control_page", false);
        isBookFree = intent.getBooleanExtra("is_free", false);
        String initInfo = intent.getStringExtra("init_info");
        bookName = intent.getStringExtra("book_name");
         String jsonurl = intent.getStringExtra("jsonurl");
         cub_info_url= intent.getStringExtra("cub_info_url");
         isBuy = intent.getIntExtra("is_buy", -1);
         gradeCode = intent.getStringExtra("book_grade_code");
         categoryLesstion = intent.getStringExtra("category_lesstion");
         modeType = intent.getStringExtra("mode_type");
         section_id = intent.getIntExtra("section_id", -1);
         fromVideoPageExp = intent.getBooleanExtra("from_video_page_exp", false);
        // Only the first call fills DYOriginalBookId. On that call it equals bookId, so the
        // snapshot further down is skipped.
        if (BookIdChecker.isEmpty(DYOriginalBookId))
            DYOriginalBookId = bookId;
        mController.setDyBuyEngieType(dy_Buy_energy);
         isNewUser = intent.getIntExtra("new_user", -1) == 1;

        // Cube listen and cube ebook keep their type. Every other engine becomes ENGINE_V2_PRO
        // when the buy engine is non-empty and not the experience value, and ENGINE_V2_PRO_EXP
        // otherwise. Example: for any type other than those two, an empty "dy_buy_engine" gives
        // ENGINE_V2_PRO_EXP.
        if (engineType == BookOpenEngineBean.EngineType.ENGINE_CUBE_LISTEN||engineType == BookOpenEngineBean.EngineType.ENGINE_CUBE_EBOOK){
            if (engineType == BookOpenEngineBean.EngineType.ENGINE_CUBE_LISTEN){
                engineType=BookOpenEngineBean.EngineType.ENGINE_CUBE_LISTEN;
            }else if (engineType == BookOpenEngineBean.EngineType.ENGINE_CUBE_EBOOK){
                engineType=BookOpenEngineBean.EngineType.ENGINE_CUBE_EBOOK;
            }
        }else {
            if (!TextUtils.isEmpty(dy_Buy_energy)&&!dy_Buy_energy.equals(DYBookBuyType.TYPE_DY_EXP.getValue()))   //不是体验
            {
                engineType= BookOpenEngineBean.EngineType.ENGINE_V2_PRO;
            } else {
                engineType = BookOpenEngineBean.EngineType.ENGINE_V2_PRO_EXP;
            }

        }
        // Without "init_info" the bean stays as it was, which is null on a first open, and the
        // icon download and print config below then do nothing.
        if (initInfo != null && !TextUtils.isEmpty(initInfo)) {
            bookInitializeBean = new Gson().fromJson(initInfo, BookInitializeBean.class);
        }

        downloadBookIcon();

        bookEnergyAnimHelper = new ComponentEnergyHelper(this);

        // Snapshots the current screen only once the book id has changed from the original one.
        if (!TextUtils.equals(DYOriginalBookId, bookId))
            saveCurrentPagePictureToMemory();

        mController.initEngine(engineType, initengineType);
        // initData passes initUI as true, so this is where the controller view is added to
        // rootView.
        addControl(initUI);
        handleIntent(jsonurl);
        if (isNewUser) {
            bookItem.isNewUser = isNewUser;
            LOG.d(TAG, "设置新装机用户");
        }
        EventBus.getDefault().post(new BookOpenEvent(bookItem));
        setPrintConfig();
        saveOpenBookAnimationInfo();
    }

    /**
     * Passes flags to the controller and adds one component set, chosen by the controller's engine
     * checks in a fixed order: cube read, cube camp, cube materials, NB magic, and otherwise pro
     * magic. This happens only for the two V2 pro engine types, so cube listen and ebook get no
     * components here. addToRoot is false on refreshes so the overlay is not added twice.
     */
    private void addControl(boolean addToRoot) {
        CommonLogger logger = CommonLogger.INSTANCE;
        logger.commonLogger("addControl", engineType.getValue().toString());
        mController.setNewUser(isNewUser);
        mController.setShowAnswer(show_answer);
        mController.setModeType(modeType);
        mController.fromVideoPageExp = fromVideoPageExp;
        if (engineType == BookOpenEngineBean.EngineType.ENGINE_V2_PRO_EXP
                || engineType == BookOpenEngineBean.EngineType.ENGINE_V2_PRO) {
            if (mController.isCubeReadEngine()) {
                logger.commonLogger("addControl", "addCubeReadingComponents");
                mController.addCubeReadingComponents();
            } else if (mController.isCubeCampEngine()) {
                logger.commonLogger("addControl", "addCubeCampComponents");
                mController.addCubeCampComponents();
            } else if (mController.isCubeMaterialsEngine()) {
                logger.commonLogger("addControl", "addCubeMaterialsComponents");
                mController.addCubeMaterialsComponents();
            } else if (mController.isNBMagicEngine()) {
                logger.commonLogger("addControl", "addNBMagicComponents");
                mController.addNBMagicComponents();
            } else {
                logger.commonLogger("addControl", "addProMagicComponents");
                mController.addProMagicComponents();
            }
        }
        if (addToRoot) {
            rootView.addView(mController, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // The video-page experience starts only after the components exist.
        if (fromVideoPageExp) {
            mController.startVideoPageExp();
        }
    }

    /**
     * Picks the start page id from the section's start page, then from the "page_id" extra, then
     * from the last-read page stored in preferences, and maps it to an adapter position. An id
     * missing from the book map falls back to the nearest full-version page when the book is set
     * to full version (current_version 0), and to position 0 otherwise. For unbought books the
     * position is then held below the experience limit.
     */
    private void checkFirstPage(DyNewBook book) {
        boolean isFullVersion = bookInitializeBean.engine_info.current_version == 0;
        int startPageId = -1;
        if (section_id != -1) {
            for (SectionsDto sectionsDto : book.dyBookSections) {
                if (section_id == sectionsDto.id.intValue()) {
                    startPageId = sectionsDto.startPageId;
                    break;
                }
            }
        }
        if (startPageId == -1) {
            if (TextUtils.isEmpty(page_id)) {
                startPageId = AppPrefs.getBookLastRead(this, bookId);
            } else {
                startPageId = Integer.parseInt(page_id.trim());
            }
        }
        HashMap<Integer, PagesDTO> map = book.map;
        int pageIndex;
        // A null map skips this branch and ends at position 0 in the else branch.
        if (map != null && map.get(startPageId) == null) {
            if (isFullVersion) {
                int fullVersionPageId = getpageFullVersion(startPageId);
                if (fullVersionPageId != -1) {
                    pageIndex = getPageIndex(fullVersionPageId);
                } else {
                    pageIndex = 0;
                }
            } else {
                pageIndex = 0;
            }
        } else {
            if (book.map != null && book.map.get(startPageId) != null) {
                pageIndex = book.map.get(startPageId).pagePosition;
            } else {
                pageIndex = 0;
            }
        }
        mController.setJumpToPosition(pageIndex);
        // Example: with getMaxExpPage 5 and a start position of 8, the purchase dialog is
        // requested and the pager opens at position 4. Cube listen and ebook delay the dialog by 2
        // s through the pager's queue instead of showing it at once.
        if (mController.isNotPurchased() && pageIndex >= mController.getMaxExpPage()) {
            if (engineType != BookOpenEngineBean.EngineType.ENGINE_CUBE_LISTEN
                    && engineType != BookOpenEngineBean.EngineType.ENGINE_CUBE_EBOOK) {
                mController.showPurchaseDialog(3);
            } else {
                if (viewPager2 != null) {
                    viewPager2.postDelayed(() -> mController.showPurchaseDialog(5), 2000L);
                }
            }
            pageIndex = mController.getMaxExpPage() - 1;
        }
        setPage(pageIndex, false);
        // Reports the section of the final position, after any clamping.
        BookSectionReportHelper.INSTANCE.onPageSelect(mController, pageIndex);
    }

    /**
     * Downloads the book icon from update_bookitem.icon into the per-book icon file only if that
     * file does not exist yet. The download runs on the IO scheduler and its callbacks run on the
     * main thread.
     */
    private void downloadBookIcon() {
        if (bookInitializeBean != null) {
            UpDataBookItem update_bookitem = bookInitializeBean.update_bookitem;
            if (update_bookitem != null && StringUtil.stringIsNotEmpty(update_bookitem.icon)) {
                String icon = bookInitializeBean.update_bookitem.icon;
                BookOpenController openController = BookOpenController.getInstance();
                File file = BookOpenController.getBookIconFile(bookId);
                if (!file.exists()) {
                    IconDownloader downloader = new IconDownloader();
                    BookOpenController.IconDownloadCallback callback = new BookOpenController.IconDownloadCallback(openController);
                    Observable.create(new IconDownloader.DownloadSource(downloader, file, icon)).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()).doFinally(new IconDownloader.FinallyAction(downloader, callback))
                            .subscribe(new IconDownloader.DownloadObserver(downloader, callback));
                }
            }
        }
    }

    /**
     * Returns a direction code based on the dominant axis. Horizontal wins only when |dx| is
     * strictly larger, giving 1 for dx > 0 and 2 otherwise; otherwise the result is 4 for dy > 0
     * and 3 otherwise. Example: dx = 30, dy = -10 gives 1; dx = 10, dy = -10 is a tie and gives 3.
     */
    private int getOrientation(float dx, float dy) {
        if (Math.abs(dx) > Math.abs(dy)) {
            if (dx > 0.0F) {
                return 1;
            }
            return 2;
        }
        if (dy > 0.0F) {
            return 4;
        }
        return 3;
    }

    /**
     * Linear search of the adapter pages by id. A missing id returns 0, the same as the first
     * page, so callers cannot tell a miss from page 0.
     */
    private int getPageIndex(int pageId) {
        for (int i = 0; i < adapter.pages.size(); i++) {
            if (adapter.pages.get(i).id == pageId) {
                return i;
            }
        }
        return 0;
    }

    // 找到离指定页最近的完整版(version == 0)书页id，先向后找再向前找
    private int getpageFullVersion(int pageId) {
        // Searches book.data.pages, not the adapter list. If pageId appears more than once the
        // last index wins, and if it is absent the search starts from index 0. Example: with
        // versions [1, 0, 1, 1] and the page at index 2, the forward search finds nothing (indexes
        // 2 and 3 are version 1), and going back returns the id at index 1.
        int index = 0;
        for (int i = 0; i < book.data.pages.size(); i++) {
            if (book.data.pages.get(i).id == pageId) {
                index = i;
            }
        }
        int fullPageId = -1;
        for (int i = index; i < book.data.pages.size(); i++) {
            if (book.data.pages.get(i).version == 0) {
                fullPageId = book.data.pages.get(i).id;
                break;
            }
        }
        if (fullPageId == -1) {
            for (int i = index; i >= 0; i--) {
                if (book.data.pages.get(i).version == 0) {
                    return book.data.pages.get(i).id;
                }
            }
        }
        // -1 only when no page in book.data.pages has version 0, since the two searches together
        // cover the whole list.
        return fullPageId;
    }

    /**
     * True for the two V2 pro types, which init assigns to every engine other than cube listen and
     * ebook.
     */
    private boolean isProMagicType() {
        return engineType == BookOpenEngineBean.EngineType.ENGINE_V2_PRO_EXP
                || engineType == BookOpenEngineBean.EngineType.ENGINE_V2_PRO;
    }

    /**
     * When a start animation ran, schedules removal of the shared open-book view 5.5 s after
     * opening. It also copies the shared info into mMultiOpenBookInfo for back.
     */
    private void saveOpenBookAnimationInfo() {
        MultiOpenBookInfo openBookInfo = BookOpenController.getInstance().openBookInfo;
        if (openBookInfo != null && openBookInfo.getHasStartAnim()) {
            MainHandler.postDelayed(() -> removeOpenBookView(openBookInfo), 1000 * 5 + 500);
        }

        if (openBookInfo != null) {
            mMultiOpenBookInfo = new MultiOpenBookInfo(openBookInfo.getHasStartAnim(), openBookInfo.getOpenBookView(), openBookInfo.getCover(),
                    openBookInfo.getContent(), openBookInfo.getCoverLeft(), openBookInfo.getCoverTop(), openBookInfo.getBooid());
        }
    }

    /**
     * Detaches the view from its parent, if it has one; exceptions are only printed.
     */
    private void removeOpenBookView(MultiOpenBookInfo openBookInfo) {
        if (openBookInfo == null) {
            return;
        }
        try {
            View openBookView = openBookInfo.getOpenBookView();
            if (openBookView != null) {
                if (openBookView.getParent() instanceof ViewGroup) {
                    ViewGroup parent = (ViewGroup) openBookView.getParent();
                    parent.removeView(openBookView);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies max_print_count to the controller when both the controller and the init bean exist.
     */
    private void setPrintConfig() {
        if (mController != null && bookInitializeBean != null) {
            mController.setMaxPrintCount(bookInitializeBean.engine_info.max_print_count);
        }
    }

    /**
     * Menus are hidden first so they do not appear in the snapshot. The root view's drawing cache
     * becomes animateBitmap and is saved through OpenMagicBookAnimationHelper under this book id.
     */
    public void saveCurrentPagePictureToMemory() {
        DyMenuBaseComponent menuComponent = mController.menuComponent;
        if (menuComponent != null) {
            menuComponent.hideMenu();
        }
        DyMagicMenuComponent magicMenuComponent = mController.magicMenuComponent;
        if (magicMenuComponent != null) {
            magicMenuComponent.hideMenu();
        }
        rootView.setDrawingCacheEnabled(true);
        rootView.buildDrawingCache();
        animateBitmap = rootView.getDrawingCache();
        OpenMagicBookAnimationHelper.saveBitmap(animateBitmap);
        OpenMagicBookAnimationHelper.savePicture(this, bookId, false);
    }

    /**
     * Makes sure bookItem exists, filling its id, JSON URL and title from this screen when
     * BookSdkManager has no entry. A new JSON URL starts a full load through dyInitNewBook. The
     * same URL only re-requests book info and, for cube listen and ebook, rebuilds the chapter
     * list. Exceptions are printed and swallowed.
     */
    private void handleIntent(String jsonurl) {
        try {
            if (!TextUtils.isEmpty(bookId)) {
                BookSdkManager.getInstance();
                bookItem = BookSdkManager.findBookListItem(bookId);
            }
            if (bookItem == null) {
                bookItem = new BookListItem();
                bookItem.bookid = bookId;
                bookItem.jsonurl = jsonurl;
            }
            if (TextUtils.isEmpty(bookItem.item_title)) {
                bookItem.item_title = this.bookName;
            }
            BookSdkManager.buildTrackParams(bookItem);

            if (!TextUtils.equals(jsonurl, this.jsonUrl)) {
                LOG.d(TAG, "dyInitNewBook : "+jsonurl);
                this.jsonUrl = jsonurl;
                dyInitNewBook(this, bookItem, jsonurl);
            } else {
                resetAdapterData(mController.getCurrentPosition());
                mController.requestBookInfo();
                LOG.d(TAG, "handleIntent,jsonUrl is not changed");
                if (engineType == BookOpenEngineBean.EngineType.ENGINE_CUBE_LISTEN || engineType == BookOpenEngineBean.EngineType.ENGINE_CUBE_EBOOK) {
                    // The Gson round trip serialises the sections and reads them back as new
                    // objects, so the controller's chapter list does not share instances with the
                    // book.
                    mController.chaptersDtoList = new Gson().fromJson(new Gson().toJson(mController.newBook.dyBookSections), new diyi.book.controller.SectionsTypeToken(mController).getType());
                    if (mController.getCurrentPage() != null) {
                        mController.chapterId = mController.getCurrentPage().chaperId;
                    }
                }
            }
            popChangeVersionDialog();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Turns an exercise result into credit for one control. The rate is right / total, and the
     * earned credit is rate × single credit, or 0 below 60%. Across reports, the stored total per
     * interaction point is held to the task credit. The capped amount is posted, then limited
     * again by the behaviour's remaining allowance before being queued for animation.
     * Practice-evaluation controls also get a score uploaded. Example: single 10, task 30, 7 of 10
     * right gives 7; with 25 already stored, 32 > 30, so 5 is awarded and 30 stored.
     */
    private void controlTypeStudyScore(DyComponentEnergyHelper componentEnergyHelper,JsonObject json,PagesDTO.ControlInfoBean infoBean){
        if (json != null) {
            CommonLogger.INSTANCE.functionExecute("controlTypeStudyScore 执行："+json.toString());
        }
        int totalscore =0;
        int singlescore=0;
        int current_energy_earned = 0;
        int total_timu = 0;
        int right_timu= 0;
       // Missing credit details leave the task credit and the single credit at 0.
       if (infoBean.getDetail("任务学分") != null) {
             totalscore = Integer.parseInt(infoBean.getDetail("任务学分"));
       }
       String singleScoreString = infoBean.getDetail("单次学分");
        if (!TextUtils.isEmpty(singleScoreString)) {
            singlescore =Integer.valueOf(singleScoreString);
        }

        // Any current_energy_earned sent in the message is removed and replaced by the value
        // computed below.
        json.remove("current_energy_earned");
        //总题目数
        if (json.has("total_timu")) {
            total_timu = json.get("total_timu").getAsInt();
        }
        // 正确题目数
        if (json.has("right_timu")) {
            right_timu= json.get("right_timu").getAsInt();
        }
        //正确率
        float rightRate = (float) right_timu * 1.0f/total_timu*1.0f;
        // The cast truncates: 2 of 3 right is 0.667, and times a single credit of 10 that gives 6.
        // 1 of 2 right is 0.5, below 0.6, so it gives 0.
        current_energy_earned = (int) ((rightRate < 0.6 ? 0 : rightRate) * singlescore);
        json.addProperty("current_energy_earned", current_energy_earned);
        current_energy_earned = json.get("current_energy_earned").getAsInt();
        // The key is the control's "交互点id" detail. A first report is capped at the task credit on
        // its own. A repeat adds to the stored total and, when that would pass the task credit, is
        // cut to the gap that is left.
        if (componentEnergyHelper.controlInfoEnergyMap.containsKey(infoBean.getDetail("交互点id"))) {
            int control_energy_before = componentEnergyHelper.controlInfoEnergyMap.get(infoBean.getDetail("交互点id"));
            int needGetEnergy = control_energy_before + current_energy_earned;
            if (needGetEnergy > totalscore) {
                needGetEnergy = totalscore - control_energy_before;
                componentEnergyHelper.controlInfoEnergyMap.put(infoBean.getDetail("交互点id"), totalscore);
                current_energy_earned = needGetEnergy;
            } else {
                componentEnergyHelper.controlInfoEnergyMap.put(infoBean.getDetail("交互点id"), needGetEnergy);
            }
        } else {
            if (current_energy_earned > totalscore) {
                current_energy_earned = totalscore;
            }
            componentEnergyHelper.controlInfoEnergyMap.put(infoBean.getDetail("交互点id"), current_energy_earned);
        }
         CommonLogger.INSTANCE.functionExecute("controlTypeStudyScore 执行2："+current_energy_earned);
        // The camp task helper gets the map-capped value, before the behaviour limit applied
        // below.
        mController.getStudyCampTaskHelper().setPracticeEnergy(current_energy_earned);
         componentEnergyHelper.postEnergy(infoBean,current_energy_earned,true,null);//发送学分
        PagesDTO.ControlInfoBean clickControlInfo = mController.getCurrentClickControlInfo();
        // The behaviour is taken from the control last clicked in the controller, not from
        // infoBean.
        String userBehavior = mController.getEnergyHelper().getUserBehavior(clickControlInfo.control_type, clickControlInfo.getDetail("内容类型"));
        // Animation amount: 0 once the behaviour's maximum is reached. Otherwise it is the earned
        // value cut to the remaining allowance, where -1 means no known limit. Example: earned 5
        // with 3 remaining gives 3.
        if (mController.getEnergyHelper().isgetMaxEnergy(userBehavior)) {
            current_energy_earned = 0;
        } else {
            int shengyuEnergy = mController.getEnergyHelper().getShengyuEnergy(userBehavior);
            if (shengyuEnergy != -1) {
                if (current_energy_earned > shengyuEnergy)
                    current_energy_earned = shengyuEnergy;
            }
        }
        bookEnergyAnimHelper.addPendingEnergy(infoBean.getDetail("交互点id"), current_energy_earned);
        // Practice evaluation: the control is marked done and keeps a digital score. The score is
        // taken from the message, or derived as rate × 100 (7 of 10 gives 70) and written back so
        // requestUpdateDataControlStudy can read "score".
        if (infoBean.control_type.contains("练习评价")) {
            int score = 0;
            infoBean.isDone=true;
            if (json.has("score")) {
                score = json.get("score").getAsInt();
                infoBean.digitalScore = score;
            } else {
                score = (int) (rightRate * 100);
                infoBean.digitalScore = score;
                json.addProperty("score", score);
            }
             requestUpdateDataControlStudy(json, infoBean);
        }
        // Track entries are keyed by the current adapter position. An entry for this control is
        // added only when none exists yet; it holds the earned amount for practice evaluations and
        // 0 for other credit types. Existing entries are left unchanged.
        HashMap<Integer, List<PagesDTO.TrackEnergy>> energyMap = mController.getCurrentPage().energyMap;
        List<PagesDTO.TrackEnergy> trackEnergyList = energyMap.get(mController.getCurrentPosition());
        if (trackEnergyList == null) {
            trackEnergyList = new ArrayList<>();
            energyMap.put(mController.getCurrentPosition(), trackEnergyList);
        }
        PagesDTO.TrackEnergy trackEnergy = null;
        for (PagesDTO.TrackEnergy energy : trackEnergyList) {
            if (energy.controlId == infoBean.control_id) {
                trackEnergy = energy;
                break;
            }
        }
        if (trackEnergy == null) {
            trackEnergyList.add(new PagesDTO.TrackEnergy(infoBean.control_id, totalscore, (    infoBean.control_type.contains("练习评价") ? current_energy_earned : 0), true));
        }
    }

    /**
     * Acts only on command "message" with message "broadcast_exercise_energy" whose data has
     * need_add_energy set to true and carries a control_id. The first control on the current page
     * with that id is credited with its single credit. The remaining allowance decides the amount
     * stored for the closing web view and for the animation, and the method returns after that
     * control.
     */
    private void updateCorrectSoundFinishEnergy(String message) {
        Gson gson = new Gson();
        JsonObject json = gson.fromJson(message, JsonObject.class);
        if (!json.has("command") || json.get("command") == null) return;
        String command = json.get("command").getAsString();
        if ("message".equals(command)) {
            if (!json.has("message") || json.get("message") == null) return;
            String messageType = json.get("message").getAsString();
            if ("broadcast_exercise_energy".equals(messageType)) {
                if (!json.has("data") || json.get("data") == null) return;
                JsonObject data = json.get("data").getAsJsonObject();
                if (!data.has("need_add_energy") || data.get("need_add_energy") == null || !data.get("need_add_energy").getAsBoolean())
                    return;
                if (data.has("control_id") && data.get("control_id") != null) {
                    String control_id = data.get("control_id").getAsString();
                    PagesDTO pagesDTO = getCurrentPage();
                    if (pagesDTO != null && pagesDTO.control_info != null) {
                        for (final PagesDTO.ControlInfoBean controlInfoBean : pagesDTO.control_info) {
                            if (controlInfoBean.control_id == ViewExtensionKt.toSafeInt(control_id)) {
                                // Missing details leave both values at 0.
                                int current_energy = 0;
                                int total_energy = 0;
                                if (controlInfoBean.getDetail("单次学分") != null)
                                    current_energy = Integer.parseInt(controlInfoBean.getDetail("单次学分"));
                                if (controlInfoBean.getDetail("任务学分") != null)
                                    total_energy = Integer.parseInt(controlInfoBean.getDetail("任务学分"));
                                PagesDTO.ControlInfoBean clickControlInfo = mController.getCurrentClickControlInfo();
                                String userBehavior = mController.getEnergyHelper().getUserBehavior(clickControlInfo.control_type, clickControlInfo.getDetail("内容类型"));
                                // As in controlTypeStudyScore, the first report for a point
                                // is capped at the task credit and stored in the map.
                                if (mController.getEnergyHelper().controlInfoEnergyMap.containsKey(controlInfoBean.getDetail("交互点id"))) {
                                    int beforeEnergy = mController.getEnergyHelper().controlInfoEnergyMap.get(controlInfoBean.getDetail("交互点id"));
                                    // Example: single credit 5, task credit 12, 10 already stored:
                                    // 15 > 12, so 12 is stored and 2 is posted.
                                    int lastEnergy = beforeEnergy + current_energy;
                                    if (lastEnergy > total_energy) {//任务完成超额
                                        mController.getEnergyHelper().controlInfoEnergyMap.put(controlInfoBean.getDetail("交互点id"), total_energy);
                                        current_energy = total_energy - beforeEnergy;
                                    } else {
                                        mController.getEnergyHelper().controlInfoEnergyMap.put(controlInfoBean.getDetail("交互点id"), lastEnergy);
                                    }
                                } else {
                                    if (current_energy > total_energy) {
                                        current_energy = total_energy;
                                    }
                                    mController.getEnergyHelper().controlInfoEnergyMap.put(controlInfoBean.getDetail("交互点id"), current_energy);
                                }

                                mController.getEnergyHelper().postEnergy(controlInfoBean, current_energy, true, userBehavior);
                                //获取该交互点剩余学分
                                int shengyuEnergy = 0;
                                // Stays 0 once the behaviour's maximum is reached. Otherwise it is
                                // the smaller of the earned value and the remaining allowance, and
                                // a remaining value of -1 keeps the earned value. Example: earned
                                // 5 with 3 remaining gives 3.
                                if (!mController.getEnergyHelper().isgetMaxEnergy(userBehavior)) {
                                    shengyuEnergy = mController.getEnergyHelper().getShengyuEnergy(userBehavior);
                                    if (shengyuEnergy == -1 || current_energy <= shengyuEnergy) {
                                        shengyuEnergy = current_energy;
                                    }
                                }
                                bookEnergyAnimHelper.addPendingEnergy(controlInfoBean.getDetail("交互点id"), shengyuEnergy);
                                // Stored for onActivityResult, which animates this amount when the
                                // correct-sound web view returns and then resets it to 0.
                                DyWebViewScaleCloseHelper.INSTANCE.setAddEnergy(shengyuEnergy);
                            HashMap<Integer, List<PagesDTO.TrackEnergy>> energyMap = mController.getCurrentPage().energyMap;
                            List<PagesDTO.TrackEnergy> trackEnergyList = energyMap.get(mController.getCurrentPosition());
                            if (trackEnergyList == null) {
                                trackEnergyList = new ArrayList<>();
                                energyMap.put(mController.getCurrentPosition(), trackEnergyList);
                            }
                            PagesDTO.TrackEnergy trackEnergy = null;
                            for (PagesDTO.TrackEnergy energy : trackEnergyList) {
                                if (energy.controlId == controlInfoBean.control_id) {
                                    trackEnergy = energy;
                                    break;
                                }
                            }
                            // Recorded only if the page has no entry for this control yet.
                            if (trackEnergy == null) {
                                trackEnergyList.add(new PagesDTO.TrackEnergy(controlInfoBean.control_id, total_energy, shengyuEnergy, true));
                            }
                            // This flag is read in onActivityResult for REQUEST_CODE_CORRECT_SOUND,
                            // where queued dialogs are shown once the web view closes.
                            if (mController.isCubeCampEngine()&&shengyuEnergy>0){
                                correctSoundFinishFlag = true;
                                mController.getEnergyHelper().handlePostEnergyBehind(ViewExtensionKt.toSafeInt(pagesDTO.sectionId), pagesDTO.id, "pronounce_exercise", ViewExtensionKt.toSafeInt(control_id), 1);
                            }

                                return;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Both handlers match the same command and message type but read different data fields: this
     * one needs control_id and need_add_energy, and updateKeKeLianEnergy needs milesson_item_id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMessage(MessageEvent event) {
        /**正确音效播放完毕**/
        updateCorrectSoundFinishEnergy(event.message);    //vip  正确动画播完加学分特殊处理
        updateKeKeLianEnergy(event.message);  //科可连  加学分特殊处理
    }

    //科可连能量处理
    private void updateKeKeLianEnergy(String message) {
        // Parses the message and drops a broadcast whose eid matches the last one handled. It then
        // scores the first credit or practice-evaluation control linked to milesson_item_id and
        // reports the exercise with the control type found through "对象ID". Any exception, such as
        // a missing field, is logged and ends the handling.
        try {
            JsonParser jsonParser = new JsonParser();
            JsonObject jsonObject = jsonParser.parse(message).getAsJsonObject();
            String command = null;
            if (jsonObject.has("command"))
                command = jsonObject.get("command").getAsString();

            DyComponentEnergyHelper componentEnergyHelper = mController.getEnergyHelper();
            String messageType;
            if ("message".equals(command)) {
                messageType = jsonObject.get("message").getAsString();
                if ("broadcast_exercise_energy".equals(messageType)) {
                    JsonObject data = jsonObject.get("data").getAsJsonObject();
                    String miles_item_id=data.get("milesson_item_id").getAsString();
                    // Without an eid, the current thread's CPU time in ms serves as the id, so
                    // such messages are dropped only when that value repeats.
                    String eid = data.has("eid")&&!TextUtils.isEmpty(data.get("eid").getAsString()) ? data.get("eid").getAsString() : String.valueOf(SystemClock.currentThreadTimeMillis());
                    if (Objects.equals(energyEventId, eid))
                        return;
                    energyEventId = eid;
                    PagesDTO currentPage = getCurrentPage();
                    if (currentPage != null) {
                        List<PagesDTO.ControlInfoBean> controlInfoBeanList = currentPage.control_info;
                        if (controlInfoBeanList != null) {
                            for (PagesDTO.ControlInfoBean controlInfoBean : controlInfoBeanList) {
                                // A control matches when its rel_object_id equals milesson_item_id
                                // and it has a type. "学分" is tested before "练习评价", and only the
                                // first matching control is scored.
                                if (TextUtils.isEmpty(controlInfoBean.rel_object_id)||!controlInfoBean.rel_object_id.equals(miles_item_id)||TextUtils.isEmpty(controlInfoBean.control_type))
                                    continue;
                                else if (controlInfoBean.control_type.contains("学分")) {
                                     controlTypeStudyScore(componentEnergyHelper,data,controlInfoBean);
                                     break;
                                }
                                else if (controlInfoBean.control_type.contains("练习评价")) {
                                    controlTypeStudyScore(componentEnergyHelper,data,controlInfoBean);
                                    break;
                                }
                            }

                        }
                    }
                    String controType = "";
                     if (currentPage!=null && currentPage.control_info != null) {
                         for (PagesDTO.ControlInfoBean controlInfoBean : currentPage.control_info) {
                             if (TextUtils.equals(controlInfoBean.getDetail("对象ID"),miles_item_id)){
                                 controType = controlInfoBean.getDetail("控制类型");
                                 break;
                             }
                         }

                     }

                    // The last argument is false here and true on the game path in
                    // refreshGameEnergy.
                    reportExprce(this, data, bookId, getCurrentPage().sectionId, getCurrentPage().unitSecond, controType, false);
                }
            }

        } catch (Exception ex) {
            CommonLogger.INSTANCE.commonLogger(ex.toString());
        }
    }

    /**
     * Eid of the last handled broadcast, used to drop duplicates.
     */
    private String energyEventId = "";

    /**
     * Never returns null. getPage already substitutes an empty PagesDTO for an out-of-range index
     * and posts its own diagnostic JSON on EventBus, so callers get the empty page when the pager
     * and adapter disagree.
     */
    @Override
    public PagesDTO getCurrentPage() {//获取页面内容
        PagesDTO page = getPage(viewPager2.getCurrentItem());

        if (page == null) {
            if (book != null&&book.dybookPages!=null&&book.dybookPages.size()>0&&viewPager2!=null&&book.dybookPages.size()> viewPager2.getCurrentItem())
                page=book.dybookPages.get(viewPager2.getCurrentItem());
        }

        if (page==null){
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("method","getCurrentPage()");
            jsonObject.addProperty("class",""+ getClass().getSimpleName());
            jsonObject.addProperty("bookid",""+bookId);
            if (book != null&&book.dybookPages!=null)
                jsonObject.addProperty("book.dyAllBookPages",""+book.dybookPages.size());
            else
                jsonObject.addProperty("book.dyAllBookPages","无法获取 书页数");
            jsonObject.addProperty("currentPage",viewPager2!=null? ""+ viewPager2.getCurrentItem():"viewPager2 is null");
            jsonObject.addProperty("isDestroy",""+ isDestroyed());

            EventBus.getDefault().post(jsonObject);
            CommonLogger.INSTANCE.functionExecute("getCurrentPage",jsonObject.toString());
            return new PagesDTO();
        }
        return page;
    }

    /**
     * Returns the adapter page at index when the index is in range. Otherwise it posts a JSON
     * diagnostic on EventBus, logs it and returns a new empty PagesDTO. Example: with 10 pages,
     * index 10, which checkNextPage requests from the last page, gives the empty page.
     */
    @Override
    public PagesDTO getPage(int index) {
        List<PagesDTO> pages = adapter.pages;
        if (pages != null && pages.size() != 0 && index >= 0 && index < adapter.pages.size()) {
            return adapter.pages.get(index);
        }
        LOG.d(TAG, "getPage 数据有误：" + index);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("method", "getPage()");
        jsonObject.addProperty("class", "" + getClass().getSimpleName());
        jsonObject.addProperty("bookid", "" + bookId);
        jsonObject.addProperty("pageIndex", String.valueOf(index));
        jsonObject.addProperty("adapter", String.valueOf(adapter != null));
        if (adapter != null && adapter.pages != null) {
            jsonObject.addProperty("adapter.getBookPage", String.valueOf(adapter.pages != null));
            jsonObject.addProperty("adapter.getBookPage.size", "" + adapter.pages.size());
        }
        if (book != null && book.dybookPages != null)
            jsonObject.addProperty("book.dyAllBookPages", "" + book.dybookPages.size());
        else
            jsonObject.addProperty("book.dyAllBookPages", "无法获取 书页数");
        jsonObject.addProperty("currentPage", viewPager2 != null ? "" + viewPager2.getCurrentItem() : "viewPager2 is null");
        jsonObject.addProperty("isDestroy", "" + isDestroyed());
        jsonObject.addProperty("msg", "getPage 数据有误");
        EventBus.getDefault().post(jsonObject);
        CommonLogger.INSTANCE.functionExecute("getPage", "pageIndex " + index, jsonObject.toString());
        return new PagesDTO();
    }

    @Override
    public DyComponentClickReadActivity getActivity() {
        return this;
    }

    @Override
    public int getPageCount() {
        if (adapter == null) {
            return 0;
        }
        return adapter.getItemCount();
    }

    /**
     * Credits the first credit control on the current page that is linked to the game's lesson id.
     * A repeat is cut to the task credit as in the other paths, but a first report is stored and
     * awarded in full. Example: task credit 20, 15 stored, event 10: 25 > 20, so 20 is stored and
     * 5 awarded, and the 5 is also added to todayPkEnergy. A report JSON is then built from the
     * event and sent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshGameEnergy(MagicGameCorrectEvent event) {
        int eventEnergy = event.energy;
        PagesDTO page = getCurrentPage();
        if (page != null) {
            List<PagesDTO.ControlInfoBean> infoBeans = page.control_info;
            if (infoBeans != null) {
                for (final PagesDTO.ControlInfoBean controlInfoBean : infoBeans) {
                    if (TextUtils.isEmpty(controlInfoBean.rel_object_id)||!controlInfoBean.rel_object_id.equals(event.milessonId)||TextUtils.isEmpty(controlInfoBean.control_type)||!controlInfoBean.control_type.contains("学分"))
                           continue;
                    int energy = 0;
                    if (controlInfoBean.getDetail("任务学分") != null)
                        energy = Integer.parseInt(controlInfoBean.getDetail("任务学分"));
                    int current_energy_earned = 0;
                    if (mController.getEnergyHelper().controlInfoEnergyMap.containsKey(controlInfoBean.getDetail("交互点id"))) {
                        int lastenergy = mController.getEnergyHelper().controlInfoEnergyMap.get(controlInfoBean.getDetail("交互点id"));
                        if (lastenergy + event.energy > energy) {
                            mController.getEnergyHelper().controlInfoEnergyMap.put(controlInfoBean.getDetail("交互点id"), energy);
                            current_energy_earned = energy - lastenergy;
                        } else {
                            mController.getEnergyHelper().controlInfoEnergyMap.put(controlInfoBean.getDetail("交互点id"), lastenergy + event.energy);
                            current_energy_earned = event.energy;
                        }
                    } else {
                        mController.getEnergyHelper().controlInfoEnergyMap.put(controlInfoBean.getDetail("交互点id"), eventEnergy);
                        current_energy_earned = event.energy;
                    }
                    mController.getEnergyHelper().energyInfo.todayPkEnergy += current_energy_earned;
                    mController.getEnergyHelper().postEnergy(controlInfoBean, current_energy_earned, true,null);
                    PagesDTO.ControlInfoBean clickControlInfo = mController.getCurrentClickControlInfo();
                    String userBehavior = mController.getEnergyHelper().getUserBehavior(clickControlInfo.control_type, clickControlInfo.getDetail("内容类型"));
                    //获取该交互点剩余学分
                    int shengyuEnergy = 0;
                    // Same animation rule as in updateCorrectSoundFinishEnergy: 0 when the
                    // behaviour is maxed, otherwise the earned value limited by the remaining
                    // allowance.
                    if (!mController.getEnergyHelper().isgetMaxEnergy(userBehavior)) {
                        shengyuEnergy = mController.getEnergyHelper().getShengyuEnergy(userBehavior);
                        if (shengyuEnergy == -1 || current_energy_earned <= shengyuEnergy) {
                            shengyuEnergy = current_energy_earned;
                        }
                    }
                    bookEnergyAnimHelper.addPendingEnergy(controlInfoBean.getDetail("交互点id"), shengyuEnergy);
                    break;
                }

                // The report's control type comes from the first control whose "对象ID" equals the
                // lesson id, even when no credit control matched above.
                String controType = "";
                String milessonId=event.milessonId;
                for (PagesDTO.ControlInfoBean controlInfoBean : infoBeans) {
                    if (TextUtils.equals(controlInfoBean.getDetail("对象ID"),milessonId)){
                        controType = controlInfoBean.getDetail("控制类型");
                        break;
                    }
                }

                int totalNum = event.totalNum;
                int rightNum = event.rightNum;
                JsonObject json = new JsonObject();
                json.addProperty("eid", event.eid);
                json.addProperty("milesson_item_id", milessonId);
                json.addProperty("page_id", page.id);
                json.addProperty("total_timu", totalNum);
                json.addProperty("right_timu", rightNum);

                reportExprce(this, json, bookId, page.sectionId, page.unitSecond, controType, true);  //vip上报
            }
        }
    }

    /**
     * Type 1 hides the guide animation and type 2 tells the guide that listening finished; other
     * types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void listenBookGuide(ListenBookGuideEvent event){
        if (mController == null) return;
        if (event.getType() == 1) {
            GuideComponent clickTrackComponent = mController.clickTrackComponent;
            if (clickTrackComponent!=null)
                clickTrackComponent.hideGuideLottie();
        }else if (event.getType()==2){
            GuideComponent clickTrackComponent = mController.clickTrackComponent;
            if (clickTrackComponent!=null){
                clickTrackComponent.listenBookComplete();
            }
        }
    }

    /**
     * Acts only on jumps for this book whose page id is not -1 and exists in the controller's map.
     * For an unbought book, a request for a non-experience page closes a BaseWebViewActivity if it
     * is the top screen and shows the purchase dialog instead. Otherwise the controller moves to
     * the page's position. A page missing from the map shows a toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void webJumpPage(DyJumpBookPageEvent event) {
        if (event == null) {
            return;
        }
        try {
            if (event.page_id == -1) {
                return;
            }
            if (event.bookid != null && event.bookid.equals(bookId) && mController.getNewBook().map != null) {
                PagesDTO bookPage = mController.getNewBook().map.get(event.page_id);
                if (bookPage != null) {
                    if (mController != null && mController.isNotPurchased() && !bookPage.isExp) {
                        if (ActivityTracker.getTopActivity().getClass().getSimpleName().equals("BaseWebViewActivity")
                                && ActivityTracker.getTopActivity() != null) {
                            ActivityTracker.getTopActivity().finish();
                        }
                        mController.showPurchaseDialog(3);
                        return;
                    }
                    mController.setPageSimple(bookPage.pagePosition, false);
                } else {
                    Toast.makeText(this, "书本已被更改，无法定位", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public String getBookId() {
        return this.bookId;
    }

    @Override
    public BookListItem getBookItem() {//获取书本信息
        return bookItem;
    }

    @Override
    public String getJsonUrl() {
        return jsonUrl;
    }

    /**
     * Falls back to the init bean's book name when no "book_name" extra was given.
     */
    @Override
    public String getBookName() {
        if (TextUtils.isEmpty(bookName) && getBookInitializeBean()!=null)
            return getBookInitializeBean().update_bookitem.bookname;
        return bookName;
    }

    public String getBookLesson() {
        return categoryLesstion;
    }

    public String getBookGrade() {
        return gradeCode;
    }

    public BookInitializeBean getBookInitializeBean() {
        return bookInitializeBean;
    }

    public ComponentEnergyHelper getBookEnergyAnimHelper() {
        return bookEnergyAnimHelper;
    }

    @Override
    public ViewGroup getBookContainerView() {
        return bookContainerView;
    }

    public ViewGroup getRootView() {
        return rootView;
    }

    /**
     * Returns the adapter's own list rather than a copy, so changes to it are visible to the
     * pager. Returns null before an adapter or its pages exist.
     */
    @Override
    public List<PagesDTO> getBookPageList() {
        if (adapter != null) {
            List<PagesDTO> pages = adapter.pages;
            if (pages != null) {
                return pages;
            }
        }
        return null;
    }

    /**
     * Read from the init bean, or 0 without one; this is not the campProductId field.
     */
    @Override
    public int getCampProductId() {
        if (getBookInitializeBean() != null) {
            return getBookInitializeBean().camp_product_id;
        }
        return 0;
    }

    @Override
    public String getGradeLetter() {
        if (getBookInitializeBean() != null) {
            return getBookInitializeBean().update_bookitem.grade_letter;
        }
        return null;
    }

    /**
     * Screen rectangle of the view with id item found inside the pager's first child, or null when
     * the pager has no child yet.
     */
    @Override
    public RectF getClickReadViewRectF() {
        if (viewPager2 != null && viewPager2.getCurrentItem() != -1) {
            View childAt = viewPager2.getChildAt(0);
            if (childAt != null) {
                RectF rectF = FollowLongSentenceAdapter.getViewRectOnScreen((DyComponentClickReadView) childAt.findViewById(R.id.item));
                if (rectF != null) {
                    LOG.d(TAG, "clickReadView.RectF:" + rectF.toString());
                }
                return rectF;
            }
        }
        return null;
    }

    @Override
    public RectF getPagerRectF() {
        if (viewPager2 == null) {
            return null;
        }
        RectF rectF = FollowLongSentenceAdapter.getViewRectOnScreen(viewPager2);
        LOG.d(TAG, "pager.RectF:" + rectF.toString());
        return rectF;
    }

    @Override
    public RectF getRootRectF() {
        if (rootView == null) {
            return null;
        }
        RectF rectF = FollowLongSentenceAdapter.getViewRectOnScreen(rootView);
        LOG.d(TAG, "rootView.RectF:" + rectF.toString());
        return rectF;
    }

    public boolean getScrollEnabled() {
        return viewPager2.isUserInputEnabled();
    }

    /**
     * Membership opened without a book id: leaves experience mode, posts LocakActionHint,
     * refreshes every engine's data and unlocks listen-book chapters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMemberOpenNoBookIdEvent(DyRefreshEventBuyMenberOpen event) {
        LOG.d( "handlePaySuccessEvent 刷新书本11111111111111");
        mController.exitExperience();
        EventBus.getDefault().post(new LocakActionHint());
        mController.refreshAllEngineData();
        ListenBookController.INSTANCE.updateChapterUnLock(mController.getListenBookHelper().getListenBookInfoList());
    }
    /**
     * Same as the handler above, but without posting LocakActionHint.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMemberSuccessEvent(MenberOpenSuccess event) {
        LOG.d( "handlePaySuccessEvent 刷新书本");
        mController.exitExperience();
        mController.refreshAllEngineData();
        ListenBookController.INSTANCE.updateChapterUnLock(mController.getListenBookHelper().getListenBookInfoList());
    }

    /**
     * Clears the close-animation flag, refreshes engine data and unlocks listen-book chapters; the
     * event's book id is only logged.
     */
    @Override
    public void handlePaySuccessEvent(PaySuccessEvent event) {
        OpenMagicBookAnimationHelper.isExecuteCloseAnim = false;
        String bookId = event.bookId;
        LOG.d("handlePaySuccessEvent " + event.bookId + "   " + event.type);
        mController.refreshAllEngineData();
        ListenBookController.INSTANCE.updateChapterUnLock(mController.getListenBookHelper().getListenBookInfoList());
    }

    /**
     * Book data without pages closes the screen, with a toast when SDKController.DEBUG is set.
     * Otherwise the book is prepared in order: state and type from the init bean, ids and the
     * play-button flag, then prepareData with the version, experience and pro-magic flags. The
     * clear-redo flag that prepareData sets is passed back to the init bean, listen-book data is
     * built, and dyinitSuccess fills the adapter.
     */
    @Override
    public DyNewBook dyPrepareBook(DyNewBook book) {
        if (hasDataFail(book)) {
            if (SDKController.DEBUG) {
                showToast("当前书本需要重新发布");
            }
            finish();
            return book;
        }
        book.prepareDataStateInit(bookInitializeBean);
        book.prepareDataBookType(bookInitializeBean);
        book.bookid = bookId;
        book.banPageId = banPageId;
        book.showPlayButton = bookInitializeBean.engine_info.isIs_show_play_button();
        // current_version 1 is passed as the non-full-version flag. The experience flag is true
        // when the buy engine equals TYPE_DY_EXP's value.
        book.prepareData(mController, bookInitializeBean.engine_info.current_version == 1,
                dy_Buy_energy.equals(DYBookBuyType.TYPE_DY_EXP.getValue()), isProMagicType());
        bookInitializeBean.clearRedoBtn(book.showMoreComponentClearRedoBtn);
        mController.getListenBookHelper().initData(book, bookInitializeBean);
        setBookInitializeInfo();
        dyinitSuccess(book);
        setBookItem(book);
        return book;
    }

    /**
     * True when the book, its data or its page list is missing or empty.
     */
    public boolean hasDataFail(DyNewBook book) {
        if (book != null) {
            EBook data = book.data;
            if (data != null) {
                List<PagesDTO> pages = data.pages;
                if (pages != null && pages.size() != 0) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Fills the adapter, restarts the update timer and the 1.5 s swipe countdown, and notifies the
     * controller. The first call picks the start page with checkFirstPage and updates the guide
     * state; later calls only return the pager to the controller's current position.
     */
    @Override
    public void dyinitSuccess(final DyNewBook book) {
        if (book != null)
            this.book = book;
        if (mController != null)
            mController.setProgressBarVisible(false);
        adapter.setPages(book.dybookPages, bookId);
        startUpdateTimer();//时间更新
        checkStartOrGuide();
        mController.onBookLoaded(book);
        if (!initial) {
            checkFirstPage(book);
            AppPrefs.setRecommendGuide(this);
            EventBus.getDefault().post(new SingleBookRefreshEvent(bookId, "update_guide_state"));
            initial = true;
        } else {
            viewPager2.setCurrentItem(mController.getCurrentPosition());
        }
        SDKController.getInstance().notifyOpenBookSuccess();
        ReportHelper.getInstance().recordAction("课本打开成功");
    }

    /**
     * Switching to the full version sets current_version to 0, and switching away sets it to 1. A
     * page valid for the new version is saved as last read. Clearing initial and page_id makes the
     * following dyPrepareBook reopen at that page through checkFirstPage.
     */
    @Override
    public void changeVersion(boolean isFullVersion) {
        bookInitializeBean.engine_info.current_version = !isFullVersion ? 1 : 0;
        getVersionChangePage(isFullVersion);
        initial = false;
        page_id = null;
        dyPrepareBook(this.book);
    }

    /**
     * Saves the current page as last read, with one exception. When switching to the full version
     * from a page whose version is not 0, the nearest version-0 page is searched forward from the
     * controller position and then backward. Example: positions 5 to 9 hold versions [1, 1, 0, 1,
     * 1] and the position is 5, so the forward search finds position 7. With no version-0 page at
     * all, -1 is saved.
     */
    public void getVersionChangePage(boolean isFullVersion) {
        PagesDTO currentPage = getCurrentPage();
        boolean hasPage = currentPage != null;
        if (isFullVersion) {
            if (currentPage == null || currentPage.version != 0) {
                int pageId = -1;
                for (int position = mController.getCurrentPosition(); position < getPageCount(); position++) {
                    if (getPage(position).version == 0) {
                        pageId = getPage(position).id;
                        break;
                    }
                }
                if (pageId == -1) {
                    for (int position = mController.getCurrentPosition(); position >= 0; position--) {
                        if (getPage(position).version == 0) {
                            pageId = getPage(position).id;
                            break;
                        }
                    }
                }
                AppPrefs.setBookLastRead(this, bookId, pageId);
                return;
            }
            if (hasPage) {
                AppPrefs.setBookLastRead(this, bookId, currentPage.id);
            }
        } else if (hasPage) {
            AppPrefs.setBookLastRead(this, bookId, currentPage.id);
        }
    }

    /**
     * Runs every second on the main thread. While the current page's load task is not in state 2,
     * the item is rebound. The first tick in state 2 marks the task refreshed and rebinds with a
     * ready listener that runs the pending page callback when that position reports ready; later
     * ticks run a pending callback directly. Each tick also reapplies hideSystemUI. An exception
     * is logged and, as with any RxJava error, ends the ticking until the timer is restarted.
     */
    private void startUpdateTimer() {
        if (timer != null && !timer.isDisposed()) {
            timer.dispose();
        }
        timer = Observable.interval(1000L, 1000L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(l -> {
                    if (mController.getCurrentPosition() == -1) {
                        return;
                    }
                    ResourceLoader.LoadTask loadState = mController.getResourceLoader().findTask(adapter.pages.get(mController.getCurrentPosition()));
                    if (loadState != null) {
                        if (loadState.state != 2) {
                            adapter.notifyItemChanged(mController.getCurrentPosition());
                        } else if (!loadState.refreshed) {
                            loadState.refreshed = true;
                            int currentPosition = mController.getCurrentPosition();
                            adapter.readyListener = position -> {
                                if (pageChangedCallback != null && position == mController.getCurrentPosition()) {
                                    pageChangedCallback.onPageChangeSuccess();
                                    pageChangedCallback = null;
                                }
                            };
                            adapter.notifyItemChanged(currentPosition);
                        } else if (pageChangedCallback != null) {
                            pageChangedCallback.onPageChangeSuccess();
                            pageChangedCallback = null;
                        }
                    }
                    hideSystemUI();
                }, throwable -> LOG.e(TAG, "startUpdateTimer 报错", throwable));
    }

    /**
     * Shows the version popup when the controller has version data and the converted init info
     * carries popup text. It then applies the energy-ball setting and stores it in preferences.
     */
    private void popChangeVersionDialog() {
        if (bookInitializeBean != null && bookInitializeBean.engine_info != null) {
            if (mController.versionData != null && mController.getActivity().getBookInitializeBean() != null) {
                String popup_content = BookMagicInfoConverter.convert(mController.getActivity().getBookInitializeBean()).popup_content;
                if (StringUtil.stringIsNotEmpty(popup_content)) {
                    mController.showConfirmDialog("", popup_content, "确定", new DyMagicClickReadController.VersionConfirmListener(mController));
                }
            }
            mController.setShowEnergyBall(bookInitializeBean.engine_info.isShowEnergyBall);
            AppPreferences.INSTANCE.setShowEnergyBall(mController.showEnergyBall);
        }
    }

    private void practiceReportFailure() {
        if (!TextUtils.isEmpty(bookId)) {
            DyPracticeHelper.findLocalPracticeReportFailure(bookId, "book");
        }
    }

    /**
     * Re-uploads each evaluation whose stored status is 2.
     */
    private void queryDBUploadFailure() {
        mController.getBookStatusHelper();
        for (EvaluationInfo info : BookStatusHelper.getEvaluationInfoDao().queryBuilder().where(EvaluationInfoDao.Properties.Status.eq(2)).build().list()) {
            mController.getBookStatusHelper().uploadEvaluation(info);
        }
    }

    private void queryReciteFailure() {
        for (ReciteInfo info : mController.getReciteStatusHelper().queryAllReciteFailure()) {
            mController.getReciteStatusHelper().uploadRecite2Oss(info);
        }
    }

    /**
     * Saves the page id and the current engine type name as this book's last read.
     */
    private void saveCurrentReadPageInfo() {
        PagesDTO currentPage = getCurrentPage();
        if (currentPage != null) {
            AppPrefs.setBookLastRead(this, bookId, currentPage.id);
            AppPrefs.setBookLastReadType(this, bookId, mController.getCurrentEngineType().name());
            return;
        }
        LOG.w(TAG, "Failed to saveLastRead2,current bookPageBean is null");
    }

    /**
     * Applies only to the cube lesson, read, camp and magic engine types. It builds the
     * listen-book init info from the buy action, the engine type, the buy engine and the VIP flag.
     * The buy action is an empty string when any link of
     * current_init_info.order_info.dy_buy_action is missing. The info goes to ListenBookController
     * and is kept for onResume; exceptions are printed and ignored.
     */
    private void setBookInitializeInfo() {
        try {
            if (bookInitializeBean != null && (bookInitializeBean.engine_info.getEngineType() == BookOpenEngineBean.EngineType.ENGINE_CUBE_LESSON
                    || BookOpenEngineBean.isCubeReadVersion(bookInitializeBean.engine_info.getEngineType())
                    || BookOpenEngineBean.isCubeCampVersion(bookInitializeBean.engine_info.getEngineType())
                    || BookOpenEngineBean.isCubeMagicVersion(bookInitializeBean.engine_info.getEngineType()))) {
                BookInitializeInfo info = new BookInitializeInfo();
                BookInitInfoBean current_init_info = bookInitializeBean.current_init_info;
                BookMagicInfo.OrderInfoBean order_info;
                JsonObject dy_buy_action;
                if (current_init_info != null && (order_info = current_init_info.order_info) != null
                        && (dy_buy_action = order_info.dy_buy_action) != null) {
                    info.setDyBuyAction(GsonUtils.toJson(dy_buy_action));
                } else {
                    info.setDyBuyAction("");
                }
                if (bookInitializeBean.engine_info != null) {
                    info.setEngineType(bookInitializeBean.engine_info.getEngineType().getValue());
                    info.setDyBuyEngine(bookInitializeBean.engine_info.getDyBuyEngin());
                }
                UserInfo user_info = bookInitializeBean.user_info;
                if (user_info != null) {
                    info.set_vip(user_info.is_vip);
                }
                ListenBookController.INSTANCE.setBookInitInfo(info);
                bookInitializeInfo = info;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Notifies the SDK, removes the open-book view, and snapshots the page only while the book id
     * is still the original one. If the book opened with an animation, a close animation is drawn
     * on the previous activity, or on the top one, using the snapshot as content. Last-read info
     * is saved only after the first page was chosen.
     */
    @Override
    public void back() {

        SDKController.getInstance().notifyBookExit(mController.getCurrentPosition());
        removeOpenBookView(mMultiOpenBookInfo);
        if (TextUtils.equals(DYOriginalBookId, bookId)) {
            saveCurrentPagePictureToMemory();
        }
        if (mMultiOpenBookInfo != null && mMultiOpenBookInfo.getHasStartAnim()) {
            Activity topAct = ActivityTracker.getPreviousActivity();
            if (topAct ==null ){
                topAct = ActivityTracker.getTopActivity();
            }
            if (topAct != null) {
                // When the first page is closed and this is the only open book, the cover target
                // moves to the top right: x = screen width minus 56 dp, y = 0.
                if(BookOpenController.getInstance().firstPageClosed && BookOpenController.getInstance().openBookIds.size()==1) {
                    mMultiOpenBookInfo.setCoverLeft(DisplayUtils.getScreenWidth(ActivityTracker.getApplication())- Utils.dpToPx(ActivityTracker.getApplication(), 56.0F));
                    mMultiOpenBookInfo.setCoverTop(0.0F);
                }

                OpenBookView openBookView = OpenMagicBookAnimationHelper.addOpenBookViewToActivity( topAct);
                if (animateBitmap != null) {
                    mMultiOpenBookInfo.setContent(animateBitmap);
                }
                OpenMagicBookAnimationHelper.newShowCloseAnim(openBookView, mMultiOpenBookInfo.getCover(), mMultiOpenBookInfo.getContent(), mMultiOpenBookInfo.getCoverLeft(), mMultiOpenBookInfo.getCoverTop(), mMultiOpenBookInfo.getBooid());
            }
        }
        Utils.resetState();
        if (initial) {
            saveCurrentReadPageInfo();
            if (mController != null && mController.getCurrentPage() != null) {
                // Stores the page id, unit and second-level unit as JSON for this book.
                AppPrefs.saveLastPageInfo(getActivity(), new Gson().toJson(new PageInfoHolder.PageInfo(mController.getCurrentPage().id,mController.getCurrentPage().unit,mController.getCurrentPage().unitSecond)),bookId);
            }
            //刷新我的书架列表
            EventBus.getDefault().post(new RefreshMuluEvent());
        }
        finish();
    }

    /**
     * overridePendingTransition takes effect when called right after finish, so it follows
     * super.finish.
     */
    @Override
    public void finish() {
        super.finish();
        if (removeAnim) {
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }

    /**
     * Stops the timer and unregisters the book id, clearing the page records once no book is open.
     * It then releases controller and listen-book resources, detaches the adapter and queues the
     * page-visit upload on BookPageRecordHelper's single-thread executor.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null && !timer.isDisposed()) {
            timer.dispose();
        }
        // 删除 opendBookId
        BookOpenController.getInstance().openBookIds.remove(bookId);
        if (BookOpenController.getInstance().openBookIds.isEmpty()) {
            BookOpenController.getInstance().openPageRecords.clear();
        }
        if (mController != null) {
            mController.releaseStudyResources();
        }
        ListenBookController.INSTANCE.release(true);
        // The read-time reports use the current page, so they stay before the adapter is detached
        // below.
        if (isProMagicType()) {
            ListenBookController.INSTANCE.reportReadTimeListenBook(true, getCurrentPage().chaperId, getCurrentPage().unitSecond, !getCurrentPage().isExp);
            ListenBookController.INSTANCE.reportUserListenTimeDetail(getCurrentPage().chaperId, getCurrentPage().unitSecond);
            if (!ListenBookFloatViewController.getInstance().viewExpand() || ListenBookFloatViewController.getInstance().floatViewRemove()) {
                if (BookOpenController.getInstance().openBookIds.isEmpty()) {
                    ListenBookController.INSTANCE.release(true);
                }
            }
        }
        viewPager2.setAdapter(null);
        // Uploads this screen's visits that are not yet stored locally for this user and book,
        // plus every local row whose upload flag is false. On success the pending rows are marked
        // uploaded and updated, and the new rows are inserted with upload set to true. On failure
        // the new rows are only inserted. The database work runs on the single-thread executor.
        BookPageRecordHelper.INSTANCE.getSingleThreadExecutor().execute(() -> {
            //上传sing_page_records页面停留记录
            List<BookPageRecord> needUploadList = new ArrayList<>();
            List<BookPageRecord> localRecordList = DaoManager.getSession().getDao(BookPageRecordDao.class).queryBuilder().where(BookPageRecordDao.Properties.Uid.eq(Utils.getUid()),BookPageRecordDao.Properties.Bookid.eq(bookId)).build().list();
            List<BookPageRecord> localNoLoadList = DaoManager.getSession().getDao(BookPageRecordDao.class).queryBuilder().where(BookPageRecordDao.Properties.Upload.eq(false)).build().list();
            if (localRecordList==null||localRecordList.isEmpty()){
                needUploadList.addAll(pageRecordList);
            }else{
                for (BookPageRecord itemRecord: pageRecordList) {
                    boolean missMatch = true;
                    for (BookPageRecord itemLocal: localRecordList) {
                        // A visit is already known when its user id, book id, section id and page
                        // id all match a local row.
                        if (TextUtils.equals(itemRecord.uid,itemLocal.uid)
                                &&TextUtils.equals(itemRecord.bookid,itemLocal.bookid)
                                &&TextUtils.equals(itemRecord.section_id,itemLocal.section_id)
                                &&itemRecord.page_id==itemLocal.page_id){
                            missMatch = false;
                        }
                    }
                    if (missMatch){
                        needUploadList.add(itemRecord);
                    }
                }
            }
            List<BookPageRecord> uloadList = new ArrayList<>();
            uloadList.addAll(needUploadList);
            if (localNoLoadList!=null&&!localNoLoadList.isEmpty()){
                uloadList.addAll(localNoLoadList);
            }
            if (!uloadList.isEmpty()){
                Map<String, Object> map = new HashMap<>();
                map.put("book_data",uloadList);
                mController.getWisdomComponentVm().bookPageRecordReportVM(map, new NetJavaListener<JsonObject>() {
                    @Override
                    public void onSuccess(JsonObject jsonObject) {
                        BookPageRecordHelper.INSTANCE.getSingleThreadExecutor().execute(() -> {
                            if (localNoLoadList!=null&&!localNoLoadList.isEmpty()){
                                for (BookPageRecord item : localNoLoadList) {
                                    item.upload =true;
                                }
                                DaoManager.getSession().getDao(BookPageRecordDao.class).updateInTx(localNoLoadList);
                            }
                            if (!needUploadList.isEmpty()){
                                for (BookPageRecord item : needUploadList) {
                                    item.upload =true;
                                }
                                DaoManager.getSession().getDao(BookPageRecordDao.class).insertInTx(needUploadList);
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (!needUploadList.isEmpty()){
                            BookPageRecordHelper.INSTANCE.getSingleThreadExecutor().execute(() -> DaoManager.getSession().getDao(BookPageRecordDao.class).insertInTx(needUploadList));
                        }
                    }
                });
            }
        });
        if (mController.getWisdomComponentVm() != null) {
            mController.getWisdomComponentVm().onClearedDelay();//延迟释放vm
        }
    }

    /**
     * Only the "page_id" extra is read from the new intent. checkFirstPage then repositions the
     * pager within the book that is already loaded.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.page_id = intent.getStringExtra("page_id");
        checkFirstPage(book);
    }

    /**
     * Records this book as the current one in preferences and in the book-UUID store, resumes the
     * listen-book component, and hands this book's init info to ListenBookController again.
     */
    @Override
    public void onResume() {
        super.onResume();
        AppPrefs.setStringValue(this, "dy_book_id", bookId);
        CoreBookPreferences.setCurrentBookUUID(mController.getStudyTimeHelper().bookUuid);
        LOG.d("BookOpenController", "444444444444");
        if (mController != null) {
            getIntent().getBooleanExtra("scan_qrcode", false);
        }
        if (mController != null) {
            DyListenBookComponent listenBookComponent = mController.listenBookComponent;
            if (listenBookComponent != null) {
                listenBookComponent.onResume();
            }
        }
        if (bookInitializeInfo != null) {
            ListenBookController.INSTANCE.setBookInitInfo(bookInitializeInfo);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            hideSystemUI();
        }
    }

    /**
     * Called from initData, on focus regain and on every timer tick, so the flags come back
     * whenever something clears them.
     */
    public void hideSystemUI() {
        getWindow().getDecorView().setSystemUiVisibility(3846);
    }

    public void showSystemUI() {
        View decorView = getWindow().getDecorView();
        // 0xf06 equals 3846, so this clears exactly the bits that hideSystemUI sets and keeps all
        // the others.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~0xf06);
    }

    public void notifyAdapter(int position) {
        adapter.notifyItemChanged(position);
    }

    /**
     * Ignored within 1000 ms of the last accepted tap. Media is paused and cleared now and again 1
     * s later, then the note is fetched. lastTime is set when the request starts, not when the
     * note opens.
     */
    public void shoNotesDialog(PagesDTO.NoteInfoBean noteInfoBean) {
        if (System.currentTimeMillis() - lastTime < 1000) {
            return;
        }
        HashMap<String, Object> trailers = ThinkingAnalyticsHelper.createProperties();
        trailers.put("button", "注释");
        trailers.put("chapter_name", mController.getCurrentPage().unitSecond);
        if (engineType == BookOpenEngineBean.EngineType.ENGINE_CUBE_LISTEN) {
            trailers.put("page", "有声书");
        } else if (engineType == BookOpenEngineBean.EngineType.ENGINE_CUBE_EBOOK) {
            trailers.put("page", "电子书");
        }else {
            trailers.put("page", "智能练习");
        }
        trailers.put("vip", AppPrefs.isVip(this, Utils.getUid()));
        ThinkingAnalyticsHelper.setup();
        mController.pauseAllMedia();
        mController.clearMediaState();
        // 1秒后再次停止播放
        MainHandler.postDelayed(() -> {
            mController.pauseAllMedia();
            mController.clearMediaState();
        }, 1000);
        jumpToNoteDialog(noteInfoBean);
        lastTime = System.currentTimeMillis();
    }

    /**
     * Requests the analysis only in state 8, but lastTime is updated in any state, so a tap in
     * another state still starts the 1000 ms block.
     */
    public void showAnalySisDialog(PagesDTO.AnalysisInfoBean bean) {
        if (System.currentTimeMillis() - lastTime < 1000L) {
            return;
        }
        if (mController.getBookState() == 8) {
            HashMap<String, Object> values = ThinkingAnalyticsHelper.createProperties();
            values.put("button", "解析点");
            values.put("page", mController.getEnginTypeName());
            values.put("vip", AppPrefs.isVip(this, Utils.getUid()));
            ThinkingAnalyticsHelper.setup();
            new Gson().toJson(bean);
            reqAnalysis(bean);
        }
        lastTime = System.currentTimeMillis();
    }

    /**
     * Re-enables swiping 1.5 s after the book loads, using CountdownController.
     */
    public void checkStartOrGuide() {
        new CountdownController().startCountdown(1500L, new CountdownController.CountdownListener() {
            @Override
            public void onTick(Long number) {

            }

            @Override
            public void onFinish() {
                setScrollEnabled(true);
            }
        });
    }

    @Override
    public void enableScroll(boolean enable) {
        setScrollEnabled(enable);
    }

    /**
     * Allows swiping only when the next page has an answer track or an analysis and is not locked;
     * otherwise swiping is turned off. On the last page, the next index returns getPage's empty
     * page.
     */
    public void checkNextPage() {
        PagesDTO page = getPage(viewPager2.getCurrentItem() + 1);
        if (page != null) {
            if ((page.hasAnswerTrank() || page.hasAnalysisInfo()) && !mController.isLockedPage(viewPager2.getCurrentItem() + 1)) {
                enableScroll(true);
                return;
            }
            enableScroll(false);
        }
    }

    /**
     * True only when the next page has an answer track and is not locked.
     */
    public boolean checkNextPageScollState() {
        PagesDTO page = getPage(viewPager2.getCurrentItem() + 1);
        if (page != null) {
            if (!page.hasAnswerTrank() && !page.hasAnswerTrank()) {
                return false;
            }
            return !mController.isLockedPage(viewPager2.getCurrentItem() + 1);
        }
        return false;
    }

    /**
     * 这里判断是否可以进入下一页
    * */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // DOWN resets the gesture. MOVE measures the step since the last X and, on leftward steps,
        // shows tips or dialogs and marks blocked swipes in isMove. UP consumes a marked gesture.
        // Returning true without calling super keeps the event away from the pager, and book state
        // 10 skips all of these checks.
        float nowY = ev.getY();
        float nowX = ev.getX();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                beforeX = ev.getX();
                downY = nowY;
                downX = nowX;
                isMove = false;
                break;
            }
            case MotionEvent.ACTION_UP: {
                if (mController.getBookState() == 10)
                    return super.dispatchTouchEvent(ev);
                if (isMove) {
                    // On the last position, a marked swipe shows one of two tips when section data
                    // exists: the end of the book when the current chapter is the last section,
                    // and coming soon otherwise. The UP is consumed either way.
                    if (adapter.getItemCount() == mController.getCurrentPosition() + 1) {
                        PagesDTO currentPage = getCurrentPage();
                        if (book!=null&&  book.dyBookSections != null) {
                            int position = 0;
                            for (int i = 0; i < book.dyBookSections.size(); i++) {
                                if (currentPage != null && book.dyBookSections.get(i).id.intValue() == currentPage.chaperId) {
                                    position = i;
                                    break;
                                }
                            }
                            if (position == book.dyBookSections.size() - 1) {
                                mController.showTip("已经是最后一页啦！");
                            }else {
                                mController.showTip("后续内容即将上线，敬请期待。");
                            }
                        }
                        return true;
                    }
                    // A banned next page while audio is still playing gets a tip, and the UP is
                    // consumed either way.
                    if (mController.isNextPageBanned(mController.getCurrentPosition()) && !mController.isAudioIdle()) {
                        mController.showTip("下一任务暂未开始。");
                    }
                    isMove = false;
                    return true;
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (mController.getBookState() == 10|| mController.touchLocked||mVideoIntercpt)
                    return super.dispatchTouchEvent(ev);

                float offset = ev.getX() - beforeX;
                if (offset < 0) {//表示向左滑动
                    // In state 8, moving toward a next page that needs the answer dialog shows the
                    // title component once for buyers and the purchase dialog for everyone else.
                    // The move still reaches the pager.
                    if (mController != null && mController.getBookState() == 8 && mController.isAnswerDialogNeeded(mController.getNextPage())) {//下一页是答案页
                        if (isBuy()) {
                            if (!mController.vipTipShown) {
                                mController.vipTipShown = true;
                                mController.showComponent(mController.titleProComponent);
                            }
                        } else {
                            mController.showPurchaseDialog(3);
                        }
                    }else {//不是回答页的处理

                        // For cube listen and ebook, a paid next page passes the move straight to
                        // the pager and skips the checks below.
                        if (engineType==BookOpenEngineBean.EngineType.ENGINE_CUBE_LISTEN||engineType==BookOpenEngineBean.EngineType.ENGINE_CUBE_EBOOK){
                            if (mController != null && mController.isPayRequired(mController.getNextPage())) {
                                return super.dispatchTouchEvent(ev);
                            }
                        }else {
                            if (!mController.isAudioIdle()) {
                                if (mController.isNextPageBanned(mController.getCurrentPosition())) {
                                    isMove = true;
                                    return true;
                                }
                            }
                            // An experience-locked next page consumes every move. The purchase
                            // dialog appears only when notBuyable is set and the move is not part
                            // of a manual page change.
                            if (mController != null && mController.isExpPageLocked(mController.getNextPage())) {
                                if (mController.notBuyable) {
                                    CommonLogger.INSTANCE.commonLogger(TAG, "不支持购买");
                                    if (!isManualControl) {
                                        isMove = true;
                                        mController.showPurchaseDialog(3);
                                    }
                                }
                                return true;
                            }
                        }
                    }
                    // Because offset is a per-event step, only a single step of more than 50 px
                    // marks a banned next page.
                    if (Math.abs(offset) > 50) {
                        if (mController.isNextPageBanned(mController.getCurrentPosition())) {
                            isMove = true;
                        }
                    }
                }
                if(offset<-20 && mController.isShumeiEngine()){
                    //防止点击右下角跳转
                    if (adapter.getItemCount() == mController.getCurrentPosition() + 1)
                    {
                        isMove = true;
                    }
                }
                beforeX = ev.getX();
                break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setScrollEnabled(boolean enable) {
        viewPager2.setUserInputEnabled(enable);
    }

    /**
     * 上传答案时长  后台，总体时间时长上传
     */
    @Override
    public void uploadTime(int chapterId, boolean isExp, boolean needSave) {
        // elapsedMs counts the seconds read in this book; each report carries those since the last.
        uploadOpenBookTime(chapterId, bookId, isExp, mController.getStudyTimeHelper().elapsedMs, true);
        // appStateEvent calls this with the current chapter when the app goes to the background.
        mController.getStudyTimeHelper().elapsedMs = 0;
    }

    @Override
    public void resetAdapterData(int index) {
    }

    @Override
    public void filterAdapterData(String data) {
    }

    @JSCommand(command = "webview_popup")
    public void onCallback(@JSMessage String message) {
    }

    /**
     * Applies a new init bean. It takes the book id from update_bookitem, picks the engine from
     * the buy engine, sets the buy status and experience page 0, adds components without re-adding
     * the view, and reloads through handleIntent. Here only a buy engine equal to TYPE_DY_PRO's
     * value gives ENGINE_V2_PRO, while init treats any non-experience value as pro. Finally the
     * controller re-enters its position with lastPosition set to -1.
     */
    public void refreshBook(BookInitializeBean bookInitializeBean) {
        if (bookInitializeBean != null) {
            UpDataBookItem update_bookitem = bookInitializeBean.update_bookitem;
            if (update_bookitem != null) {
                this.bookId = update_bookitem.bookid;
            }
        }
        String dyBuyEngin = bookInitializeBean.engine_info.getDyBuyEngin();
        Logger2.log(TAG, Log.VERBOSE, "refreshBook dyBuyEngin : " + dyBuyEngin);
        Logger2.log(TAG, Log.VERBOSE, "refreshBook isBuy : " + bookInitializeBean.engine_info.isBuy());
        if (!TextUtils.isEmpty(dyBuyEngin) && dyBuyEngin.equals(DYBookBuyType.TYPE_DY_PRO.getValue())) {
            engineType = BookOpenEngineBean.EngineType.ENGINE_V2_PRO;
        } else {
            engineType = BookOpenEngineBean.EngineType.ENGINE_V2_PRO_EXP;
        }
        mController.initEngine(engineType, initengineType);
        mController.setDyBuyEngieType(dyBuyEngin);
        getActivity().updateBuyStatus(bookInitializeBean.engine_info.isBuy() ? 1 : 0);
        mController.setExperiencePage(0);
        this.bookInitializeBean = bookInitializeBean;
        String jsonurl = bookInitializeBean.engine_info.getJsonurl();
        Logger2.log(TAG, Log.VERBOSE, "refreshBook jsonUrl : " + jsonurl);
        addControl(false);
        handleIntent(jsonurl);
        BookListItem bookItem = this.bookItem;
        boolean buy = isBuy();
        String bookId = this.bookId;
        if (bookItem != null) {
            new TrackEntry("order_state", buy ? "已订购" : "未订购");
            ThinkingAnalyticsHelper.flush();
            new TrackEntry("book_id", bookId);
            ThinkingAnalyticsHelper.flush();
        }
        mController.requestBookInfo();
        int currentPosition = mController.getCurrentPosition();
        mController.lastPosition = -1;
        mController.changePage(currentPosition, isManualControl);
    }

    /**
     * isBookOpened blocks overlapping calls until the open callback clears it. After 3 s behind a
     * blocking loader, only the book data is fetched. On success with an init bean whose engine is
     * not the SDK type named on that line, the fields and engine type are reset and the book is
     * rebuilt; otherwise the screen finishes.
     */
    @Override
    public void refreshBookEngineData(String jsonurl) {

        if (mController != null) {
            if (mController.isBookOpened) {
                return;
            }
            mController.isBookOpened = true;
            mController.setBookState(0);
            mController.engineRefreshing = true;
        }
        Observable.timer(3000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showBlockLoading("数据加载中...", false))
                .doFinally(() -> hideBlockLoading())
                .subscribe((i) -> {
                    BookOpenController.getInstance().openBook(this, new BookEngineParam(jsonurl).setCampProductId(String.valueOf(campProductId)).setOnlyGetData(true).setCurrentEngineType(null), new BookOpenController.SimpleOpenCallback() {
                        @Override
                        public void onFail(BookOpenResult result) {
                            mController.isBookOpened = false;
                            try {
                                LOG.e(TAG,"购买成功后获取引擎数据失败："+new Gson().toJson(result));
                            }catch (Exception exception){
                                exception.printStackTrace();
                                LOG.e(TAG,"购买成功后获取引擎数据失败");
                            }
                        }

                        @Override
                        public void onSuccess(BookOpenResult result) {
                            mController.isBookOpened = false;
                            if (result != null) {
                                BookInitializeBean bookInitializeBean = result.getInitBean();
                                if (bookInitializeBean != null && bookInitializeBean.engine_info != null && bookInitializeBean.engine_info.getEngineType() != BookOpenEngineBean.EngineType.ENGINE_SDK_RENJIAO) {
                                    LOG.d("handlePaySuccessEvent", "refreshBookEngineData jsonurl : " + bookInitializeBean.engine_info.getDyBuyEngin());
                                    isNewUser = false;
                                    UpDataBookItem update_bookitem = bookInitializeBean.update_bookitem;
                                    if (update_bookitem != null) {
                                        bookId = update_bookitem.bookid;
                                    }
                                    mController.setDyBuyEngieType(bookInitializeBean.engine_info.getDyBuyEngin());
                                    getActivity().updateBuyStatus((bookInitializeBean.engine_info.isBuy()) ? 1 : 0);
                                    mController.setExperiencePage(-1);
                                    DyComponentClickReadActivity.this.bookInitializeBean = result.getInitBean();
                                    isBookFree = bookInitializeBean.engine_info.isIs_free();
                                    engineType = bookInitializeBean.engine_info.getEngineType();
                                    dy_Buy_energy = bookInitializeBean.engine_info.getDyBuyEngin();
                                    String jsonurl = bookInitializeBean.engine_info.getJsonurl();
                                    // Same derivation as in init, except that all three types
                                    // listed here keep their value. Example: a buy engine equal to
                                    // TYPE_DY_EXP's value turns any other type into
                                    // ENGINE_V2_PRO_EXP.
                                    if (engineType==BookOpenEngineBean.EngineType.ENGINE_SHUMEI||engineType==BookOpenEngineBean.EngineType.ENGINE_CUBE_LISTEN||engineType==BookOpenEngineBean.EngineType.ENGINE_CUBE_EBOOK){
                                        if (engineType==BookOpenEngineBean.EngineType.ENGINE_CUBE_LISTEN){
                                            engineType=BookOpenEngineBean.EngineType.ENGINE_CUBE_LISTEN;
                                        }else if (engineType==BookOpenEngineBean.EngineType.ENGINE_CUBE_EBOOK){
                                            engineType=BookOpenEngineBean.EngineType.ENGINE_CUBE_EBOOK;
                                        }
                                    }else {
                                        if (!TextUtils.isEmpty(dy_Buy_energy)&&!dy_Buy_energy.equals(DYBookBuyType.TYPE_DY_EXP.getValue()))   //不是体验
                                        {
                                            engineType= BookOpenEngineBean.EngineType.ENGINE_V2_PRO;
                                        } else {
                                            engineType= BookOpenEngineBean.EngineType.ENGINE_V2_PRO_EXP;
                                        }
                                    }
                                    // Unlike init, this path runs initEngine after addControl and
                                    // handleIntent.
                                    addControl(false);
                                    handleIntent(jsonurl);
                                    mController.initEngine(engineType, initengineType);
                                    mController.requestBookInfo();
                                    mController.checkCampBan(bookInitializeBean);
                                } else {
                                    finish();
                                }
                            } else if (result != null && result.getThrowable() != null) {
                                LOG.e(TAG,"购买成功后获取引擎数据失败："+result.getThrowable().toString());
                            } else {
                                LOG.e(TAG,"购买成功后获取引擎数据为空");
                            }
                        }
                    });
                }).isDisposed();
    }

    @Override
    public void trackTimeDru(boolean needSave) {
    }

    /**
     * Copies the book kind to bookItem when one exists.
     */
    private void setBookItem(final DyNewBook book) {
        if (bookItem != null)
            bookItem.kind = book.data.kind;
    }

    /**
     * Book ids starting with "prev" request the preview note instead of the published one. The
     * note URL uses book.data.bookId. The response opens ControlNotesActivity for
     * otherRequestCode, which onActivityResult answers with noteTypeUpdateEnergy. Network errors
     * are ignored.
     */
    private void jumpToNoteDialog(PagesDTO.NoteInfoBean infoBean) {

        String mode = "publish";
        if (bookId.startsWith("prev")) {
            mode = "preview";
        }
        WeakNetworkManager.init();
        String url = WeakNetworkManager.getBaseUrl() + "/cube/note_node/get_published_note?note_id="
                + infoBean.note_id + "&book_id=" + book.data.bookId + "&mode=" + mode + "&utk=" + UtkUtils.getUtkPost(Utils.getUserId(this));

        ApiHandler.getBaseApi().commonJsonElementGet(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(JsonElement jsonElement) {
                        NoteNodeInfo nodeInfo = GsonUtil.changeGsonToBean(jsonElement.getAsJsonObject(), NoteNodeInfo.class);
                        if (nodeInfo != null) {
                            HashMap<String, Object> values = ThinkingAnalyticsHelper.createProperties();
                            values.put("button", "视频注释播放");
                            values.put("page", mController.getEnginTypeName());
                            values.put("control_type", "注释");
                            values.put("chapter_name", mController.getCurrentPage().unitSecond);
                            values.put("book_id", mController.getBookId());
                            MagicTrackPreValue.setBookNodeTrackVideo(values);
                            Intent intent = new Intent(DyComponentClickReadActivity.this, ControlNotesActivity.class);
                            intent.putExtra("url", nodeInfo.getUrl());
                            intent.putExtra("video_img", nodeInfo.getVideo_img());
                            intent.putExtra("videoUrl", nodeInfo.getMp4_url());
                            intent.putExtra("video_id", nodeInfo.getVideo_id());
                            intent.putExtra("is_interact", nodeInfo.getHas_interact());
                            intent.putExtra("is_node", nodeInfo.getHas_text());
                            startActivityForResult(intent, DyMagicClickReadController.otherRequestCode);
                        }

                    }
                });
    }

    /**
     * Uses the same preview rule as jumpToNoteDialog. The analysis node opens ControlNotesActivity
     * with the video node list and is started without expecting a result.
     */
    private void reqAnalysis(PagesDTO.AnalysisInfoBean analysisInfoBean) {
        String mode = "publish";
        if (bookId.startsWith("prev")) {
            mode = "preview";
        }
        WeakNetworkManager.init();
        String url = WeakNetworkManager.getBaseUrl() + "/cube/analysis_node/" + analysisInfoBean.analysis_id
                + "/get_published_node?mode=" + mode + "&utk=" + UtkUtils.getUtkPost(Utils.getUserId(this));

        ApiHandler.getBaseApi().commonJsonElementGet(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(JsonElement jsonElement) {
                        AnalysisNodeInfo nodeInfo = GsonUtil.changeGsonToBean(jsonElement.getAsJsonObject(), AnalysisNodeInfo.class);
                        HashMap<String, Object> values = ThinkingAnalyticsHelper.createProperties();
                        values.put("button", "视频解析播放");
                        values.put("page", mController.getEnginTypeName());
                        values.put("control_type", "答案解析");
                        values.put("chapter_name", mController.getCurrentPage().unitSecond);
                        values.put("book_id", mController.getBookId());
                        MagicTrackPreValue.setBookAnalysisTrackVideo(values);
                        Intent intent = new Intent(getApplicationContext(), ControlNotesActivity.class);
                        intent.putExtra("url", nodeInfo.getAnalysis_url());
                        intent.putExtra("nodeInfoList", GsonUtil.createGsonString(analysisInfoBean.video_node));
                        intent.putExtra("analysisNodeInfo", nodeInfo);
                        startActivity(intent);
                    }
                });
    }

    /**
     * Replaces the adapter pages with the unbroken run of answer or analysis pages around the
     * current item and centres the pager on the current page's id. Going forward from the current
     * item, answer pages are added until a non-answer page is reached. With needResetLimits, the
     * run also stops at the first answer page at or past the experience page and sets the dialog
     * flag. Going backward, answer pages before the current item are prepended.
     */
    public void getContinuityAnswerPage(final boolean isFirstFresh, final boolean needResetLimits, final AnswerListener listener) {
        answerPageList.clear();
        isAnswerShowDialog = false;//答案页是否需要弹窗
        int currentItem = viewPager2.getCurrentItem();
        int position = currentItem;
        int index;
        while (position < getPageCount()) {
            PagesDTO page = getPage(position);
            if (page.hasAnswerTrank() || page.hasAnalysisInfo()) {
                if (!needResetLimits) {
                    isAnswerShowDialog = false;
                    answerPageList.add(page);
                }else {
                    if (position >= mController.getExperiencePage()) {
                        isAnswerShowDialog = true;
                        break;
                    } else {
                        answerPageList.add(page);
                    }
                }
                position=position+1;
            } else {
                // On a refresh that is not the first, a non-answer current page is kept at the
                // front.
                if (!isFirstFresh&&currentItem==position){
                    answerPageList.add(page);//对于非答案页   将非答案页加到最前
                }

                // With limits applied, the page that ended the run decides the dialog flag: at or
                // past the experience page means true.
                if (needResetLimits) {
                    isAnswerShowDialog = position >= mController.getExperiencePage();
                }
                break;
            }
        }
        // Example: pages 3 to 6 hold answers, the current item is 4, the experience page is 6 and
        // limits apply. Forward adds 4 and 5, stops at 6 and sets the flag; backward adds 3. The
        // result is [3, 4, 5], with the current page at index 1.
        index = currentItem - 1;
        while (index >= 0) {
            PagesDTO page = getPage(index);
            if (page == null || (!page.hasAnswerTrank() && !page.hasAnalysisInfo())) {
                break;
            }
            answerPageList.add(0, page);  //上一页开始到下一页   连续的答案页
            index=index-1;
        }

        // Read before setPages, while the adapter still holds the full list, so the id is that of
        // the page the user was on.
        PagesDTO currentPage = getCurrentPage();
        if (currentPage==null||answerPageList==null) return;
        int id =currentPage.id;     //拿到当前页的页码id
            int size = answerPageList.size();
            // An empty run leaves the adapter unchanged and only re-enables the exit tab.
            if (size>0){
                adapter.setPages(answerPageList, bookId);//重新安排界面
            }else {
                mController.setAnswerComponentExitTabEnable(true);
                return;
            }
            List<PagesDTO> pages = adapter.pages;
            int i = 0;
            while (i < pages.size()) {
                PagesDTO page = pages.get(i);
                if (page.id == id) {
                    answerPageId = page.id;
                    answerMap.put(page.id+"",i);
                    int finalI = i;
                    // The jump is posted to the pager's queue. Once the update timer sees the page
                    // ready, the listener is told and the answer animation starts.
                    viewPager2.post(new Runnable() {
                        @Override
                        public void run() {
                            setPage(finalI, false,new DyBaseClickReadController.PageChangeCallback() {
                                @Override
                                public void onPageChangeSuccess() {
                                    listener.onAnswerReady();
                                    EventBus.getDefault().post(new NewClickRefreshEvent(finalI,"start_answer_anim"));
                                }
                            });
                        }
                    });
                    break;
                }
                i=i+1;
            }
    }

    /**
     * True when the previous page has an answer track or an analysis. At index 0, the lookup of -1
     * returns getPage's empty page.
     */
    public boolean checkLastPage() {
        int id = viewPager2.getCurrentItem();
        PagesDTO page = getPage(id - 1);
        return page == null || page.hasAnswerTrank() || page.hasAnalysisInfo();
    }

    /**
     * Locks swiping, then after 500 ms restores the full page list. If the answer view came from
     * the menu, the pager returns to answerPageId's new position; otherwise it returns to the
     * controller's answerReturnPosition. A look-answer credit is added once the page is ready, and
     * all answer animations stop.
     */
    public void exitAnswerResetPageAdapter() {
        enableScroll(false);
        transView.postDelayed(new Runnable() {
            @Override
            public void run() {
                enableScroll(true);
                analysisIds.clear();
                List<PagesDTO> list = new ArrayList<>();
                if (book != null && book.dybookPages.size() > 0) {
                    list.addAll(book.dybookPages);
                }
                adapter.setPages(list, bookId);
                List<PagesDTO> pages = adapter.pages;
                if (Objects.equals(mController.getAnswerAndPrintFromType(), "from_menu")) {
                    for (int i = 0; i < pages.size(); i++) {
                        PagesDTO dto = pages.get(i);
                        if (dto.id == answerPageId) {
                            answerMap.put("" + dto.id, i);
                            setPage(i, false, new DyBaseClickReadController.PageChangeCallback() {
                                @Override
                                public void onPageChangeSuccess() {
                                    mController.getEnergyHelper().addEnergy("look_answer");
                                    EventBus.getDefault().post(new NewClickRefreshEvent(mController.getCurrentPosition(), "stop_wk_video", null));
                                }
                            });
                            break;
                        }
                    }
                } else {
                    setPage(mController.answerReturnPosition, false, new DyBaseClickReadController.PageChangeCallback() {
                        @Override
                        public void onPageChangeSuccess() {
                            mController.getEnergyHelper().addEnergy("look_answer");
                        }
                    });
                }
                DyComponentClickReadAdapter.stopAllAnswerAnim();
            }
        }, 500L);
    }

    /**
     * Camp engines only: locks swiping, then after 500 ms restores the full page list.
     */
    public void exitGuideResetPageAdapter() {
        if (mController.isCubeCampEngine()) {
            enableScroll(false);
            transView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    enableScroll(true);
                    List<PagesDTO> list = new ArrayList<>();
                    if (book != null) {
                        List<PagesDTO> dybookPages = book.dybookPages;
                        if (dybookPages != null && dybookPages.size() > 0) {
                            list.addAll(book.dybookPages);
                        }
                    }
                    adapter.setPages(list, bookId);
                }
            }, 500L);
        }
    }

    public interface MainViewDrawCallback {
        void onDrawEnd();
    }

    /**
     * Runs the callback from the pager's message queue.
     */
    public void requestMainViewDrawEnd(MainViewDrawCallback callback) {
        if (callback != null) {
            viewPager2.post(() -> callback.onDrawEnd());
        }
    }

    /**
     * Pauses and stops the controller's media and posts a pause for the current page's video.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void stopAllMediaPlay(StopAllMediaPlayEvent event) {
        if (mController == null) {
            return;
        }
        mController.pauseAllMedia();
        mController.stopAudio();
        mController.clearMediaState();
        EventBus.getDefault().post(new NewClickRefreshEvent(getCurrentPage().pagePosition, "pause_wk_video"));
    }

    /**
     * For the NB magic engine in state 1, a float player switching to play pauses click-reading.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void acceptFloatPlayStatus(ListenBookPlayAndResumeEvent event) {
        if (mController.isNBMagicEngine() && mController.getBookState() == 1 && event.getListenStatus() == ListenStatus.PLAY) {
            mController.pauseClickRead();
        }
    }

    /**
     * When the app goes to the background, uploads the study time for the current chapter; errors
     * are printed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void appStateEvent(CommonAppStateEvent event) {
        try {
            if (event != null && !isFinishing() && event.isBackground) {
                PagesDTO currentPage = getCurrentPage();
                uploadTime(currentPage.chaperId, currentPage.isExp, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            e.toString();
        }
    }

    /**
     * The back press is dropped entirely when the controller disallows it; otherwise back() saves
     * state and finishes.
     */
    @Override
    public void onBackPressed() {
        if (mController.isBackAllowed()) {
            back();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mController != null) {
            mController.stopAllPlayback();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull @NotNull String[] permissions, @NonNull @NotNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * The correct-sound and exercise web views close through the scale-close helper and run their
     * follow-up 700 ms later. For correct-sound, the stored credit for the clicked control is
     * animated, reset to 0, and queued dialogs are shown when flagged. For exercise, the game-quit
     * animation plays and the page refreshes. Code 1001 does the exercise follow-up at once.
     * Printing adds print credit with the print count, the note request updates note credit, and
     * 9752 stores a timing result per control and rebinds with "update_jishi".
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == DyWebViewScaleCloseHelper.REQUEST_CODE_CORRECT_SOUND) {
            DyWebViewScaleCloseHelper.INSTANCE.close(this, mController.getCurrentClickControlInfo());
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                bookEnergyAnimHelper.updateMagicEnergy(mController.getCurrentClickControlInfo().control_id + "", DyWebViewScaleCloseHelper.INSTANCE.getAddEnergy(), true);
                DyWebViewScaleCloseHelper.INSTANCE.setAddEnergy(0);
                if (correctSoundFinishFlag) {
                    correctSoundFinishFlag = false;
                    DialogTaskManager.INSTANCE.show(this);
                }
            }, 700);
        } else if (requestCode == DyWebViewScaleCloseHelper.REQUEST_CODE_EXERCISE) {
            DyWebViewScaleCloseHelper.INSTANCE.close(this, mController.getCurrentClickControlInfo());
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                bookEnergyAnimHelper.showGameQuitAnim();
                mController.refreshCurrentPage();
            }, 700);
        } else if (requestCode == 1001) {//其它游戏类的
            bookEnergyAnimHelper.showGameQuitAnim();
            mController.refreshCurrentPage();
        } else if (requestCode == DyMagicClickReadController.printRequestCode) { //梦书打印
            // A print result without data is ignored, and credit is added only when printing
            // started.
            if (data == null) return;
            boolean isStaetPrint = data.getBooleanExtra("isStaetPrint", false);
            if (isStaetPrint) {
                int printCount = data.getIntExtra("printCount", 0);
                mController.getEnergyHelper().addEnergy("print_qlity",printCount);
            }
            mController.refreshCurrentPage();
        } else if (requestCode == DyMagicClickReadController.otherRequestCode) {
            mController.getEnergyHelper().noteTypeUpdateEnergy();
        } else if (requestCode  == 9752) {
            if (data == null) return;
            int intent_result_data = data.getIntExtra("intent_result_data",-1);
            int contro_id = data.getIntExtra("contro_id",-1);
            if (getCurrentPage().jishiMap != null) {
                getCurrentPage().jishiMap.put(contro_id,String.valueOf(intent_result_data));
                adapter.notifyItemChanged(getCurrentPage().pagePosition,"update_jishi");
            }
        }
    }

    //上传本页任务完成情况  目前主要是练习卡
    private void requestUpdateDataControlStudy(JsonObject data, PagesDTO.ControlInfoBean bean) {
        // data must carry page_id and score; controlTypeStudyScore adds score when the message
        // lacked it. The link and unit ids are set only when numeric, and the timestamp is in
        // seconds. The map that is sent mirrors the info object, and BookStatusHelper's inner
        // callbacks handle the result.
        EvaluationStudyInfo evaluationStudyInfo = new EvaluationStudyInfo();
        evaluationStudyInfo.setBookid(mController.getBookId());
        evaluationStudyInfo.setNb_user_id(Utils.getUserId(ActivityUtil.application));
        JsonObject control_result = GsonUtil.changeGsonToBean(bean.getControDetails(), JsonObject.class);
        evaluationStudyInfo.setEval_info(control_result);
        evaluationStudyInfo.setPage_id(data.get("page_id").getAsInt());
        evaluationStudyInfo.setTotal_score(data.get("score").getAsInt());
        evaluationStudyInfo.setEval_timestamp(System.currentTimeMillis() / 1000);
        String linkId = bean.getDetail("关联交互点id");
        if (BookIdChecker.isNumeric(linkId)) {
            evaluationStudyInfo.setControl_id(Integer.valueOf(linkId));
        }
        String contentID = bean.getDetail("单元ID");
        if (BookIdChecker.isNumeric(contentID)) {
            evaluationStudyInfo.content_id = Integer.valueOf(contentID);
        }
        BookStatusHelper evaluationHelper = mController.getBookStatusHelper();
        HashMap<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("bookid", evaluationStudyInfo.getBookid());
        HashMap<String, Object> dataMap = new HashMap<>();
        jsonMap.put("data", dataMap);
        dataMap.put("page_id", evaluationStudyInfo.getPage_id());
        dataMap.put("content_id", evaluationStudyInfo.content_id);
        dataMap.put("control_id", evaluationStudyInfo.getControl_id());
        dataMap.put("total_score", evaluationStudyInfo.getTotal_score());
        dataMap.put("eval_timestamp", evaluationStudyInfo.getEval_timestamp());
        dataMap.put("eval_info", evaluationStudyInfo.getEval_info());
        BookStatusHelper.StudyUploadCallback evationCallback = evaluationHelper.new StudyUploadCallback(evaluationStudyInfo);
        evaluationHelper.controller.getWisdomComponentVm().practiceEvalReportVM(jsonMap, evaluationHelper.new StudyResultListener(evationCallback, jsonMap));
    }

    /**
     * Forwards to BookSdkManager's pay-success handling with only this book id filled in.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void memberOpenSuccessEvent(MemberOpenSuccessEvent event) {
        BookSdkManager.getInstance().onPaySuccess(this, "", bookId, "", "");
    }

    /**
     * For the materials engine, closing the popup replays the title component's VIP animation; the
     * cast expects a DyTitleMaterialsComponent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closePopupMaterials(ClosePopupMaterialsEvent event) {
        if (mController.isCubeMaterialsEngine()) {
            DyTitleMaterialsComponent titleProComponent = (DyTitleMaterialsComponent) mController.getTitleProComponent();
            titleProComponent.playVipAnimation();//关闭弹窗    首页恢复vip展示
        }
    }

    /**
     * Refreshes the punch-in status only for this book's current page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleDakaDelEvent(ClockChangeEvent event) {
        if (event == null) {
            return;
        }
        String bookid = event.bookid;
        if (bookid == null) {
            return;
        }
        if (bookId.equals(bookid) && event.page_id == getCurrentPage().id) {
            mController.getDyPageChangeHelper().updateDakaStatus(getCurrentPage(), null);
        }
    }

    /**
     * Updates the matching punch-in model for the current page and rebinds it. If that model's
     * type was 1 before the update, a punch report for the stored section and page is sent and
     * nothing else happens. Otherwise, unless the interaction point already has credit recorded,
     * the matching "主观打卡" control receives its single credit 500 ms later. Section and page stay
     * -1 when no model matched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleDakaSuccessStatus(BookgetDakaResponeDataModel event) {
        CommonLogger logger = CommonLogger.INSTANCE;
        logger.functionEnter("handleDakaSuccessStatus");
        PagesDTO dto = getCurrentPage();
        if (dto.dakaStatusMap != null) {
            logger.functionExecute("handleDakaSuccessStatus", "dto.dakaStatusMap != null");
            List<BookgetDakaResponeDataModel> list = dto.dakaStatusMap.get(dto.pagePosition);
            int type = -1;
            int sectionid = -1;
            int pageid = -1;
            if (list != null) {
                for (BookgetDakaResponeDataModel model : list) {
                    if (model.interaction_node_id == event.interaction_node_id) {
                        type = model.type;
                        model.title = event.title;
                        model.content = event.content;
                        model.action = event.action;
                        model.type = event.type;
                        sectionid = event.sectionid;
                        pageid = event.pageid;
                        adapter.notifyItemChanged(dto.pagePosition, "update_daka");
                        break;
                    }
                }
            }
            if (type == 1) {
                CommonLogger.INSTANCE.functionExecute("handleDakaSuccessStatus", "记录已经上报过 -> 学习营打卡上报记录");
                mController.getEnergyHelper().handlePostEnergyBehind(sectionid, pageid, "punch_exercise", event.interaction_node_id, 1);
                return;
            }
            CommonLogger.INSTANCE.functionExecute("handleDakaSuccessStatus", "可以上报");
            if (mController != null && mController.getEnergyHelper() != null) {
                if (mController.getEnergyHelper().controlInfoEnergyMap.containsKey("" + event.interaction_node_id)) {
                    CommonLogger.INSTANCE.functionExecute("handleDakaSuccessStatus", "已经上报过 不在上报");
                    return;
                }
                int finalSectionid = sectionid;
                int finalPageid = pageid;
                transView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (dto.control_info != null) {
                            CommonLogger.INSTANCE.functionExecute("handleDakaSuccessStatus", "dto.control_info！= null");
                            for (PagesDTO.ControlInfoBean bean : dto.control_info) {
                                if (bean.getDetail("控制类型").equals("主观打卡")
                                        && bean.getDetail("交互点id").equals("" + event.interaction_node_id)) {
                                    String detail = bean.getDetail("单次学分");
                                    int energy = !TextUtils.isEmpty(detail) ? Integer.valueOf(detail) : 0;
                                    bean.sectionid = finalSectionid;
                                    bean.pageid = finalPageid;
                                    CommonLogger.INSTANCE.functionExecute("handleDakaSuccessStatus", "开始上报");
                                    mController.getEnergyHelper().DakaEnergySendData(bean, energy);
                                    return;
                                }
                            }
                        }
                    }
                }, 500L);
            }
        }
    }

    /**
     * PAGE_ENERGY rebuilds the current page's track entries from the event's map, keyed by
     * interaction point id. Points the map lacks get 0, and controls without a task credit are
     * skipped. The other event types refresh the animation helper or rebind with a payload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleNewClickEnergyRefreshEvent(NewClickEnergyRefreshEvent event) {
        int currentItem = viewPager2.getCurrentItem();
        List<PagesDTO.TrackEnergy> list = new ArrayList<>();
        if (TextUtils.equals(event.eventType, NewClickEnergyRefreshEvent.EVENT_PAGE_ENERGY)) {
            PagesDTO dto = adapter.pages.get(viewPager2.getCurrentItem());
            List<PagesDTO.ControlInfoBean> control_info = dto.control_info;
            if (control_info == null) {
                LOG.d(TAG, "control_info is null!!");
                return;
            }
            for (PagesDTO.ControlInfoBean bean : control_info) {
                if (bean != null && !TextUtils.isEmpty(bean.control_type) && (bean.getDetail("控制类型").contains("学分")
                        || bean.getDetail("控制类型").contains("练习评价"))) {
                    HashMap<String, Integer> energyMap = event.energyMap;
                    String controlId = bean.getDetail("交互点id");
                    String totalString = bean.getDetail("任务学分");
                    int control_id = bean.control_id;
                    int currentEnergy = energyMap != null && !TextUtils.isEmpty(controlId) && energyMap.containsKey(controlId)
                            ? energyMap.get(controlId) : 0;
                    if (!TextUtils.isEmpty(totalString)) {
                        list.add(new PagesDTO.TrackEnergy(control_id, Integer.parseInt(totalString), currentEnergy, true));
                        continue;
                    }
                    LOG.w(TAG, "handleNewClickEnergyRefreshEvent totalString is null");
                }
            }
            dto.energyMap.put(currentItem, list);
            adapter.notifyItemChanged(currentItem, "energy_type_3");
            return;
        }
        if (TextUtils.equals(event.eventType, NewClickEnergyRefreshEvent.EVENT_SINGLE_REFRESH_ENERGY)) {
            bookEnergyAnimHelper.onEnergyRefresh(event);
            adapter.notifyItemChanged(currentItem, "energy_type_4");
            return;
        }
        if (TextUtils.equals(event.eventType, NewClickEnergyRefreshEvent.EVENT_SINGLE_CONTROL_ENERGY)) {
            bookEnergyAnimHelper.updateMagicEnergy(event.rel_obj_id, event.currentEnergy, event.isShowAnimation);
            return;
        }
        if (TextUtils.equals(event.eventType, NewClickEnergyRefreshEvent.EVENT_SINGLE_CONTROL_ENERGY_SHOW)) {
            adapter.notifyItemChanged(currentItem, "energy_type_show");
            return;
        }
        if (TextUtils.equals(event.eventType, NewClickEnergyRefreshEvent.EVENT_SINGLE_CONTROL_ENERGY_HIDE)) {
            adapter.notifyItemChanged(currentItem, "energy_type_hide");
        }
    }

    @Override
    public boolean isActivityFinishing() {
        return isFinishing();
    }

    /**
     * With the experience buy engine, true when the engine changed from the original one or the
     * book is not bought. With the base buy engine, always true; anything else gives false.
     * Example: experience engine, unchanged engine and isBuy 1 gives false.
     */
    public boolean isBasePro() {
        if (dy_Buy_energy.equals(DYBookBuyType.TYPE_DY_EXP.getValue())) {
            return mController.getCurrentEngineType() != mController.getOriginEngineType() || isBuy != 1;
        }
        if (dy_Buy_energy.equals(DYBookBuyType.TYPE_DY_BASE.getValue())) {
            return true;
        }
        return false;
    }

    public boolean isBuy() {
        return isBuy == 1;
    }

    public void updateBuyStatus(int isBuy) {
        this.isBuy = isBuy;
    }

    /**
     * In listen-book section mode, jumps to the section's start page when the chapter differs. For
     * engines other than ENGINE_V2_PRO, a non-experience start page asks for purchase instead.
     * Outside that mode, a locked book asks for purchase. The dialog opens here when this screen
     * is on top; otherwise a ListenBookShowVipDialogEvent is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void listenBookChangePage(ListenBookChangePageEvent event) {
        if (ListenBookController.INSTANCE.isListenBookSection()){
            ListenBookInfo listenBookInfo = event.getBookInfo();
            PagesDTO pagesDTO = book.map.get(listenBookInfo.getStartPageId());
            if (pagesDTO!=null){
                if ((mController!=null&&engineType== BookOpenEngineBean.EngineType.ENGINE_V2_PRO)){
                    if (getCurrentPage().chaperId!=listenBookInfo.getSectionId()){
                        setPage(pagesDTO.pagePosition, false);
                    }
                }else {
                    if (pagesDTO.isExp){
                        if (getCurrentPage().chaperId!=listenBookInfo.getSectionId()){
                            setPage(pagesDTO.pagePosition,false);
                        }
                    }else {
                        if (ActivityTracker.getTopActivity() == this) {
                            mController.showPurchaseDialog(3);
                        } else {
                            EventBus.getDefault().post(new ListenBookShowVipDialogEvent());
                        }
                    }
                }
            }
        }else {
            if (event.getBookInfo().isLock()){
                if (ActivityTracker.getTopActivity() == this) {
                    mController.showPurchaseDialog(3);
                } else {
                    EventBus.getDefault().post(new ListenBookShowVipDialogEvent());
                }
            }
        }
    }

    /**
     * Binds the note-taking guide only for this book.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void takeNotesGuide(TakeNotesGuideEvent event) {
        if (mController != null&& TextUtils.equals(event.getBookid(), bookId)){
            mController.bindComponent(new GuideLessionComponent(this, 9));
        }
    }

    /**
     * Releases OCR state first. A created note is built from the first create entry with the event
     * id, its areas are converted to rectangles against the OCR bitmap size, and it goes to the
     * front of the page's notes. An update changes the matching note's text from the first update
     * entry and moves that note to the front. A save goes to saveMarkNote.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void noteCreateUpdate(NoteCreateUpdateEvent event) {
        mController.getOCRStatusHelper().release();//快速释放点
        mController.setOcrTarget(null);
        MarkNoteRequestData body = event.getData();
        long id = event.getId();
        if (event.getSource() == MarkNoteRequestData.is_create) {            //新建

            MarkNoteRequestData.CreatData data = body.create;
            String bookid = data.bookid;
            int page_id = data.page_id;
            int section_id =data.section_id;
            MarkNoteRequestData.CreatItemData noteInfo = data.create_note_info.get(0);
            String user_note = noteInfo.user_note;
            List<MarkNoteRequestData.MarkNoteLocation> area_info = noteInfo.area_info;
            MarkNoteBean markNoteBean = new MarkNoteBean();
            markNoteBean.id = id;
            markNoteBean.bookid = bookid;
            markNoteBean.page_id = page_id;
            markNoteBean.section_id = section_id;
            markNoteBean.kind = noteInfo.kind;
            markNoteBean.style = noteInfo.style;
            markNoteBean.area_info = new ArrayList<>();
            for (MarkNoteRequestData.MarkNoteLocation itemMark : area_info) {
                RectF rectF = ImageOCRHelper.INSTANCE.calculateImageTextRect(itemMark.location, ImageOCRHelper.INSTANCE.getBmpW(), ImageOCRHelper.INSTANCE.getBmpH());
                ImageOCRInfo ocrInfo =new ImageOCRInfo(itemMark.words,itemMark.location, rectF,rectF,new ArrayList<>());
                markNoteBean.area_info.add(ocrInfo);
            }
            markNoteBean.user_note = user_note;
            mController.getCurrentPage().note_list.add(0, markNoteBean);
            EventBus.getDefault().post(new NewClickRefreshEvent(mController.getCurrentPosition(), "invalidate"));
            RouterWriteNoteSave.INSTANCE.clearEditNote();
        } else if (event.getSource() == MarkNoteRequestData.is_update) {     //编辑
            MarkNoteBean editBean=null;
            if (mController.getCurrentPage().note_list!=null) {
                for (MarkNoteBean all : mController.getCurrentPage().note_list) {
                    if (all != null && all.id == event.getId()) {
                        if (event.getData() != null && event.getData().update != null && event.getData().update.size() > 0) {
                            MarkNoteRequestData.EditNote updateNote=(MarkNoteRequestData.EditNote) event.getData().update.get(0);
                            if (updateNote==null) continue;
                            all.user_note = updateNote.user_note;
                            editBean=all;
                            break;
                        }
                    }
                }
                if (editBean!=null){
                    mController.getCurrentPage().note_list.remove(editBean);
                    mController.getCurrentPage().note_list.add(0, editBean);
                }
            }
        } else if (event.getSource() == MarkNoteRequestData.is_save) {   //保存
            saveMarkNote(event);
        }
    }

    /**
     * Works like the create case, but uses id -1 and appends the note at the end before the page
     * is invalidated.
     */
    private void saveMarkNote(NoteCreateUpdateEvent event) {
        MarkNoteRequestData.CreatData data = event.getData().create;
        String bookid = data.bookid;
        int page_id = data.page_id;
        int section_id =data.section_id;
        MarkNoteRequestData.CreatItemData noteInfo = data.create_note_info.get(0);
        String user_note = noteInfo.user_note;
        List<MarkNoteRequestData.MarkNoteLocation> area_info = noteInfo.area_info;
        MarkNoteBean markNoteBean = new MarkNoteBean();
        markNoteBean.id = -1L;
        markNoteBean.bookid = bookid;
        markNoteBean.page_id = page_id;
        markNoteBean.section_id = section_id;
        markNoteBean.kind = noteInfo.kind;
        markNoteBean.style = noteInfo.style;
        markNoteBean.area_info = new ArrayList<>();
        for (MarkNoteRequestData.MarkNoteLocation itemMark : area_info) {
            RectF rectF = ImageOCRHelper.INSTANCE.calculateImageTextRect(itemMark.location, ImageOCRHelper.INSTANCE.getBmpW(), ImageOCRHelper.INSTANCE.getBmpH());
            ImageOCRInfo ocrInfo =new ImageOCRInfo(itemMark.words,itemMark.location, rectF,rectF,new ArrayList<>());
            markNoteBean.area_info.add(ocrInfo);
        }
        markNoteBean.user_note = user_note;
        mController.getCurrentPage().note_list.add(markNoteBean);
        EventBus.getDefault().post(new NewClickRefreshEvent(mController.getCurrentPosition(), "invalidate"));
        RouterWriteNoteSave.INSTANCE.saveNoteAdd(markNoteBean);//保存数据库，下次自动展示
    }

    /**
     * Out-of-range indexes are ignored without any message.
     */
    @Override
    public void setPage(int index, boolean smoothScroll) {
        if (index >= 0 && index < adapter.getItemCount()) {
            viewPager2.setCurrentItem(index, smoothScroll);
        }
    }

    /**
     * The callback is stored even when the index was out of range, and it replaces any callback
     * that is still pending.
     */
    @Override
    public void setPage(int index, boolean smoothScroll, DyBaseClickReadController.PageChangeCallback pageChangedCallback) {
        setPage(index, smoothScroll);
        this.pageChangedCallback = pageChangedCallback;
    }

    /**
     * Applies the curl transformer to pageCurl at position 1.0.
     */
    public void setdyPageCurlTransformer(PageCurl pageCurl) {
        if (dyPageCurlTransformer != null) {
            dyPageCurlTransformer.transformPage(pageCurl, 1.0F);
        }
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void startRippleAnim(float x, float y) {
        if (rippleView != null) {
            rippleView.startRippleAnim(x, y);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void videoSlide(VideoSlideEvent event) {
        mVideoIntercpt = event.intercept;
    }

    /**
     * Removes each deleted id and its follow-up ids from the finished-track set, and posts one
     * refresh per id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wrongListDeleteExerciseEvent(WrongListDeleteEvent event) {
        if (event != null) {
            List<Long> ids = event.getIds();
            if (ids != null && ids.size() > 0) {
                for (Long id : ids) {
                    List<Long> followUpIds = mController.getFollowUpMapData().get(id);
                    mController.trackFinishIds.remove(id);
                    if (followUpIds != null && followUpIds.size() > 0) {
                        for (Long followUpId : followUpIds) {
                            mController.trackFinishIds.remove(followUpId);
                        }
                    }
                    EventBus.getDefault().post(new NewClickRefreshEvent(mController.getCurrentPosition(), "show_track_finish"));
                }
            }
        }
    }
}

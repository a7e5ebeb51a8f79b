/*
 * An abstract FrameLayout that hosts a click-read book and stacks pluggable click-read components
 * over its pages, passing each page change, book-state change, book load and magic-info update to
 * every registered component before a subclass hook runs. Components are kept in a
 * ConcurrentHashMap and their views become children of this layout, so the order of the children
 * decides which component draws above which. Most queries about the book (its pages, page count,
 * id and hosting activity) go through bookController, which setBookController must set first;
 * while it is null they fall back to empty values, and the two page getters post a diagnostic
 * JsonObject on the EventBus. Purchase and experience checks combine the activity's buy state, the
 * buy type and each page's isExp flag with the index of the first page that is not an experience
 * page. Helpers are created on first use, and the engine-specific views, playback and dialogs are
 * left to subclasses through the abstract members.
 */
package diyi.book.controller;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.RectF;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brirafen.common.event.ToastEvent;
import com.brirafen.tools.utils.LOG;
import com.brirafen.tools.utils.StringUtil;
import com.melvonix.listenbook.ListenBookController;
import com.google.gson.JsonObject;
import com.brirafen.common.dialog.DialogUtil;
import com.jalrorix.commonlib.event.ActionEvent;
import com.jalrorix.commonlib.model.MagicBookData;
import com.jalrorix.commonlib.model.MagicMedalBean;
import com.jalrorix.greendao.entity.BookListItem;
import com.jalrorix.greendao.entity.DigitalBookStatusInfo;
import com.jalrorix.tools.ThinkingAnalyticsHelper;
import com.jalrorix.util.network.HttpClientProvider;
import com.othershe.nicedialog.BaseNiceDialog;

import core.book.controller.CoreBookDyBaseClickReadController;

import diyi.book.bean.AbsTrack;
import diyi.book.bean.ClickNoteCommentOverInfo;
import diyi.book.bean.DYBookBuyType;
import diyi.book.bean.DyNewBook;
import diyi.book.bean.PagesDTO;
import diyi.book.bean.SectionsDto;
import diyi.book.componnet.GuideComponent;
import diyi.book.componnet.MenuStateManager;
import diyi.book.componnet.DigitalBookStatusManager;
import diyi.book.componnet.QuickEnterComponent;
import diyi.book.componnet.DyDirectoryScaleComponent;
import diyi.book.componnet.DyFollowReadComponent;
import diyi.book.componnet.DyFollowDigitalReadComponent;
import diyi.book.componnet.DyReciteComponent;
import diyi.book.componnet.DyReciteScoreComponent;
import diyi.book.componnet.MoreComponent;
import diyi.book.componnet.AnswerTabComponent;
import diyi.book.componnet.ResourceLocationComponent;
import diyi.book.componnet.DyStudyCampTaskComponent;
import recite.guide.NewReciteComponent;
import app.book.helper.BookMagicInfoConverter;
import app.book.helper.SeeAnswerHelper;
import com.brirafen.tools.utils.GsonUtil;
import app.listener.EditActionListener;
import diyi.book.PrintPreviewActivity;
import app.book.helper.ContinueReadHelper;
import app.book.helper.BookOpenRecorder;
import app.book.helper.BookSectionReportHelper;
import app.book.helper.BookStatusHelper;
import diyi.book.helper.DyPageChangeHelper;
import app.book.helper.ClickReadWebViewHelper;
import app.book.helper.StudyHelper;
import app.book.helper.DyComponentClickReadWkHelper;
import app.book.helper.DyComponentEnergyHelper;
import app.book.helper.DyComponentOCRStatusHelper;
import app.book.helper.ReciteHelper;
import app.book.helper.DyComponentReciteStatusHelper;
import app.book.helper.DyStudyCampTaskHelper;
import app.book.helper.MagicBookControlHelper;
import app.book.helper.ResourceLoader;
import app.book.helper.StudyTimeHelper;
import diyi.book.listenBook.ListenBookHelper;
import diyi.book.videoQuestion.helper.DyFragmentVideoInteractHelper;
import diyi.book.views.DyComponentClickReadActivity;
import diyi.book.views.DyComponentClickReadView;
import diyi.book.vm.WisdomComponentVm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import tracking.BookEventRecorder;
import jf.PageEventNotifier;
import sound.SoundEffectPlayer;

import app.audio.MagicMediaPlayHelper;

import jalrorix.booksdk.bean.BookInitializeBean;
import jalrorix.booksdk.bean.BookMagicInfo;
import jalrorix.booksdk.bean.BookOpenEngineBean;
import jalrorix.booksdk.event.NewClickRefreshEvent;
import jalrorix.sdk.SDKController;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

import app.support.AppPrefs;

/**
 * Subclasses supply the layout through getLayoutId and the engine-specific views, playback and
 * dialogs through the abstract members. The core book helpers reach the book through the
 * CoreBookDyBaseClickReadController members near the end, which forward to the ordinary getters
 * and setters here.
 */
public abstract class DyBaseClickReadController extends FrameLayout implements CoreBookDyBaseClickReadController, ClickReadView, BookMagicInfoConverter.BookMagicInfoCallback, DyComponentClickReadView.Callback {

    public DyComponentClickReadWkHelper wkHelper;
    /**
     * OCR 工具
     */
    public DyComponentOCRStatusHelper ocrStatusHelper;
    /**
     * Created on first use by getEnergyHelper, which passes both this controller and the activity.
     * It is read there by showPrintPreview for the day's energy figures.
     */
    private DyComponentEnergyHelper energyHelper;
    public DigitalBookStatusManager digitalHelper;
    public BookStatusHelper bookStatusHelper;
    public DyComponentReciteStatusHelper reciteStatusHelper;
    public DyFragmentVideoInteractHelper videoInteractHelper;
    public DyStudyCampTaskHelper studyCampTaskHelper;
    public DyPageChangeHelper dyPageChangeHelper;
    public StudyHelper studyHelper;
    public ReciteHelper reciteHelper;
    public ClickReadWebViewHelper webViewHelper;
    public int pendingPage;
    public BookMagicInfoConverter magicInfoConverter;
    public BookOpenRecorder bookOpenRecorder;
    public StudyTimeHelper studyTimeHelper;
    /**
     * 魔法书配置信息
     */
    public BookMagicInfo magicBookInfo;
    /**
     * The web pop-up that handleAction opens for a "showalert" command. hidePopupViews dismisses
     * it and sets this field back to null.
     */
    public BaseNiceDialog niceDialog;
    /**
     * Loaded from the CLICK_AREA preference each time initEngine runs, and changed by
     * setShowClickReadArea, which also tells the pages through the EventBus.
     */
    public boolean clickAreaShowing;
    /**
     * Set by refreshAllEngineData when at least one component could not refresh yet.
     * refreshBlockedEngineData then performs the controller refresh that was held back and clears
     * the flag.
     */
    public boolean refreshPending;
    public boolean isAnswerMode;
    public DyIBookController bookController;
    public boolean isPendingRefresh;
    public boolean isOpened;
    public BookMagicInfo.OrderInfoBean.BuyAlertBean buyAlert;
    public boolean isAppbarVisible;
    public BookMagicInfo.OrderInfoBean.BuyAlertBean toolBuyAlert;
    public BookMagicInfo.OrderInfoBean.BuyButtonBean memberOpenButton;
    /**
     * The engine the book was opened with. isCampEngine, isMagicEngine, isListenEngine and the
     * other version checks test this field, while isProEngine, isShumeiEngine and the cube engine
     * checks test currentEngineType. Both are set together in initEngine.
     */
    public BookOpenEngineBean.EngineType originEngineType;
    public int pendingPosition;
    /**
     * 魔法书引擎信息
     */
    public BookOpenEngineBean.EngineType currentEngineType;
    /**
     * initViews builds these four fades. The short ones last 300 ms and end back in the view's own
     * alpha; the long ones last 500 ms and keep their final alpha because fillAfter is set.
     */
    public Animation alphaInShort;
    public Animation alphaInLong;
    public Animation alphaOutShort;
    public Animation alphaOutLong;
    public int expPageLimit;
    public boolean isPendingLandscape;
    public List<SectionsDto> chaptersDtoList;
    /**
     * 魔法音频播放
     */
    public MagicMediaPlayHelper mediaPlayer;
    public boolean isPendingPortrait;
    public boolean translateEnabled;
    public ClickNoteCommentOverInfo noteCommentOverInfo;
    public boolean showEnergyBall;
    public ResourceLoader resourceLoader;
    public DyNewBook newBook;
    public WisdomComponentVm wisdomComponentVm;
    public boolean isShow = false;
    public boolean isDetached = false;
    /**
     * 点读组件集合
     */
    public ConcurrentHashMap<clickread.ClickReadComponent, Boolean> components = new ConcurrentHashMap<>();
    public boolean isAutoScrollEnabled = true;
    public boolean isNewUser = false;
    /**
     * The states set in this class are 0 for normal reading, 2 for repeat reading, 5 for marking a
     * repeat range and 8 while a jumpToTarget page change is under way. setBookState copies the
     * old value into lastBookState before it stores the new one.
     */
    public int bookState = 0;
    public int lastBookState = 0;
    /**
     * 当前页码
     */
    public int currentPageIndex = -1;
    public int currentChaptersId = 0;
    public int currentChaptersPos = -1;
    public int numIndexSize = 0;
    /**
     * 魔法书奖章数据
     */
    public HashMap<String, MagicBookData.EnergyRankBean> energyRankMap = new HashMap<>();
    public HashMap<String, List<MagicMedalBean>> medalsByType = new HashMap<>();
    public HashMap<String, List<MagicMedalBean>> medalsByTypeExtra = new HashMap<>();
    public List<MagicMedalBean> medalList = new ArrayList<>();
    public List<MagicBookData.MagicMedalBeanNew> medalListNew = new ArrayList<>();
    public boolean isPayShow = true;
    public boolean isSoundEnabled = false;
    public float speed = 1.0f;
    /**
     * A cache that getExperiencePage fills with the index of the first page that is not an
     * experience page. It stays -1 until that is found or set, and setExperiencePage overrides it.
     */
    public int experiencePage = -1;
    /**
     * jumpToTarget does nothing while this flag is false.
     */
    public boolean jumpEnabled = false;
    /**
     * The chapter and page of the last page that changePage recorded. They start at -1 so the
     * first recorded page only sets them and uploads no reading time.
     */
    public int lastChapterId = -1;
    public int lastChapterPage = -1;
    /**
     * setAnswerFreeState overwrites this together with answerFreeType and answerPosition;
     * answerPosition is then the page that was current when the answer or print action began.
     */
    public String answerAndPrintFromType = "from_menu";
    public int answerPosition = 0;
    public Boolean answerFreeType = Boolean.FALSE;
    /** Open the answer page by itself on the next entry (the menu clears it when it opens the page). */
    public boolean autoEnterAnswer;
    /** Taps on the pages are ignored while a component (such as recite) holds the book. */
    public boolean touchLocked;
    /** The guide shown over the book, bound by bindComponent; the listen-book guide events reach it. */
    public GuideComponent clickTrackComponent;
    /** Most copies the print preview offers (engine_info.max_print_count). */
    public int maxPrintCount = 1;
    /**
     * Created on the first startEvenRead and reused after that. stopEvenRead does nothing until it
     * exists.
     */
    public ContinueReadHelper continueReadHelper;
    /** The next track queued to play (scheduleNextTrack). */
    protected Runnable pendingTrackTask;
    /** The answer tab's bottom bar is shown from the start; when false it slides in after the entry. */
    public boolean showBottomBar = true;
    /** The answer tab shows its mode icon. */
    public boolean showModeIcon;
    /** The follow-read evaluation box sits below a top box while one is enabled and showing. */
    public boolean topBoxEnabled;
    public boolean topBoxShowing;
    /**
     * The height of the title bar given to setTitleHeight. A value above zero also turns
     * topBoxEnabled and topBoxShowing on.
     */
    public int topBoxTop;

    /**
     * Passes a null AttributeSet down the constructor chain. The three-argument constructor is the
     * one that calls initViews.
     */
    public DyBaseClickReadController(@NonNull Context context) {
        this(context, null);
    }

    /**
     * Takes the component's view off whatever ViewGroup holds it. A null component, or a view with
     * no ViewGroup parent, is left alone, so it can be called on a component whose view was never
     * added.
     */
    public static void detachComponentView(clickread.ClickReadComponent clickReadComponent) {
        if (clickReadComponent == null) {
            return;
        }
        View view = clickReadComponent.getView();
        if (view.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) view.getParent();
            parent.removeView(clickReadComponent.getView());
        }
    }

    public static void resetScale() {
        // Posts the reset_scale action with position -1 instead of a page index. Any zoom is
        // handled by the event's receivers, not by this controller.
        EventBus.getDefault().post(new NewClickRefreshEvent(-1, "reset_scale"));
    }

    /**
     * 通知所有组件刷新引擎数据，有组件未完成时标记为待刷新
     */
    public final void refreshAllEngineData() {
        // The flag is cleared first, so it reflects only the components asked in this call.
        refreshPending = false;
        // Each component is asked, even after one has failed. One component that returns false is
        // enough to hold back the controller's refresh.
        for (Map.Entry<clickread.ClickReadComponent, Boolean> entry : components.entrySet()) {
            if (!entry.getKey().refreshBookEngineData()) {
                refreshPending = true;
            }
        }
        // The controller refreshes the book's engine data only when every component succeeded.
        // Otherwise refreshBlockedEngineData must be called later to do it.
        if (!refreshPending) {
            if (bookController != null) {
                bookController.refreshBookEngineData(getBookId());
            }
        }
    }

    public boolean isSupported() {
        return true;
    }

    /**
     * On a book that is not basePro every position counts as beyond the experience range. On a
     * basePro book only positions after the first non-experience page count. Example: with
     * getExperiencePage() equal to 3, position 4 gives true and position 3 gives false.
     */
    public final boolean isBeyondExperience(int position) {
        if (getActivity().isBasePro()) {
            return position > getExperiencePage();
        }
        return true;
    }

    public final void refreshBlockedEngineData() {
        // Does the controller refresh that refreshAllEngineData held back. The flag stays set when
        // there is no controller, so a later call can still try.
        LOG.d("BaseClickReadController", "refreshBookEngineDataIfBlocked : " + refreshPending);
        if (refreshPending) {
            if (bookController != null) {
                bookController.refreshBookEngineData(getBookId());
                refreshPending = false;
            }
        }
    }

    public final boolean isEnglishLesson() {
        // Also true when the init bean, its engine_info or the category is missing, and when the
        // category is the empty string. A null category matches neither literal, so it gives
        // false.
        return getActivity().getBookInitializeBean() == null
                || getActivity().getBookInitializeBean().engine_info == null
                || TextUtils.equals(getActivity().getBookInitializeBean().engine_info.getCategory_lesson(), "英语")
                || TextUtils.equals(getActivity().getBookInitializeBean().engine_info.getCategory_lesson(), "");
    }

    public final boolean isWithinExperience(int position) {
        // A bought book has every page in range. Otherwise only positions before the first
        // non-experience page are in range: with experience page 3, positions 0 to 2 give true.
        if (isNotPurchased()) {
            return position < getExperiencePage();
        }
        return true;
    }

    /**
     * 查找下一个带有音频的页码
     */
    public final int findNextTrackPage(int position) {
        // Steps forward from the page after position and returns the first page that has a
        // non-empty track_info list. When none is found before the count is reached it returns
        // getPageCount(). Example: 6 pages, position 1, tracks only on page 4 gives 4; no tracks
        // at all gives 6.
        do {
            position++;
            PagesDTO pagesDTO = getPage2(position);
            if (pagesDTO != null) {
                List<PagesDTO.TrackInfoBean> trackInfo = pagesDTO.track_info;
                if (trackInfo != null && !trackInfo.isEmpty()) {
                    return position;
                }
            }
        } while (position != getPageCount());
        return position;
    }

    public void goBack() {
        if (bookController != null) {
            bookController.back();
        }
    }

    public void onFullscreenChanged(boolean fullscreen) {
    }

    public final boolean isProEngine() {
        BookOpenEngineBean.EngineType engineType = this.currentEngineType;
        return engineType == BookOpenEngineBean.EngineType.ENGINE_V2_PRO
                || engineType == BookOpenEngineBean.EngineType.ENGINE_V2_PRO_EXP;
    }

    public final boolean isShumeiEngine() {
        return currentEngineType == BookOpenEngineBean.EngineType.ENGINE_SHUMEI;
    }

    public final boolean isAnswerDialogNeeded(int page) {
        // A page that has its own imageUrl never needs the dialog. Any other page follows the
        // activity's isAnswerShowDialog flag.
        if (getPage2(page) != null && getPage2(page).imageUrl != null) {
            return false;
        }
        return getActivity().isAnswerShowDialog;
    }

    public void onFullScreenSuccess() {
    }

    public final boolean isCampEngine() {
        return BookOpenEngineBean.isCubeCampVersion(originEngineType);
    }

    public void onPageSwitchBlocked(int type) {
    }

    public final boolean isPageLocked(int position) {
        // A position that has no page counts as unlocked. Otherwise a page is locked only when the
        // book is not bought, the position is outside the experience range and the page itself is
        // not marked isExp.
        if (getPage2(position) == null) {
            return false;
        }
        return isNotPurchased() && !isWithinExperience(position) && !getPage2(position).isExp;
    }

    /**
     * 根据拿到的参数转换为页码
     *
     * @return 页码；-1 没有目标页，-2 目标页没有权限
     */
    public final int getTargetPagePosition(PagesDTO.ControlInfoBean controlInfo) {
        // The target page id comes from the control's "目标页面id" detail and is looked up in the
        // book's id map. A detail that is not a number makes Integer.parseInt throw
        // NumberFormatException.
        String target = controlInfo.getDetail("目标页面id");
        PagesDTO familyPage = getNewBook().map.get(Integer.parseInt(target));
        if (familyPage != null) {
            // Base and pro buy types can always reach the target. The experience type can reach it
            // only when isPageLocked is false, and any other buy type gets -2. Example: experience
            // type with a locked target gives -2.
            if (!DYBookBuyType.TYPE_DY_BASE.getValue().equals(getDyBuyEngieType())
                    && !DYBookBuyType.TYPE_DY_PRO.getValue().equals(getDyBuyEngieType())) {
                if (DYBookBuyType.TYPE_DY_EXP.getValue().equals(getDyBuyEngieType()) && !isPageLocked(familyPage.pagePosition)) {
                    return familyPage.pagePosition;
                }
                return -2;
            }
            return familyPage.pagePosition;
        }
        return -1;
    }

    public void requestBookInfo() {
        // Runs only when setBookController has created the converter and the activity has an init
        // bean; otherwise it returns without any callback.
        if (magicInfoConverter != null && getActivity().getBookInitializeBean() != null) {
            // Conversion runs synchronously from the activity's init bean. onMagicInfo stores the
            // result after comparing it with the previous info.
            BookMagicInfo magicInfo = BookMagicInfoConverter.convert(getActivity().getBookInitializeBean());
            if (magicInfo != null) {
                onMagicInfo(magicInfo);
            }
        }
    }

    /**
     * Called from the constructor, so getLayoutId runs before a subclass's own field initializers;
     * it must not depend on subclass fields. A layout id of 0 inflates nothing.
     */
    public void initViews() {
        if (getLayoutId() != 0) {
            LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        }
        // 透明
        alphaInShort = new AlphaAnimation(0f, 1f);
        alphaInShort.setDuration(300);
        alphaOutShort = new AlphaAnimation(1f, 0f);
        alphaOutShort.setDuration(300);
        alphaInLong = new AlphaAnimation(0f, 1f);
        alphaInLong.setDuration(500);
        alphaInLong.setFillAfter(true);
        alphaOutLong = new AlphaAnimation(1f, 0f);
        alphaOutLong.setDuration(500);
        alphaOutLong.setFillAfter(true);
    }

    @CallSuper
    public final void changePage(int position, boolean immediately) {
        // A change to the page already shown returns at once, so no component is told and no time
        // is reported.
        if (this.currentPageIndex == position) {
            return;
        }

        // Study time is added up before currentPageIndex moves, so it is counted for the page
        // being left.
        getStudyTimeHelper().accumulatePageTime();

        // 准备进入新的页面
        int lastPosition = this.currentPageIndex;
        // Components and the onPageLeaving hook see the old index, which is -1 on the first
        // change, before the field changes.
        for (Map.Entry<clickread.ClickReadComponent, Boolean> entry : components.entrySet()) {
            entry.getKey().onPageBeforeChanged(lastPosition, immediately);
        }
        onPageLeaving(lastPosition, immediately);

        // 正式进入新的页面
        this.currentPageIndex = position;
        for (Map.Entry<clickread.ClickReadComponent, Boolean> entry : components.entrySet()) {
            entry.getKey().onPageChanged(position, immediately);
        }
        onPageChangedHook(position, immediately);

        // 如果是有效页码 上报读书时间
        if (newBook == null || getBookState() == 8) {
            return;
        }

        if (this.currentEngineType == BookOpenEngineBean.EngineType.ENGINE_CUBE_LISTEN || this.currentEngineType == BookOpenEngineBean.EngineType.ENGINE_CUBE_EBOOK)
            return;
        // Example: moving from chapter 3 to chapter 4 uploads time for chapter 3, using the isExp
        // flag of the last page recorded in it, and then records chapter 4 and the new page.
        // Inside one chapter only the recorded page moves.
        int newChapterId = getCurrentPage().chaperId;
        if (this.lastChapterId == -1) {
            this.lastChapterId = newChapterId;
            this.lastChapterPage = position;
        } else if (this.lastChapterId != newChapterId) {
            // Without a controller the chapter change is neither uploaded nor recorded, so it is
            // seen again on the next page change.
            if (bookController != null) {
                bookController.uploadTime(this.lastChapterId, getPage2(this.lastChapterPage).isExp, false);
                this.lastChapterPage = position;
                this.lastChapterId = newChapterId;

                BookSectionReportHelper.INSTANCE.onPageSelect(this, position);
            }
        } else {
            this.lastChapterPage = position;
        }

        // Only the first section whose id matches the current chapter and whose endPagePosition is
        // the current page is looked at. Only pro engines report the finish; the loop stops there
        // either way.
        for (SectionsDto dto : getNewBook().dyBookSections) {
            if (getCurrentPage().chaperId == dto.id.intValue() && getCurrentPage().pagePosition == dto.endPagePosition) {
                if (isProEngine()) {
                    ListenBookController.INSTANCE.reportRateTimeFinishListenBook(1, dto.id, getNewBook().dyBookSections.size(), getCurrentPage().showListenBookIcon);
                }
                return;
            }
        }
    }

    public final void setPageWithCallback(int currentPosition, boolean immediately, PageChangeCallback callback) {
        // Without a controller the page is not changed and the callback never runs.
        if (bookController != null) {
            bookController.setPage(currentPosition, immediately, callback);
        }
    }

    public final void vibrate(long duration) {
        if (getActivity() != null) {
            getActivity().vibrator(duration);
        }
    }

    public final void handleAction(JsonObject jsonObject) {
        if (jsonObject == null) {
            LOG.e("BaseClickReadController", "Failed to handleAction,jsonObject is null");
            return;
        }
        // A missing "command" is treated as an empty string, which falls through to the
        // ActionEvent branch at the end.
        String command = jsonObject.has("command") ? jsonObject.get("command").getAsString() : "";
        if ("showalert".equals(command)) {
            hidePopupViews();
            // The popup_url is read from the nested "newalert" object. A payload without that
            // object or field throws from Gson.
            String popupUrl = jsonObject.get("newalert").getAsJsonObject().get("popup_url").getAsString();
            if (niceDialog != null) {
                niceDialog.dismissAllowingStateLoss();
            }
            if (getActivity() != null) {
                niceDialog = DialogUtil.showNewBookWebViewDialog(getActivity(), popupUrl, -1.0f, -1.0f);
            }
        } else if (TextUtils.equals(command, "openloginview")) {
            hidePopupViews();
            openLoginView();
        } else if (TextUtils.equals(command, "openCubeTopbarCatelog")) {
            hidePopupViews();
            setBookOrderFloatShowing(false);
            String campType = jsonObject.has("kind") ? jsonObject.get("kind").getAsString() : "";
            String tga = jsonObject.has("tga") ? jsonObject.get("tga").getAsString() : "";
            addComponent(QuickEnterComponent.newInstance(getContext(), campType), true);
            HashMap<String, Object> eventProperties = ThinkingAnalyticsHelper.createProperties();
            eventProperties.put("page", "智能练习");
            eventProperties.put("button", "快捷导航_" + tga);
            ThinkingAnalyticsHelper.setup();
        } else if (!TextUtils.equals(command, "openCubeReadingBookInfo")) {
            // When the payload has an "operation" field, open pop-ups are closed and the field is
            // replaced with "all" before the payload is posted.
            if (jsonObject.has("operation")) {
                hidePopupViews();
                jsonObject.remove("operation");
                jsonObject.addProperty("operation", "all");
            }
            EventBus.getDefault().post(new ActionEvent(jsonObject.toString()));
        }
    }

    @CallSuper
    public final void onBookLoaded(DyNewBook newBook) {
        // The book is stored before the components are told, so getNewBook already returns it
        // inside onBookInitSuccess. requestBookInfo then delivers the magic info through
        // onMagicInfo.
        this.newBook = newBook;
        for (Map.Entry<clickread.ClickReadComponent, Boolean> entry : components.entrySet()) {
            entry.getKey().onBookInitSuccess(newBook);
        }
        requestBookInfo();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        preferences.getBoolean(SDKController.getInstance().getUserId() + "_isSetAnswerPwd", false);
    }

    public final void refreshReadViewConfigs() {
        EventBus.getDefault().post(new NewClickRefreshEvent(getCurrentPosition(), "setReadViewConfigs"));
    }

    /**
     * 隐藏loading
     */
    public final void hideLoading() {
        if (getActivity() == null) {
            return;
        }
        getActivity().hideBlockLoading();
    }

    public final void removeComponent(clickread.ClickReadComponent component) {
        // release runs before the view is taken off, and the map entry is removed last. Removing a
        // component that is not registered still releases it.
        if (component == null) {
            LOG.d("BaseClickReadController", "removeComponent component is null");
            return;
        }
        component.release();
        detachComponentView(component);
        components.remove(component);
    }

    public final boolean isMaterialsEngine() {
        return BookOpenEngineBean.isCubeMaterialsVersion(originEngineType);
    }

    public final void addComponentAfter(clickread.ClickReadComponent newClickReadComponent, clickread.ClickReadComponent clickReadComponent) {
        // Registered with the flag false. Its view goes directly above the reference component's
        // view when that view is a child of this layout, and at the bottom (index 0) otherwise.
        components.put(newClickReadComponent, false);
        newClickReadComponent.attach(this);
        boolean isContains = indexOfChild(clickReadComponent.getView()) != -1;
        View view = newClickReadComponent.inflateView();
        if (view != null) {
            if (isContains) {
                addView(view, indexOfChild(clickReadComponent.getView()) + 1);
            } else {
                addView(view, 0);
            }
        }
    }

    /**
     * 是否需要付费 position
     */
    public final boolean isPayRequired(int position) {
        // Only the experience buy type can need payment; any other buy type gives false. A missing
        // activity skips this test and goes on to the page checks.
        if (getActivity() != null && !getActivity().dy_Buy_energy.equals(DYBookBuyType.TYPE_DY_EXP.getValue())) {
            return false;
        }
        // A page that is within the experience range, or that is marked isExp, needs no payment.
        if (getPage2(position) == null) {
            return false;
        }
        return !isWithinExperience(position) && !getPage2(position).isExp;
    }

    /**
     * 添加一个控件
     *
     * @param component   点读组件
     * @param matchParent true 加在最上层，false 加在最底层
     */
    public final void addComponent(clickread.ClickReadComponent component, boolean matchParent) {
        // The flag is stored as the map value. attach runs before inflateView, so the component
        // already knows this controller when it builds its view. A null view is registered but
        // nothing is added to the layout.
        components.put(component, matchParent);
        component.attach(this);
        View view = component.inflateView();
        if (view != null) {
            if (matchParent) {
                // Without an index the view is appended last and draws above every child added so
                // far; index 0 puts it below all of them.
                addView(view);
            } else {
                addView(view, 0);
            }
        }
    }

    public final void showLoading(String msg) {
        if (getActivity() == null) {
            return;
        }
        getActivity().showBlockLoading(msg, false);
    }

    public void onResumeHook() {
    }

    public final void setAnswerFreeState(String type, Boolean freeType) {
        // Records where the answer or print action was opened from, and remembers the current page
        // as answerPosition.
        answerFreeType = freeType;
        answerAndPrintFromType = type;
        answerPosition = getCurrentPosition();
    }

    /**
     * 显示对话框
     */
    public final void showAlertDialog(String title, CharSequence msg, String actionText, View.OnClickListener listener) {
        if (getActivity() != null) {
            getActivity().showDialog(title, msg, actionText, listener);
        }
    }

    public final PagesDTO getPage2(int bookPosition) {
        // With a controller its page, which may be null, is returned directly.
        if (bookController != null) {
            return bookController.getPage(bookPosition);
        }
        // Without a controller a diagnostic JsonObject is posted on the EventBus and an empty
        // PagesDTO is returned, so callers get a non-null page and their null checks do not catch
        // this case.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("method", "getPage()");
        jsonObject.addProperty("class", "" + this.getClass().getSimpleName());
        jsonObject.addProperty("pageIndex", String.valueOf(bookPosition));
        jsonObject.addProperty("bookid", this.getBookId());
        jsonObject.addProperty("controller", "" + bookController);
        jsonObject.addProperty("isDestroy", getActivity() != null ? "" + getActivity().isDestroyed() : " 无法获取activity 壮体啊");
        EventBus.getDefault().post(jsonObject);
        return new PagesDTO();
    }

    @Override
    public final void onMagicInfo(BookMagicInfo magicInfo) {
        LOG.d("BaseClickReadController", "onRequestBookInfoSuccess");
        // Keeps the old qiwei entry when it has a message and the new info has no qiwei or no
        // message. The merged info is then stored and passed on to every component.
        if (magicBookInfo != null && magicBookInfo.qiwei != null && magicBookInfo.qiwei.message != null) {
            if (magicInfo != null && (magicInfo.qiwei == null || magicInfo.qiwei.message == null)) {
                magicInfo.qiwei = magicBookInfo.qiwei;
            }
        }
        magicBookInfo = magicInfo;
        notifyMagicInfo(magicInfo);
    }

    public final void setPageSimple(int currentPosition, boolean immediately) {
        setPageWithCallback(currentPosition, immediately, null);
    }

    /**
     * 训练营被禁止打开时退出，当前页被禁用时回到首页
     */
    public final void checkCampBan(BookInitializeBean bean) {
        // Checks only books opened with a camp engine. If the fresh bean still has a camp engine
        // with banOpenCamp equal to 1, its tip (when not empty) is toasted and the book is closed.
        if (BookOpenEngineBean.isCubeCampVersion(originEngineType)) {
            BookOpenEngineBean engineInfo = bean.engine_info;
            if (BookOpenEngineBean.isCubeCampVersion(engineInfo.getEngineType()) && engineInfo.getBanOpenCamp() == 1) {
                if (StringUtil.stringIsNotEmpty(engineInfo.getOpenCampBanTips())) {
                    EventBus.getDefault().post(new ToastEvent(engineInfo.getOpenCampBanTips()));
                }
                goBack();
                return;
            }
            // When the camp is still allowed but the current page is banned, the book goes back to
            // page 0.
            if (getCurrentPage().isCampPageBan) {
                setPageWithCallback(0, false, null);
            }
        }
    }

    /**
     * 设置是否禁止滑动
     */
    @Override
    public void enableScroll(boolean enable) {
        if (bookController != null) {
            bookController.enableScroll(enable);
        }
    }

    public final void setTranslateEnabled(boolean translateEnabled) {
        this.translateEnabled = translateEnabled;
    }

    /**
     * 初始化设置引擎
     */
    public final void initEngine(BookOpenEngineBean.EngineType engineType, BookOpenEngineBean.EngineType originEngineType) {
        LOG.d("BaseClickReadController", "初始化设置引擎：" + engineType.name());
        // Both engine types are stored before the preferences are read, so later engine checks see
        // the new engine.
        this.originEngineType = originEngineType;
        currentEngineType = engineType;
        // Translation, the click areas (点读区域) and speed are reloaded from preferences each time
        // an engine is set. The speed goes to both the field and the media player.
        translateEnabled = AppPrefs.getBooleanValue(getContext(), "CLICK_TRANSLATE", false);
        clickAreaShowing = AppPrefs.getBooleanValue(getContext(), "CLICK_AREA", false);
        float speed = AppPrefs.getFloatValue(getContext(), "DY_SET_SPEED");
        // The stored speed goes to both the field and the media player, which getMediaPlayer
        // creates here if it does not exist yet.
        setSpeed(speed);
        getMediaPlayer().setSpeed(speed);
    }

    public final boolean isV2BaseEngine() {
        BookOpenEngineBean.EngineType engineType = this.currentEngineType;
        return engineType == BookOpenEngineBean.EngineType.ENGINE_V2_BASE_EXP
                || engineType == BookOpenEngineBean.EngineType.ENGINE_V2_BASE;
    }

    public void onAnswerModeChanged(boolean enabled) {
    }

    /**
     * Null until setBookController has been called. Many members below call getActivity() without
     * a null check.
     */
    public DyComponentClickReadActivity getActivity() {
        if (bookController != null) {
            return bookController.getActivity();
        }
        return null;
    }

    public List<Integer> getAnanilySisIds() {
        return getActivity().analysisIds;
    }

    public String getAnswerAndPrintFromType() {
        return this.answerAndPrintFromType;
    }

    public boolean getAnswerFreeType() {
        return this.answerFreeType;
    }

    /**
     * Returns an empty string when there is no controller.
     */
    public String getBookGrade() {
        if (bookController != null) {
            return bookController.getActivity().getBookGrade();
        }
        return "";
    }

    public String getBookId() {
        if (bookController != null) {
            return bookController.getBookId();
        }
        return "";
    }

    public BookInitializeBean getBookInitializeBean() {
        return getActivity().getBookInitializeBean();
    }

    public BookListItem getBookItem() {
        if (bookController != null) {
            return bookController.getBookItem();
        }
        return null;
    }

    public String getBookLesson() {
        if (bookController != null) {
            return bookController.getActivity().getBookLesson();
        }
        return "";
    }

    public List<PagesDTO> getBookPageList() {
        // Uses bookController without a null check. getExperiencePage is the only caller here that
        // catches the resulting exception.
        return bookController.getBookPageList();
    }

    @CallSuper
    public int getBookState() {
        return bookState;
    }

    public BookStatusHelper getBookStatusHelper() {
        // This helper, like the others fetched through get methods below, is created on first use
        // and then reused for this controller's lifetime.
        if (bookStatusHelper == null) {
            bookStatusHelper = new BookStatusHelper(this);
        }
        return bookStatusHelper;
    }

    /**
     * 获取购买弹窗入参
     */
    public BookMagicInfo.OrderInfoBean.BuyAlertBean getBuyAlertData() {
        // Refreshes the cached alert only when the current magic info has one. If the info later
        // lacks it, the alert cached earlier is still returned, and null when there never was one.
        if (getMagicBookInfo() != null && getMagicBookInfo().order_info != null && getMagicBookInfo().order_info.buy_alert != null) {
            buyAlert = getMagicBookInfo().order_info.buy_alert;
        }
        return buyAlert;
    }

    public int getCampProductId() {
        return bookController != null ? bookController.getCampProductId() : 0;
    }

    public List<SectionsDto> getChaptersDTOList() {
        return chaptersDtoList;
    }

    public RectF getClickReadViewRectF() {
        return bookController != null ? bookController.getClickReadViewRectF() : null;
    }

    public int getCurrentChaptersId() {
        return currentChaptersId;
    }

    public int getCurrentChaptersPos() {
        return currentChaptersPos;
    }

    public BookOpenEngineBean.EngineType getCurrentEngineType() {
        return currentEngineType;
    }

    public PagesDTO getCurrentPage() {
        // Without a controller the same diagnostic as in getPage2 is posted and an empty PagesDTO
        // is returned. With a controller its page, which may be null, is passed through.
        PagesDTO dto = null;
        if (bookController != null) {
            dto = bookController.getCurrentPage();
        } else {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("method", "getCurrentPage()");
            jsonObject.addProperty("class", "" + this.getClass().getSimpleName());
            jsonObject.addProperty("bookid", this.getBookId());
            jsonObject.addProperty("controller", "" + bookController);
            jsonObject.addProperty("isDestroy", getActivity() != null ? "" + getActivity().isDestroyed() : " 无法获取activity 壮体啊");
            EventBus.getDefault().post(jsonObject);
            dto = new PagesDTO();
        }

        return dto;
    }

    public DigitalBookStatusInfo getCurrentPageDigitalInfo() {
        DigitalBookStatusManager helper = getDigitalHelper();
        // Looks up the current page's string id in the digital manager's local map. It gives null
        // when the map is null or empty or has no entry for that id.
        String stringPageId = getCurrentPage().getStringPageId();
        HashMap<String, DigitalBookStatusInfo> localPageInfo = helper.localPageInfos;
        if (localPageInfo != null && !localPageInfo.isEmpty() && helper.localPageInfos.get(stringPageId) != null) {
            return helper.localPageInfos.get(stringPageId);
        }
        return null;
    }

    public DigitalBookStatusInfo getCurrentPageDigitalPostInfo() {
        DigitalBookStatusManager helper = getDigitalHelper();
        // Same lookup as above, but in the map of page infos that are waiting to be posted.
        String stringPageId = getCurrentPage().getStringPageId();
        HashMap<String, DigitalBookStatusInfo> postPageInfo = helper.postPageInfos;
        if (postPageInfo != null && !postPageInfo.isEmpty() && helper.postPageInfos.get(stringPageId) != null) {
            return helper.postPageInfos.get(stringPageId);
        }
        return null;
    }

    public int getCurrentPosition() {
        return currentPageIndex;
    }

    public String getCurrentUnit() {
        String unit = "";
        PagesDTO page = getCurrentPage();
        // A null page gives an empty unit; a page whose unit is null gives null.
        if (page != null) {
            unit = page.unit;
        }
        return unit;
    }

    public DigitalBookStatusManager getDigitalHelper() {
        if (digitalHelper == null) {
            digitalHelper = new DigitalBookStatusManager(this);
        }
        return digitalHelper;
    }

    public DyComponentEnergyHelper getEnergyHelper() {
        if (energyHelper == null) {
            energyHelper = new DyComponentEnergyHelper(this, getActivity());
        }
        return energyHelper;
    }

    /**
     * 获取体验页的位置索引
     */
    public final int getExperiencePage() {
        try {
            // Example: isExp flags [true, true, false, true] give 2. The loop only writes the
            // field when it finds such a page, so a value cached or set earlier survives a book
            // that has none.
            List<PagesDTO> bookPages = getBookPageList();
            int size = bookPages.size();
            for (int i = 0; i < size; i++) {
                if (!bookPages.get(i).isExp) {
                    experiencePage = i;
                    break;
                }
            }
            // When every page is an experience page and nothing was cached, the whole book is the
            // range (experiencePage equals the size). The e-book and listen cube engines keep -1.
            if (experiencePage == -1 && getCurrentEngineType() != BookOpenEngineBean.EngineType.ENGINE_CUBE_EBOOK
                    && getCurrentEngineType() != BookOpenEngineBean.EngineType.ENGINE_CUBE_LISTEN) {
                experiencePage = size;
            }
        } catch (Exception e) {
            e.printStackTrace();
            LOG.e("BaseClickReadController", "getExperiencePage 报错:" + e.getMessage());
        }

        return experiencePage;
    }

    @CallSuper
    public int getLastBookState() {
        return lastBookState;
    }

    public BookMagicInfo getMagicBookInfo() {
        return magicBookInfo;
    }

    /**
     * 预览页最大下标
     */
    public int getMaxExpPage() {
        // Returns getExperiencePage unchanged, which is the first locked index, not the last open
        // one.
        return getExperiencePage();
    }

    public boolean isCubeCampEngine() {
        return currentEngineType == BookOpenEngineBean.EngineType.ENGINE_CUBE_CAMP;
    }

    public boolean isCubeReadEngine() {
        return currentEngineType == BookOpenEngineBean.EngineType.ENGINE_CUBE_READING;
    }

    public boolean isCubeMaterialsEngine() {
        return currentEngineType == BookOpenEngineBean.EngineType.ENGINE_CUBE_MATERIALS;
    }

    public boolean isCubeMagicEngine() {
        // True for the camp, reading, materials and magic cube engines and for the lesson cube
        // engine, all tested on the current engine.
        return isCubeCampEngine() || isCubeReadEngine() || isCubeMaterialsEngine() || isNBMagicEngine()
                || currentEngineType == BookOpenEngineBean.EngineType.ENGINE_CUBE_LESSON;
    }

    public boolean isNBMagicEngine() {
        return currentEngineType == BookOpenEngineBean.EngineType.ENGINE_CUBE_MAGIC;
    }

    public boolean isExpPageLocked(int position) {
        // A result of -1 never locks. With max 3 on a book not bought, position 4 is locked and
        // position 3 is not.
        return isNotPurchased() && getMaxExpPage() >= 0 && position > getMaxExpPage();
    }

    public boolean isCubeCampOrReadEngine() {
        return isCubeCampEngine() || isCubeReadEngine();
    }

    public void stopAudio() {
        // Does nothing when no player has been created yet; it does not create one.
        if (mediaPlayer != null) mediaPlayer.stop();
    }

    /** Closes the web pop-up that handleAction opened, if one is up. */
    public void hidePopupViews() {
        if (niceDialog != null) {
            niceDialog.dismissAllowingStateLoss();
            niceDialog = null;
        }
    }

    /** Drops the next track that was queued to play. */
    public void cancelPendingTasks() {
        // The queued track runnable is taken off this view's message queue before it runs, and the
        // field is cleared so a second call does nothing.
        if (pendingTrackTask != null) {
            removeCallbacks(pendingTrackTask);
            pendingTrackTask = null;
        }
    }

    /** Stops the repeat loop: the next repeated track no longer plays. */
    public void stopRepeatPlay() {
        cancelPendingTasks();
    }

    /** Repeat reading starts with marking its range (book state 5). */
    public void startRepeat() {
        // Playback and its highlight stop before the state changes, so components see state 5 with
        // nothing playing.
        stopPlay();
        setBookState(5);
    }

    /** Follow-read: the follow component comes over the page. */
    public void startFollow() {
        stopPlay();
        addComponent(new DyFollowReadComponent(getContext()), true);
    }

    /** Recite: the recite component comes over the page. */
    public void startRecite(boolean fromGuide) {
        // fromGuide is not read here; a subclass override can use it.
        stopPlay();
        addComponent(new NewReciteComponent(getContext()), true);
    }

    /** Continue reading: the tracks are read one after another from the current page. */
    public void startEvenRead() {
        stopPlay();
        if (continueReadHelper == null) {
            // The helper is created once and reused, so a later stopEvenRead reaches the same
            // instance.
            continueReadHelper = new ContinueReadHelper(this, getContext());
        }
        continueReadHelper.startContinueRead();
    }

    public void stopEvenRead() {
        if (continueReadHelper != null) {
            continueReadHelper.stopContinueRead(false);
        }
    }

    /** The More panel (report, share, help, notes, medals...). */
    public void showMore() {
        addComponent(new MoreComponent(getContext()), true);
    }

    /** The book's table of contents. */
    public void showCatalog() {
        addComponent(new DyDirectoryScaleComponent(getContext(), newBook), true);
    }

    /** Asks for the purchase (2 a locked control, 3 a locked page, 5 the delayed reminder); the host handles it. */
    public void showPurchaseDialog(int type) {
        // Here only the book id is reported to SDKController; the type argument is passed in by
        // callers but not read in this body.
        SDKController.getInstance().notifyPurchase(getBookId());
    }

    /** Forgets the track being read (continue reading moves on from its own pending track). */
    public void clearPlayState() {
        // Goes through the subclass's setCurrentPlayTrack with null.
        setCurrentPlayTrack(null);
    }

    public void setMaxPrintCount(int maxPrintCount) {
        this.maxPrintCount = maxPrintCount;
    }

    /** The page a print control prints: the current one; -2 when it is locked, -1 with no page. */
    public int getPrintIndex(PagesDTO.ControlInfoBean control) {
        // Example: current position 4 on a locked page gives -2, on an open page gives 4; a
        // negative position or no page gives -1.
        int position = getCurrentPosition();
        if (position < 0 || getPage2(position) == null) return -1;
        return isCurrentLocked(position) ? -2 : position;
    }

    /**
     * Opens the print preview of the page at this position; it answers with RESULT_CODE_PRINT. The
     * preview prints its pages ("bookpage"): this page and the ones after it, up to the most a print takes.
     */
    public void showPrintPreview(int position) {
        PagesDTO page = getPage2(position);
        if (page == null) return;
        Intent intent = new Intent(getActivity(), PrintPreviewActivity.class);
        DyNewBook printed = new DyNewBook();
        List<PagesDTO> pages = getNewBook().dybookPages;
        // Example: 10 pages, position 8 and maxPrintCount 3 give pages 8 and 9; a count of 0 or
        // less still takes one page. The pages are copied into a new list before being serialized
        // with Gson.
        printed.dybookPages = new ArrayList<>(pages.subList(position, Math.min(pages.size(), position + Math.max(1, maxPrintCount))));
        intent.putExtra("bookpage", GsonUtil.createGsonString(printed));
        intent.putExtra("bookId", getBookId());
        intent.putExtra("pageid", String.valueOf(page.id));
        intent.putExtra("sectionid", String.valueOf(page.sectionId));
        intent.putExtra("unitSecond", page.unitSecond);
        intent.putExtra("engine_name", getEnginTypeName());
        intent.putExtra("maxNum", maxPrintCount);
        // The day's capped energy so far and its limit: the preview reports the print's energy up to what is left.
        intent.putExtra("energy", getEnergyHelper().energyInfo.today_get_on_limit_energy);
        intent.putExtra("energy_total", getEnergyHelper().energyInfo.today_energies_max);
        // The request code comes from DyMagicClickReadController, so the result arrives in the
        // activity's onActivityResult for that code.
        getActivity().startActivityForResult(intent, DyMagicClickReadController.printRequestCode);
    }

    /** Shows a component's guide over the book: the component itself when it is a guide. */
    public void registerGuide(clickread.ClickReadComponent component) {
        // A component that is itself a guide is used as is; otherwise it is asked for its guide,
        // which may be null.
        GuideComponent guide = component instanceof GuideComponent ? (GuideComponent) component : component.createGuideComponent();
        // The guide already bound is not bound a second time.
        if (guide != null && guide != clickTrackComponent) {
            bindComponent(guide);
        }
    }

    /** Takes a guide off the book. */
    public void unregisterGuide(GuideComponent guide) {
        if (guide == null) return;
        // The guide is released and removed even when it is not the bound one; the bound reference
        // is cleared only when it matches.
        removeComponent(guide);
        if (clickTrackComponent == guide) {
            clickTrackComponent = null;
        }
    }

    /** A guide that cannot go on (its track is unusable) ends at once. */
    public void finishGuide(GuideComponent guide) {
        unregisterGuide(guide);
    }

    /** The bound guide has run to its end. */
    public void onGuideFinished() {
        // Passing a null guide is ignored by unregisterGuide.
        unregisterGuide(clickTrackComponent);
    }

    /** The page picture's size on screen, as the adapter lays it out. */
    public int displayHeight;
    public int displayWidth;
    /** The page's answer records: 0 once they are loaded (DyPageChangeHelper.loadPageStatus). */
    public int pageTaskState = -1;
    private diyi.book.componnet.DyClearRedoComponent clearRedoComponent;

    public void setDisplaySize(int height, int width) {
        displayHeight = height;
        displayWidth = width;
    }

    /** The components are laid out again over the page picture's new size. */
    public void updateLayoutMargin() {
        requestLayout();
    }

    /** The in-page video the reader tapped has stopped: its track is no longer read. */
    public void onClickVideoStopped() {
        clearHighlight();
    }

    public void onTaskStateChanged(int state) {
        pageTaskState = state;
    }

    /** Shows the clear-and-redo button over a page with answered questions. */
    public void showRedoAnswerRecordComponent() {
        // One clear-and-redo component is kept and reused, and it is registered again only when it
        // is not in the map, so repeated calls do not stack copies.
        if (clearRedoComponent == null) {
            clearRedoComponent = new diyi.book.componnet.DyClearRedoComponent(getContext());
        }
        if (!components.containsKey(clearRedoComponent)) {
            addComponents(true, clearRedoComponent);
        }
        clearRedoComponent.showClearRecordAnswerView(getCurrentPage());
    }

    /** The listen-book float view stays hidden while a guide is on the book. */
    public boolean shouldHideListenFloat() {
        // True while a guide is bound in clickTrackComponent.
        return clickTrackComponent != null;
    }

    public void setTouchEnabled(boolean enabled) {
        // Stored inverted: passing false locks touches.
        touchLocked = !enabled;
    }

    /** The opened book is a magic book (by the engine it opened in). */
    public boolean isMagicBook() {
        // False before a book has loaded.
        return newBook != null && DyNewBook.isMagicBook(newBook.getBookType());
    }

    /** A preview of an unpublished book (its id starts with "prev"); clicks are not recorded. */
    public boolean isPreviewMode() {
        String bookId = getBookId();
        // A missing controller gives an empty id, which is not a preview.
        return bookId != null && bookId.startsWith("prev");
    }

    /** 朗读评测: the follow-read evaluation of a control comes over the page; once done (朗读评价), its saved scores. */
    public void openReadEvaluation(PagesDTO.ControlInfoBean control, boolean done) {
        // Playback stops first so the evaluation does not start over a track being read.
        stopPlay();
        addComponent(new DyFollowDigitalReadComponent(getContext(), control, done), true);
    }

    /** 遮盖背诵: the covered recite of a control comes over the page. */
    public void openCoverRecite(PagesDTO.ControlInfoBean control) {
        stopPlay();
        addComponent(new DyReciteComponent(getContext(), control), true);
    }

    /** 遮盖背诵评价: the scores of a finished covered recite. */
    public void openCoverReciteEvaluation(PagesDTO.ControlInfoBean control) {
        stopPlay();
        addComponent(new DyReciteScoreComponent(getContext(), control), true);
    }

    /** Ends follow-reading: its components leave the page. */
    public void stopFollowRead() {
        // Components are removed while iterating over the keys, which the concurrent map allows.
        for (clickread.ClickReadComponent component : components.keySet()) {
            if (component instanceof DyFollowReadComponent || component instanceof DyFollowDigitalReadComponent) {
                removeComponent(component);
            }
        }
    }

    /** Stops the track being read and its highlight on the page. */
    public void stopPlay() {
        stopAudio();
        clearHighlight();
    }

    /** Makes the track the one being read (the page highlights it once its audio starts). */
    public void selectTrack(PagesDTO.TrackInfoBean track, boolean autoScroll) {
        if (track == null) return;
        // The track is marked clicked before it becomes the current play track.
        track.isClick = true;
        setCurrentPlayTrack(track);
    }

    /** Takes the reading highlight off the page. */
    public void clearHighlight() {
        // Sent with the current position so the current page stops its track animation.
        EventBus.getDefault().post(new NewClickRefreshEvent(getCurrentPosition(), "stop_track_anim"));
    }

    /** The repeat range is marked: repeat reading starts (book state 2). */
    public void onRepeatRangeSelected() {
        setBookState(2);
    }

    /** Leaves repeat reading or its range marking (book states 2 and 5) for normal reading. */
    public void exitRepeat() {
        stopPlay();
        // Playback stops before the state returns to 0.
        setBookState(0);
    }

    public MagicMediaPlayHelper getMediaPlayer() {
        // Created on first use with this view's context; stopAudio does not create it.
        if (mediaPlayer == null) {
            mediaPlayer = new MagicMediaPlayHelper(getContext());
        }
        return mediaPlayer;
    }

    public BookMagicInfo.OrderInfoBean.BuyButtonBean getMemberOpenButton() {
        // Same caching as getBuyAlertData, for the member-open button.
        if (getMagicBookInfo() != null && getMagicBookInfo().order_info != null && getMagicBookInfo().order_info.memberopen_button != null) {
            memberOpenButton = getMagicBookInfo().order_info.memberopen_button;
        }
        return memberOpenButton;
    }

    public DyNewBook getNewBook() {
        return newBook;
    }

    /**
     * 下一页
     */
    public int getNextPage() {
        // The last page returns itself. Example: 5 pages at index 4 gives 4, at index 2 gives 3.
        int nextPage = currentPageIndex + 1;
        return nextPage == getPageCount() ? currentPageIndex : nextPage;
    }

    public int getNumIndexSize() {
        return numIndexSize;
    }

    public DyComponentOCRStatusHelper getOCRStatusHelper() {
        if (ocrStatusHelper == null) {
            ocrStatusHelper = new DyComponentOCRStatusHelper(this);
        }
        return ocrStatusHelper;
    }

    public BookOpenEngineBean.EngineType getOriginEngineType() {
        return originEngineType;
    }

    public int getPageCount() {
        // Returns 0 without a controller, which findNextTrackPage and getNextPage compare against.
        if (bookController != null) {
            return bookController.getPageCount();
        }
        return 0;
    }

    public RectF getPagerRectF() {
        return bookController != null ? bookController.getPagerRectF() : null;
    }

    public ReciteHelper getReciteHelper() {
        if (reciteHelper == null) {
            reciteHelper = new ReciteHelper(this);
        }
        return reciteHelper;
    }

    public DyComponentReciteStatusHelper getReciteStatusHelper() {
        if (reciteStatusHelper == null) {
            reciteStatusHelper = new DyComponentReciteStatusHelper(this);
        }
        return reciteStatusHelper;
    }

    public ResourceLoader getResourceLoader() {
        return resourceLoader;
    }

    public RectF getRootRectF() {
        return bookController != null ? bookController.getRootRectF() : null;
    }

    public float getSpeed() {
        return speed;
    }

    public DyStudyCampTaskHelper getStudyCampTaskHelper() {
        if (studyCampTaskHelper == null) {
            studyCampTaskHelper = new DyStudyCampTaskHelper(this);
        }
        return studyCampTaskHelper;
    }

    public StudyHelper getStudyHelper() {
        if (studyHelper == null) {
            studyHelper = new StudyHelper(getBookId(), this);
        }
        return studyHelper;
    }

    public StudyTimeHelper getStudyTimeHelper() {
        if (studyTimeHelper == null) {
            studyTimeHelper = new StudyTimeHelper(this);
        }
        return studyTimeHelper;
    }

    public BookMagicInfo.OrderInfoBean.BuyAlertBean getToolBuyAlertData() {
        if (getMagicBookInfo() != null && getMagicBookInfo().order_info != null && getMagicBookInfo().order_info.tool_buy_alert != null) {
            toolBuyAlert = getMagicBookInfo().order_info.tool_buy_alert;
        }
        return toolBuyAlert;
    }

    public DyFragmentVideoInteractHelper getVideoInteractHelper() {
        if (videoInteractHelper == null) {
            videoInteractHelper = new DyFragmentVideoInteractHelper(getWisdomComponentVm(), getActivity());
        }
        return videoInteractHelper;
    }

    public ClickReadWebViewHelper getWebViewHelper() {
        if (webViewHelper == null) {
            webViewHelper = new ClickReadWebViewHelper(getActivity());
        }
        return webViewHelper;
    }

    public WisdomComponentVm getWisdomComponentVm() {
        if (wisdomComponentVm == null) {
            wisdomComponentVm = new WisdomComponentVm();
        }
        return wisdomComponentVm;
    }

    public DyComponentClickReadWkHelper getWkHelper() {
        if (wkHelper == null) {
            wkHelper = new DyComponentClickReadWkHelper(this, getActivity());
        }
        return wkHelper;
    }

    public final void addComponents(boolean matchParent, clickread.ClickReadComponent... components) {
        // Adds each component in turn with the same flag; with true, each one lands above the one
        // before it.
        for (clickread.ClickReadComponent component : components) {
            addComponent(component, matchParent);
        }
    }

    public final boolean isChineseLesson() {
        // Same rule as isEnglishLesson, for the "语文" category.
        return getActivity().getBookInitializeBean() == null
                || getActivity().getBookInitializeBean().engine_info == null
                || TextUtils.equals(getActivity().getBookInitializeBean().engine_info.getCategory_lesson(), "语文")
                || TextUtils.equals(getActivity().getBookInitializeBean().engine_info.getCategory_lesson(), "");
    }

    public boolean hasNoRelatedVideo(PagesDTO.TrackInfoBean trackInfoBean) {
        // The track must not be null.
        return trackInfoBean.relatedVideoInfo == null;
    }

    public final boolean isCampOrReadEngine() {
        // Tests the original engine, unlike isCubeCampOrReadEngine, which tests the current one.
        return BookOpenEngineBean.isCubeCampVersion(originEngineType) || BookOpenEngineBean.isCubeReadVersion(originEngineType);
    }

    /**
     * 释放控件
     */
    public void releaseComponents() {
        // Each component is released and its view detached, then the map is emptied at once.
        for (Map.Entry<clickread.ClickReadComponent, Boolean> entry : components.entrySet()) {
            entry.getKey().release();
            detachComponentView(entry.getKey());
        }
        components.clear();
    }

    public final boolean isMagicEngine() {
        return BookOpenEngineBean.isCubeMagicVersion(originEngineType);
    }

    public void onSwitchToPage(int position) {
    }

    /**
     * 下一页是否被禁用
     */
    public final boolean isNextPageBanned(int pageIndex) {
        if (getNewBook() != null) {
            List<PagesDTO> dybookPages = getNewBook().dybookPages;
            if (dybookPages != null && dybookPages.size() > 0) {
                // The index is clamped to the last page. Example: 5 pages, pageIndex 4 reads page
                // 4 itself; pageIndex 2 reads page 3.
                int nextIndex = pageIndex + 1;
                return dybookPages.get(nextIndex >= dybookPages.size() ? dybookPages.size() - 1 : nextIndex).isCampPageBan;
            }
        }
        return false;
    }

    @CallSuper
    public void onPageLeaving(int position, boolean immediately) {
    }

    @CallSuper
    public void bookStateHook(int bookState) {
    }

    /**
     * 分享
     */
    public final void onShareClicked(JsonObject jsonObject) {
        // The share is recorded before the action runs, and the view is refreshed afterwards.
        BookEventRecorder.getInstance().record(getContext(), getBookId(), "分享");
        handleAction(jsonObject);
        refreshView2();
    }

    @CallSuper
    public void onPageChangedHook(int position, boolean immediately) {
    }

    /** The jump has landed: reading goes on in the state it had before the jump (state 8). */
    public void onJumpPageChanged() {
        // jumpToTarget set state 8, so lastBookState holds the state before the jump. Example: 0,
        // then 8 during the jump, then 0 again, with lastBookState now 8.
        setBookState(getLastBookState());
    }

    /**
     * 跳转到控制信息指定的目标页
     */
    public final void jumpToTarget(PagesDTO.ControlInfoBean controlInfo) {
        if (!jumpEnabled) {
            return;
        }
        // -2 means the target is not allowed; the subclass is told with type 3. -1, no such page,
        // is ignored.
        int position = getTargetPagePosition(controlInfo);
        if (position == -2) {
            onPageSwitchBlocked(3);
            return;
        }
        if (position != -1) {
            // getValidPage reads dybookPages by index without a bounds check.
            int validPage = getValidPage(position);
            if (validPage != -1) {
                // State 8 is set before the page change, so changePage skips the reading-time
                // report for the jump.
                setBookState(8);
                setPageWithCallback(validPage, false, new PageChangeCallback() {
                    @Override
                    public final void onPageChangeSuccess() {
                        DyBaseClickReadController.this.onJumpPageChanged();
                    }
                });
            }
        }
    }

    public final void trackButtonClick(String button) {
        // Builds the button, engine name and chapter name properties from the current page.
        HashMap<String, Object> eventProperties = ThinkingAnalyticsHelper.createProperties();
        eventProperties.put("button", button);
        eventProperties.put("page", getEnginTypeName());
        eventProperties.put("chapter_name", getCurrentPage().unitSecond);
        ThinkingAnalyticsHelper.setup();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * 通知配置更新
     */
    public final void notifyMagicInfo(BookMagicInfo magicInfo) {
        // Every component hears of the new info before the subclass hook runs.
        for (Map.Entry<clickread.ClickReadComponent, Boolean> entry : components.entrySet()) {
            entry.getKey().onRequestBookMagicSuccess(magicInfo);
        }
        onMagicInfoChanged(magicInfo);
    }

    public final void addComponentBefore(clickread.ClickReadComponent newClickReadComponent, clickread.ClickReadComponent clickReadComponent) {
        // Registered with the flag false. Its view takes the reference view's index, pushing that
        // view up by one, or goes to index 0 when the reference is not a child.
        components.put(newClickReadComponent, false);
        newClickReadComponent.attach(this);
        boolean isContains = indexOfChild(clickReadComponent.getView()) != -1;
        View view = newClickReadComponent.inflateView();
        if (view != null) {
            if (isContains) {
                addView(view, indexOfChild(clickReadComponent.getView()));
            } else {
                addView(view, 0);
            }
        }
    }

    public final void changeBookVersion(boolean menu) {
        if (bookController != null) {
            // Without a controller the version is not changed.
            bookController.changeVersion(menu);
        }
    }

    public final void showToast2(String msg) {
        if (bookController != null) {
            bookController.showToast(msg);
        }
    }

    /**
     * Tests the same two engine types as isProEngine.
     */
    public final boolean isProProEngine() {
        BookOpenEngineBean.EngineType engineType = this.currentEngineType;
        return engineType == BookOpenEngineBean.EngineType.ENGINE_V2_PRO_EXP
                || engineType == BookOpenEngineBean.EngineType.ENGINE_V2_PRO;
    }

    public void onMagicInfoChanged(BookMagicInfo magicInfo) {
    }

    @CallSuper
    public void setBookController(DyIBookController bookController) {
        this.bookController = bookController;
        // A new HTTP client and resource loader are built on each call.
        OkHttpClient client = HttpClientProvider.getInstance().newBuilder(false).build();
        resourceLoader = new ResourceLoader(getContext(), client);
        // The shared sound-effect player is pointed at this controller.
        SoundEffectPlayer.getInstance().controller = this;
        magicInfoConverter = new BookMagicInfoConverter(getContext());
        bookOpenRecorder = new BookOpenRecorder();
        // Components added before the controller was set are attached again, so they can reach it.
        for (Map.Entry<clickread.ClickReadComponent, Boolean> entry : components.entrySet()) {
            entry.getKey().attach(this);
        }
    }

    @CallSuper
    public void setBookState(int bookState) {
        // Reads the old state through getBookState, which a subclass may override.
        this.lastBookState = getBookState();
        this.bookState = bookState;
        // Components are told before bookStateHook, and hear every call even when the value does
        // not change.
        for (Map.Entry<clickread.ClickReadComponent, Boolean> entry : components.entrySet()) {
            entry.getKey().onBookStateChanged(bookState);
        }
        bookStateHook(bookState);
    }

    public void setCurrentChaptersId(int currentChaptersId) {
        this.currentChaptersId = currentChaptersId;
    }

    public void setCurrentChaptersPos(int currentChaptersPos) {
        this.currentChaptersPos = currentChaptersPos;
    }

    public void setCurrentEngineType(BookOpenEngineBean.EngineType currentEngineType) {
        this.currentEngineType = currentEngineType;
    }

    public void setExperiencePage(int experiencePage) {
        this.experiencePage = experiencePage;
    }

    public void setNewUser(boolean isNewUser) {
        this.isNewUser = isNewUser;
    }

    public void setShowClickReadArea(boolean show) {
        clickAreaShowing = show;
        // The pages are told with position -1 instead of a page index.
        String action = show ? "show_click_area" : "hide_click_area";
        EventBus.getDefault().post(new NewClickRefreshEvent(-1, action));
    }

    public void setShowEnergyBall(boolean showEnergyBall) {
        this.showEnergyBall = showEnergyBall;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public final void setZoomEnabled(boolean enabled) {
        // The Shumei engine always gets disable_zoom.
        String action = enabled && !isShumeiEngine() ? "enable_zoom" : "disable_zoom";
        EventBus.getDefault().post(new NewClickRefreshEvent(currentPageIndex, action));
    }

    public final int getValidPage(int pagePosition) {
        DyNewBook newBook = getNewBook();
        // -1 without a book or page list.
        if (newBook == null || newBook.dybookPages == null) {
            return -1;
        }
        // A null entry returns the current position; an index past the list makes get throw
        // IndexOutOfBoundsException.
        PagesDTO page = newBook.dybookPages.get(pagePosition);
        if (page == null) {
            return getCurrentPosition();
        }
        return pagePosition;
    }

    public void onPauseHook() {
    }

    public final boolean isListenEngine() {
        return BookOpenEngineBean.isCubeListenVersion(originEngineType);
    }

    /**
     * 是否未购买
     */
    public final boolean isNotPurchased() {
        // Calls getActivity() without a null check, so it needs a controller.
        return !getActivity().isBuy();
    }

    public final boolean isLessonEngine() {
        return BookOpenEngineBean.isCubeLessonVersion(originEngineType);
    }

    public final boolean isLockedPage(int position) {
        // Any buy type other than pro locks each position from the first non-experience page on.
        return !DYBookBuyType.TYPE_DY_PRO.getValue().equals(getBookInitializeBean().engine_info.getDyBuyEngin()) && position >= getExperiencePage();
    }

    public final boolean isReadEngine() {
        return BookOpenEngineBean.isCubeReadVersion(originEngineType);
    }

    /**
     * 当前页是否有权限
     */
    public final boolean isCurrentLocked(int bookPosition) {
        // The experience range is tested for bookPosition, while the isExp flag is read from the
        // current page.
        return isNotPurchased() && !isWithinExperience(bookPosition) && !getCurrentPage().isExp;
    }

    public final void goNextTrackPage() {
        // Goes to the next page with audio, or to the page count when none follows.
        setPageWithCallback(findNextTrackPage(currentPageIndex), true, null);
    }

    public void onEngineReady() {
    }

    public DyBaseClickReadController(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public ViewGroup getRootView() {
        if (getActivity() != null) {
            return getActivity().getRootView();
        }
        return null;
    }

    public DyBaseClickReadController(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is inflated and the fades built here, before any controller is set.
        this.initViews();
    }

    /**
     * The members below are supplied by each concrete controller for its engine.
     */
    public abstract ListenBookHelper getListenBookHelper();

    public abstract void initEngineViews();

    public abstract void openLoginView();

    public abstract void onPageShown(int position);

    public abstract void playTrack(AbsTrack track, boolean isAutoScroll);

    public abstract void initWidgets();

    public abstract void showAnalysis(PagesDTO.AnalysisInfoBean analysisInfo);

    public abstract void showNote(PagesDTO.NoteInfoBean noteInfo);

    public abstract void initPageComponents();

    public abstract void playVideo(PagesDTO.VideoInfoBean videoInfo, boolean isAutoScroll);

    public abstract void setPageInfo(PagesDTO pageInfo);

    public abstract void onBookClosed();

    public abstract void refreshLayout();

    public abstract void refreshPageState();

    public abstract void setCallback(PageEventNotifier.Listener listener);

    public abstract ViewGroup getBookContainerView();

    public abstract MenuStateManager getComponentStateManager();

    public abstract PagesDTO.TrackInfoBean getCurrentPlayTrack();

    /**
     * Compared with the DYBookBuyType values in getTargetPagePosition.
     */
    public abstract String getDyBuyEngieType();

    public abstract DyPageChangeHelper getDyPageChangeHelper();

    public abstract int getEnergyViewHeight();

    public abstract String getEnginTypeName();

    /**
     * A value of 0 means initViews inflates nothing; it is called during construction.
     */
    public abstract int getLayoutId();

    public abstract void getMagicMedalsData();

    public abstract boolean getNeedShowExperience();

    public abstract void refreshView2();

    public abstract void playTrackInfo(PagesDTO.TrackInfoBean trackInfo);

    public abstract void refreshToolbar();

    /**
     * Set by setBookOrderFloatShowing; handleAction clears it when it opens quick entry.
     */
    public boolean bookOrderFloatShowing;

    public void setBookOrderFloatShowing(boolean isAppbarVisible) {
        bookOrderFloatShowing = isAppbarVisible;
    }

    /** The title bar has been laid out: components below it keep clear of its height. */
    public void setTitleHeight(int height) {
        topBoxTop = height;
        // Both flags follow whether the height is above zero.
        topBoxEnabled = topBoxShowing = height > 0;
    }

    /** The study camp's task list over the book. */
    public void onTaskLottieClick() {
        addComponent(new DyStudyCampTaskComponent(getContext()), true);
    }

    /** Materials books keep their tools (answers, print) on the page as controls, not in the menu bar. */
    public boolean isControlMenuMode() {
        // Tests the current engine type.
        return isCubeMaterialsEngine();
    }

    /** The menu bar is hidden, so the page's controls stand for its tabs. */
    public boolean isControlMenuShown() {
        // True exactly when showBottomBar is false.
        return !showBottomBar;
    }

    /** The More panel's guide tours the track page too (follow and recite) on magic books. */
    public boolean isMoreMode() {
        return isMagicEngine();
    }

    /** The resource bar (ResourceLocationComponent) is on the book. */
    public boolean isBookResourceLocationComponent() {
        // Returns on the first ResourceLocationComponent found in the map.
        for (clickread.ClickReadComponent component : components.keySet()) {
            if (component instanceof ResourceLocationComponent) return true;
        }
        return false;
    }

    /** Leaves answer mode (book state 8): its tab bar goes and the full page list comes back. */
    public void quitAnswerMode() {
        // Every answer tab is removed before the activity resets its page adapter.
        for (clickread.ClickReadComponent component : components.keySet()) {
            if (component instanceof AnswerTabComponent) removeComponent(component);
        }
        if (getActivity() != null) getActivity().exitAnswerResetPageAdapter();
    }

    public abstract void setCurrentPlayTrack(PagesDTO.TrackInfoBean trackInfo);

    public void setToolsTipShowing(boolean isToolsTipShowing) {
    }

    public abstract MagicBookControlHelper getDyPageChangeListener();

    public abstract void showEnergyDialog();

    public abstract void hideEnergyDialog();

    /**
     * Runs when bookController reports that a setPage call has completed.
     */
    public interface PageChangeCallback {

        void onPageChangeSuccess();
    }

    /** The book's page layout is done (the study-camp guide waits for it). */
    public abstract boolean isReady();

    // ---- the book as the core book helpers see it (CoreBookDyBaseClickReadController) ----
    private core.book.view.PracticeFeedbackView practiceFeedbackView;
    /**
     * The analysis ids already collected; collectionWrong adds each id once and
     * onAnswerRecordsCleared empties the list.
     */
    private final List<Long> collectionAnalysisIds = new ArrayList<>();

    @Override
    public int getBaseBookState() {
        // These members forward to the ordinary state, position, id and page getters and setters,
        // so both views of the book share one state.
        return getBookState();
    }

    @Override
    public void setBaseBookState(int state) {
        setBookState(state);
    }

    @Override
    public int getBaseCurrentPosition() {
        return getCurrentPosition();
    }

    @Override
    public String getBaseBookId() {
        return getBookId();
    }

    @Override
    public PagesDTO getBaseCurrentPage() {
        return getCurrentPage();
    }

    /** Made on first use, over the whole book, hidden until a feedback is shown. */
    @Override
    public core.book.view.PracticeFeedbackView getPracticeFeedbackView() {
        // Created once, hidden and added last, so it covers the whole book above the children
        // added before it.
        if (practiceFeedbackView == null) {
            practiceFeedbackView = new core.book.view.PracticeFeedbackView(getContext());
            practiceFeedbackView.hide();
            addView(practiceFeedbackView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return practiceFeedbackView;
    }

    @Override
    public List<Long> getBaseCollectionAnalysisIds() {
        return collectionAnalysisIds;
    }

    /** Keeps the question as collected (once) and shows the page's collected animation. */
    @Override
    public void collectionWrong(PagesDTO.AnalysisInfoBean question, boolean wrong) {
        // Ignores a null question, a right answer and an id already collected.
        if (question == null || !wrong || collectionAnalysisIds.contains(question.analysis_id)) return;
        collectionAnalysisIds.add(question.analysis_id);
        EventBus.getDefault().post(new NewClickRefreshEvent(getCurrentPosition(), "show_collected_annima", question.analysis_id));
    }

    // ---- members the book helpers (app/book/helper) call ----

    /** A tip with one button; the listener runs when it is pressed. */
    public void showTipDialog(String title, String content, String button, View.OnClickListener listener) {
        if (getActivity() != null) {
            DialogUtil.showButtonDialog(getActivity(), title, content, button, listener, null);
        }
    }

    /** A control's action runs only on a page that is not locked; a locked one asks for the purchase. */
    public void checkAction(bookhelper.ActionChecker.Callback callback) {
        // On a locked page the purchase request (type 3) goes out and then the callback is denied;
        // otherwise it is allowed.
        if (isCurrentLocked(getCurrentPosition())) {
            showPurchaseDialog(3);
            callback.onDenied();
        } else {
            callback.onAllowed();
        }
    }

    /** A denied action leaves the book in its normal state. */
    public void onActionCancelled() {
        setBookState(0);
    }

    /** A control's answer analysis: the answer pages, behind the day's parent password as the menu opens them. */
    public void showAnswerAnalysis(PagesDTO.ControlInfoBean control) {
        // While the answer permission has not expired the answer pages open at once; otherwise
        // they open after the dialog's onFinish.
        if (!SeeAnswerHelper.INSTANCE.answerExpired(SDKController.getInstance().getUserId(), getBookId())) {
            openAnswerPage();
            return;
        }
        showAnswerExpiredDialog(new EditActionListener() {
            @Override
            public void onFinish() {
                openAnswerPage();
            }

            @Override
            public void onEdit() {
            }
        });
    }

    /** The book is a bought, paid book. */
    public boolean isPaidContent() {
        // False without an activity.
        return getActivity() != null && getActivity().isBuy();
    }

    /** Ends recite recording: its components leave the page. */
    public void stopRecord() {
        for (clickread.ClickReadComponent component : components.keySet()) {
            // Removal during iteration works as in stopFollowRead.
            if (component instanceof DyReciteComponent) {
                removeComponent(component);
            }
        }
    }

    /** Readies the energy animation before an energy ball flies to the counter. */
    public void prepareEnergyAnimation() {
        playEnergyAnim();
    }

    /** The page has been idle for long: reading aloud stops. */
    public void onStudyIdle() {
        stopPlay();
    }

    /** Continue-reading has stopped: the book leaves its reading state. */
    public void resetContinueReadView() {
        setBookState(0);
    }

    /** Every answer of the book was cleared: the page is drawn again without them. */
    public void onAnswerRecordsCleared() {
        // The collected ids are cleared before the toast and redraw, so questions can be collected
        // again.
        collectionAnalysisIds.clear();
        com.jalrorix.util.Utils.toast("本书答题记录已清除，请重新尝试做题");
        EventBus.getDefault().post(new NewClickRefreshEvent(getCurrentPosition(), "invalidate"));
    }

    /** Answer mode: the answer tab bar comes up over the run of answer pages around the current page; its quit tab works once they show. */
    public void openAnswerPage() {
        if (getActivity() == null) return;
        // The tab is added above the others before the answer pages load; its quit tab is enabled
        // in the load callback.
        AnswerTabComponent tab = new AnswerTabComponent(getContext());
        addComponent(tab, true);
        getActivity().getContinuityAnswerPage(false, !getActivity().isBuy(), () -> {
            if (tab.quitTab != null) tab.quitTab.setEnabled(true);
        });
    }

    /** The answers of a locked page of a book not bought ask for the purchase first. */
    public boolean isShowExpDialog(int position) {
        // Same lock test as isCurrentLocked, with the purchase check repeated.
        return isNotPurchased() && isCurrentLocked(position);
    }

    public void showExpDialog() {
        showPurchaseDialog(3);
    }

    /** Answers not opened with the parent password today ask for it again (setCallback). */
    public void showAnswerExpiredDialog(EditActionListener listener) {
        // Hands the listener to the subclass's setCallback.
        setCallback(listener);
    }
}

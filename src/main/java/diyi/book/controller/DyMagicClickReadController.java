/*
 * Ties the reader screen's click-read page view to its components and to the screens behind page
 * controls. The activity builds it with the top energy frame, then calls one add*Components method
 * for the engine, which creates the title, menu and listen-book components. Taps arrive through
 * onTrackClicked and onEmptyClicked: controls go to MagicBookControlHelper or showControl, tracks
 * go to playTrackInfo, and empty taps go to pickPracticeOption. These paths share fields such as
 * currentClickControlInfo, currentPlayTrack, loading and layoutReady, and most dialog callbacks
 * just add or remove a component.
 */
package diyi.book.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.text.TextUtils;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.brirafen.core_evaluation.chivox.EvaluationUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jalrorix.greendao.entity.BehaviorRecordEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.book.helper.ImageOCRHelper;
import app.book.helper.MagicBookControlHelper;
import app.listener.EditActionListener;
import app.listener.KeyInputListener;
import clickread.ClickReadComponent;
import diyi.book.TimerComponentActivity;
import diyi.book.activity.WriteNoteActivity;
import diyi.book.bean.AbsTrack;
import diyi.book.bean.JishiReqBean;
import diyi.book.bean.ClickNoteCommentOverInfo;
import diyi.book.bean.ImageOCRInfo;
import diyi.book.bean.MarkNoteBean;
import diyi.book.bean.StudyNoteBean;
import diyi.book.componnet.DyMarkNoteComponent;
import diyi.book.databinding.ClickNewLayoutEyeBinding;
import diyi.book.componnet.DyKeyBoardComponent;
import diyi.book.componnet.DyStudyNotesComponent;
import diyi.book.bean.MarkNoteRequestData;
import diyi.book.bean.PagesDTO;
import diyi.book.bean.Progress;
import diyi.book.clockIN.ClockINActivity;
import diyi.book.componnet.ClickReadBaseComponent;
import diyi.book.componnet.DyCampProgressComponent;
import diyi.book.componnet.MenuStateManager;
import diyi.book.componnet.DyBaseTitleComponent;
import diyi.book.componnet.DyMagicMenuComponent;
import diyi.book.componnet.DyMenuBaseComponent;
import diyi.book.componnet.DyMenuMaterialsComponent;
import diyi.book.componnet.DyTitleCampProComponent;
import diyi.book.componnet.DyTitleMaterialsComponent;
import diyi.book.componnet.FloatComponent;
import diyi.book.componnet.GuideComponent;
import diyi.book.componnet.TrackTimeAxis;
import diyi.book.helper.DyPageChangeHelper;
import core.book.helper.DyPracticeHelper;
import diyi.book.listenBook.DyListenBookComponent;
import diyi.book.listenBook.ListenBookHelper;
import diyi.book.views.DyComponentClickReadActivity;
import core.book.dialog.PwdDialogFragment;
import jalrorix.booksdk.bean.BookMagicInfo;
import jalrorix.booksdk.bean.BookOpenEngineBean;
import jalrorix.sdk.SDKController;
import jf.PageEventNotifier;
import jalrorix.booksdk.event.NewClickRefreshEvent;
import org.greenrobot.eventbus.EventBus;

/**
 * The click-read controller of the reader screen: it builds the title, menu, listen-book and
 * click-track components for the opened engine, plays tracks and videos of the current page, and
 * opens the control screens (clock-in, note, print, timer) from the page's controls.
 */
public class DyMagicClickReadController extends DyBaseClickReadController {

    /** Request code of the print preview; PrintPreviewActivity answers with RESULT_CODE_PRINT. */
    public static final int printRequestCode = 1113;
    /** Request code of the note and clock-in screens that update the energy on return. */
    public static final int otherRequestCode = 1114;
    /**
     * The codes 1113, 1114 and 1115 are distinct, so results from the print preview and the other
     * screens can be told apart.
     */
    public static final int RESULT_CODE_PRINT = 1115;

    /**
     * Kept with its concrete type, so getActivity returns it without a cast and showControl starts
     * screens from it.
     */
    public final DyComponentClickReadActivity activity;
    /**
     * May be null; the constructor and getEnergyRectF both check before reading it.
     */
    public final FrameLayout flTopEnergy;
    public final FrameLayout flTopQiwei;
    public DyBaseTitleComponent titleProComponent;
    public DyMenuBaseComponent menuComponent;
    public DyMagicMenuComponent magicMenuComponent;
    public DyListenBookComponent listenBookComponent;
    public TrackTimeAxis trackAnimView;
    public ListenBookHelper listenBookHelper;
    /**
     * Built in a field initializer, which runs after super(activity) has set the context, so
     * getContext() already works here.
     */
    public final MenuStateManager componentStateManager = new MenuStateManager(this, getContext());
    public EvaluationUtil evaluationUtil;
    public EditActionListener editActionListener;
    public PageEventNotifier.Listener pageListener;
    public MagicBookControlHelper dyPageChangeListener;
    /** The parent-password dialog in front of the answers (AnswerPwdCallback makes and shows it). */
    public PwdDialogFragment pwdDialogFragment;
    /**
     * Set by a tap on a control, by showControl, by showControlInfo and by setControlState with
     * select true; cleared by hideControl, by setControlState with false and by clearMediaState.
     */
    public PagesDTO.ControlInfoBean currentClickControlInfo;
    /**
     * Set by playTrackInfo only when the track has a URL, and by onTrackOpened; cleared by
     * clearMediaState.
     */
    public PagesDTO.TrackInfoBean currentPlayTrack;
    public Object ocrTarget;
    public Object versionData;
    public String dyBuyEngieType;
    public String modeType;
    /**
     * Holds the control_id values of tracks whose video ended, widened to long; because it is a
     * set, a repeated end adds nothing.
     */
    public final Set<Long> trackFinishIds = new HashSet<>();
    /**
     * getFollowUpMapData hands out this map itself, so callers fill and read the same instance.
     */
    public final Map<Long, List<Long>> followUpMapData = new HashMap<>();
    public boolean showAnswer;
    public boolean vipTipShown;
    public boolean notBuyable;
    /**
     * onReady sets it and isReady reports it; nothing in this class resets it.
     */
    public boolean layoutReady;
    public boolean fromVideoPageExp;
    public boolean engineRefreshing;
    public boolean isBookOpened;
    public boolean bgShadowShowing;
    public boolean isScratching;
    public boolean answerComponentExitTabEnable = true;
    /**
     * Mirrors the loading indicator: setLoading writes it, isLoadingShown returns it, and
     * isBackAllowed refuses back while it is true.
     */
    public boolean loading;
    /**
     * Stays -1 until onPageShown records the first shown page.
     */
    public int lastPosition = -1;
    public int chapterId;
    public int answerReturnPosition;
    public int jumpToPosition = -1;
    /**
     * Stays 0 until the runnable posted in the constructor reads the measured height;
     * getEnergyViewHeight returns this value.
     */
    public int flTopEnergyHeight;
    /** The screen is in landscape; pages then fill the item and fit their image. */
    public boolean isLandscape;
    /** The component that plays a page's click video, when one is up. */
    public ClickReadBaseComponent videoPlayComponent;
    /** A camp task's progress over the page (DyStudyCampTaskHelper), added with the first progress. */
    public DyCampProgressComponent campProgressComponent;
    /** The eye shield's veil, added the first time 护眼模式 is on. */
    public View eyeShieldView;

    public DyMagicClickReadController(@NonNull DyComponentClickReadActivity activity, FrameLayout flTopEnergy, FrameLayout flTopQiwei) {
        super(activity);
        this.activity = activity;
        this.flTopEnergy = flTopEnergy;
        this.flTopQiwei = flTopQiwei;
        if (flTopEnergy != null) {
            // The height is read in a posted runnable rather than here, because inside the
            // constructor the frame has not been laid out yet and would report 0.
            flTopEnergy.post(() -> flTopEnergyHeight = flTopEnergy.getHeight());
        }
        listenBookHelper = new ListenBookHelper(this);
        // Sampled once here; onConfigurationChanged keeps it current afterwards.
        isLandscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-reads the orientation from the new configuration so that layout code sees landscape
        // or portrait as it is now.
        isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /** Closes the version pop-up and reloads the book in the version the pop-up names. */
    public static final class VersionConfirmListener implements View.OnClickListener {
        private final DyMagicClickReadController controller;

        public VersionConfirmListener(DyMagicClickReadController controller) {
            this.controller = controller;
        }

        @Override
        public void onClick(View v) {
            controller.changeBookVersion(false);
        }
    }

    public static PwdDialogFragment getPwdDialogFragment(DyMagicClickReadController controller) {
        // Static accessors that take the controller explicitly, for code outside this class that
        // holds a controller.
        return controller.pwdDialogFragment;
    }

    public static void setPwdDialogFragment(DyMagicClickReadController controller, PwdDialogFragment fragment) {
        controller.pwdDialogFragment = fragment;
    }

    @Override
    public DyComponentClickReadActivity getActivity() {
        return activity;
    }

    // ---- components by engine ----

    public void addProMagicComponents() {
        // This engine fills magicMenuComponent and leaves menuComponent null, so code using
        // menuComponent must expect null here.
        titleProComponent = new DyTitleCampProComponent(getContext());
        magicMenuComponent = new DyMagicMenuComponent(getContext());
        addCommonComponents(magicMenuComponent);
    }

    public void addNBMagicComponents() {
        // Uses the same components as the pro magic engine.
        addProMagicComponents();
    }

    public void addCubeCampComponents() {
        titleProComponent = new DyTitleCampProComponent(getContext());
        // Camp and reading engines use the materials menu with the camp title; magicMenuComponent
        // stays null.
        menuComponent = new DyMenuMaterialsComponent(getContext());
        addCommonComponents(menuComponent);
    }

    public void addCubeReadingComponents() {
        addCubeCampComponents();
    }

    public void addCubeMaterialsComponents() {
        // Differs from the camp engine only in its title component.
        titleProComponent = new DyTitleMaterialsComponent(getContext());
        menuComponent = new DyMenuMaterialsComponent(getContext());
        addCommonComponents(menuComponent);
    }

    private void addCommonComponents(ClickReadComponent menu) {
        // Callers set titleProComponent first; it is added together with the menu and a new
        // listen-book component, in that order.
        listenBookComponent = new DyListenBookComponent(getContext());
        addComponents(false, titleProComponent, menu, listenBookComponent);
    }

    public DyBaseTitleComponent getTitleProComponent() {
        return titleProComponent;
    }

    public void showComponent(ClickReadComponent component) {
        // A null component, or one whose view is not built yet, is skipped.
        if (component != null && component.getView() != null) {
            component.getView().setVisibility(View.VISIBLE);
        }
    }

    public void hideComponents() {
        hidePopupViews();
    }

    public void bindComponent(GuideComponent guideBaseComponent) {
        clickTrackComponent = guideBaseComponent;
        addComponent(guideBaseComponent, true);
    }

    // ---- engine kinds ----

    public void setDyBuyEngieType(String dyBuyEngieType) {
        this.dyBuyEngieType = dyBuyEngieType;
    }

    @Override
    public String getDyBuyEngieType() {
        return dyBuyEngieType;
    }

    public void setModeType(String modeType) {
        this.modeType = modeType;
    }

    public void setShowAnswer(boolean showAnswer) {
        this.showAnswer = showAnswer;
    }

    public void setJumpToPosition(int position) {
        this.jumpToPosition = position;
    }

    public void setOcrTarget(Object ocrTarget) {
        this.ocrTarget = ocrTarget;
    }

    public void setAnswerComponentExitTabEnable(boolean enable) {
        this.answerComponentExitTabEnable = enable;
    }

    public void setBgShadowShowing(boolean showing) {
        this.bgShadowShowing = showing;
    }

    public void setProgressBarVisible(boolean visible) {
        setLoading(visible);
    }

    public EvaluationUtil getEvaluationUtil() {
        return evaluationUtil;
    }

    public Map<Long, List<Long>> getFollowUpMapData() {
        return followUpMapData;
    }

    // ---- playback ----

    public boolean isAudioIdle() {
        // True when there is no mediaPlayer, no inner player, or the inner player is not playing;
        // a paused track therefore gives true.
        return mediaPlayer == null || mediaPlayer.player == null || !mediaPlayer.player.isPlaying();
    }

    public void pauseClickRead() {
        // Only clears play-when-ready on the player; nothing is stopped or released here.
        if (mediaPlayer != null && mediaPlayer.player != null) mediaPlayer.player.setPlayWhenReady(false);
    }

    public void pauseAllMedia() {
        // Pauses audio, while stopAllPlayback below stops it; both send the video pause events.
        pauseClickRead();
        pauseVideo();
    }

    public void stopAllPlayback() {
        stopAudio();
        pauseVideo();
    }

    public void clearMediaState() {
        currentPlayTrack = null;
        currentClickControlInfo = null;
    }

    public void releaseStudyResources() {
        stopAllPlayback();
        releaseComponents();
    }

    public void scheduleNextTrack(PagesDTO.TrackInfoBean trackInfo) {
        // cancelPendingTasks runs first and pendingTrackTask keeps the new runnable, so the track
        // plays later from the view's message queue rather than inline.
        cancelPendingTasks();
        pendingTrackTask = () -> playTrackInfo(trackInfo);
        post(pendingTrackTask);
    }


    public void onScrollStateChanged(int state) {
        // In state 0 scrolling is always enabled; in any other state it is enabled only while
        // touch is not locked.
        enableScroll(state == 0 || !touchLocked);
    }

    public boolean isBackAllowed() {
        // Back is refused while touch is locked or the loading indicator is up.
        return !touchLocked && !isLoadingShown();
    }

    /** Reloads the current page's study state (changePage to the same page does nothing). */
    public void refreshCurrentPage() {
        // Goes through this class's onPageChangedHook with immediately true, so loadPageStatus
        // runs again for the current page.
        onPageChangedHook(getCurrentPosition(), true);
    }

    public void exitExperience() {
        // Sets the experience page to -1, then reloads the current page's state.
        setExperiencePage(-1);
        refreshCurrentPage();
    }

    public void startVideoPageExp() {
        // fromVideoPageExp is cleared before the reload, so the reloaded page sees it as false.
        fromVideoPageExp = false;
        refreshCurrentPage();
    }


    public void showTip(String msg) {
        showToast2(msg);
    }

    public void showConfirmDialog(String title, String msg, String actionText, View.OnClickListener listener) {
        showAlertDialog(title, msg, actionText, listener);
    }

    public void prepareForAction() {
        stopAllPlayback();
    }

    public void prepareEnergyAnim() {
        playEnergyAnim();
    }

    /** The number keypad comes up along the bottom, its keys going to the view that asked for it (a statistics card). */
    public void showKeyboard(KeyInputListener listener) {
        // Added with true, like the dialog components below; each call adds a new keypad.
        addComponent(new DyKeyBoardComponent(getContext(), listener), true);
    }

    public boolean checkNetworkBeforeDialog() {
        // No connectivity service, no active network, or a network that is not connected all show
        // the failure toast and return false; a connected network returns true and shows nothing.
        ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            showTip("网络连接失败，请检查网络");
            return false;
        }
        return true;
    }

    // ---- notes ----

    public void sendMarkNotes(MarkNoteRequestData data) {
        // No callback is given, so the result is not handled here.
        getWisdomComponentVm().sendMarkNoteData(data, null);
    }

    /**
     * Sends the marks made on the current page: the notes queued by ImageOCRHelper for creation,
     * and the ids of the notes that the new mark replaced.
     */
    public void uploadMarkNoteChanges() {
        PagesDTO page = getCurrentPage();
        List<MarkNoteBean> created = ImageOCRHelper.INSTANCE.getCreatList();
        List<MarkNoteBean> deleted = ImageOCRHelper.INSTANCE.getDeleList();
        // Nothing is sent without a current page, or when both queues are empty; deletes alone
        // still send a create part with an empty list.
        if (page == null || (created.isEmpty() && deleted.isEmpty())) return;
        MarkNoteRequestData data = new MarkNoteRequestData();
        MarkNoteRequestData.CreatData createData = new MarkNoteRequestData.CreatData();
        createData.bookid = getBookId();
        createData.page_id = page.id;
        // Parses the section id text with the 0 fallback.
        createData.section_id = page.getSectionIdDefault0();
        createData.create_note_info = new ArrayList<>();
        for (MarkNoteBean note : created) {
            MarkNoteRequestData.CreatItemData item = new MarkNoteRequestData.CreatItemData();
            item.kind = note.kind;
            item.style = note.style;
            item.area_info = new ArrayList<>();
            // Each OCR line becomes a pair of words and location; a mark over two lines sends two
            // locations.
            for (ImageOCRInfo line : note.area_info) {
                item.area_info.add(new MarkNoteRequestData.MarkNoteLocation(line.getWords(), line.getLocation()));
            }
            createData.create_note_info.add(item);
        }
        data.create = createData;
        // Deletions send only note ids. Example: two new marks and one replaced note 42 give two
        // create items and delete [42].
        data.delete = new ArrayList<>();
        for (MarkNoteBean note : deleted) {
            data.delete.add(note.id);
        }
        sendMarkNotes(data);
        // Both queues are cleared in place right after the request is handed over, so a later call
        // sends only changes made after this one.
        created.clear();
        deleted.clear();
    }

    /** Asks the back end to delete the saved note with this id. */
    /** The notes of a marked passage, listed over the book to read or delete. */
    public void editNote(ArrayList<MarkNoteBean> notes) {
        addComponent(DyMarkNoteComponent.Companion.create(getContext(), notes), true);
    }

    /** One highlight opened for editing its style and note. */
    public void showStudyNote(StudyNoteBean bean) {
        addComponent(new DyStudyNotesComponent(getContext(), bean), true);
    }

    public void deleteMarkNote(Long id) {
        // A null id sends nothing; otherwise the request carries only the delete list, and create
        // and update stay null.
        if (id == null) return;
        MarkNoteRequestData data = new MarkNoteRequestData();
        data.delete = new ArrayList<>();
        data.delete.add(id);
        sendMarkNotes(data);
    }

    // ---- control screens ----

    @Override
    public void showControl(PagesDTO.ControlInfoBean cinfo) {
        // Stored before the null checks, so the control stays current even if there is no page.
        currentClickControlInfo = cinfo;
        PagesDTO page = getCurrentPage();
        if (cinfo == null || page == null) return;
        // Routing example: 打卡 opens clock-in, 笔记 the note editor, 打印 the print preview, and 计时器
        // the timer; any other type, or none, goes to showControlInfo.
        String type = cinfo.getDetail("控制类型");
        Intent intent;
        // Every screen started here uses otherRequestCode except the timer, which uses its own
        // result code.
        int requestCode = otherRequestCode;
        if ("打卡".equals(type)) {
            intent = new Intent(activity, ClockINActivity.class);
            intent.putExtra(ClockINActivity.INTENT_PAGEID, page.id);
            // 交互点id must be decimal text; Integer.parseInt throws NumberFormatException for
            // anything else, null included.
            intent.putExtra(ClockINActivity.INTENT_CONTROLLID, Integer.parseInt(cinfo.getDetail("交互点id")));
            intent.putExtra(ClockINActivity.INTENT_BOOKID, getBookId());
            // Clock-in takes the chapter id as its section, while the note and timer screens use
            // sectionId.
            intent.putExtra(ClockINActivity.INTENT_SECTION_ID, page.chaperId);
            intent.putExtra(ClockINActivity.INTENT_SECTION_NAME, page.unit);
            // A missing second unit name is sent as an empty string.
            intent.putExtra(ClockINActivity.INTENT_SECTION_SUB_NAME, page.unitSecond == null ? "" : page.unitSecond);
        } else if ("笔记".equals(type)) {
            intent = new Intent(activity, WriteNoteActivity.class);
            intent.putExtra(WriteNoteActivity.PAGE_ID, page.id);
            intent.putExtra(WriteNoteActivity.BOOK_ID, getBookId());
            // String.valueOf of a null sectionId sends the text null.
            intent.putExtra(WriteNoteActivity.SECTION_ID, String.valueOf(page.sectionId));
            intent.putExtra(WriteNoteActivity.PAGE_NAME, getEnginTypeName());
            intent.putExtra(WriteNoteActivity.UNIT_SECOND, page.unitSecond);
        } else if ("打印".equals(type)) {
            showPrintPreview(getCurrentPosition());
            // Print returns here, so this method starts no screen for it through
            // startActivityForResult.
            return;
        } else if ("计时器".equals(type)) {
            intent = new Intent(activity, TimerComponentActivity.class);
            intent.putExtra(TimerComponentActivity.CONTROL_ID, Integer.parseInt(cinfo.getDetail("交互点id")));
            intent.putExtra(TimerComponentActivity.SHOW_STYLE, cinfo.getDetail("样式"));
            // The timer reports its time for this control on this page.
            JishiReqBean timerReport = new JishiReqBean();
            timerReport.bookid = getBookId();
            timerReport.page_id = page.id;
            timerReport.section_id = page.getSectionIdDefault0();
            timerReport.node_id = Integer.parseInt(cinfo.getDetail("交互点id"));
            // The timer gets the report body as Gson JSON; duration is still 0 at this point.
            intent.putExtra(TimerComponentActivity.DEFAULT_GSON, new Gson().toJson(timerReport));
            requestCode = TimerComponentActivity.RESULT_CODE;
        } else {
            // Unknown types only become the current control; nothing is opened.
            showControlInfo(cinfo);
            return;
        }
        activity.startActivityForResult(intent, requestCode);
    }

    // ---- view side (ClickReadView) ----

    /** 护眼模式: a warm veil (click_new_layout_eye) over the reader's screen; touches pass through it. */
    @Override public void setEyeShield(boolean on) {
        if (eyeShieldView == null && on) {
            // Inflated on the first call with on true and added to the activity's content frame,
            // above its existing children; an off call before that does nothing.
            eyeShieldView = ClickNewLayoutEyeBinding.inflate(activity.getLayoutInflater()).getRoot();
            ((ViewGroup) activity.findViewById(android.R.id.content)).addView(eyeShieldView);
        }
        // Later calls only toggle visibility; the view is never removed.
        if (eyeShieldView != null) eyeShieldView.setVisibility(on ? VISIBLE : GONE);
    }
    /**
     * Forgets the current control only; no view is touched.
     */
    @Override public void hideControl() { currentClickControlInfo = null; }
    /**
     * Dialog-style components are all added with true; dismissDialog and showResultDialog remove
     * them again.
     */
    @Override public void showDialog2(ClickReadComponent component) { addComponent(component, true); }
    @Override public void showTipDialog(ClickReadComponent component) { addComponent(component, true); }
    @Override public PagesDTO.ControlInfoBean getCurrentClickControlInfo() { return currentClickControlInfo; }
    public void setCurrentClickControlInfo(PagesDTO.ControlInfoBean info) { currentClickControlInfo = info; }
    @Override public void showComponentDialog(ClickReadComponent component) { addComponent(component, true); }
    @Override public void dismissDialog(ClickReadComponent component) { removeComponent(component); }
    /** The recite's 退出背诵 and back hand themselves in when they quit: the recite closes. */
    @Override public void showResultDialog(ClickReadComponent component) { removeComponent(component); }
    @Override public void shownote() { }
    @Override public void showRewardDialog(ClickReadComponent component) { addComponent(component, true); }
    @Override public void showPraiseDialog(ClickReadComponent component) { addComponent(component, true); }
    @Override public void showMagicDialog(ClickReadComponent component) { addComponent(component, true); }
    @Override public void showCheckDialog(ClickReadComponent component) { addComponent(component, true); }
    @Override public void playEnergyAnim() { getEnergyHelper(); }
    @Override public RectF getEnergyRectF() {
        // Builds a new rect on each call; it stays empty when flTopEnergy is null, and otherwise
        // holds the frame's edges in its parent's coordinates.
        RectF rect = new RectF();
        if (flTopEnergy != null) rect.set(flTopEnergy.getLeft(), flTopEnergy.getTop(), flTopEnergy.getRight(), flTopEnergy.getBottom());
        return rect;
    }
    @Override public void showEnergyDialog(ClickReadComponent component) { addComponent(component, true); }
    @Override public void updateProgress(Progress progress) {
        // The first call creates the progress component and adds it with false; later calls update
        // that same component.
        if (campProgressComponent == null) addComponent(campProgressComponent = new DyCampProgressComponent(getContext(), progress), false);
        else campProgressComponent.progressUpdate(progress.getCurrent(), progress.getTotal(), progress.getUnit());
    }
    @Override public void finishAnim() { }
    /**
     * Only stored in noteCommentOverInfo; nothing is shown here.
     */
    @Override public void showNoteComment(ClickNoteCommentOverInfo info) { noteCommentOverInfo = info; }
    /** The evaluation's guide (follow-read's 指导) comes over the book. */
    @Override public void showEvaluation(ClickReadComponent component) { registerGuide(component); }
    /**
     * Reorders the arguments for the base overload and passes false as its middle flag.
     */
    @Override public void setPageWithCallback(PageChangeCallback callback, int position) { setPageWithCallback(position, false, callback); }
    @Override public void showPaperBook(boolean show, BookMagicInfo.PaperBook paperBook) { }
    @Override public void setSpeakEnabled(boolean enabled) { isSoundEnabled = enabled; }
    /**
     * The answers are behind the parent password: the back end says whether one is set, the
     * password dialog asks for it (or sets it), and the listener's onFinish runs once it is right.
     */
    @Override public void setCallback(EditActionListener listener) {
        editActionListener = listener;
        // The listener is kept in editActionListener and also handed to AnswerPwdCallback.
        getWisdomComponentVm().hasAnswerPasswordVM(new AnswerPwdCallback(this, listener));
    }
    @Override public void clearAnswerContent() { }
    @Override public void setProgressIndex(int index) { }
    @Override public void resumeVideo() { }
    /** Every page's micro-lesson pauses and its track videos stop, by the pages' own events. */
    @Override public void pauseVideo() {
        EventBus.getDefault().post(new NewClickRefreshEvent(-1, "pause_wk_video"));
        EventBus.getDefault().post(new NewClickRefreshEvent(-1, "stop_video_track"));
    }
    @Override public void setLoading(boolean loading) {
        // The flag is written before the indicator changes, so isLoadingShown already reflects the
        // request.
        this.loading = loading;
        if (loading) showLoading(""); else hideLoading();
    }
    @Override public void addFloat(FloatComponent component) { addComponent(component, false); }
    @Override public void setScrollEnabled(boolean enabled) { enableScroll(enabled); }
    @Override public boolean isLoadingShown() { return loading; }
    @Override public int getFeatureGuideByVersion() { return 0; }
    @Override public void showGuide() { }
    @Override public void hideGuide() { }
    @Override public String getAppVersion() {
        try {
            // Any exception, such as a missing package, gives an empty string; versionName itself
            // may be null.
            return getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }
    @Override public void saveBehaviorRecord2(BehaviorRecordEntity entity) { }
    @Override public boolean isFullScreen() { return false; }
    @Override public void setVideoFullScreen(boolean fullScreen) { onFullscreenChanged(fullScreen); }
    @Override public void showNextPage() { changePage(getCurrentPosition() + 1, false); }
    @Override public void refreshView() { refreshCurrentPage(); }
    /**
     * The controller is itself the ViewGroup that holds the controls and the book.
     */
    @Override public ViewGroup getControlView() { return this; }
    @Override public void onReady() { layoutReady = true; }
    @Override public boolean isVideoPlaying() { return false; }
    @Override public void hideMask() { }
    @Override public void initWebView() { }
    @Override public void startAnimation() { }
    @Override public void stopAnimation() { }
    @Override public void resetState() { clearMediaState(); }
    @Override public void showControlInfo(PagesDTO.ControlInfoBean cinfo) { currentClickControlInfo = cinfo; }
    /**
     * Selecting makes cinfo current; deselecting clears the current control, whichever it was.
     */
    @Override public void setControlState(PagesDTO.ControlInfoBean cinfo, boolean select) { currentClickControlInfo = select ? cinfo : null; }
    @Override public void showScoreText(int curpoint, int pointSize, String finalPoint) {
        // Does nothing until updateProgress has created the progress component.
        if (campProgressComponent != null) campProgressComponent.progressUpdate(curpoint, pointSize, finalPoint);
    }

    // ---- DyBaseClickReadController ----

    @Override public ListenBookHelper getListenBookHelper() { return listenBookHelper; }
    @Override public void initEngineViews() { }
    @Override public void openLoginView() {
        // Sends {"command": "openloginview"} through handleAction.
        JsonObject action = new JsonObject();
        action.addProperty("command", "openloginview");
        handleAction(action);
    }
    @Override public void onPageShown(int position) { lastPosition = position; }
    @Override public void playTrack(AbsTrack track, boolean isAutoScroll) {
        // Only TrackInfoBean tracks play; other AbsTrack kinds are left alone, and isAutoScroll
        // plays no part.
        if (track instanceof PagesDTO.TrackInfoBean) playTrackInfo((PagesDTO.TrackInfoBean) track);
    }
    @Override public void initWidgets() { }
    @Override public void showAnalysis(PagesDTO.AnalysisInfoBean analysisInfo) { activity.showAnalySisDialog(analysisInfo); }
    @Override public void showNote(PagesDTO.NoteInfoBean noteInfo) { activity.shoNotesDialog(noteInfo); }
    @Override public void initPageComponents() { }
    @Override public void playVideo(PagesDTO.VideoInfoBean videoInfo, boolean isAutoScroll) { }
    @Override public void setPageInfo(PagesDTO pageInfo) { }
    @Override public void onBookClosed() { releaseStudyResources(); }
    @Override public void refreshLayout() { requestLayout(); }
    @Override public void refreshPageState() { }
    @Override public void setCallback(PageEventNotifier.Listener listener) { pageListener = listener; }
    @Override public ViewGroup getBookContainerView() { return this; }
    @Override public MenuStateManager getComponentStateManager() { return componentStateManager; }
    @Override public PagesDTO.TrackInfoBean getCurrentPlayTrack() { return currentPlayTrack; }
    @Override public DyPageChangeHelper getDyPageChangeHelper() {
        // Created on first use and reused afterwards.
        if (dyPageChangeHelper == null) dyPageChangeHelper = new DyPageChangeHelper(this);
        return dyPageChangeHelper;
    }
    @Override public int getEnergyViewHeight() { return flTopEnergyHeight; }
    /**
     * Lower-cased with Locale.ROOT so that a device locale such as Turkish cannot change letters
     * like I; a null engine type gives an empty string.
     */
    @Override public String getEnginTypeName() { return currentEngineType == null ? "" : currentEngineType.name().toLowerCase(java.util.Locale.ROOT); }
    @Override public int getLayoutId() { return 0; }
    @Override public void getMagicMedalsData() { }
    /**
     * Experience pages are needed exactly when the book is not purchased.
     */
    @Override public boolean getNeedShowExperience() { return isNotPurchased(); }
    @Override public void refreshView2() { refreshCurrentPage(); }
    /** Reads the track aloud and highlights it on the page, as the repeat and continue-read components do. */
    @Override public void playTrackInfo(PagesDTO.TrackInfoBean trackInfo) {
        // Stops whatever is playing before anything else, so even a null track ends the current
        // playback.
        stopPlay();
        if (trackInfo == null) return;
        // The track is selected even when it has no URL; only with a URL does audio start,
        // currentPlayTrack change and the start_track_anim event go out.
        selectTrack(trackInfo, false);
        if (!TextUtils.isEmpty(trackInfo.track_url)) {
            getMediaPlayer().playAudio(trackInfo.track_url);
            setCurrentPlayTrack(trackInfo);
            // The event carries the current position and the track, so the page showing it can
            // animate that sentence.
            EventBus.getDefault().post(new NewClickRefreshEvent(getCurrentPosition(), "start_track_anim", trackInfo));
        }
    }
    @Override public void refreshToolbar() { }
    @Override public void setCurrentPlayTrack(PagesDTO.TrackInfoBean trackInfo) { currentPlayTrack = trackInfo; }
    @Override public MagicBookControlHelper getDyPageChangeListener() {
        // Created on first use with the context, this controller and the activity, then reused.
        if (dyPageChangeListener == null) dyPageChangeListener = new MagicBookControlHelper(getContext(), this, activity);
        return dyPageChangeListener;
    }
    @Override public void showEnergyDialog() { }
    @Override public void hideEnergyDialog() { }

    // ---- page side (DyComponentClickReadView.Callback) ----

    /**
     * A tap on a click area of the current page. On a locked page it asks for the purchase; a
     * control goes to its handler, a track is read aloud.
     */
    @Override public void onTrackClicked(AbsTrack track) {
        // Null tracks, and taps while touch is locked, are dropped before anything else.
        if (track == null || touchLocked) return;
        if (isCurrentLocked(getCurrentPosition())) {
            // On a locked page every tap target, control or track, stops here.
            showPurchaseDialog(3);
            return;
        }
        if (track instanceof PagesDTO.ControlInfoBean) {
            currentClickControlInfo = (PagesDTO.ControlInfoBean) track; // a page it opens hands its result back for this control
            getDyPageChangeListener().handleControlInfo(titleProComponent, (PagesDTO.ControlInfoBean) track);
        } else if (track instanceof PagesDTO.TrackInfoBean) {
            playTrack(track, false);
        }
    }
    /**
     * Taps outside any track area go to the exercise options at the same coordinates.
     */
    @Override public void onEmptyClicked(float x, float y) { pickPracticeOption(x, y); }
    @Override public void onTrackClose(AbsTrack track, boolean isClose) { if (isClose) stopAudio(); }
    @Override public void onTrackClosed(AbsTrack track) { clearMediaState(); }
    @Override public void onTrackOpenCanceled(AbsTrack track) { clearMediaState(); }
    @Override public void onTrackOpened(AbsTrack track) { if (track instanceof PagesDTO.TrackInfoBean) currentPlayTrack = (PagesDTO.TrackInfoBean) track; }
    /**
     * control_id is widened to long to fit trackFinishIds.
     */
    @Override public void onVideoEnded(AbsTrack track) { trackFinishIds.add((long) track.control_id); }
    @Override public void update(Matrix matrix) { }

    @Override
    public boolean isReady() {
        return layoutReady;
    }

    /** A page turned to loads its study state (DyPageChangeHelper: clock-ins, timers, counts, notes, scores). */
    @Override
    public void onPageChangedHook(int position, boolean immediately) {
        // The base hook runs first; then the new current page, if there is one, loads its study
        // state with no callback.
        super.onPageChangedHook(position, immediately);
        if (getCurrentPage() != null) getDyPageChangeHelper().loadPageStatus(getCurrentPage(), null);
    }

    /**
     * A tap on an option of a page's exercise (x, y: fractions of the page image) picks it;
     * DyPracticeHelper checks the exercise once as many options are picked as are correct, and
     * reports it. A locked page asks for the purchase instead.
     */
    public void pickPracticeOption(float x, float y) {
        PagesDTO page = getCurrentPage();
        // With no page, no answers or touch locked, the tap does nothing.
        if (page == null || page.answer_info == null || touchLocked) return;
        for (PagesDTO.AnswerInfoBean option : page.answer_info) {
            // Targets (kind 0) and options that linkPractice has not linked are skipped, and the
            // bounds are inclusive page fractions. Example: an option spanning 0.1–0.3 across and
            // 0.5–0.6 down is hit by (0.2, 0.55) and also by (0.3, 0.6).
            if (option.kind == 0 || option.analysisNode == null || x < option.answer_left || x > option.answer_right
                    || y < option.answer_top || y > option.answer_bottom) continue;
            // The lock is checked only after an option is hit, so a tap that hits nothing on a
            // locked page shows no purchase dialog.
            if (isCurrentLocked(getCurrentPosition())) {
                showPurchaseDialog(3);
                return;
            }
            // page.id is passed for both page arguments; only the first option in answer_info
            // order that contains the tap is handled.
            DyPracticeHelper.handleUserClickPractice(getBookId(), page.id, page.id, option, option.analysisNode,
                    getPracticeFeedbackView(), "book", result -> {
                        // getCurrentPosition is read when the result arrives, so the invalidate
                        // goes to whichever page is current at that time.
                        EventBus.getDefault().post(new NewClickRefreshEvent(getCurrentPosition(), "invalidate"));
                        // Returns Unit because the callback is a Kotlin function type.
                        return kotlin.Unit.INSTANCE;
                    });
            return;
        }
    }

    /** Hands the page image to the OCR of the current page (the marks and notes work on its lines). */
    public static void runImageOcr(DyMagicClickReadController controller, Bitmap bitmap) {
        PagesDTO page = controller.getCurrentPage();
        // Nothing runs without a bitmap and a current page.
        if (bitmap == null || page == null) return;
        // The page's own image_ocr_list and the current position go along with the bitmap; the
        // other arguments are fixed here.
        ImageOCRHelper.INSTANCE.imageOCRData(bitmap, controller.getCurrentPosition(), 0, page.image_ocr_list, false, page, false);
    }
}

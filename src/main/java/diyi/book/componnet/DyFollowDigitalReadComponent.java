/*
 * Runs a read-aloud evaluation over an ordered list of page tracks, one track after another, or
 * shows a stored result for a control that was already evaluated. attach locks zoom and scrolling,
 * registers on the event bus and builds the evaluation mediator with evalCallback; a
 * DyFollowReadEvent then supplies the tracks and pager width, and handleFollowReadEvent either
 * loads a saved result or starts the track at currentTrackIndex. Each track goes through
 * startEvaluation, showEvaluation, showEvaluationRunnable, playEvaluationEntryAnimation and
 * EvaluationEntryListener to startTrackEvaluation. Results return through evalCallback to
 * handleEvalResult, which either starts the next track or builds, uploads and shows the summary.
 * scores, evalResults and trackInfoList share one index order. release undoes attach and pushes
 * the final score back to the control.
 */
package diyi.book.componnet;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.RectF;
import android.net.Uri;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import com.brirafen.core_evaluation.InitEvaluationHelper;
import com.brirafen.core_evaluation.NewEvaluationMediator;
import com.brirafen.core_evaluation.bean.EvalResult;
import com.brirafen.core_evaluation.bean.SimpleEvalResult;
import com.brirafen.core_evaluation.chivox.EvaluationUpdateMonitor;
import com.brirafen.tools.extension.ViewExtensionKt;
import com.brirafen.tools.utils.CommonLogger;
import com.brirafen.tools.utils.Logger;
import com.brirafen.tools.utils.MainThreadHandler;
import com.google.gson.Gson;
import com.jalrorix.commonlib.event.LoginStatusEvent;
import com.jalrorix.greendao.entity.EvaluationInfo;
import com.jalrorix.util.Utils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import core.book.bean.DyFollowReadTrackInfo;
import core.book.event.DyFollowReadEvent;
import core.book.view.DyFollowReadEvaluationBg;
import core.book.view.DyFollowReadEvaluationWidgets;
import core.book.view.DyFollowResultView;

import diyi.book.R;
import diyi.book.bean.PagesDTO;
import diyi.book.controller.DyBaseClickReadController;
import diyi.book.controller.DyMagicClickReadController;
import diyi.book.greendao.gen.EvaluationInfoDao;
import app.book.helper.BookStatusHelper;

import animator.AnimatorEndListener;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Pattern;

import sound.SoundEffectPlayer;
import tracking.BookEventRecorder;

import app.listener.ListResultListener;

import jalrorix.booksdk.event.NewClickRefreshEvent;
import diyi.book.views.DyScoreGroup;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import player.AudioPlayerFactory;
import player.ExoAudioPlayer2;
import player.PlayerStateCallback;

/**
 * @descride 跟读
 */

public final class DyFollowDigitalReadComponent extends DyBaseComponent {

    /**
     * Log tag shared by every Logger call in this class, including the static nested listeners.
     */
    private static final String EVALUATION_TAG = "DyFollowDigitalReadComponent";

    /**
     * Used with replaceAll("") to remove every space, tab, carriage return and newline from
     * non-English track text before it is displayed.
     */
    private static final Pattern WHITESPACE_PATTERN = Pattern.compile("\\s*|\t|\r|\n");
    private ImageView quitImageView;
    private TextView quitTextView;
    private DyFollowReadEvaluationBg evaluationBg;
    private DyFollowReadEvaluationWidgets evaluationWidgets;
    private DyFollowResultView resultView;
    private NewEvaluationMediator evaluationMediator;
    private InitEvaluationHelper evalHelper;
    private EvaluationInfo evaluationInfo;
    private PagesDTO.ControlInfoBean controlInfo;
    /**
     * Tracks to read, in reading order; filled only while empty, from a DyFollowReadEvent, then
     * indexed by currentTrackIndex and, in buildEvaluationInfo, by the position of each result.
     */
    private CopyOnWriteArrayList<DyFollowReadTrackInfo> trackInfoList = new CopyOnWriteArrayList<>();
    /**
     * Copy of each track's rect keyed by track id, taken once when the track list is first filled;
     * updateTrackRects writes these copies back onto the tracks on every later event.
     */
    private ArrayMap<Integer, RectF> trackRectMap = new ArrayMap<>();
    /**
     * Scratch list of evaluable track ids, cleared and rebuilt on each hasEvaluableTrack call.
     */
    private List<String> evalDetailIds = new ArrayList<>();
    /**
     * Track currently shown or recorded; set by startEvaluation and read by the posted runnables,
     * the entry animation and onResultEngine.
     */
    private DyFollowReadTrackInfo currentTrackInfo;
    private boolean isEnglish;
    /**
     * Set before the first track starts and cleared by any result, failure, record stop or
     * showResultView; handleFollowReadEvent starts a session only while it is false.
     */
    private boolean evaluating;
    /**
     * Set by a quit tap so that any non-exception result arriving afterwards is dropped;
     * restoreView clears it after layout.
     */
    private boolean cancelled = false;
    /**
     * Width from the latest DyFollowReadEvent, applied to evaluationBg in updateBgLayout.
     */
    private int pagerWidth;
    /**
     * Screen size in pixels, read once in attach; screenHeight bounds the evaluation widget height
     * in initView.
     */
    private int screenWidth;
    private int screenHeight;
    private AnimatorSet scaleSet, fadeInSet;
    private ValueAnimator scaleAnimator;
    private ExoAudioPlayer2 audioPlayer;
    /**
     * Appended together with scores on each successful track, so entry i belongs to trackInfoList
     * entry i.
     */
    private List<EvalResult> evalResults = new ArrayList<>();
    /**
     * Per-track scores in reading order; averaged by buildEvaluationInfo and counted by
     * countPassedScores.
     */
    private List<Float> scores = new ArrayList<>();
    /**
     * Index into trackInfoList of the track being read; advanced only after a successful result.
     */
    private int currentTrackIndex = 0;

    private int offsetY = 0; //段落框相对顶部的偏移
    private boolean hideEvaluationContent; //是否隐藏评测内容
    /**
     * Stops repeated stop requests from reaching the mediator; cleared when the next track starts
     * recording.
     */
    private boolean stopping;
    /**
     * True after pauseRecord, so playRecord resumes the same recording instead of reloading it;
     * cleared by playRecord and by the player callback.
     */
    private boolean paused = false;
    /**
     * Created only when the last track completes live; release copies its score to the control.
     */
    private SimpleEvalResult summaryResult;
    /**
     * Recording last started through playRecord; its track id is compared to decide between
     * resuming and starting a new playback.
     */
    private EvaluationInfo.EvalInfo currentEvalInfo;
    private Disposable disposable;
    private boolean useCachedResult;
    private View topSpaceView;
    private DyScoreGroup scoreGroup;

    /** useCachedResult: the control's evaluation is done, so its saved result shows instead of a new reading. */
    public DyFollowDigitalReadComponent(Context context, PagesDTO.ControlInfoBean controlInfo, boolean useCachedResult) {
        super(context);
        this.controlInfo = controlInfo;
        this.useCachedResult = useCachedResult;
    }

    @Override
    public boolean refreshBookEngineData() {
        return false;
    }

    /**
     * Runs before the views exist: locks zoom and scrolling until release restores them, registers
     * this instance for bus events, creates the mediator bound to evalCallback and, if none exists
     * yet, an audio player.
     */
    @Override
    public void attach(@NonNull DyBaseClickReadController controller) {
        super.attach(controller);
        EventBus.getDefault().register(this);
        mController.setZoomEnabled(false);
        mController.enableScroll(false);
        // Decides the evaluator language, whether whitespace is stripped from the shown text and
        // which word field is stored per detail.
        isEnglish = mController.isEnglishLesson();
        evalHelper = new InitEvaluationHelper(isEnglish);
        evaluationMediator = evalHelper.lazyEvaluationMediator(evalCallback);
        int[] ints = Utils.getScreenSize(mContext);
        screenWidth = ints[0];
        screenHeight = ints[1];
        // Only one player per instance; release nulls it, so a later attach would create a new
        // one.
        if (audioPlayer == null) {
            new AudioPlayerFactory();
            audioPlayer = AudioPlayerFactory.create(mContext);
            // The listener keeps a reference to this component so it can reset paused and refresh
            // the result view.
            audioPlayer.setPlayerCallBack(new PlayerStateListener(this));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dy_click_new_component_follow_digital;
    }

    /**
     * Binds the quit controls, background, evaluation widgets and result view, configures the
     * result view's callbacks and energy target, announces the display on the bus and restores the
     * view after the first layout.
     */
    @Override
    public void initView(View view) {
        quitImageView = view.findViewById(R.id.quit_img);
        quitTextView = view.findViewById(R.id.quit_txt);
        quitTextView.setOnClickListener(clickListener);
        quitImageView.setOnClickListener(clickListener);
        scoreGroup = view.findViewById(R.id.result_score_group);
        evaluationBg = view.findViewById(R.id.follow_read_evaluation_bg);
        // The background's top margin follows the controller's top box only when that box is
        // enabled and showing.
        evaluationBg.setMarginTop(mController.topBoxEnabled && mController.topBoxShowing, mController.topBoxTop);
        evaluationBg.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                // A tap on the background closes the result dialog only when it is visible.
                if (resultView.getVisibility() == View.VISIBLE) {
                    resultView.closeDialog();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        evaluationBg.init(new DyFollowReadEvaluationBg.AppearAnimationCallback() {
            @Override
            public void onTrackEnter() {
                SoundEffectPlayer.getInstance().play("跟读框出现.mp3");
            }

            @Override
            public void allAppear() {
            }
        });
        evaluationWidgets = view.findViewById(R.id.follow_read_evaluation);
        // Tapping the progress icon stops recording early; the outcome then arrives through
        // evalCallback.
        evaluationWidgets.setOnEvaluationProgressIconClickListener(this::stopEvaluation);
        resultView = view.findViewById(R.id.many_follow_read_evaluation_result);
        // Its centre becomes the target of the score flight; with left 100 and width 40 the x
        // passed below is 100 + 40 / 2 = 120.
        RectF energyRectF = mController.getEnergyRectF();
        resultView.initConfigs(new DyFollowResultView.ResultCallback() {
            // Closing the result replays the transition, stops playback, removes this component
            // and only a second later tries to award energy.
            @Override
            public void close(boolean think) {
                onVisibilityChanged(true, null);
                if (audioPlayer != null) {
                    audioPlayer.stop();
                }
                onBackPressed();
                MainThreadHandler.postDelayedTask(() -> addEnergyOnClose(think), 1000L);
            }

            // Awards energy only when not in the think case, the controller is a cube-camp engine
            // and at least one passing score exists; it sends the section id, page id, "follow",
            // the interaction id and that count.
            private void addEnergyOnClose(boolean think) {
                // evaluationInfo is assigned only when a live session ends, so a result loaded
                // from storage or the network awards nothing here.
                if (evaluationInfo == null) {
                    return;
                }
                int totalPassedCount = countPassedScores(evaluationInfo);
                if (!think && mController.isCubeCampEngine() && totalPassedCount > 0) {
                    CommonLogger.INSTANCE.functionEnter("close", "关闭评测结果弹框");
                    String interactionId = controlInfo.getDetail("交互点id");
                    PagesDTO currentPage = mController.getCurrentPage();
                    mController.getEnergyHelper().handlePostEnergyBehind(
                            ViewExtensionKt.toSafeInt(currentPage.sectionId), currentPage.id,
                            "follow", ViewExtensionKt.toSafeInt(interactionId), totalPassedCount);
                }
            }

            @Override
            public void evaluationScoreAnimatorShowing(boolean show) {
                if (show) {
                    SoundEffectPlayer.getInstance().play("飞到能量球音效.mp3");
                }
            }

            @Override
            public void evaluationAgain() {

            }

            // Starts or resumes the recorded audio of the track shown in the result view.
            @Override
            public void playRecord(@NonNull EvaluationInfo.EvalInfo showingTrackInfo) {
                Logger.i(EVALUATION_TAG, "evaluationAgain,showingTrackInfo : " + showingTrackInfo);
                if (showingTrackInfo != null && audioPlayer != null) {
                    // Resumes only when paused on the same track id; any other track is loaded
                    // fresh from its audio_url.
                    if (paused && currentEvalInfo != null && Objects.equals(currentEvalInfo.getTrack_id(), showingTrackInfo.track_id)) {
                        audioPlayer.playPause();
                    } else {
                        audioPlayer.play(Uri.parse(showingTrackInfo.audio_url));
                    }
                    paused = false;
                    currentEvalInfo = showingTrackInfo;
                }
            }

            @Override
            public void pauseRecord(@NonNull EvaluationInfo.EvalInfo showingTrackInfo) {
                Logger.i(EVALUATION_TAG, "evaluationAgain,showingTrackInfo : " + showingTrackInfo);
                if (showingTrackInfo != null && audioPlayer != null) {
                    // playPause toggles the player; the flag lets the next playRecord for this
                    // track resume instead of restarting.
                    paused = true;
                    audioPlayer.playPause();
                }
            }

            // Prepares the energy animation on the controller, which this call requires to be a
            // DyMagicClickReadController.
            @Override
            public void starAnimation() {
                ((DyMagicClickReadController) mController).prepareEnergyAnim();
                // The margin is reapplied 500 ms after prepareEnergyAnim.
                topSpaceView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Unlike initView, only topBoxShowing decides the margin here, not
                        // topBoxEnabled.
                        evaluationBg.setMarginTop(mController.topBoxShowing, mController.topBoxTop);
                    }
                }, 500);
            }

            @Override
            public void cartoonPunch(boolean show) {
            }
        }, energyRectF.left + energyRectF.width() / 2, energyRectF.top + energyRectF.height() / 2, scoreGroup, 0);
        topSpaceView = view.findViewById(R.id.top_space);
        // Tells other subscribers, with event type "show_digital_follow", that this control's
        // follow-read view is now shown.
        EventBus.getDefault().post(new NewClickRefreshEvent(mController.getCurrentPosition(), "show_digital_follow",
                new DyFollowReadEvent.DigitalEventStatus(controlInfo)));
        // Caps the widget height at screen height minus 380 dp; a 2400 px screen at density 3
        // loses 1140 px, leaving 1260 px.
        evaluationWidgets.setMaxHeight(screenHeight - Utils.dp2px(mContext, 380F));
        // Posted so it runs after the view has been laid out.
        view.post(this::restoreView);
    }

    /**
     * Re-enables result handling after a quit tap and replays the visibility transition.
     */
    private void restoreView() {
        cancelled = false;
        onVisibilityChanged(true, null);
    }

    /**
     * Handles the quit image and text: marks the session cancelled, plays the click sound, pulses
     * both views 1 to 1.3 to 1 over 250 ms and removes the component when the pulse ends.
     */
    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @SensorsDataInstrumented
        @Override
        public void onClick(View view) {
            // Set before the animation so a result arriving during the 250 ms pulse is already
            // ignored.
            cancelled = true;
            SoundEffectPlayer.getInstance().play("1_按钮点击、开关音效.mp3");
            if (view.getId() == R.id.quit_img || view.getId() == R.id.quit_txt) {
                ValueAnimator valueAnimator = ValueAnimator.ofFloat(1, 1.3F, 1);
                valueAnimator.addUpdateListener(this::updateScale);
                valueAnimator.addListener(new AnimatorEndListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        mController.removeComponent(DyFollowDigitalReadComponent.this);
                    }
                });
                valueAnimator.setDuration(250);
                valueAnimator.setInterpolator(new LinearInterpolator());
                valueAnimator.start();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        // Applies one animated factor to both quit views so they pulse together.
        private void updateScale(ValueAnimator animation) {
            float value = (float) animation.getAnimatedValue();
            quitImageView.setScaleX(value);
            quitImageView.setScaleY(value);
            quitTextView.setScaleX(value);
            quitTextView.setScaleY(value);
        }
    };

    /**
     * Central outcome handler: null, "exception" and any result type other than "success" end in
     * showEvaluationError, while a cancelled session drops every non-exception result silently.
     */
    private void handleEvalResult(Object result) {
        // Cleared first so every outcome, including the error paths, unblocks the next start.
        evaluating = false;
        if (null == result) {
            Logger.w(EVALUATION_TAG, "onResult result is null");
        } else {
            EvalResult evalResult = (EvalResult) result;
            Logger.i(EVALUATION_TAG, "onResult : " + evalResult.toString());
            if (TextUtils.equals(evalResult.result_type, "exception")) {
                Logger.w(EVALUATION_TAG, "onResult result_type is exception");
            } else {
                if (cancelled) {
                    return;
                }
                if ("success".equals(evalResult.result_type)) {
                    // Hides the widgets and quit controls; startTrackEvaluation shows the quit
                    // controls again for the next track.
                    evaluationWidgets.hide();
                    quitImageView.setVisibility(View.GONE);
                    quitTextView.setVisibility(View.GONE);
                    scores.add(evalResult.score);
                    evalResults.add(evalResult);
                    // With three tracks, results at index 0 and 1 advance to the next track, and
                    // the result at index 2 (size minus one) ends the session.
                    if (currentTrackIndex < trackInfoList.size() - 1) {
                        currentTrackIndex++;
                        CommonLogger.INSTANCE.commonLogger("currentTrackIndex：" + currentTrackIndex);
                        startEvaluation(trackInfoList.get(currentTrackIndex));
                    } else if (currentTrackIndex == trackInfoList.size() - 1) {
                        CommonLogger.INSTANCE.commonLogger("评测结束");
                        evaluationInfo = buildEvaluationInfo();
                        mController.getBookStatusHelper().uploadEvaluationAsync(evaluationInfo); // reported, then kept with its upload state
                        summaryResult = new SimpleEvalResult();
                        summaryResult.score = evaluationInfo.getTotal_score();
                        // The energy helper's answer for "follow" is inverted and passed to the
                        // result view as its add-energy flag.
                        boolean isfollow = mController.getEnergyHelper().isshowAllAnimation("follow");
                        showResultView(evaluationInfo, !isfollow);
                    }
                    // Keeps a successful result from reaching showEvaluationError.
                    return;
                }
            }
        }
        // Reached for a null result, an "exception" result and any type that is neither
        // "exception" nor "success".
        showEvaluationError();
    }

    /**
     * Shared failure path for timeout, engine error and cancellation.
     */
    private void onEvaluationFailed() {
        evaluating = false;
        showEvaluationError();
    }

    /**
     * Acts only while the widgets are visible, so a second failure after the error view is shown
     * changes nothing.
     */
    private void showEvaluationError() {
        Logger.i(EVALUATION_TAG, "showEvaluationError");
        if (evaluationWidgets.getVisibility() == View.VISIBLE) {
            evaluationWidgets.setEvaluationLoadingShowing(false);
            evaluationWidgets.hide();
            // Passes true here, while showResultView passes false, to pick the error form of the
            // result view.
            resultView.inflateView(true);
        }
    }

    /**
     * Mediator callbacks; each override runs the monitor's own handling first, then updates this
     * component.
     */
    private final EvaluationUpdateMonitor.EvaluationUpdateMonitorCallback evalCallback = new EvaluationUpdateMonitor.EvaluationUpdateMonitorCallback() {
        @Override
        public void onEvalTimeout() {
            super.onEvalTimeout();
            onEvaluationFailed();
        }

        @Override
        public void onResult(Object result) {
            super.onResult(result);
            handleEvalResult(result);
        }

        @Override
        public void onEvalErr(int errCode, String errMsg) {
            super.onEvalErr(errCode, errMsg);
            Logger.i(EVALUATION_TAG, "====errCode===" + errCode + "===errMsg==" + errMsg);
            // An engine error also asks the mediator to stop; the stopping flag keeps this to a
            // single request per track.
            onEvaluationFailed();
            stopEvaluation();
        }

        @Override
        public void onCanceled() {
            super.onCanceled();
            onEvaluationFailed();
        }

        // Recording has ended, so the widgets show a loading state until the result or a failure
        // arrives.
        @Override
        public void onRecordStop() {
            super.onRecordStop();
            evaluating = false;
            evaluationWidgets.setEvaluationLoadingShowing(true);
        }

        // Serializes the raw engine result with Gson and records it with book id, current track id
        // and page id unless the recorder is disabled; needs currentTrackInfo to be set.
        @Override
        public void onResultEngine(Object engine) {
            super.onResultEngine(engine);
            BookEventRecorder recorder = BookEventRecorder.getInstance();
            String bookId = mController.getBookId();
            String json = new Gson().toJson(engine);
            int trackId = currentTrackInfo.trackInfoBean.track_id;
            int pageId = mController.getCurrentPage().id;
            if (!recorder.disabled.get()) {
                recorder.record(BookEventRecorder.buildEvent(mContext, bookId,
                        "事件", "朗读结果", json, trackId, pageId));
            }
        }
    };


    /**
     * Removes this component from the controller and returns false.
     */
    @Override
    public boolean onBackPressed() {
        mController.removeComponent(this);
        return false;
    }


    /**
     * A pager layout change moves the background again and recomputes offsetY.
     */
    @Override
    public void onPagerLayoutParamsChanged() {
        super.onPagerLayoutParamsChanged();
        updateBgLayout();
    }

    /**
     * Starts a delayed transition on the control view so the next layout changes animate; the
     * flags go unchanged to the superclass.
     */
    @Override
    public void onVisibilityChanged(boolean visible, Animation anim) {
        super.onVisibilityChanged(visible, anim);
        TransitionSet transitionSet = new TransitionSet();
        TransitionManager.beginDelayedTransition(mController.getControlView(), transitionSet);
    }

    /**
     * Reverses attach: unregisters from the bus, restores zoom and scrolling, stops evaluation,
     * refreshes blocked engine data, resets book state to 0 and frees the mediator callback,
     * subscription and player.
     */
    @Override
    public void release() {
        onVisibilityChanged(false, null);
        EventBus.getDefault().unregister(this);
        mController.setZoomEnabled(true);
        mController.enableScroll(true);
        stopEvaluation();
        mController.refreshBlockedEngineData();
        mController.setBookState(0);
        if (evalHelper != null) {
            evalHelper.removeCallback();
        }
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        if (audioPlayer != null) {
            audioPlayer.releasePlayer();
            audioPlayer = null;
        }
        if (summaryResult != null) {
            // summaryResult exists only after all tracks were evaluated live.
            controlInfo.digitalScore = summaryResult.score;
            // Posts "refresh_digital_score" so subscribers can redraw the control with its updated
            // digitalScore.
            EventBus.getDefault().post(new NewClickRefreshEvent(mController.getCurrentPosition(), "refresh_digital_score",
                    new DyFollowReadEvent.DigitalEventStatus(controlInfo)));
        }
    }

    /**
     * Sends one stop per recording; later calls only log until startTrackEvaluation clears the
     * flag, and nothing happens before attach creates the mediator.
     */
    public void stopEvaluation() {
        Logger.i(EVALUATION_TAG, "stopEvaluation");
        if (evaluationMediator != null) {
            if (!stopping) {
                stopping = true;
                evaluationMediator.stopEvaluation();
            } else {
                Logger.i(EVALUATION_TAG, "evaluationStopping,please waiting!");
            }
        }
    }

    /**
     * Adds one unit of "follow" energy per passing score; a stored result read in without live
     * scores yields 0 and adds nothing.
     */
    public void addEnergyFromResult(EvaluationInfo info) {
        Objects.toString(info);
        int totalPassedCount = countPassedScores(info);
        if (totalPassedCount > 0) {
            mController.getEnergyHelper().addEnergy("follow", totalPassedCount);
        }
    }

    /**
     * Ends the session and shows the summary for the given info, with the language, energy flag
     * and hasEvaluableTrack answer, then clears the background highlight and awards energy.
     */
    public void showResultView(EvaluationInfo info, boolean addEnergy) {
        evaluating = false;
        resultView.inflateView(false);
        resultView.setFollowDataAndShowResult(info, isEnglish, addEnergy, hasEvaluableTrack());
        SoundEffectPlayer.getInstance().play("1_按钮点击、开关音效.mp3");
        // Cancels a pending entry sequence so it cannot begin after the result is already shown.
        evaluationWidgets.removeCallbacks(showEvaluationRunnable);
        evaluationBg.setTrackInfoList(null, false);
        addEnergyFromResult(info);
    }

    /**
     * Makes the given track current, shows its text, positions the highlight after layout, stops
     * any recording still flagged as running and then starts the entry sequence.
     */
    public void startEvaluation(DyFollowReadTrackInfo evaluationTrackInfo) {
        Logger.i(EVALUATION_TAG, "startEvaluation");
        currentTrackInfo = evaluationTrackInfo;
        if (currentTrackInfo != null) {
            String track_text = currentTrackInfo.trackInfoBean.track_text;
            if (!isEnglish) {
                // Chinese text loses all whitespace, so "你 好\n" is displayed as "你好".
                track_text = WHITESPACE_PATTERN.matcher(track_text).replaceAll("");
            }
            evaluationWidgets.setEvaluationContent(track_text);
        }
        if (trackInfoList.size() > 0) {
            if (currentTrackInfo != null) {
                evaluationWidgets.setVisibility(View.INVISIBLE);
                evaluationWidgets.getEvaluationProgressView().setVisibility(View.INVISIBLE);
                // Posted so the widget rect is measured before it is tested against the track.
                evaluationWidgets.post(new Runnable() {
                    @Override
                    public void run() {
                        // The track rect is shifted down by the pager's top offset; a track top of
                        // 200 with offsetY 120 is compared at 320.
                        RectF smallerRect = new RectF();
                        smallerRect.set(currentTrackInfo.trackInfoBean.trackRect);
                        smallerRect.top += offsetY;
                        smallerRect.bottom += offsetY;
                        // Hidden content: style 12 hides the background widgets, otherwise the
                        // background highlights the track; in both cases the widget text stays
                        // invisible. The second argument is true for every track after the first.
                        if (hideEvaluationContent) {
                            if (controlInfo.style == 12) {
                                evaluationBg.hideEvaluationWidgets();
                            } else {
                                evaluationBg.setTrackInfoList(currentTrackInfo, currentTrackIndex != 0);
                            }
                            evaluationWidgets.getEvaluationContentView().setVisibility(View.INVISIBLE);
                        } else if (evaluationWidgets.getEvaluationRect().intersect(smallerRect)
                                || controlInfo.style == 12) {
                            evaluationBg.hideEvaluationWidgets();
                        } else {
                            evaluationWidgets.getEvaluationContentView().setVisibility(View.INVISIBLE);
                            evaluationBg.setTrackInfoList(currentTrackInfo, currentTrackIndex != 0);
                        }
                    }
                });
            } else {
                CommonLogger.INSTANCE.elseExecute("evaluationTrackInfo==null");
            }
        } else {
            evaluationBg.hideEvaluationWidgets();
        }
        // On the first track handleFollowReadEvent has already set evaluating, so a stop request
        // is sent here as well; startTrackEvaluation clears stopping afterwards.
        if (evaluating) {
            if (currentTrackInfo != null) {
                evaluating = true;
                stopEvaluation();
            }
        }
        showEvaluation();
    }

    /**
     * Shows the widget frame with all its parts invisible, hides the result view and defers the
     * entry animation until layout, since it needs measured sizes.
     */
    private void showEvaluation() {
        if (currentTrackInfo == null) {
            Logger.w(EVALUATION_TAG, "showEvaluation,evaluationTrackInfo is null !!!");
            return;
        }
        evaluationWidgets.setEvaluationLoadingShowing(false);
        evaluationWidgets.setVisibility(View.VISIBLE);
        resultView.setVisibility(View.GONE);
        View evaluationContent = evaluationWidgets.getEvaluationContentView();
        View bgContentBottom = evaluationWidgets.getBgContentBottom();
        View progressView = evaluationWidgets.getEvaluationProgressView();
        View evaluationTitle = evaluationWidgets.getEvaluationTitle();
        evaluationContent.setVisibility(View.INVISIBLE);
        bgContentBottom.setVisibility(View.INVISIBLE);
        progressView.setVisibility(View.INVISIBLE);
        evaluationTitle.setVisibility(View.INVISIBLE);
        evaluationWidgets.post(showEvaluationRunnable);
    }

    /**
     * Re-hides the parts, then starts a 300 ms animator whose updates do nothing, so it works only
     * as a delay before the entry animation.
     */
    private final Runnable showEvaluationRunnable = new Runnable() {
        @Override
        public void run() {
            if (currentTrackInfo == null) {
                return;
            }
            View evaluationView = evaluationWidgets.getEvaluationView();
            View evaluationContent = evaluationWidgets.getEvaluationContentView();
            View bgContentBottom = evaluationWidgets.getBgContentBottom();
            View progressView = evaluationWidgets.getEvaluationProgressView();
            View evaluationTitle = evaluationWidgets.getEvaluationTitle();
            bgContentBottom.setVisibility(View.INVISIBLE);
            progressView.setVisibility(View.INVISIBLE);
            evaluationTitle.setVisibility(View.INVISIBLE);
            int viewBottom = evaluationWidgets.getHeight();
            int viewHeight = evaluationView.getHeight();
            RectF rectF = currentTrackInfo.trackInfoBean.trackRect;
            int trackWidth = (int) rectF.width();
            int trackHeight = (int) rectF.height();
            int viewWidth = screenWidth;

            scaleAnimator = ValueAnimator.ofInt(0, 1);
            scaleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                }
            });
            scaleAnimator.setDuration(300);
            scaleAnimator.start();
            // On cancel the animator calls onAnimationCancel and then onAnimationEnd, so the flag
            // keeps the entry animation from starting twice.
            scaleAnimator.addListener(new AnimatorListenerAdapter() {

                private boolean canceled = false;

                @Override
                public void onAnimationCancel(Animator animation) {
                    super.onAnimationCancel(animation);
                    canceled = true;
                    playEvaluationEntryAnimation(bgContentBottom, rectF, evaluationContent, progressView, evaluationTitle);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (canceled) {
                        return;
                    }
                    playEvaluationEntryAnimation(bgContentBottom, rectF, evaluationContent, progressView, evaluationTitle);
                }
            });
        }
    };

    /**
     * Copies the track rect into bmpDstRect, settles the text visibility, scales the text 0.6 to
     * 1.1 to 1 in 200 ms, then fades and slides the progress view up before fading in the title;
     * the end of that set starts recording.
     */
    private void playEvaluationEntryAnimation(View bgContentBottom, RectF rectF, View evaluationContent, View progressView, View evaluationTitle) {
        if (currentTrackInfo != null) {
            currentTrackInfo.bmpDstRect.set(rectF);
        }
        bgContentBottom.setVisibility(View.VISIBLE);
        RectF smallerRect = new RectF();
        smallerRect.left = currentTrackInfo.bmpDstRect.left;
        smallerRect.right = currentTrackInfo.bmpDstRect.right;
        smallerRect.top = currentTrackInfo.bmpDstRect.top + offsetY;
        smallerRect.bottom = currentTrackInfo.bmpDstRect.bottom + offsetY;
        if (hideEvaluationContent) {
            evaluationContent.setVisibility(View.INVISIBLE);
            if (controlInfo.style == 12) {
                evaluationBg.hideEvaluationWidgets();
            }
        } else if (evaluationWidgets.getEvaluationRect().intersect(smallerRect)
                || controlInfo.style == 12) {
            // Overlap or style 12 puts the text in the widget popup; otherwise its visibility
            // stays as startEvaluation set it.
            evaluationContent.setVisibility(View.VISIBLE);
            evaluationBg.hideEvaluationWidgets();
        }
        evaluationContent.setScaleX(0.6f);
        evaluationContent.setScaleY(0.6f);
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(evaluationContent, "scaleX", 0.6f, 1.1f, 1);
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(evaluationContent, "scaleY", 0.6f, 1.1f, 1);
        scaleSet = new AnimatorSet();
        scaleSet.play(scaleXAnim).with(scaleYAnim);
        scaleSet.setDuration(200);
        scaleSet.start();

        fadeInSet = new AnimatorSet();
        // The progress view starts 100 px lower and animates back to a translation of 0.
        progressView.setTranslationY(100);
        progressView.setVisibility(View.VISIBLE);
        progressView.setAlpha(0);
        evaluationTitle.setVisibility(View.VISIBLE);
        evaluationTitle.setAlpha(0);
        ObjectAnimator progressAlphaAnim = ObjectAnimator.ofFloat(progressView, "alpha", 0, 1);
        ObjectAnimator progressTranslationAnim = ObjectAnimator.ofFloat(progressView, "translationY", 0);
        ObjectAnimator titleAlphaAnim = ObjectAnimator.ofFloat(evaluationTitle, "alpha", 0, 1);
        // The progress fade and slide run together, then the title fades; each child lasts 200 ms,
        // about 400 ms in total.
        fadeInSet.play(progressAlphaAnim).with(progressTranslationAnim).before(titleAlphaAnim);
        fadeInSet.setDuration(200);
        fadeInSet.start();
        fadeInSet.addListener(new EvaluationEntryListener(this));
    }

    /**
     * Clears stopping, converts the track duration from seconds to milliseconds (2.5 becomes
     * 2500), starts recording the evaluation text and runs the countdown for the mediator's
     * maximum duration.
     */
    private void startTrackEvaluation(PagesDTO.TrackInfoBean trackInfoBean) {
        stopping = false;
        long expectEndTime = (long) (trackInfoBean.track_duration * 1000);
        String track_evaluation = trackInfoBean.track_evaluation;
        String interest_type = "";
        int paragraphSign = -1;
        evaluationMediator.startEvaluation(track_evaluation, expectEndTime,
                false, false, interest_type, paragraphSign);
        evaluationWidgets.startCountDown(evaluationMediator.getMaxEvaluationDuration());
        quitImageView.setVisibility(View.VISIBLE);
        quitTextView.setVisibility(View.VISIBLE);
    }

    /**
     * Places the background over the pager: width pagerWidth, full height, left at the pager's
     * left and top 2 px above the pager's top; a pager top of 150 gives a margin of 148 and
     * offsetY 150.
     */
    private void updateBgLayout() {
        Logger.i(EVALUATION_TAG, "updateBgLayout");
        RectF pagerRect = mController.getPagerRectF();
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) evaluationBg.getLayoutParams();
        if (pagerRect != null && lp != null) {
            lp.width = pagerWidth;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.leftMargin = (int) pagerRect.left;
            lp.topMargin = (int) pagerRect.top - 2;
            offsetY = (int) pagerRect.top;
            evaluationBg.setLayoutParams(lp);
        } else {
            // When the pager rect or layout params are missing, the layout and offsetY keep their
            // previous values.
            Logger.w(EVALUATION_TAG, "获取viewPager2布局参数失败");
        }
    }

    /**
     * Finds the last track on the page, in page order, whose id belongs to a control of type
     * "朗读评测", and returns true only when that id is one of this control's track_ids; empty
     * track_ids or no such track give false.
     */
    public boolean hasEvaluableTrack() {
        // Cleared first so ids from a previous call do not remain.
        evalDetailIds.clear();
        String current_evaluable_ids = controlInfo.track_ids;
        if (TextUtils.isEmpty(current_evaluable_ids)) {
            return false;
        }

        PagesDTO pagesDTO = mController.getCurrentPage();
        List<PagesDTO.ControlInfoBean> infoBeans = pagesDTO.control_info;
        if (infoBeans != null && infoBeans.size() > 0) {
            for (PagesDTO.ControlInfoBean controlInfoBean : infoBeans) {
                if (controlInfoBean != null) {
                    String mapping_type = controlInfoBean.getDetail("控制类型");
                    if (TextUtils.equals(mapping_type, "朗读评测")) {
                        String track_id = controlInfoBean.getDetail("对象ID");
                        if (!TextUtils.isEmpty(track_id)) {
                            evalDetailIds.add(track_id);
                        }
                    }
                }
            }
        }

        String last_digital_track_id = "";
        List<PagesDTO.TrackInfoBean> track_info = pagesDTO.track_info;
        if (track_info != null && track_info.size() > 0) {
            int size = track_info.size();
            // Scanning backwards stops at the last matching track in page order.
            for (int i = size - 1; i >= 0; i--) {
                PagesDTO.TrackInfoBean trackInfoBean = track_info.get(i);
                if (trackInfoBean != null) {
                    String stringTrackId = trackInfoBean.getStringTrackId();
                    if (evalDetailIds.contains(stringTrackId)) {
                        last_digital_track_id = stringTrackId;
                        break;
                    }
                }
            }
        }

        if (TextUtils.isEmpty(last_digital_track_id)) {
            // Hidden tracks are searched only when no visible track matched.
            List<PagesDTO.TrackInfoBean> hidden_track_info = pagesDTO.hidden_track_info;
            if (hidden_track_info != null && hidden_track_info.size() > 0) {
                int size = hidden_track_info.size();
                for (int i = size - 1; i >= 0; i--) {
                    PagesDTO.TrackInfoBean trackInfoBean = hidden_track_info.get(i);
                    if (trackInfoBean != null) {
                        String stringTrackId = trackInfoBean.getStringTrackId();
                        if (evalDetailIds.contains(stringTrackId)) {
                            last_digital_track_id = stringTrackId;
                            break;
                        }
                    }
                }
            }
        }

        if (TextUtils.isEmpty(last_digital_track_id)) {
            return false;
        }
        // Each comma-separated id is compared whole.
        for (String id : current_evaluable_ids.split(",")) {
            // Trimming lets "12, 15" match track 15 despite the space after the comma.
            if (TextUtils.equals(id.trim(), last_digital_track_id)) {
                return true;
            }
        }
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleLoginEvent(LoginStatusEvent event) {
    }

    /**
     * Delivered on the main thread; fills the track list on the first event that carries one,
     * restores track rects, relayouts the background, then shows a cached result or starts the
     * session.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleFollowReadEvent(DyFollowReadEvent event) {
        // parseBoolean gives true only for "true" in any letter case; a missing detail gives
        // false.
        hideEvaluationContent = Boolean.parseBoolean(controlInfo.getDetail("隐藏评测内容"));
        // Tracks are taken only while the list is empty, so later events cannot replace or
        // duplicate them.
        if (event.followReadTrackInfoList != null && trackInfoList.size() == 0) {
            trackInfoList.addAll(event.followReadTrackInfoList);
            // Filled once, so every later event restores the rects recorded at first fill.
            if (trackRectMap.size() == 0) {
                for (DyFollowReadTrackInfo trackInfo : trackInfoList) {
                    RectF rF = new RectF();
                    rF.set(trackInfo.trackRect);
                    trackRectMap.put(trackInfo.trackInfoBean.track_id, rF);
                }
            }
        }
        updateTrackRects();
        pagerWidth = event.width;
        updateBgLayout();

        if (useCachedResult) {
            String trackIds = controlInfo.track_ids;
            mController.getBookStatusHelper();
            // Looks up the stored result for this control's track_ids and the current user; an
            // absent row gives null.
            EvaluationInfo info = BookStatusHelper.getEvaluationInfoDao().queryBuilder()
                    .where(EvaluationInfoDao.Properties.Track_ids.eq(trackIds), EvaluationInfoDao.Properties.User_id.eq(Utils.getUserId()))
                    .build()
                    .unique();
            if (info != null) {
                Logger.e(EVALUATION_TAG, "评测评价 -> 数据库");
                showResultView(info, false);
            } else {
                Logger.e(EVALUATION_TAG, "评测评价 -> 网络在线");
                // Network fallback: the first result whose track_ids match exactly is shown; with
                // no match nothing is shown.
                mController.getDyPageChangeHelper().requestEvaluationInfos(mController.getCurrentPage(), new ListResultListener<EvaluationInfo>() {
                    @Override
                    public void success(ArrayList<EvaluationInfo> result) {
                        for (EvaluationInfo evaluationInfo : result) {
                            if (TextUtils.equals(evaluationInfo.getTrack_ids(), trackIds)) {
                                showSavedResult(evaluationInfo);
                                break;
                            }
                        }
                    }
                });
            }
        } else {
            // Guard so repeated events do not restart a running session; the first start uses
            // index 0.
            if (!evaluating) {
                evaluating = true;
                if (trackInfoList != null && trackInfoList.size() > 0) {
                    startEvaluation(trackInfoList.get(currentTrackIndex));
                }
            }
        }
    }

    private void showSavedResult(EvaluationInfo info) {
        showResultView(info, false);
    }

    /**
     * For each track, copies the stored rect with the same track id back onto the track; ids
     * without a stored rect keep their current rect.
     */
    private void updateTrackRects() {
        for (DyFollowReadTrackInfo trackInfo : trackInfoList) {
            RectF rectF = trackInfo.trackRect;
            int trackId = trackInfo.trackInfoBean.track_id;
            if (trackRectMap.size() > 0) {
                for (int i = 0; i < trackRectMap.size(); i++) {
                    int key = trackRectMap.keyAt(i);
                    if (key == trackId) {
                        RectF value = trackRectMap.valueAt(i);
                        rectF.set(value);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Counts live scores of at least 60, but only when the info's total score is also at least 60;
     * total 75 with scores 80, 55 and 90 gives 2.
     */
    public int countPassedScores(EvaluationInfo info) {
        int totalPassedCount = 0;
        if (info != null && info.getTotal_score() >= 60) {
            for (float singleScore : scores) {
                if (singleScore >= 60.0F) {
                    ++totalPassedCount;
                }
            }
        }
        return totalPassedCount;
    }

    /**
     * Builds the summary record from the live session: time in seconds, book and page, the first
     * and the full track ids, control ids, the average score and one entry per result with its
     * word details.
     */
    public EvaluationInfo buildEvaluationInfo() {
        EvaluationInfo info = new EvaluationInfo();
        info.setEval_timestamp(System.currentTimeMillis() / 1000L);
        info.setBookid(mController.getBookId());
        info.setPage_id(mController.getCurrentPage().id);
        // A track_ids string without commas yields a single element, so the first id is the whole
        // string.
        String[] trackIds = controlInfo.track_ids.split(",");
        if (trackIds.length > 0) {
            info.setTrack_id(trackIds[0]);
        }
        info.setTrack_ids(controlInfo.track_ids);
        info.setFollow_control_id(controlInfo.follow_control_id);
        info.setScore_control_id(controlInfo.score_control_id);
        if (scores != null && scores.size() > 0) {
            int totalScore = 0;
            for (Float score : scores) {
                // The running total is truncated at each step: 85.6 gives 85, then 85 + 90.4 gives
                // 175.
                totalScore = (int) (totalScore + score);
            }
            // Integer division, so 175 / 2 stores 87.
            info.setTotal_score(totalScore / scores.size());
        }
        ArrayList<EvaluationInfo.EvalInfo> evalInfos = new ArrayList<>();
        if (evalResults != null && evalResults.size() > 0) {
            for (int i = 0; i < evalResults.size(); i++) {
                EvalResult result = evalResults.get(i);
                // Pairs result i with track i, relying on results being appended in reading order.
                DyFollowReadTrackInfo trackInfo = trackInfoList.get(i);
                EvaluationInfo.EvalInfo evalInfo = new EvaluationInfo.EvalInfo();
                evalInfo.setAudio_url(result.localpath);
                evalInfo.setTrack_text(trackInfo.trackInfoBean.track_evaluation);
                evalInfo.setTrack_id(String.valueOf(trackInfo.trackInfoBean.track_id));
                evalInfo.setScore((int) result.score);
                evalInfo.setPron((int) result.pron);
                evalInfo.setFluency((int) result.fluency);
                evalInfo.setIntegrity((int) result.integrity);
                ArrayList<EvaluationInfo.DyWordBean> words = new ArrayList<>();
                for (EvalResult.Detail detail : result.detail) {
                    EvaluationInfo.DyWordBean wordBean = new EvaluationInfo.DyWordBean();
                    // A detail score that is not an integer string makes parseInt throw here.
                    wordBean.setScore(Integer.parseInt(detail.score));
                    // English lessons use the word itself, others the Chinese word
                    String word = isEnglish ? detail.word : detail.chWord;
                    wordBean.setWord(word);
                    CommonLogger.INSTANCE.commonLogger("buildDataFormat word:" + word);
                    words.add(wordBean);
                }
                evalInfo.setDetail(words);
                evalInfos.add(evalInfo);
            }
        }
        info.setEval_info(evalInfos);
        return info;
    }

    /**
     * Static listener holding the component explicitly; when the entry animation ends it shows the
     * countdown and posts the recording start to a later main-thread pass.
     */
    private static class EvaluationEntryListener extends AnimatorListenerAdapter {

        private final DyFollowDigitalReadComponent owner;

        public EvaluationEntryListener(DyFollowDigitalReadComponent owner) {
            this.owner = owner;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            Logger.i(EVALUATION_TAG, "评测界面显示动画结束，开始评测");
            // The track may have been cleared during the animation; then recording does not start.
            if (owner.currentTrackInfo == null) {
                return;
            }
            PagesDTO.TrackInfoBean trackInfoBean = owner.currentTrackInfo.trackInfoBean;
            owner.evaluationWidgets.showCountDownView();
            owner.evaluationWidgets.post(new Runnable() {
                @Override
                public void run() {
                    owner.startTrackEvaluation(trackInfoBean);
                }
            });
        }
    }

    /**
     * Static player callback holding the component; for userType 4 it clears paused and lets the
     * result view refresh its play state.
     */
    private static class PlayerStateListener extends PlayerStateCallback {

        private final DyFollowDigitalReadComponent owner;

        public PlayerStateListener(DyFollowDigitalReadComponent owner) {
            this.owner = owner;
        }

        @Override
        public void playStateChange(boolean isPlaying, int userType) {
            super.playStateChange(isPlaying, userType);
            if (userType == 4) {
                owner.paused = false;
                owner.resultView.updatePlayStatus();
            }
        }
    }
}

/*
 * Runs recitation mode over a textbook page. It takes the page's recitable tracks from a
 * DyReciteReadEvent and lets the user pick a range or all tracks. Each checked track then goes
 * through an optional slide-in countdown, a speech evaluation and a block reveal, followed by a
 * success burst or by failure handling with retries, tips and a scratch card. When no queued track
 * is left, it collects the session's results, uploads them when online and shows a result list.
 * Progress lives in shared fields (currentTrack, isEvaluating, isCountingDown, showingTip,
 * twoErrors) and in each track's reciteStatus and reciteTimer, which the many callbacks read and
 * change.
 */
package recite.guide;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.transition.Slide;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.RenderMode;
import com.brirafen.core_evaluation.InitEvaluationHelper;
import com.brirafen.core_evaluation.NewEvaluationMediator;
import com.brirafen.core_evaluation.bean.EvalResult;
import com.brirafen.core_evaluation.chivox.EvaluationUpdateMonitor;
import com.brirafen.core_evaluation.chivox.EvaluationUtil;
import com.brirafen.core_evaluation.model.SentenceBean;
import com.brirafen.core_evaluation.model.WordBean;
import com.brirafen.tools.extension.ActivityKtKt;
import com.brirafen.tools.utils.LOG;
import com.brirafen.tools.utils.StringUtil;
import com.brirafen.view.view.scratch.ScratchCardReciteView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jalrorix.commonlib.event.LoginStatusEvent;
import com.jalrorix.greendao.entity.ReciteEvaluationInfo;
import com.jalrorix.greendao.entity.ReciteInfo;
import com.jalrorix.tools.ThinkingAnalyticsHelper;
import com.jalrorix.util.CommonLogger;
import com.jalrorix.util.Utils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import diyi.book.R;
import diyi.book.bean.DyReciteTrackInfo;
import diyi.book.bean.PagesDTO;
import diyi.book.componnet.DyBaseComponent;
import diyi.book.componnet.GuideComponent;
import diyi.book.controller.ClickReadView;
import diyi.book.controller.DyBaseClickReadController;
import diyi.book.controller.DyMagicClickReadController;
import diyi.book.event.DyReciteReadEvent;
import app.book.helper.DyComponentEnergyHelper;
import app.book.helper.ReciteHelper;
import diyi.book.preferences.WisdomBookPreferences;
import diyi.book.recite.adapter.DyReciteResultAdapter;
import diyi.book.recite.dialog.ReciteClearBlockGifDialog;
import diyi.book.recite.view.DyBlockReciteView;
import diyi.book.recite.view.DyReciteEvaluationResultView;
import diyi.book.recite.view.DyReciteMagicEvaluationWidgets;
import diyi.book.recite.view.DyReciteNewEvaluationBg;
import diyi.book.recite.view.DyReciteResultListView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import sound.SoundEffectPlayer;
import tracking.BookEventRecorder;
import effects.ErrorBlinkHelper;

import app.audio.MagicMediaPlayHelper;
import app.audio.ScreenUtils;

import jalrorix.booksdk.DyWisdomBookServiceImp;
import jalrorix.booksdk.bean.RecitePostInfo;
import jalrorix.booksdk.event.NewClickRefreshEvent;
import jalrorix.booksdk.view.ClickReadTabView;
import diyi.book.views.DyScoreGroup;
import jalrorix.booksdk.view.SpringScaleInterpolator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import player.ExoAudioPlayer2;
import player.AudioPlayerFactory;
import player.PlayerStateCallback;
import app.book.helper.ReciteInfoSaver;
import app.book.helper.ResultConsumer;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;

import app.support.Logger2;
import app.support.NetworkUtil2;
import app.support.AppPrefs;

/**
 * Serves as the click listener for the prepare, exit and tip controls, as the result list's play
 * listener and as the evaluation background's callback, so onClick, onTrackPlay and onTrackClicked
 * are reached from those views. initView dereferences mController, so a controller has to be
 * attached before it runs. The static one-argument helpers near the end each read or reset a
 * single field and are what the inner callbacks call.
 */
public final class NewReciteComponent extends DyBaseComponent implements View.OnClickListener, DyReciteResultAdapter.OnTrackPlayListener, DyReciteNewEvaluationBg.ReciteCallback {

    private static final String TAG = "NewReciteComponent";

    /**
     * Title for the result list. It is static, so every instance shares it; endCurrentRecite sets
     * the per-session title and showAllResults the all-history title just before each list is
     * shown.
     */
    public static String reciteResultTitle = "";
    public NewReciteComponent(Context context) {
        super(context);
    }
    public List<Integer> trackIdList = new ArrayList<>();
    public ViewGroup rootView;
    public View tabBg;
    //退出
    public ClickReadTabView quitFollowTab;
    //成绩单
    public ClickReadTabView resultTab;
    //背诵全部
    public ClickReadTabView allTab;
    //选择范围
    public ClickReadTabView chooseTab;
    //打卡
    public ClickReadTabView clockInTab;
    public TextView prepareReciteBtn;
    //选择范围状态的 退出按钮
    public ImageView prepareExitBtn;
    public TextView prepareExitTxt;
    //背诵状态的 退出按钮
    public ImageView reciteExitBtn;
    public TextView reciteExitTxt;
    //背诵状态的 提示按钮
    public ImageView reciteTipBtn;
    public TextView reciteTipTxt;
    //跟读评测遮罩层
    public DyReciteNewEvaluationBg evaluationBg;

    public DyReciteMagicEvaluationWidgets magicWidgets;

    //结果评测的成绩表
    public DyReciteEvaluationResultView evaluationResultView;

    //评测全部的成绩列表
    public DyReciteResultListView resultListView;

    public InitEvaluationHelper evaluationHelper;
    public NewEvaluationMediator evaluationMediator;

    //可背诵的track列表
    public CopyOnWriteArrayList<DyReciteTrackInfo> trackInfoList = new CopyOnWriteArrayList<>();
    /**
     * Copy of each track's area keyed by track id, filled once from the first event that brings
     * tracks; restoreTrackRects puts these copies back on every later event.
     */
    public ArrayMap<Integer, RectF> trackRectMap = new ArrayMap<>();

    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Count of evaluations in this session that reached the energy score threshold;
     * startRecitePhase zeroes it, and showResultList reports and zeroes it 1.5 s after the list
     * appears.
     */
    public int energyCount;
    /**
     * Half of the event's power size; updatePowerRect uses half of this again as the margin and
     * offset of the power icon, so the icon's square side equals this value.
     */
    public float powerRadius;
    public float paintWidth;
    /**
     * Track whose saved result is shown in the single-result popup; the popup's play and pause
     * callbacks act on it.
     */
    public DyReciteTrackInfo shownResultTrack;
    public ViewGroup reciteContainer;
    public LottieAnimationView boomAnim;
    public TextView reciteTip;
    public TextView reciteTipHint;
    public TextView reciteTipCount;
    public View errorBlinkLeft;
    public View errorBlinkRight;

    /**
     * In guide mode only the first track is shown, failures never repeat a track, results are
     * neither saved nor persisted, and the prepare and recite exit controls stay hidden.
     */
    public boolean isGuideMode;
    /**
     * Plays the user's evaluated recording in the result views; it is made in attach when null and
     * released and nulled in release.
     */
    public ExoAudioPlayer2 audioPlayer;
    /**
     * True while a recording is loaded in audioPlayer, so playTrackRecord toggles pause instead of
     * starting over; cleared when playback ends, fails or is reset.
     */
    public boolean isTrackPlaying = false;

    /**
     * Track id of the recording last started from the result list, or -1 for none; onTrackPlay
     * compares against it to choose between pause and a fresh start.
     */
    public int playingTrackId = -1;
    /**
     * Set when a tapped track's reference audio starts, and cleared by stopPlaying, onRecordStop,
     * a result or a failure; onTrackClicked uses it to tell a tap during playback from a fresh
     * tap.
     */
    public boolean isEvaluating;
    public EvaluationUtil evaluationUtil;
    public boolean isEnglishMode;
    public MagicMediaPlayHelper mediaPlayer;
    /**
     * Id of the track being played or recited, kept beside currentTrack and read by the evaluation
     * error callback.
     */
    public int currentTrackId;
    /**
     * Track being played or recited now; evaluation results are handled only while it is non-null,
     * and resetReciteState nulls it.
     */
    public DyReciteTrackInfo currentTrack;
    /**
     * Width from the last DyReciteReadEvent, applied by updateBgLayout as the overlay's width.
     */
    public int contentWidth;
    public int screenWidth;
    public int screenHeight;
    /**
     * Three frames of the power icon, picked in turn by the click animation's frame index 0, 1 or
     * 2.
     */
    public Bitmap[] powerBitmaps = new Bitmap[3];
    /**
     * Block views of the current reveal; showBlocks fills it with one block, and the transition
     * listener aligns the burst to that block.
     */
    public List<DyBlockReciteView.Block> blocks;

    /**
     * True from the start of the slide-in countdown until it completes or is skipped by tapping
     * the progress icon; the tip button is ignored meanwhile.
     */
    public boolean isCountingDown = false;

    public NewReciteGuideComponent guideComponent;

    /**
     * Set on a track's second failure while the wait step or scratch card is up; a progress icon
     * tap or scratch completion clears it before recording resumes.
     */
    public boolean twoErrors;
    /**
     * Tips left in the current recitation, reset to 3 by startRecitePhase and lowered by one per
     * tip.
     */
    public int tipsLeft;
    /**
     * True while the tip countdown runs; evaluation results are ignored and track taps only
     * refresh the start button meanwhile.
     */
    public boolean showingTip;
    /**
     * Set when the user stops reciting early, so the upload callback in endCurrentRecite skips
     * showing the list; continueRecite clears it when a recitation runs to its end.
     */
    public boolean reciteStopped;

    /**
     * Endless shadow pulse of the tapped track, started once the enlarge animation ends;
     * cancelStep2Animator stops it.
     */
    public ValueAnimator pulseAnimator;

    /**
     * Enlarge and power-frame animation that runs while a tapped track's reference audio plays.
     */
    public AnimatorSet clickAnimator;

    public ValueAnimator step3Animator;

    /**
     * Layout transition of the recite container made by showBlocks; its appearing animation ends
     * in transitionListener, which decides pass or fail.
     */
    public LayoutTransition mTransition;
    public AnimatorSet countDownAnimator;

    public AnimatorSet shakeAnimator;
    public AnimatorSet stabAnimator;
    // 评测是否正在停止
    public boolean wobble;
    /**
     * Top of the book pager in pixels, read once in initView and used to place the reveal block.
     */
    public int pagerTop = 0;

    /**
     * Passed to the result list; set to false once the energy helper reports that the full
     * animation is not to be shown for recitation.
     */
    public boolean showEnergyAnim = true;

    /**
     * Posted when a tap on the page hits no track. Because it is posted to the main handler,
     * canDoEvaluation can still drop it with removeCallbacks if a track tap follows before it
     * runs.
     */
    public final Runnable resultHideTask = () -> {
        //如果当前弹出评测结果分句窗口，则关闭评测结果窗口即可
        if (getEvaluationResultView(this).getVisibility() == View.VISIBLE) {
            // In guide mode with a guide component present, the tabs are left as they are.
            if (!isGuideMode || getGuideComponent(this) == null) {
                setTabsVisible(true);
            }
            resetEvaluation(this);
        }
    };
    /**
     * Reacts to the appearing animation of the reveal block added by showBlocks, so pass or fail
     * is decided when that animation ends, not when the score arrives.
     */
    public LayoutTransition.TransitionListener transitionListener = new LayoutTransition.TransitionListener() {
        @Override
        public void startTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {
            getEvaluationBg(NewReciteComponent.this).enterRecite(true);
            // Centers the burst animation on the block so it plays over the revealed sentence.
            alignViewTo(getBlocks(NewReciteComponent.this).get(0).blockView, getBoomAnim(NewReciteComponent.this));
        }

        @Override
        public void endTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {
            if (getCurrentTrack(NewReciteComponent.this) != null) {
                // 60 is the pass mark. Setting reciteTimer to 3 puts the track past
                // nextReciteTrack's retry limit of 2, so a passed track is not picked again. The
                // listener is then detached so later changes to the container are not judged
                // again.
                if (getCurrentTrack(NewReciteComponent.this).score >= 60) {
                    CommonLogger.INSTANCE.commonLogger("recite boomAnim");
                    getCurrentTrack(NewReciteComponent.this).reciteTimer = 3;
                    playBoomAnimation(NewReciteComponent.this);
                    getReciteContainer(NewReciteComponent.this).removeAllViews();
                    getReciteContainer(NewReciteComponent.this).setVisibility(View.GONE);
                    getLayoutTransition(NewReciteComponent.this).removeTransitionListener(getTransitionListener(NewReciteComponent.this));
                    return;
                }
                CommonLogger.INSTANCE.commonLogger("recite reciteFail");
                // A score below 60 goes to onReciteFail, which picks a retry, a scratch card or
                // the next track from reciteTimer.
                onReciteFail();
            }
        }
    };
    /**
     * Shared by all five bottom tabs; the tab id chooses the action, and every tap plays the
     * button sound first.
     */
    public final ClickReadTabView.OnTouchListener tabTouchListener = new ClickReadTabView.OnTouchSimpleListener() {
        @Override
        public void onClick(int id, boolean askIfNeeded) {
            super.onClick(id, askIfNeeded);
            SoundEffectPlayer.getInstance().play("1_按钮点击、开关音效.mp3");
            if (id == R.id.tab_quit_follow) {
                quitRecite();
            } else if (id == R.id.tab_all) { //背诵全部
                CommonLogger.INSTANCE.commonLogger("reciteAll");
                stopPlaying();
                // Any range selection is cleared before submitAllTracks checks and queues every
                // track.
                clearCheckedTracks();
                startRecitePhase(true);
                if (mController != null) {
                    HashMap<String, Object> properties = ThinkingAnalyticsHelper.createProperties();
                    properties.put("button", "背诵全部");
                    properties.put("page", "魔法课本背诵");
                    if (mController.getCurrentPage() != null) {
                        properties.put("pageid", mController.getCurrentPage().id);
                        BookEventRecorder.getInstance().recordClick(mContext, mController.getBookId(), "背诵全部", mController.getCurrentPage().getStringPageId());
                    }
                    ThinkingAnalyticsHelper.setup();
                }
            } else if (id == R.id.tab_choose) { //选择范围
                enterPrepare();

            } else if (id == R.id.tab_clock_in) { //打卡
                // Clock-in needs at least one stored sentence of this page scoring 60 or more.
                if (!hasPassingSentence(NewReciteComponent.this)) {
                    mController.showToast2("背诵成绩达2星及以上的句子才可进行打卡哦");
                }

            } else if (id == R.id.tab_result) { //成绩单
                mController.getReciteHelper();
                // The result tab does nothing until this page has stored results.
                List<ReciteEvaluationInfo> result = ReciteHelper.queryPageReciteInfos(mController.getBookId(),
                        mController.getCurrentPosition());
                if (result.size() <= 0) {
                    return;
                }
                showAllResults(NewReciteComponent.this);
            }
        }
    };
    /**
     * Receives the evaluation engine's events. Errors, cancel and timeout all go through
     * onEvaluationFailed. A result is handled only when no tip is showing and a track is current.
     * onResultEngine records the raw engine output as an event when the controller has a book id
     * and the recorder is not stopped.
     */
    public final EvaluationUpdateMonitor.EvaluationUpdateMonitorCallback evaluationMonitorCallback =
            new EvaluationUpdateMonitor.EvaluationUpdateMonitorCallback() {

                @Override
                public void onEvalErr(int errCode, String errMsg) {
                    super.onEvalErr(errCode, errMsg);
                    Logger2.log(TAG, Log.VERBOSE, "EvaluationUpdateMonitorCallback onEvalErr，errCode=" + errCode + "--errMsg:" + errMsg);
                    onEvaluationFailed(NewReciteComponent.this);

                    JsonObject obj = new JsonObject();
                    obj.addProperty("trackid", getCurrentTrackId(NewReciteComponent.this));
                    obj.addProperty("errcode", errCode);
                    obj.addProperty("reason", errMsg);
                }

                @Override
                public void onCanceled() {
                    super.onCanceled();
                    Logger2.log(TAG, Log.VERBOSE, "EvaluationUpdateMonitorCallback onCanceled");
                    onEvaluationFailed(NewReciteComponent.this);
                }

                @Override
                public void onRecordStop() {
                    CommonLogger.INSTANCE.commonLogger("onRecordStop");
                    super.onRecordStop();
                    // Only clears the evaluating flag; scoring is left to onResult.
                    clearEvaluating(NewReciteComponent.this);
                }

                @Override
                public void onEvalTimeout() {
                    super.onEvalTimeout();
                    Logger2.log(TAG, Log.VERBOSE, "EvaluationUpdateMonitorCallback onEvalTimeout");
                    onEvaluationFailed(NewReciteComponent.this);
                }

                @Override
                public void onResult(Object evalResult) {
                    super.onResult(evalResult);
                    CommonLogger.INSTANCE.commonLogger("onResult" + evalResult);
                    if (!isShowingTip(NewReciteComponent.this) && getCurrentTrack(NewReciteComponent.this) != null) {
                        handleEvalResult(NewReciteComponent.this, evalResult);
                    }
                }


                @Override
                public void onResultEngine(Object evaluationResult) {
                    CommonLogger.INSTANCE.commonLogger("onResultEngine" + evaluationResult);
                    super.onResultEngine(evaluationResult);
                    DyBaseClickReadController clickReadController = mController;
                    if (clickReadController != null && !TextUtils.isEmpty(clickReadController.getBookId())) {
                        BookEventRecorder recorder = BookEventRecorder.getInstance();
                        String bookId = mController.getBookId();
                        // The engine result is serialized with Gson whatever its runtime type.
                        String json = new Gson().toJson(evaluationResult);
                        if (!recorder.stopped.get()) {
                            recorder.addEvent(BookEventRecorder.createEvent(mContext, bookId, "事件", "背诵结果", json));
                        }
                    }
                }
            };

    /**
     * When the reference audio ends outside guide mode, stopPlaying cancels the click animations
     * and puts the track's image area back.
     */
    public final MagicMediaPlayHelper.PlayListener mediaPlayCallback = new MagicMediaPlayHelper.PlayListener() {
        @Override
        public void onPlayEnd() {
            super.onPlayEnd();
            if (!isGuideMode) {
                stopPlaying();
            }
        }
    };

    /**
     * Clears the evaluating flag before showEvaluationError, which changes the screen only when
     * the evaluation widgets are visible.
     */
    public static void onEvaluationFailed(NewReciteComponent component) {
        component.isEvaluating = false;
        component.showEvaluationError();
    }

    public static int getCurrentTrackId(NewReciteComponent component) {
        return component.currentTrackId;
    }

    /**
     * Turns an engine result into per-word scores, updates the current track and, outside guide
     * mode, saves a ReciteEvaluationInfo on the io scheduler. Only an EvalResult whose result_type
     * is success reaches the end, where the countdown and sound stop and showBlocks starts the
     * reveal. Null, non-EvalResult and unsuccessful results go to showEvaluationError instead.
     */
    public static void handleEvalResult(NewReciteComponent component, Object evalResult) {
        component.isEvaluating = false;
        if (evalResult == null) {
            Logger2.log(TAG, Log.INFO, "onResult result is null");
            component.showEvaluationError();
            return;
        }
        if (evalResult instanceof EvalResult) {
            EvalResult result = (EvalResult) evalResult;
            Logger2.log(TAG, Log.DEBUG, "onResult : " + result.toString());
            if (TextUtils.equals(result.result_type, "success")) {
                SentenceBean sentenceBean = new SentenceBean();
                List<WordBean> words = new ArrayList<>();
                boolean guideMode = component.isGuideMode;
                // Energy is awarded outside guide mode when the truncated score reaches the shared
                // threshold; energyCount is reported later by showResultList.
                if (!guideMode && (int) result.score >= Utils.getEnergyScoreThreshold()) {
                    component.energyCount++;
                    component.mController.getEnergyHelper().addEnergy("recite_click");
                    DyComponentEnergyHelper energyHelper = component.mController.getEnergyHelper();
                    if (!energyHelper.isshowAllAnimation(DyWisdomBookServiceImp.dyWisdomBookServiceImp.STUDY_RECITE_TYPE())) {
                        component.showEnergyAnim = false;
                    }
                }

                // Scores are truncated, not rounded: 79.9 becomes 79.
                int integrity = (int) result.integrity;
                int fluency = (int) result.fluency;
                int rhythm = (int) result.pron;
                sentenceBean.setIntegrity(integrity);
                sentenceBean.setOverall((int) result.score);
                sentenceBean.setFluency(fluency);
                sentenceBean.setRhythm(rhythm);
                if (result.detail != null && !result.detail.isEmpty()) {
                    for (EvalResult.Detail detail : result.detail) {
                        String word = detail.word;
                        // Non-English lessons use the Chinese word. English lessons map the
                        // engine's word back through the source map, and a word with no matching
                        // key keeps the engine's text.
                        if (!component.isEnglishMode) {
                            word = detail.chWord;
                        } else {
                            if (component.evaluationUtil != null) {
                                androidx.collection.ArrayMap<String, String> sourceMap = component.evaluationUtil.getSourceMap();
                                for (String key : sourceMap.keySet()) {
                                    if (TextUtils.equals(key, detail.word)) {
                                        word = sourceMap.get(key);
                                    }
                                }
                            }
                        }
                        // detail.score is a decimal string: "87.6" parses to 87.6 and is stored as
                        // 87. A string that does not parse throws NumberFormatException.
                        words.add(new WordBean(word, (int) Float.parseFloat(detail.score)));
                    }
                }
                sentenceBean.setWords(words);
                DyReciteTrackInfo currentTrack = component.currentTrack;
                if (currentTrack != null && currentTrack.trackInfoBean != null) {
                    // Only a track in progress (status 1) takes the result and moves to status 2.
                    // A track in any other status keeps its fields, though outside guide mode the
                    // result is still saved below.
                    if (currentTrack.reciteStatus == 1) {
                        currentTrack.reciteStatus = 2;
                        currentTrack.isAnimation = true;
                        currentTrack.score = (int) result.score;
                        component.mController.getReciteHelper();
                        // These joined strings are what canDoEvaluation later splits on "_" to
                        // rebuild the word list for the popup.
                        currentTrack.scoreDetail = ReciteHelper.joinScores(words);
                        component.mController.getReciteHelper();
                        currentTrack.wordDetail = ReciteHelper.joinWords(words);
                        currentTrack.integrity = (result.integrity);
                        currentTrack.fluencyOverall = (result.fluency);
                        currentTrack.accuracy = (result.pron);
                        currentTrack.localpath = (result.localpath);
                        currentTrack.setDetail(result.detail);
                        currentTrack.evaluationEd = (true);
                    }
                    if (!guideMode) {//评测完 存结果
                        int track_id = component.currentTrack.trackInfoBean.track_id;
                        ReciteEvaluationInfo info = new ReciteEvaluationInfo();
                        info.setTrackId(track_id);
                        info.setScore(result.score);
                        info.setScoreDetail(ReciteHelper.joinScores(words));
                        info.setWordDetail(ReciteHelper.joinWords(words));
                        info.setIntegrity(result.integrity);
                        info.setFluencyOverall(result.fluency);
                        info.setAccuracy(result.pron);
                        info.setLocalpath(result.localpath);
                        info.setTime(System.currentTimeMillis());
                        // Saving runs on the io scheduler and its outcome is handled on the main
                        // thread by ResultConsumer; the returned disposable is not kept.
                        Observable.create(new ReciteInfoSaver(component.mController.getReciteHelper(), info))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new ResultConsumer(component.mController.getReciteHelper()))
                                .isDisposed();
                    }
                } else {
                    Logger2.log(TAG, Log.INFO, "Failed to saveOrUpdateResult");
                }
            } else {
                Logger2.log(TAG, Log.INFO, "onResult result_type is:" + result.result_type);
                component.showEvaluationError();
                return;
            }
        } else {
            Logger2.log(TAG, Log.INFO, "onResult 不是EvalResult 类型");
            component.showEvaluationError();
            return;
        }

        // Reached only after a successful result. The countdown and sound stop, the widgets are
        // released, and showBlocks starts the reveal whose end decides pass or fail.
        component.magicWidgets.stopCountDown();
        SoundEffectPlayer.getInstance().stop();
        component.magicWidgets.release();
        component.showBlocks();

    }

    @Override
    public final GuideComponent createGuideComponent() {
        return guideComponent = new NewReciteGuideComponent(mContext, this);
    }

    //判断是否有被选中的track
    public final boolean hasCheckedTrack() {
        // Linear scan; an empty list gives false.
        for (DyReciteTrackInfo info : trackInfoList) {
            if (info.isChecked) {
                return true;
            }
        }
        return false;
    }

    //设置遮罩上的控件是否显示，不包括tip的那个
    public final void setPrepareVisible(boolean visible) {
        // The exit controls stay hidden in guide mode even when the panel is shown; the start
        // button follows visible alone.
        prepareReciteBtn.setVisibility(visible ? View.VISIBLE : View.GONE);
        prepareExitBtn.setVisibility(visible && !isGuideMode ? View.VISIBLE : View.GONE);
        prepareExitTxt.setVisibility(visible && !isGuideMode ? View.VISIBLE : View.GONE);
    }

    //选择范围
    public final void enterPrepare() {
        CommonLogger.INSTANCE.commonLogger("enterPrepare");
        stopPlaying();
        // Clearing first means that without a saved selection nothing stays checked;
        // restoreCheckedTracks then re-checks the saved ids.
        clearCheckedTracks();
        restoreCheckedTracks();
        if (isGuideMode) {
            setPrepareVisible(false);
        } else {
            setPrepareVisible(true);
        }
        evaluationBg.enterPrepare(true);
        evaluationBg.hideScore(true);
        setTabsVisible(false);


        if (isGuideMode) {
            reciteTip.setVisibility(View.INVISIBLE);
        } else {
            reciteTip.setVisibility(View.VISIBLE);
        }
        reciteTip.setText("点击选择背诵的段落");
        prepareReciteBtn.setBackgroundResource(hasCheckedTrack() || isGuideMode ? R.drawable.click_new_recite_btn : R.drawable.click_new_recite_btn_diaable);

        HashMap<String, Object> properties = ThinkingAnalyticsHelper.createProperties();
        properties.put("button", "选择范围");
        properties.put("page", "魔法课本背诵");
        if (mController != null && mController.getCurrentPage() != null) {
            properties.put("pageid", mController.getCurrentPage().id);
            BookEventRecorder.getInstance().recordClick(mContext, mController.getBookId(), "背诵_选择范围", mController.getCurrentPage().getStringPageId());
        }
        ThinkingAnalyticsHelper.setup();

    }

    /**
     * Stops the reference audio and the result animation, cancels the click, pulse and step 3
     * animators, clears isEvaluating and shrinks the current track's image area back to trackRect,
     * undoing updatePowerRect. audioPlayer is left alone; resetPlayState handles it.
     */
    public final void stopPlaying() {
        mediaPlayer.stop();
        if (evaluationResultView != null)
            evaluationResultView.stopAnim();
        cancelClickAnimator();
        cancelStep2Animator();
        cancelStep3Animator();

        isEvaluating = false;
        if (currentTrack != null && currentTrack.trackInfoBean != null) {
            RectF originalRect = currentTrack.trackInfoBean.trackRect;
            currentTrack.bmpDstRect.set(originalRect);
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dy_click_new_component_new_recite;
    }

    //初始化控件
    @Override
    public final void initView(View view) {
        rootView = (ViewGroup) view;
        tabBg = view.findViewById(R.id.tab_bg);
        evaluationBg = (DyReciteNewEvaluationBg) view.findViewById(R.id.follow_read_evaluation_bg);
        quitFollowTab = (ClickReadTabView) view.findViewById(R.id.tab_quit_follow);
        resultTab = (ClickReadTabView) view.findViewById(R.id.tab_result);
        allTab = (ClickReadTabView) view.findViewById(R.id.tab_all);
        clockInTab = (ClickReadTabView) view.findViewById(R.id.tab_clock_in);
        chooseTab = (ClickReadTabView) view.findViewById(R.id.tab_choose);
        prepareReciteBtn = (TextView) view.findViewById(R.id.prepare_recite_btn);
        prepareExitBtn = (ImageView) view.findViewById(R.id.prepare_exit_btn);
        prepareExitTxt = (TextView) view.findViewById(R.id.prepare_exit_txt);
        reciteExitBtn = (ImageView) view.findViewById(R.id.recite_exit_btn);
        reciteExitTxt = (TextView) view.findViewById(R.id.recite_exit_txt);
        reciteTipBtn = (ImageView) view.findViewById(R.id.recite_tip_btn);
        reciteTipTxt = (TextView) view.findViewById(R.id.recite_tip_txt);
        reciteTipCount = (TextView) view.findViewById(R.id.recite_tip_count);
        reciteTip = (TextView) view.findViewById(R.id.recite_tip);
        reciteTipHint = (TextView) view.findViewById(R.id.recite_tip1);
        reciteContainer = (ViewGroup) view.findViewById(R.id.recite_read_evaluation_container);

        boomAnim = (LottieAnimationView) view.findViewById(R.id.recite_boom);
        errorBlinkLeft = view.findViewById(R.id.error_blink_left);
        errorBlinkRight = view.findViewById(R.id.error_blink_right);
        View addClockInSpace = (Space) view.findViewById(R.id.top_space);
        quitFollowTab.setOnTouchListener(tabTouchListener);
        resultTab.setOnTouchListener(tabTouchListener);
        allTab.setOnTouchListener(tabTouchListener);
        clockInTab.setOnTouchListener(tabTouchListener);
        chooseTab.setOnTouchListener(tabTouchListener);
        prepareReciteBtn.setOnClickListener(this);
        prepareExitBtn.setOnClickListener(this);
        prepareExitTxt.setOnClickListener(this);
        reciteExitBtn.setOnClickListener(this);
        reciteExitTxt.setOnClickListener(this);
        reciteTipBtn.setOnClickListener(this);
        reciteTipTxt.setOnClickListener(this);

        // Reads the pager's top now; pagerTop is used later to lay out the reveal block.
        updateReciteContainerLayout();
        boolean longScreen = ScreenUtils.isLongScreen(mContext);
        Utils.initScreenInfo();
        boolean isPad = Utils.isPad(mContext);
        ViewGroup.LayoutParams layoutParams = tabBg.getLayoutParams();
        // Only long screens that are not pads get the 59 dp tab bar height.
        if (layoutParams != null && !isPad && longScreen) {
            layoutParams.height = Utils.dp2px(mContext, 59.0F);
            tabBg.setLayoutParams(layoutParams);
        }
        if (Utils.isPad(mContext)) {
            tabBg.setBackground(ContextCompat.getDrawable(mContext, R.drawable.click_new_tab_bg_v2_pad));
        } else if (longScreen) {
            //底部导航栏
            tabBg.setBackground(ContextCompat.getDrawable(mContext, R.drawable.click_new_tab_bg_v2_full));
        }
        ViewGroup.MarginLayoutParams params = (ConstraintLayout.LayoutParams) addClockInSpace.getLayoutParams();
        int energyViewHeight = mController.getEnergyViewHeight();
        // The top space's margin is the energy view's height less 18 dp, e.g. 200 px less 54 px at
        // density 3 gives 146 px; a height of 0 leaves the layout as it is.
        if (params != null && energyViewHeight != 0) {
            params.topMargin = energyViewHeight - Utils.dp2px(mContext, 18.0F);
            addClockInSpace.setLayoutParams(params);
        }


        //底部导航栏高度

        int bottomMargin = mContext.getResources().getDimensionPixelSize(R.dimen.book_menu_margin_full_bottom);
        int normalBottomMargin = mContext.getResources().getDimensionPixelSize(R.dimen.book_menu_margin_bottom);
        ViewGroup.MarginLayoutParams resultTabParams = (ViewGroup.MarginLayoutParams) resultTab.getLayoutParams();
        if (resultTabParams != null) {
            resultTabParams.bottomMargin = longScreen ? bottomMargin : normalBottomMargin;
            resultTab.setLayoutParams(resultTabParams);
        }

        evaluationBg.setCallback(this);
        evaluationBg.init(new DyReciteNewEvaluationBg.AppearAnimationCallback() {
            @Override
            public void onTrackEnter() {
                SoundEffectPlayer.getInstance().play("跟读框出现.mp3");
            }

            @Override
            public void allAppear() {

            }
        });

        magicWidgets = (DyReciteMagicEvaluationWidgets) view.findViewById(R.id.recite_new_evaluation);
        // A tap on the progress icon is routed by state, in this order. After two failures it
        // resumes recording. During a tip or the slide-in countdown it skips the rest and starts
        // the track at once. Otherwise it ends the running evaluation early.
        magicWidgets.setOnEvaluationProgressIconClickListener(new DyReciteMagicEvaluationWidgets.OnEvaluationProgressIconClickListener() {
            @Override
            public void onClick() {
                CommonLogger.INSTANCE.commonLogger("recite 点击停止倒计开始录音 isTwoErrorGuaGua " + isTwoErrors(NewReciteComponent.this) + " isShowTip" + isShowingTip(NewReciteComponent.this) + " isCountDowning" + isCountingDown(NewReciteComponent.this));
                if (isTwoErrors(NewReciteComponent.this)) {
                    clearTwoErrors(NewReciteComponent.this);
                    getMagicWidgets(NewReciteComponent.this).enterDyRecord();
                } else if (isShowingTip(NewReciteComponent.this)) {
                    getMagicWidgets(NewReciteComponent.this).endCountDown();
                    clearShowingTip(NewReciteComponent.this);
                    getEvaluationBg(NewReciteComponent.this).isShowTip(false);
                    startReciteFor(NewReciteComponent.this, getCurrentTrack(NewReciteComponent.this));
                } else if (isCountingDown(NewReciteComponent.this)) {
                    getMagicWidgets(NewReciteComponent.this).endCountDown();
                    clearCountingDown(NewReciteComponent.this);
                    getEvaluationBg(NewReciteComponent.this).isCountDowning(false);
                    startReciteFor(NewReciteComponent.this, getCurrentTrack(NewReciteComponent.this));
                } else {

                    stopEvaluation();
                }
            }
        });
        magicWidgets.setController(mController);

        //评测中的结果view
        DyScoreGroup scoreGroup = (DyScoreGroup) view.findViewById(R.id.result_score_group);
        evaluationResultView = (DyReciteEvaluationResultView) view.findViewById(R.id.recite_new_evaluation_result);

        resultListView = (DyReciteResultListView) view.findViewById(R.id.recite_result_view);

        RectF energyRectF = mController.getEnergyRectF();
        // Both result views animate toward the center of the energy view; without its rect,
        // neither view is configured.
        if (energyRectF != null) {
            evaluationResultView.initConfigs(new DyReciteEvaluationResultView.ResultCallback() {

                @Override
                public void close() {
                    CommonLogger.INSTANCE.commonLogger("recite DyReciteEvaluationResultView.ResultCallback close");
                    // Closing the single-result popup stops both the reference audio and the
                    // recording playback.
                    if (!isGuideMode || guideComponent == null) {
                        setTabsVisible(true);
                    }
                    stopPlaying();
                    resetPlayState();
                }

                @Override
                public void playTrack() {
                    CommonLogger.INSTANCE.commonLogger("recite DyReciteEvaluationResultView.ResultCallback playTrack ");
                    resetPlayState();
                    // Plays the track's reference audio, not the user's recording.
                    if (getMediaPlayer(NewReciteComponent.this) != null && getShownResultTrack(NewReciteComponent.this) != null && getShownResultTrack(NewReciteComponent.this).trackInfoBean != null) {
                        getMediaPlayer(NewReciteComponent.this).playAudio(getShownResultTrack(NewReciteComponent.this).trackInfoBean.track_url);
                    }
                }

                @Override
                public void playRecord() {
                    CommonLogger.INSTANCE.commonLogger("recite DyReciteEvaluationResultView.ResultCallback playRecord ");
                    stopPlaying();
                    playTrackRecord(getShownResultTrack(NewReciteComponent.this));
                    HashMap<String, Object> properties = ThinkingAnalyticsHelper.createProperties();
                    properties.put("page", "背诵分句弹框");
                    properties.put("button", "播放分句按钮");
                    properties.put("page_id", mController.getCurrentPage().id);
                    if (getShownResultTrack(NewReciteComponent.this) != null && getShownResultTrack(NewReciteComponent.this).trackInfoBean != null) {
                        properties.put("track_id", getShownResultTrack(NewReciteComponent.this).trackInfoBean.track_id);
                    }
                    ThinkingAnalyticsHelper.setup();
                }

                @Override
                public void pauseRecord() {
                    CommonLogger.INSTANCE.commonLogger("recite DyReciteEvaluationResultView.ResultCallback pauseRecord ");
                    pauseTrack(getShownResultTrack(NewReciteComponent.this));
                }

                @Override
                public void seeAllReciteResult() {
                    CommonLogger.INSTANCE.commonLogger("recite DyReciteEvaluationResultView.ResultCallback seeAllReciteResult ");
                    showAllResults(NewReciteComponent.this);
                }

                @Override
                public void evaluationScoreAnimatorShowing(boolean showing) {
                    CommonLogger.INSTANCE.commonLogger("recite DyReciteEvaluationResultView.ResultCallback evaluationScoreAnimatorShowing " + showing);
                    playEnergySound(showing);
                }
            }, energyRectF.left + (energyRectF.width() / 2f), energyRectF.top + (energyRectF.height() / 2f), scoreGroup, 0);

            resultListView.initConfigs(new DyReciteResultListView.ResultCallback() {

                @Override
                public void close() {
                    Logger2.log(TAG, Log.VERBOSE, "关闭单句背诵结果弹框");
                    if (!isGuideMode && getResultListView(NewReciteComponent.this) != null) {
                        getResultListView(NewReciteComponent.this).cancel();
                    }
                    // In guide mode, closing the list hands over to the guide's end step with the
                    // tabs hidden instead of showing the tab bar.
                    if (isGuideMode && getGuideComponent(NewReciteComponent.this) != null) {
                        if (getResultListView(NewReciteComponent.this) != null) {
                            getResultListView(NewReciteComponent.this).cancel();
                        }
                        setTabsVisible(false);
                        getGuideComponent(NewReciteComponent.this).showEndGuide();
                    }
                    resetPlayState();
                }

                @Override
                public void evaluationClockIn() {
                    Logger2.log(TAG, Log.VERBOSE, "点击单句背诵结果弹框立即打卡按钮");
                    DyBaseClickReadController controller = mController;
                    if (controller == null) {
                        Logger2.logError(TAG, null, "点击单句背诵结果弹框立即打卡按钮时，mController为空");
                        return;
                    }
                    if (isGuideMode) {
                        controller.showToast2("引导模式下暂不支持立即打卡哦");
                        return;
                    }
                    //点击背诵结果里面立即打卡按钮
                    HashMap<String, Object> properties = ThinkingAnalyticsHelper.createProperties();
                    properties.put("page", "课本内背诵结果页面");
                    properties.put("button", "背诵立即打卡");
                    if (mController.getCurrentPage() != null) {
                        properties.put("pageid", mController.getCurrentPage().id);
                        BookEventRecorder.getInstance().recordClick(mContext, mController.getBookId(), "点击背诵立即打卡", mController.getCurrentPage().getStringPageId());
                    }
                    ThinkingAnalyticsHelper.setup();
                }

                @Override
                public void evaluationStudyTopic() {
                    DyBaseClickReadController controller = mController;
                    if (controller == null) {
                        Logger2.logError(TAG, null, "点击单句背诵结果弹框已有生成作品按钮时，mController为空");
                        return;
                    }
                    if (isGuideMode) {
                        controller.showToast2("引导模式下暂不支持已有生成作品哦");
                    }
                }

                @Override
                public void evaluationScoreAnimatorShowing(boolean showing) {
                    if (showing) {
                        SoundEffectPlayer.getInstance().play("飞到能量球音效.mp3");
                    }
                }
            }, energyRectF.left + (energyRectF.width() / 2f), energyRectF.top + (energyRectF.height() / 2f), scoreGroup, 0);
        }
        updateResultTab();
        // When the recite guide flag is set, show_recite is posted right away; otherwise
        // showTabBar registers this component for the guide.
        if (AppPrefs.isGuidRecite90300(mContext)) {
            notifyShowRecite();
        }
        // Posted to the view's message queue, so it runs after initView has returned.
        view.post(this::showTabBar);
    }

    /**
     * Plays the energy-flight sound when the score animation starts to show; false plays nothing.
     */
    public static void playEnergySound(boolean showing) {
        if (showing) {
            SoundEffectPlayer.getInstance().play("飞到能量球音效.mp3");
        }
    }


    /**
     * The controller must be a DyMagicClickReadController, otherwise the cast below throws. The
     * audio player is made here and released by release(), so each attach makes its own.
     */
    @Override
    public final void attach(@NonNull DyBaseClickReadController controller) {
        super.attach(controller);
        // Book state 3 and the disabled touch and scroll are undone by release, which sets state 0
        // and enables both again.
        mController.getComponentStateManager().saveExperienceAsync("朗读评测");
        mController.setBookState(3);
        // Registers for the login and recite events; release unregisters.
        EventBus.getDefault().register(this);
        mController.setTouchEnabled(false);
        mController.enableScroll(false);
        mediaPlayer = mController.getMediaPlayer();
        mediaPlayer.addListener(mediaPlayCallback);
        isEnglishMode = mController.isEnglishLesson();
        evaluationHelper = new InitEvaluationHelper(isEnglishMode);
        // The mediator reports every engine event to evaluationMonitorCallback.
        evaluationMediator = evaluationHelper.lazyEvaluationMediator(evaluationMonitorCallback);

        evaluationUtil = ((DyMagicClickReadController) mController).getEvaluationUtil();

        int[] screenWH = Utils.getScreenSize(mContext);
        screenWidth = screenWH[0];
        screenHeight = screenWH[1];

        powerBitmaps[0] = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.click_new_power1);
        powerBitmaps[1] = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.click_new_power2);
        powerBitmaps[2] = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.click_new_power3);

        // audioPlayer is created only when null, and release nulls it again.
        if (audioPlayer == null) {
            new AudioPlayerFactory();
            audioPlayer = AudioPlayerFactory.create(mContext);
            // The recording's play state follows the player: it ends or fails back to not playing.
            audioPlayer.setPlayerCallBack(new PlayerStateCallback() {
                @Override
                public void playStateChange(boolean playWhenReady, int playerState) {
                    if (playerState == Player.STATE_ENDED) {
                        resetTrackPlaying(NewReciteComponent.this);
                        resetPlayingTrackId(NewReciteComponent.this);
                    }
                    // Shows playing only while playWhenReady is true and the player has not ended,
                    // so a paused player reports not playing.
                    evaluationResultView.updatePlayStatus(playerState != Player.STATE_ENDED && playWhenReady);
                    resultListView.notifyPlayerStatus();
                }

                @Override
                public void playError(ExoPlaybackException exception) {
                    resetPlayState();
                }
            });
        }


    }

    @Override
    public final boolean refreshBookEngineData() {
        return false;
    }

    @Override
    public final void release() {
        // Hides the tabs through onVisibilityChanged, then posts show_recite with a false status
        // and stops any evaluation before unregistering the guide and releasing the player.
        onVisibilityChanged(false, null);
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().post(new NewClickRefreshEvent(mController.getCurrentPosition(), "show_recite", new DyReciteReadEvent.ReciteEventStatus(false, false)));
        mController.setTouchEnabled(true);
        mController.enableScroll(true);
        evaluationHelper.removeCallback();
        mediaPlayer.removeListener(mediaPlayCallback);
        stopEvaluation();

        mController.unregisterGuide(guideComponent);//取消登记
        mController.refreshBlockedEngineData();

        mController.setBookState(0);
        if (audioPlayer != null) {
            audioPlayer.releasePlayer();
            audioPlayer = null;
        }
    }

    public final void pauseTrack(DyReciteTrackInfo showingTrackInfo) {
        Logger2.log(TAG, Log.DEBUG, "evaluationAgain,showingTrackInfo : " + showingTrackInfo);
        // Marks playing before toggling, so the next playTrackRecord call toggles pause instead of
        // starting over.
        if (showingTrackInfo != null && audioPlayer != null) {
            isTrackPlaying = true;
            audioPlayer.playPause();
        }
    }

    //重新播放track
    public final void playTrackRecord(DyReciteTrackInfo showingTrackInfo) {
        Logger2.log(TAG, Log.DEBUG, "evaluationAgain,showingTrackInfo : " + showingTrackInfo);
        if (showingTrackInfo != null && audioPlayer != null) {
            if (showingTrackInfo.localpath == null) {
                mController.showToast2("本地音频不存在");
            } else {
                if (!NetworkUtil2.isConnected(mContext) && showingTrackInfo.localpath.contains("http")) {
                    mController.showToast2("音频下载失败，请重试");
                    isTrackPlaying = false;
                    playingTrackId = -1;
                    evaluationResultView.updatePlayStatus(false);
                    resultListView.notifyPlayerStatus();
                    return;
                }
                if (isTrackPlaying) {
                    audioPlayer.playPause();
                    return;
                }

                audioPlayer.play(Uri.parse(showingTrackInfo.localpath));
            }
        }
    }

    /**
     * Slides the quit, result, all and choose tabs and the tab background in or out on the
     * controller's control view; the visibility changes come after beginDelayedTransition so the
     * transition animates them.
     */
    public final void setTabsVisible(boolean visible) {
        TransitionSet transition = new TransitionSet();
        transition.addTransition(new Slide().addTarget(quitFollowTab));
        transition.addTransition(new Slide().addTarget(resultTab));
        transition.addTransition(new Slide().addTarget(allTab));
        transition.addTransition(new Slide().addTarget(chooseTab));
        transition.addTransition(new Slide().addTarget(tabBg));
        TransitionManager.beginDelayedTransition(mController.getControlView(), transition);
        quitFollowTab.setVisibility(visible ? View.VISIBLE : View.GONE);
        resultTab.setVisibility(visible ? View.VISIBLE : View.GONE);
        allTab.setVisibility(visible ? View.VISIBLE : View.GONE);
        chooseTab.setVisibility(visible ? View.VISIBLE : View.GONE);
        tabBg.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 退出背诵
     */
    public final void quitRecite() {
        CommonLogger.INSTANCE.commonLogger("quit");
        ClickReadView clickReadView = mController;
        if (clickReadView != null) {
            clickReadView.showResultDialog(this);

            HashMap<String, Object> properties = ThinkingAnalyticsHelper.createProperties();
            properties.put("button", "点击退出背诵");
            properties.put("page", "魔法课本背诵");
            if (mController.getCurrentPage() != null) {
                properties.put("pageid", mController.getCurrentPage().id);
                BookEventRecorder.getInstance().recordClick(mContext, mController.getBookId(), "背诵_退出", mController.getCurrentPage().getStringPageId());
            }
            ThinkingAnalyticsHelper.setup();
        }
    }

    /**
     * The exit controls are hidden in guide mode; the tip controls follow visible alone.
     */
    public final void setReciteControlsVisible(boolean visible) {
        reciteExitBtn.setVisibility(visible&&!isGuideMode ? View.VISIBLE : View.GONE);
        reciteExitTxt.setVisibility(visible&&!isGuideMode ? View.VISIBLE : View.GONE);
        reciteTipBtn.setVisibility(visible ? View.VISIBLE : View.GONE);
        reciteTipTxt.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    //重置录音播放状态
    public final void resetPlayState() {
        isTrackPlaying = false;
        playingTrackId = -1;
        evaluationResultView.updatePlayStatus(false);
        resultListView.notifyPlayerStatus();
        if (audioPlayer != null) {
            audioPlayer.stop();
        }
    }

    /**
     * Chooses the reaction to a failed reveal from the current track's reciteTimer. Outside guide
     * mode, the first failure (timer 0) retries at once with a countdown, nextReciteTrack raising
     * the timer to 1. The second failure (timer 1) shows the wait step and scratch card, after
     * which the track is tried again at timer 2. The third failure (timer 2) moves on after 1 s,
     * since 2 is past the retry limit.
     */
    public final void onReciteFail() {
        SoundEffectPlayer.getInstance().play("单句背诵失败音效.mp3");
        ErrorBlinkHelper.shake(rootView);
        ErrorBlinkHelper.blink(errorBlinkLeft);
        ErrorBlinkHelper.blink(errorBlinkRight);
        twoErrors = false;
        if (isGuideMode) {
            CommonLogger.INSTANCE.commonLogger("recite 引导 默认背诵");
            // Guide mode never retries: in guide mode nextReciteTrack only takes queued tracks
            // (status 3), so continueRecite moves on after 1 s.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    continueRecite(false);
                }
            }, 1000L);
            // The container is emptied and the listener detached right away, before the delayed
            // continue runs.
            reciteContainer.removeAllViews();
            reciteContainer.setVisibility(View.GONE);
            mTransition.removeTransitionListener(transitionListener);
            return;
        }

        CommonLogger.INSTANCE.commonLogger("isFirstError");
        if (currentTrack != null && currentTrack.reciteTimer == 0) {
            CommonLogger.INSTANCE.commonLogger("recite 背诵错误，再试一次");
            ActivityKtKt.showOnceToast(mContext, "背诵错误，再试一次");
            continueRecite(true);
            reciteContainer.removeAllViews();
            reciteContainer.setVisibility(View.GONE);
            mTransition.removeTransitionListener(transitionListener);
        } else if (isSecondError()) {
            CommonLogger.INSTANCE.commonLogger("recite 第二次背诵失败");
            twoErrors = true;
            // The wait step's completion empties the reveal and continues through resetReciteView.
            magicWidgets.dyWaitClick(new DyReciteMagicEvaluationWidgets.CallBack() {
                @Override
                public void onComplete() {
                    resetReciteView(NewReciteComponent.this);
                }
            });
            WisdomBookPreferences preferences = WisdomBookPreferences.INSTANCE;
            // The loading GIF guide shows on the first three second failures, counted across
            // sessions in preferences: counter values 0, 1 and 2 show the dialog and are raised by
            // one. From 3 on, the scratch card appears directly.
            if (preferences.getReciteClearLoadTimer() >= 3) {
                showScratchBlocks();
                return;
            }
            CommonLogger.INSTANCE.commonLogger("recite 擦除次数" + preferences.getReciteClearLoadTimer());
            preferences.setReciteClearLoadTimer(preferences.getReciteClearLoadTimer() + 1);
            ReciteClearBlockGifDialog.showLoadingGifDialog(mController.getActivity(), this::showScratchGuide);
            HashMap<String, Object> properties = ThinkingAnalyticsHelper.createProperties();
            properties.put("page", "背诵擦除引导动画");
            properties.put("book_id", mController.getBookId());
            ThinkingAnalyticsHelper.setup();

        } else {
            CommonLogger.INSTANCE.commonLogger("recite 默认背诵");
            // Reached at reciteTimer 2: the track is not retried, and the next queued track starts
            // after 1 s.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    continueRecite(false);
                }
            }, 1000L);
            reciteContainer.removeAllViews();
            reciteContainer.setVisibility(View.GONE);
            mTransition.removeTransitionListener(transitionListener);
        }
    }

    /**
     * Runs when the wait step after a second failure completes. It hides the tip, empties the
     * reveal container, detaches the transition listener and continues without a countdown, so the
     * same track is tried once more at reciteTimer 2.
     */
    public static void resetReciteView(NewReciteComponent newReciteComponent) {
        newReciteComponent.reciteTip.setText("点击下方按钮选择背诵的段落");
        newReciteComponent.reciteTip.setVisibility(View.GONE);
        newReciteComponent.reciteContainer.removeAllViews();
        newReciteComponent.reciteContainer.setVisibility(View.GONE);
        newReciteComponent.mTransition.removeTransitionListener(newReciteComponent.transitionListener);
        newReciteComponent.continueRecite(false);
    }

    //遮罩中 track被点击 处理逻辑
    @Override
    public final void onTrackClicked(final PagesDTO.TrackInfoBean trackInfo, boolean showCountDownOnly) {
        Logger2.log(TAG, Log.VERBOSE, "onTrackClicked");
        if (isGuideMode && trackInfo != null) {
            NewReciteGuideComponent guide = guideComponent;
            if (guide != null) {
                int guideStepCount = guide.guideStep;
                // Step 2 is the guide's track step; a tap there moves the guide on to the prepare
                // button.
                if (guideStepCount == 2) {
                    guide.showPrepareButtonGuide();
                    return;
                }
                Logger2.logError(TAG, null, "引导中点击track区域，但步骤不对,guideStepCount:" + guideStepCount);
                if (showCountDownOnly) {
                    prepareReciteBtn.setBackgroundResource(hasCheckedTrack() ? R.drawable.click_new_recite_btn : R.drawable.click_new_recite_btn_diaable);
                }
                return;
            }
        }
        //正在显示背诵块时不响应track点击事件
        if (evaluationBg != null && evaluationBg.isShowReciteBlock()) {
            return;
        }

        // 选择范围状态或提示中，只更新开始按钮
        if (showCountDownOnly || showingTip) {
            // Only the start button's look is refreshed from hasCheckedTrack; nothing plays.
            prepareReciteBtn.setBackgroundResource(hasCheckedTrack() ? R.drawable.click_new_recite_btn : R.drawable.click_new_recite_btn_diaable);
            return;
        }

        if (trackInfo == null) { //轻点书本，没点中trackInfo
            // Posted rather than run, so a following track tap can drop it in canDoEvaluation.
            mainHandler.post(resultHideTask);
            return;
        }
        if (!canDoEvaluation(trackInfo)) { //点击了已经评测过的track
            return;
        }
        Logger2.log(TAG, Log.DEBUG, "onTrackClick : " + trackInfo.track_evaluation);
        cancelEvaluationResult();
        Logger2.log(TAG, Log.INFO, "onTrackClick,正在评测中");
        // Here isEvaluating means an earlier tap's reference audio is still playing, unless the
        // evaluation widgets are visible, in which case a real evaluation runs and the tap is
        // ignored.
        if (isEvaluating) {
            Logger2.log(TAG, Log.INFO, "onTrackClick,正在评测中");
            if (magicWidgets.getVisibility() == View.VISIBLE) {
                //已经进入真正的评测环节，不再响应track点击事件
                Logger2.log(TAG, Log.INFO, "onTrackClick,已经进入真正的评测环节，不再响应track点击事件");
                return;
            }
            // Tapping the playing track again stops it. Tapping a different track stops the first
            // and falls through to play the new one.
            if (currentTrack != null && trackInfo.track_id == currentTrack.trackInfoBean.track_id) {
                //播放音频过程中点击，取消点读
                Logger2.log(TAG, Log.VERBOSE, "播放音频过程中点击，取消点读");
                stopPlaying();
                mController.vibrate(30L);
                return;
            } else {
                Logger2.log(TAG, Log.VERBOSE, "播放音频过程中切换其他点读");
                stopPlaying();
                mController.vibrate(30L);
            }
        }
        CommonLogger.INSTANCE.commonLogger("playTrack" + trackInfo);
        // With no track_url nothing plays and isEvaluating keeps its value.
        if (StringUtil.stringIsNotEmpty(trackInfo.track_url)) {
            mediaPlayer.playAudio(trackInfo.track_url);
            isEvaluating = true;
            // A track id missing from trackInfoList leaves currentTrack null and stops here,
            // before any animation.
            currentTrack = findTrackInfoById(trackInfo.track_id);
            if (currentTrack == null) {
                Logger2.log(TAG, Log.DEBUG, "onTrackClick evaluationTrackInfo is null");
                return;
            }
            currentTrackId = trackInfo.track_id;
            Logger2.log(TAG, Log.DEBUG, "doTrackClickStep1");
            final Rect startRect = new Rect();
            trackInfo.originalRect.round(startRect);

            startRect.offset(1 + 1, 1 + 1);
            clickAnimator = new AnimatorSet();
            // The image grows from 1 to the track's maxScale over 500 ms with a spring
            // interpolator; each frame, updatePowerRect recomputes the enlarged area and the power
            // icon.
            ValueAnimator mScaleAnimator = ValueAnimator.ofFloat(1.0F, currentTrack.trackInfoBean.maxScale);
            mScaleAnimator.setInterpolator(new SpringScaleInterpolator(0.6f));
            mScaleAnimator.setDuration(500L);
            mScaleAnimator.addUpdateListener(a -> updatePowerRect(this, currentTrack, (float) a.getAnimatedValue()));
            // Five values over 1000 ms give four 250 ms steps: frames 0, 1, 2, then 2 held for the
            // last half. The values index powerBitmaps, which has three entries. It restarts and
            // repeats until cancelClickAnimator cancels it.
            ValueAnimator powerFrameAnimator = ValueAnimator.ofInt(0, 1, 2, 2, 2);
            powerFrameAnimator.setDuration(1000L);
            powerFrameAnimator.setInterpolator(new LinearInterpolator());
            powerFrameAnimator.setRepeatMode(ValueAnimator.RESTART);
            powerFrameAnimator.setRepeatCount(ValueAnimator.INFINITE);
            powerFrameAnimator.addUpdateListener(a -> {
                currentTrack.powerBitmap = getPowerBitmaps(this)[(int) a.getAnimatedValue()];
                evaluationBg.invalidate();
            });
            // Both run together; clickAnimator is what cancelClickAnimator cancels, which also
            // ends the endless frame loop.
            clickAnimator.playTogether(mScaleAnimator, powerFrameAnimator);
            clickAnimator.start();
            // Once enlarged, the track's shadow pulses (step 2).
            mScaleAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    startPowerAnimation(NewReciteComponent.this);
                }
            });
        }

    }

    /**
     * Only a non-empty saved id list changes anything. With none saved, the states cleared just
     * before are kept. A match is an exact id test on the saved comma list.
     */
    public final void restoreCheckedTracks() {
        // Needs a current page, since the saved ids are looked up by book, user and page id.
        String lastReciteTrackIds = AppPrefs.getNewBookLastRecite(mContext, mController.getBookId(), Utils.getUserId(), mController.getCurrentPage().getStringPageId());
        if (lastReciteTrackIds != null && !lastReciteTrackIds.isEmpty()) {
            for (DyReciteTrackInfo info : trackInfoList) {
                if (Arrays.asList(lastReciteTrackIds.split(",")).contains(info.trackInfoBean.getStringTrackId())) {
                    info.isChecked = true;
                    // Restored tracks get the same queued state as submitCheckedTracks (status 3,
                    // timer 0), and the hint is shown when any is restored.
                    info.reciteStatus = 3;
                    info.reciteTimer = 0;
                    reciteTipHint.setVisibility(View.VISIBLE);
                } else {
                    info.isChecked = false;
                    info.reciteStatus = 0;
                }
            }
        }
    }

    /**
     * Unchecks every track and sets its status to 0; reciteTimer and scores are left as they are.
     */
    public final void clearCheckedTracks() {
        for (DyReciteTrackInfo info : trackInfoList) {
            info.isChecked = false;
            info.reciteStatus = 0;
        }
    }

    /**
     * Queues the checked tracks for recitation (status 3, timer 0) and numbers them from 1 in list
     * order, skipping unchecked ones: checked tracks at positions 0 and 2 get reciteIndex 1 and 2.
     * Outside guide mode the comma-joined ids are saved per book, user and page, so enterPrepare
     * can restore the selection.
     */
    public final void submitCheckedTracks() {
        StringBuilder ids = new StringBuilder();
        int index = 1;
        for (DyReciteTrackInfo info : trackInfoList) {
            if (info.isChecked) {
                // A comma goes in before every id except the first one written.
                if (!(ids.toString().equals(""))) {
                    ids.append(",");
                }
                PagesDTO.TrackInfoBean trackInfoBean = info.trackInfoBean;
                if (trackInfoBean != null) {
                    ids.append(trackInfoBean.getStringTrackId());
                }
                info.reciteStatus = 3;
                info.reciteTimer = 0;
                info.reciteIndex = index;
                index++;
            }
        }
        if (!isGuideMode) {
            AppPrefs.setNewBookLastRecite(mContext, mController.getBookId(), Utils.getUserId(), mController.getCurrentPage().getStringPageId(), ids.toString());
        }
    }

    /**
     * Like submitCheckedTracks, but checks and queues every track; reciteIndex is the list
     * position plus one, found with indexOf, so three tracks get 1, 2 and 3.
     */
    public final void submitAllTracks() {
        StringBuilder ids = new StringBuilder();
        for (DyReciteTrackInfo info : trackInfoList) {
            if (!(ids.toString().equals(""))) {
                ids.append(",");
            }
            PagesDTO.TrackInfoBean trackInfoBean = info.trackInfoBean;
            if (trackInfoBean != null) {
                ids.append(trackInfoBean.getStringTrackId());
            }
            info.isChecked = true;
            info.reciteStatus = 3;
            info.reciteTimer = 0;
            info.reciteIndex = (trackInfoList.indexOf(info) + 1);
        }
        if (!isGuideMode) {
            AppPrefs.setNewBookLastRecite(mContext, mController.getBookId(), Utils.getUserId(), mController.getCurrentPage().getStringPageId(), ids.toString());
        }
    }

    //有成绩时启用成绩单
    public final void updateResultTab() {
        mController.getReciteHelper();
        List<ReciteEvaluationInfo> result = ReciteHelper.queryPageReciteInfos(mController.getBookId(),
                mController.getCurrentPosition());
        if (result != null && result.size() > 0) {
            resultTab.setDefaultBg(R.drawable.dy_click_new_tab_result);
            resultTab.setPressBg(R.drawable.dy_click_new_tab_result_press);
            resultTab.setOnTouchListener(tabTouchListener);
            resultTab.reset();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void handleLoginEvent(LoginStatusEvent event) {
        if (event.isLogin) {
            mController.getReciteHelper().fetchPageReciteInfo(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void handleReciteReadEvent(DyReciteReadEvent event) {
        // Once tracks are loaded, later event lists do not replace them.
        if (event.reciteTrackInfoList != null && trackInfoList.size() == 0) {
            trackInfoList.addAll(event.reciteTrackInfoList);
            if (trackRectMap.size() == 0) {
                for (DyReciteTrackInfo info : trackInfoList) {
                    RectF rectF = new RectF();
                    rectF.set(info.trackRect);
                    trackRectMap.put(info.trackInfoBean.track_id, rectF);
                }
            }
        }
        restoreTrackRects();
        if (event.showEvaluationWidgets && trackInfoList.size() > 0) {
            powerRadius = event.powerSize / 2.0F;
            paintWidth = event.paintWidth;
            if (isGuideMode) {
                // subList(0, 1) needs at least one track, which the size check above ensures.
                evaluationBg.setTrackInfoList(trackInfoList.subList(0, 1));
            } else {
                evaluationBg.setTrackInfoList(trackInfoList);
            }
        } else {
            evaluationBg.hideEvaluationWidgets();
        }
        contentWidth = event.width;
        updateBgLayout();
        if (!isGuideMode) {
            mController.getReciteHelper().fetchPageReciteInfo(this);
        }
    }

    // 用保存的原始区域还原各track的区域
    private void restoreTrackRects() {
        for (DyReciteTrackInfo info : trackInfoList) {
            RectF trackRect = info.trackRect;
            int trackId = info.trackInfoBean.track_id;
            if (trackRectMap.size() > 0) {
                for (int index = 0; index < trackRectMap.size(); index++) {
                    if (trackRectMap.keyAt(index).intValue() == trackId) {
                        trackRect.set(trackRectMap.valueAt(index));
                        break;
                    }
                }
            }
        }
    }

    /**
     * Copies stored results onto the tracks with matching ids and marks them evaluated; ids not in
     * trackInfoList are skipped. A null or empty list instead marks every track as not evaluated.
     * Either way the overlay's scores and the result tab are refreshed.
     */
    public final void updateTrackScores(List<ReciteEvaluationInfo> results) {
        if (results != null && results.size() > 0) {
            for (ReciteEvaluationInfo result : results) {
                int trackId = result.trackId;
                for (DyReciteTrackInfo info : trackInfoList) {
                    if (trackId == info.trackInfoBean.track_id) {
                        info.score = (int) result.score;
                        info.scoreDetail = result.scoreDetail;
                        info.wordDetail = result.wordDetail;
                        info.integrity = result.integrity;
                        info.fluencyOverall = result.fluencyOverall;
                        info.accuracy = result.accuracy;
                        info.localpath = result.localpath;
                        info.evaluationEd = true;
                        break;
                    }
                }
            }
        } else {
            for (DyReciteTrackInfo info : trackInfoList) {
                info.evaluationEd = false;
            }
        }
        evaluationBg.updateScore(trackInfoList);
        updateResultTab();
    }

    /**
     * 校验可否开始评测
     */
    private boolean canDoEvaluation(PagesDTO.TrackInfoBean trackInfo) {
        // Any pending resultHideTask is dropped first, so it cannot close a popup this tap opens.
        mainHandler.removeCallbacks(resultHideTask);
        if (trackInfo == null) {
            if (evaluationResultView.getVisibility() == View.VISIBLE) {
                setTabsVisible(true);
                cancelEvaluationResult();
            }
            Logger2.log(TAG, Log.DEBUG, "canDoEvaluation trackInfo is null");
            return false;
        }

        //如果被点击的track恰是正在展示评测结果的track，则不做处理
        if (evaluationResultView.getVisibility() == View.VISIBLE && shownResultTrack != null &&
                trackInfo.track_id == shownResultTrack.trackInfoBean.track_id) {
            if (!isEvaluating) {
                Logger2.log(TAG, Log.DEBUG, "被点击的track正在展示评测结果，不做处理");
                return false;
            }
        }

        int clickedTrackId = trackInfo.track_id;
        DyReciteTrackInfo evaluatedTrack = null;
        if (trackInfoList != null && trackInfoList.size() > 0) {
            for (DyReciteTrackInfo tempTrackInfo : trackInfoList) {
                int trackId = tempTrackInfo.trackInfoBean.track_id;
                boolean isEvaluated = tempTrackInfo.evaluationEd;
                String scoreDetail = tempTrackInfo.scoreDetail;
                String wordDetail = tempTrackInfo.wordDetail;
                if (isEvaluated && clickedTrackId == trackId &&
                        !TextUtils.isEmpty(scoreDetail) && !TextUtils.isEmpty(wordDetail)) {
                    evaluatedTrack = tempTrackInfo;
                    break;
                }
            }
        }
        if (evaluatedTrack != null) {//该track之前已有评测结果
            //停止播放音频
            if (isEvaluating) {
                stopPlaying();
                mController.vibrate(30L);
            }
            Logger2.log(TAG, Log.DEBUG, "canDoEvaluation，已经评测过的track，点击只显示成绩弹框。");
            shownResultTrack = evaluatedTrack;
            //显示评测结果
            evaluationResultView.inflate(false);

            showEvaluationResult();
            magicWidgets.hide();


            //更新结果view数据，单独显示
            EvalResult result = new EvalResult();
            result.score = evaluatedTrack.score;
            result.integrity = (evaluatedTrack.integrity);
            result.fluency = (evaluatedTrack.fluencyOverall);
            result.pron = (evaluatedTrack.accuracy);
            if (mController != null) {
                // isRaw is set only for non-English lessons.
                if (!isEnglishMode)
                    result.isRaw = (EvaluationUtil.isRaw(evaluatedTrack.trackInfoBean.track_evaluation));
            }
            List<ReciteInfo.DyWordBean> words = new ArrayList<ReciteInfo.DyWordBean>();
            // Scores and words are split on "_" and paired by index: "90_75" with "A_B" gives A at
            // 90 and B at 75. Each score must be an integer string, and there must be at least as
            // many words as scores.
            String[] scores = evaluatedTrack.scoreDetail.split("_");
            String[] wordss = evaluatedTrack.wordDetail.split("_");
            for (int i = 0; i < scores.length; i++) {
                int score = Integer.parseInt(scores[i]);
                String word = wordss[i];
                words.add(i, new ReciteInfo.DyWordBean(word, score));
            }
            evaluationResultView.setData(words, result, false, mController.isEnglishLesson());

            if (mController != null) {
                HashMap<String, Object> properties = ThinkingAnalyticsHelper.createProperties();
                properties.put("page", "背诵分句弹框");
                properties.put("track_id", trackInfo.track_id);
                ThinkingAnalyticsHelper.setup();
            }
            return false;
        }
        return true;
    }

    /**
     * Restores the shadow, stops the evaluation, hides the widgets and closes the result popup.
     */
    public final void exitEvaluation() {
        setShadowBackground(true);
        stopEvaluation();
        magicWidgets.hide();
        cancelEvaluationResult();
    }

    /**
     * Shadow color when true, transparent when false.
     */
    public final void setShadowBackground(boolean shadow) {
        evaluationBg.setBackgroundColor(ContextCompat.getColor(mContext, shadow ? R.color.click_read_shadow_color : R.color.transparent));
    }

    /**
     * 取消评测结果显示
     */
    private void cancelEvaluationResult() {
        evaluationResultView.cancel();
        stopEvaluationAnimator();

    }

    /**
     * 停止评测动画
     */
    private void stopEvaluationAnimator() {
        Logger2.log(TAG, Log.DEBUG, "stopEvaluationAnimator");
        // Each animator is cancelled and nulled only while it runs; a finished one stays
        // referenced.
        if (countDownAnimator != null && countDownAnimator.isRunning()) {
            countDownAnimator.cancel();
            countDownAnimator = null;
        }
        if (stabAnimator != null && stabAnimator.isRunning()) {
            stabAnimator.cancel();
            stabAnimator = null;
        }
        if (shakeAnimator != null && shakeAnimator.isRunning()) {
            shakeAnimator.cancel();
            shakeAnimator = null;
        }

    }

    /**
     * Moves on after a pass, a failure or a tip; reTry true shows the slide-in countdown. With no
     * track left, it resets the recitation state, clears reciteStopped and collects and shows the
     * session's results. Without a current track it does nothing.
     */
    public final void continueRecite(boolean reTry) {
        if (currentTrack == null)
            return;
        currentTrack.isAnimation = false;
        DyReciteTrackInfo nextRecite = nextReciteTrack();
        if (nextRecite != null) {
            startReciteTrack(nextRecite, reTry);
        } else {
            resetReciteState();
            reciteStopped = false;
            endCurrentRecite();
        }
    }

    /**
     * Picks the next track and marks it in progress (status 1). Outside guide mode it walks the
     * list in order and takes the first checked track that failed with retries left (status 1 or 2
     * and reciteTimer below 2, which it raises by one) or is still queued (status 3). A track
     * failed at timer 0 comes back at 1, then at 2, then is skipped. Guide mode takes queued
     * tracks only; null means none qualify.
     */
    public final DyReciteTrackInfo nextReciteTrack() {
        if (isGuideMode) {
            for (DyReciteTrackInfo info : trackInfoList) {
                if (info.isChecked && info.reciteStatus == 3) {
                    info.reciteStatus = 1;
                    return info;
                }
            }
        } else {
            for (DyReciteTrackInfo info : trackInfoList) {
                boolean isChecked = info.isChecked;
                if (isChecked) {
                    int reciteStatus = info.reciteStatus;
                    if (reciteStatus == 2 || reciteStatus == 1) {
                        int reciteTimer = info.reciteTimer;
                        // 未背过的track最多重试两次
                        if (reciteTimer < 2) {
                            info.reciteStatus = 1;
                            info.reciteTimer = reciteTimer + 1;
                            return info;
                        }
                    }
                }
                if (isChecked && info.reciteStatus == 3) {
                    info.reciteStatus = 1;
                    return info;
                }
            }
        }
        return null;
    }

    /**
     * Makes track current and starts it. With showCountDown, the widgets slide up 360 px over 500
     * ms, then the countdown runs and its completion starts the evaluation. Without it, the
     * evaluation starts at once. A null track or bean only logs, with currentTrack already
     * replaced.
     */
    public final void startReciteTrack(DyReciteTrackInfo track, boolean showCountDown) {
        isCountingDown = false;
        evaluationBg.enterRecite(true);
        currentTrack = track;
        if (track != null) {
            PagesDTO.TrackInfoBean trackInfoBean = track.trackInfoBean;
            if (trackInfoBean != null) {
                currentTrackId = trackInfoBean.track_id;
                if (showCountDown) {
                    isCountingDown = true;
                    evaluationBg.isCountDowning(true);
                    magicWidgets.hideLottieView();
                    magicWidgets.setVisibility(View.VISIBLE);
                    PropertyValuesHolder[] holders = {PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 360.0F, 0.0F)};
                    ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(magicWidgets, holders);
                    animator.setDuration(500L);
                    animator.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            getMagicWidgets(NewReciteComponent.this).showReciteCountDown(hasSecondError(NewReciteComponent.this),
                                    new DyReciteMagicEvaluationWidgets.CallBack() {
                                        @Override
                                        public void onComplete() {
                                            clearCountingDown(NewReciteComponent.this);
                                            getEvaluationBg(NewReciteComponent.this).isCountDowning(false);
                                            startEvaluationFor(NewReciteComponent.this, getCurrentTrack(NewReciteComponent.this).trackInfoBean);
                                        }
                                    });
                        }

                        @Override
                        public void onAnimationStart(Animator animation) {
                            super.onAnimationStart(animation);
                        }
                    });
                    animator.start();
                    return;
                }
                isCountingDown = false;
                evaluationBg.isCountDowning(false);
                startEvaluation(currentTrack.trackInfoBean);
                return;
            }
        }
        Logger2.log(TAG, Log.DEBUG, "背诵数据异常");
    }

    /**
     * Returns the screen to idle. It clears the tip state and currentTrack, hides the recite,
     * prepare and tip-count controls, leaves prepare mode, shows the tabs, releases the widgets,
     * stops the evaluation and refreshes the result tab. Checked flags and per-track status are
     * not touched here.
     */
    public final void resetReciteState() {
        if (currentTrack != null) {
            currentTrack.isAnimation = false;
        }
        showingTip = false;
        evaluationBg.isShowTip(false);
        currentTrack = null;
        evaluationBg.enterRecite(false);
        setReciteControlsVisible(false);
        setPrepareVisible(false);
        reciteTipCount.setVisibility(View.GONE);
        evaluationBg.hideScore(false);
        evaluationBg.enterPrepare(false);
        setTabsVisible(true);
        magicWidgets.stopCountDown();
        SoundEffectPlayer.getInstance().stop();
        magicWidgets.release();
        magicWidgets.hide();
        stopEvaluation();
        reciteTip.setVisibility(View.VISIBLE);
        if (isGuideMode) {
            reciteTip.setVisibility(View.INVISIBLE);
        } else {
            reciteTip.setVisibility(View.VISIBLE);
        }
        reciteTip.setText("点击下方按钮选择背诵的段落");
        updateResultTab();
    }

    /**
     * Collects the tracks that are evaluated, checked and recited in this session, keeping their list order. isChecked
     * must still be set here, which is why clearCheckedTracks runs only after collecting.
     */
    private void endCurrentRecite() {
        CommonLogger.INSTANCE.commonLogger("recite endCurrentRecite");
        reciteResultTitle = "本次背诵成绩";
        CopyOnWriteArrayList<DyReciteTrackInfo> reciteTrackInfoList = new CopyOnWriteArrayList<>();
        ArrayList<RecitePostInfo.ReciteTrackInfo> reciteTrackInfos = new ArrayList<>();
        for (DyReciteTrackInfo info : trackInfoList) {
            // A track counts when it has a result, is checked, and either holds an evaluated
            // result (status 2) or was retried at least once (reciteTimer above 0).
            if (info.evaluationEd && info.isChecked && (info.reciteStatus == 2 || info.reciteTimer > 0)) {
                info.isPlaying = false;
                reciteTrackInfoList.add(info);
                RecitePostInfo.ReciteTrackInfo reciteTrackInfo = new RecitePostInfo.ReciteTrackInfo();
                reciteTrackInfo.track_id = info.trackInfoBean.getStringTrackId();
                reciteTrackInfo.track_text = info.trackInfoBean.track_evaluation;
                RecitePostInfo.ReciteTrackInfoGet reciteTrackInfoGet = new RecitePostInfo.ReciteTrackInfoGet();
                reciteTrackInfoGet.fluency = (info.fluencyOverall);
                reciteTrackInfoGet.integrity = (info.integrity);
                reciteTrackInfoGet.pron = (info.accuracy);
                reciteTrackInfoGet.score = (info.score);
                List<RecitePostInfo.Detail> detailsList = new ArrayList<>();
                // Each detail is copied, using chWord for non-English lessons and word for English
                // ones.
                for (EvalResult.Detail detail : info.getDetail()) {
                    RecitePostInfo.Detail postDetail = new RecitePostInfo.Detail();
                    postDetail.score = detail.score;
                    if (!isEnglishMode)
                        postDetail.word = detail.chWord;
                    else
                        postDetail.word = detail.word;
                    detailsList.add(postDetail);
                }
                reciteTrackInfoGet.detail = detailsList;
                reciteTrackInfo.result = reciteTrackInfoGet;
                // The local path serves as both the net and the local URL of the upload entry.
                reciteTrackInfo.netUrl = reciteTrackInfo.localPath = info.localpath;
                reciteTrackInfos.add(reciteTrackInfo);
            }
        }

        // Guide mode and offline both show the list without uploading and without clearing checks.
        // Online, checks are cleared and the list is shown from the upload callback.
        if (isGuideMode) {
            if (resultListView != null) {
                resultListView.needEnergyAnimation(true);
            }
            resultListView.setReciteAllScoreResult(false);
            showResultList(reciteTrackInfoList);
            return;
        }
        if (!NetworkUtil2.isConnected(mContext)) {
            if (mController != null) {
                mController.showToast2("当前无网络，上报背诵数据失败");
            }
            resultListView.setReciteAllScoreResult(false);
            showResultList(reciteTrackInfoList);
            return;
        }
        clearCheckedTracks();
        mController.getReciteHelper().updateFile(reciteTrackInfoList,
                reciteTrackInfos, new ReciteHelper.ReciteCallbackAdapter() {
                    @Override
                    public void onResult(JsonObject data) {
                        super.onResult(data);
                        CommonLogger.INSTANCE.commonLogger("recite updateFile" + data);
                        // An empty session shows nothing, and a stopped one (reciteStopped) is
                        // uploaded without showing the list.
                        if (reciteTrackInfoList.size() == 0) {
                            return;
                        }
                        if (getResultListView(NewReciteComponent.this) != null) {
                            getResultListView(NewReciteComponent.this).needEnergyAnimation(true);
                        }
                        reciteResultTitle = "本次背诵成绩";
                        getResultListView(NewReciteComponent.this).setReciteAllScoreResult(false);
                        if (!isReciteStopped(NewReciteComponent.this)) {
                            showResultList(reciteTrackInfoList);
                        }
                        HashMap<String, Object> properties = ThinkingAnalyticsHelper.createProperties();
                        properties.put("from", "背诵成功");
                        properties.put("page", "课本内背诵结果页面");
                        if (mController.getCurrentPage() != null) {
                            properties.put("pageid", mController.getCurrentPage().id);
                        }
                        ThinkingAnalyticsHelper.setup();
                    }
                });

    }

    /**
     * Acts only while the evaluation widgets are visible, that is during a real recording; at
     * other times an error changes nothing on screen. When it acts, the session is abandoned:
     * checks cleared, state reset, and the result popup inflated with true and shown.
     */
    private void showEvaluationError() {
        Logger2.log(TAG, Log.DEBUG, "showEvaluationError");
        if (magicWidgets.getVisibility() == View.VISIBLE) {
            evaluationBg.showEvaluationWidgets(true, false);
            magicWidgets.hide();
            //显示评测结果表中的控件
            evaluationResultView.inflate(true);
            clearCheckedTracks();
            resetReciteState();
            showEvaluationResult();
        }
    }


    /**
     * Stops the engine at most once per evaluation: wobble blocks repeat calls until
     * startEvaluation clears it. Without a mediator it does nothing.
     */
    public final void stopEvaluation() {
        Logger2.log(TAG, Log.DEBUG, "stopEvaluation");
        if (evaluationMediator != null) {
            if (!wobble) {
                evaluationMediator.stopEvaluation();
                evaluationMediator.cancelEvaluationTimeOut();
                wobble = true;
            } else {
                Logger2.log(TAG, Log.DEBUG, "evaluationStopping,please waiting!");
            }
        }
    }

    /**
     * Starts the engine on track_evaluation with the track duration in ms (3.5 s gives 3500); the
     * countdown shows the mediator's maximum duration rather than the track's.
     */
    private void startEvaluation(final PagesDTO.TrackInfoBean trackInfo) {
        Logger2.log(TAG, Log.VERBOSE, "背诵startEvaluations");
        wobble = false;
        float mDuration = trackInfo.track_duration;
        evaluationMediator.startEvaluation(trackInfo.track_evaluation, (long) (mDuration * 1000.0F),
                false, false, "", -1);
        magicWidgets.setVisibility(View.VISIBLE);
        magicWidgets.startCountDown(evaluationMediator.getMaxEvaluationDuration());
    }

    /**
     * 展示评测结果
     */
    private void showEvaluationResult() {
        Logger2.log(TAG, Log.DEBUG, "showEvaluationResult");
        evaluationResultView.show();
        stopPlaying();
        resetPlayState();
        // getCurrentPage() is null-checked elsewhere; here any failure building the properties is
        // caught instead.
        try {
            HashMap<String, Object> properties = ThinkingAnalyticsHelper.createProperties();
            properties.put("page_id", mController.getCurrentPage().id);
            properties.put("page", "背诵分句结果弹框");
            ThinkingAnalyticsHelper.setup();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Grows the track's image area around its center by the scale and keeps it on screen. A
     * 200x100 area at scale 1.2 gets addX 20 and addY 10, becoming 240x120. It is then pushed
     * right to paintWidth past the left edge, down to powerRadius/2 + paintWidth when too high,
     * and left when it passes screenWidth - paintWidth - powerRadius/2, keeping its size each
     * time.
     */
    public static void updatePowerRect(NewReciteComponent component, DyReciteTrackInfo currentTrack, float currentAnimScaleValue) {
        if (currentTrack != null) {
            if (currentTrack.trackInfoBean != null && currentTrack.trackInfoBean.originalRect != null) {
                // 扩大点读图片
                RectF rectF = currentTrack.bmpDstRect;
                rectF.set(currentTrack.trackInfoBean.trackRect);
                float addX = rectF.width() * (currentAnimScaleValue - 1) / 2;
                float addY = rectF.height() * (currentAnimScaleValue - 1) / 2;
                rectF.left -= addX;
                rectF.top -= addY;
                rectF.right += addX;
                rectF.bottom += addY;
                float width = rectF.width();
                float height = rectF.height();
                if (rectF.left < 0) {
                    rectF.left = component.paintWidth;
                    rectF.right = rectF.left + width;
                }
                if (rectF.top < (component.powerRadius / 2)) {
                    rectF.top = (component.powerRadius / 2) + component.paintWidth;
                    rectF.bottom = rectF.top + height;
                }
                if (rectF.right > (component.screenWidth - component.paintWidth - (component.powerRadius / 2))) {
                    rectF.right = (component.screenWidth - component.paintWidth - (component.powerRadius / 2));
                    rectF.left = rectF.right - width;
                }
                //能量球位于放大区域的右上角
                RectF powerRectF = currentTrack.powerRect;
                powerRectF.left = rectF.right - (component.powerRadius / 2);
                powerRectF.top = rectF.top - (component.powerRadius / 2);
                powerRectF.right = rectF.right + (component.powerRadius / 2);
                powerRectF.bottom = rectF.top + (component.powerRadius / 2);
                currentTrack.powerRect = powerRectF;
                component.evaluationBg.setSingleClicking(currentTrack);
            }
        }
    }

    /**
     * Cancels only a running animator, then always clears the single-click drawing on the overlay.
     */
    private void cancelClickAnimator() {
        Logger2.log(TAG, Log.DEBUG, "cancelClickAnimator");
        if (clickAnimator != null && clickAnimator.isRunning()) {
            clickAnimator.cancel();
            clickAnimator = null;
        }
        evaluationBg.setSingleClicking(null);
    }

    /**
     * Stops the shadow pulse and removes the shadow from the overlay.
     */
    private void cancelStep2Animator() {
        Logger2.log(TAG, Log.DEBUG, "cancelStep2Animator");
        if (pulseAnimator != null && pulseAnimator.isRunning()) {
            pulseAnimator.cancel();
            pulseAnimator = null;
        }
        evaluationBg.setShadowRectF(null, 0);
    }

    private void cancelStep3Animator() {
        Logger2.log(TAG, Log.DEBUG, "cancelStep3Animator");
        if (step3Animator != null && step3Animator.isRunning()) {
            step3Animator.cancel();
            step3Animator = null;
        }
    }


    public static MagicMediaPlayHelper getMediaPlayer(NewReciteComponent newReciteComponent) {
        return newReciteComponent.mediaPlayer;
    }

    /**
     * Always returns false; only the side effect matters.
     */
    public static boolean clearEvaluating(NewReciteComponent newReciteComponent) {
        newReciteComponent.isEvaluating = false;
        return false;
    }

    public static DyReciteResultListView getResultListView(NewReciteComponent newReciteComponent) {
        return newReciteComponent.resultListView;
    }

    @Override
    public final boolean onBackPressed() {
        quitRecite();
        return false;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.prepare_recite_btn) {
            // In guide mode the start button only advances the guide to its tips step when a track
            // is checked.
            if (isGuideMode && guideComponent != null) {
                if (hasCheckedTrack()) {
                    guideComponent.showTipsDialogGuide();
                    setPrepareVisible(false);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                DyBaseClickReadController controller = this.mController;
                if (controller != null) {
                    controller.showToast2("你还没有选择要背的句子");
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            } else {
                startRecitePhase(false);
                if (mController != null) {
                    HashMap<String, Object> properties = ThinkingAnalyticsHelper.createProperties();
                    properties.put("button", "选好了开始背诵");
                    properties.put("page", "魔法背诵");
                    if (mController.getCurrentPage() != null) {
                        properties.put("pageid", mController.getCurrentPage().id);
                        BookEventRecorder.getInstance().recordClick(mContext, mController.getBookId(), "开始背诵", mController.getCurrentPage().getStringPageId());
                    }
                    ThinkingAnalyticsHelper.setup();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            }
        } else if (id == R.id.prepare_exit_btn || id == R.id.prepare_exit_txt) {
            CommonLogger.INSTANCE.commonLogger("recite 背诵退出");
            clearCheckedTracks();
            exitPrepare();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        } else if (id == R.id.recite_exit_btn || id == R.id.recite_exit_txt) {
            CommonLogger.INSTANCE.commonLogger("recite 停止背诵");
            // reciteStopped keeps the upload callback from showing the list; checks are cleared
            // again after collection, which covers the offline path.
            if (isSecondError()) {
                reciteContainer.removeAllViews();
            }
            reciteStopped = true;
            endCurrentRecite();
            clearCheckedTracks();
            resetReciteState();
            if (mController != null) {
                HashMap<String, Object> properties = ThinkingAnalyticsHelper.createProperties();
                properties.put("button", "取消背诵");
                properties.put("page", "魔法课本背诵");
                if (mController.getCurrentPage() != null) {
                    properties.put("pageid", mController.getCurrentPage().id);
                    BookEventRecorder.getInstance().recordClick(mContext, mController.getBookId(), "取消本次背诵", mController.getCurrentPage().getStringPageId());
                }
                ThinkingAnalyticsHelper.setup();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
        } else if (id == R.id.recite_tip_btn || id == R.id.recite_tip_txt) {
            CommonLogger logger = CommonLogger.INSTANCE;
            logger.commonLogger("recite 提示背诵showTipsCount" + tipsLeft);
            // Tips are ignored during the slide-in countdown or an open tip.
            if (isCountingDown || showingTip) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            if (tipsLeft == 0) {
                reciteTipBtn.setImageResource(R.drawable.click_new_tip_btn_disable);
                mController.showToast2("提示次数已用完");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            if (mController != null) {
                HashMap<String, Object> properties = ThinkingAnalyticsHelper.createProperties();
                properties.put("button", "背诵全文提示");
                properties.put("page", mController.getEnginTypeName());
                if (mController.getCurrentPage() != null) {
                    properties.put("pageid", mController.getCurrentPage().id);
                    BookEventRecorder.getInstance().recordClick(mContext, mController.getBookId(), "背诵提示", mController.getCurrentPage().getStringPageId());
                }
                ThinkingAnalyticsHelper.setup();
            }
            // The evaluation timeout is cancelled before the tip starts, so the timeout does not
            // run out while the tip shows.
            evaluationMediator.cancelEvaluationTimeOut();
            evaluationMediator.resetTimeoutMessage();
            showingTip = true;
            // 3 tips become 2 and the count shows 2. Reaching 0 greys the button and leaves the
            // count view as it was.
            tipsLeft--;
            reciteTipCount.setText(String.format(Locale.getDefault(), "%d", Integer.valueOf(tipsLeft)));
            if (tipsLeft == 0) {
                reciteTipBtn.setImageResource(R.drawable.click_new_tip_btn_disable);
            } else {
                reciteTipCount.setVisibility(View.VISIBLE);
            }
            // A tip after the second failure counts as the next try: reciteTimer goes from 1 to 2,
            // so the track is recited once more after the tip, and a further failure moves on.
            if (isSecondError()) {
                logger.commonLogger("recite 提示背诵第二次失败后 提示");
                reciteContainer.removeAllViews();
                DyReciteTrackInfo track = currentTrack;
                track.isAnimation = false;
                track.reciteStatus = 1;
                track.reciteTimer++;
                twoErrors = false;
            }
            magicWidgets.stopCountDown();
            SoundEffectPlayer.getInstance().stop();
            magicWidgets.release();
            stopEvaluation();
            evaluationBg.isShowTip(true);
            evaluationBg.enterRecite(false);
            // When the tip countdown ends without being skipped, the same track restarts without a
            // countdown.
            magicWidgets.showTipsCountDown(new DyReciteMagicEvaluationWidgets.CallBack() {
                @Override
                public void onComplete() {
                    if (isShowingTip(NewReciteComponent.this)) {
                        clearShowingTip(NewReciteComponent.this);
                        getEvaluationBg(NewReciteComponent.this).isShowTip(false);
                        getTipCountView(NewReciteComponent.this).setVisibility(View.VISIBLE);
                        startReciteFor(NewReciteComponent.this, getCurrentTrack(NewReciteComponent.this));
                    }
                }
            });
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public final void onPagerLayoutParamsChanged() {
        super.onPagerLayoutParamsChanged();
        updateBgLayout();
    }

    @Override
    public final void onVisibilityChanged(boolean visible, Animation animation) {
        super.onVisibilityChanged(visible, animation);
        setTabsVisible(visible);
    }

    /**
     * Leaves range selection without starting: hides the prepare panel and hint, shows the tabs
     * and resets the tip text. The exit click clears the checks before calling this.
     */
    public final void exitPrepare() {
        CommonLogger.INSTANCE.commonLogger("exitPrepare");
        setPrepareVisible(false);
        evaluationBg.hideScore(false);
        evaluationBg.enterPrepare(false);
        setTabsVisible(true);
        if (isGuideMode) {
            reciteTip.setVisibility(View.INVISIBLE);
        } else {
            reciteTip.setVisibility(View.VISIBLE);
        }
        reciteTip.setText("点击下方按钮选择背诵的段落");
        reciteTipHint.setVisibility(View.GONE);
        DyBaseClickReadController controller = this.mController;
        if (controller != null && controller.getCurrentPage() != null) {
            BookEventRecorder.getInstance().recordClick(mContext, mController.getBookId(), "背诵_退出选择范围", mController.getCurrentPage().getStringPageId());
        }
    }

    /**
     * Starts a recitation of all tracks or of the checked ones. It needs a non-empty track list
     * and, for a range, at least one checked track; otherwise it shows a toast. The energy count
     * and tips (3) are reset, the recite controls replace the prepare panel and tabs, and the
     * first queued track starts with the countdown.
     */
    public final void startRecitePhase(boolean all) {
        energyCount = 0;
        CopyOnWriteArrayList<DyReciteTrackInfo> tracks = trackInfoList;
        if (tracks != null && tracks.size() != 0) {
            if (!all && !hasCheckedTrack()) {
                DyBaseClickReadController controller = this.mController;
                if (controller != null) {
                    controller.showToast2("你还没有选择要背的句子");
                }
                return;
            }
            if (all) {
                submitAllTracks();
            } else {
                submitCheckedTracks();
            }
            showingTip = false;
            tipsLeft = 3;
            reciteTipBtn.setImageResource(R.drawable.click_new_tip_btn);
            reciteTipCount.setText(String.format("%d", Integer.valueOf(tipsLeft)));
            reciteTipCount.setVisibility(View.VISIBLE);
            setReciteControlsVisible(true);
            setPrepareVisible(false);
            reciteTip.setVisibility(View.GONE);
            reciteTipHint.setVisibility(View.GONE);
            evaluationBg.enterPrepare(false);
            evaluationBg.hideScore(false);
            setTabsVisible(false);
            startReciteTrack(nextReciteTrack(), true);
        }
    }

    @Override
    public final void onTrackPlay(DyReciteTrackInfo info) {
        CommonLogger.INSTANCE.commonLogger("onItemPlay" + info);
        if (info != null) {
            if (!NetworkUtil2.isConnected(mContext) && info.localpath != null && info.localpath.contains("http")) {
                mController.showToast2("音频下载失败，请重试");
                isTrackPlaying = false;
                playingTrackId = -1;
                resultListView.notifyPlayerStatus();
                return;
            }
            if (playingTrackId == info.trackInfoBean.track_id) {
                pauseTrack(info);
            } else {
                HashMap<String, Object> properties = ThinkingAnalyticsHelper.createProperties();
                properties.put("page", "课本内背诵结果页面");
                properties.put("button", "播放背诵结果录音");
                if (mController.getCurrentPage() != null) {
                    properties.put("pageid", mController.getCurrentPage().id);
                    BookEventRecorder.getInstance().recordClick(mContext, mController.getBookId(), "播放背诵结果录音", mController.getCurrentPage().getStringPageId());
                }
                ThinkingAnalyticsHelper.setup();
                isTrackPlaying = false;
                playTrackRecord(info);
            }
            playingTrackId = info.trackInfoBean.track_id;
        }
    }

    /**
     * Linear search by id; null when absent.
     */
    public final DyReciteTrackInfo findTrackInfoById(int trackId) {
        CommonLogger.INSTANCE.commonLogger("findEvaluationTrackInfo" + trackId);
        for (DyReciteTrackInfo info : trackInfoList) {
            if (info.trackInfoBean.track_id == trackId) {
                return info;
            }
        }
        return null;
    }

    /**
     * Posts show_recite with an all-true status for the current position.
     */
    public final void notifyShowRecite() {
        EventBus.getDefault().post(new NewClickRefreshEvent(mController.getCurrentPosition(), "show_recite",
                new DyReciteReadEvent.ReciteEventStatus(true, true, true)));
    }

    public final void showResultView(CopyOnWriteArrayList<DyReciteTrackInfo> list) {
        Logger2.log(TAG, Log.DEBUG, "showResultView");
        // The list view is inflated with this component before data is set.
        resultListView.inflate(this);
        resultListView.show();
        resultListView.setData(list, showEnergyAnim);
    }

    public final void showResultList(CopyOnWriteArrayList<DyReciteTrackInfo> reciteTrackInfoList) {
        stopPlaying();
        showResultView(reciteTrackInfoList);
        // Energy earned this session is reported 1.5 s after the list shows and then zeroed; with
        // none earned, nothing is reported.
        if (energyCount > 0) {
            Observable.timer(1500L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            CommonLogger.INSTANCE.commonLogger("recite 能量上报 energy ", String.valueOf(getEnergyCount(NewReciteComponent.this)));
                            mController.getEnergyHelper().updateEnergy(getEnergyCount(NewReciteComponent.this));
                            resetEnergyCount(NewReciteComponent.this);
                        }
                    });
        }
    }

    /**
     * Shows every track of the page, evaluated or not, under the all-history title. With no tracks
     * nothing is shown, though the click is still recorded.
     */
    public static void showAllResults(NewReciteComponent component) {
        reciteResultTitle = "全部背诵成绩";
        CopyOnWriteArrayList<DyReciteTrackInfo> temp = new CopyOnWriteArrayList<>();
        for (DyReciteTrackInfo info : component.trackInfoList) {
            info.isPlaying = false;
            temp.add(info);
        }
        if (temp.size() != 0) {
            component.resultListView.setReciteAllScoreResult(true);
            component.showResultList(temp);
            if (component.mController != null) {
                HashMap<String, Object> properties = ThinkingAnalyticsHelper.createProperties();
                properties.put("from", "用户点击");
                properties.put("page", "课本内背诵结果页面");
                if (component.mController.getCurrentPage() != null) {
                    properties.put("pageid", component.mController.getCurrentPage().id);
                }
                ThinkingAnalyticsHelper.setup();
            }
        }
        if (component.mController != null) {
            HashMap<String, Object> properties = ThinkingAnalyticsHelper.createProperties();
            properties.put("button", "历史成绩");
            properties.put("page", "魔法课本背诵");
            if (component.mController.getCurrentPage() != null) {
                properties.put("pageid", component.mController.getCurrentPage().id);
                BookEventRecorder.getInstance().recordClick(component.mContext, component.mController.getBookId(), "背诵成绩",
                        component.mController.getCurrentPage().getStringPageId());
            }
            ThinkingAnalyticsHelper.setup();
        }
    }

    /**
     * Starts the reveal of the current track. One DyBlockReciteView is built from its bean and
     * added to the recite container under a new LayoutTransition, whose appearing animation rocks
     * the block through 0, 15, -15 and 0 degrees over 500 ms. transitionListener judges the score
     * when that animation ends.
     */
    private void showBlocks() {
        PagesDTO.TrackInfoBean trackInfo = currentTrack.trackInfoBean;
        Logger2.log(TAG, Log.DEBUG, "showBlocks");
        reciteContainer.removeAllViews();
        reciteContainer.setVisibility(View.VISIBLE);

        blocks = new ArrayList<>();
        // This marks the bean, not the DyReciteTrackInfo, as status 2.
        trackInfo.reciteStatus = 2;

        int currentSize = evaluationBg.getCurrentSize();
        DyBlockReciteView dyBlockReciteView = new DyBlockReciteView(mContext, trackInfo, currentSize);
        DyBlockReciteView.Block block = new DyBlockReciteView.Block(trackInfo, dyBlockReciteView);
        block.updateLayout(pagerTop);
        blocks.add(block);

        if (boomAnim != null) {
            boomAnim.setAnimation("recite_boom_lottie/data.json");
            boomAnim.setRenderMode(RenderMode.HARDWARE);
            // The burst is loaded to loop, and playBoomAnimation stops it at its first repeat, so
            // it plays one cycle.
            boomAnim.loop(true);
            boomAnim.setImageAssetsFolder("recite_boom_lottie/images");
        }

        mTransition = new LayoutTransition();

        AnimatorSet temp = new AnimatorSet();
        // The null target is replaced by each appearing child when LayoutTransition runs the
        // animator.
        temp.playTogether(ObjectAnimator.ofFloat(null, "rotation", 0f, 15f, -15f, 0f));
        mTransition.setAnimator(LayoutTransition.APPEARING, temp);
        mTransition.setDuration(LayoutTransition.APPEARING, 500L);
        mTransition.setStartDelay(LayoutTransition.APPEARING, 0L);
        mTransition.addTransitionListener(transitionListener);
        reciteContainer.setLayoutTransition(mTransition);
        // The block is added last, after the transition is set on the container, so the appearing
        // animation and its listener fire for it.
        blocks.get(0).add(reciteContainer);
    }

    /**
     * Shows the tab background, registers this component for the guide when the guide flag is not
     * set, and slides the tabs in.
     */
    private void showTabBar() {
        tabBg.setVisibility(View.VISIBLE);
        if (!AppPrefs.isGuidRecite90300(mContext)) {
            mController.registerGuide(this);
        }

        setTabsVisible(true);
    }

    /**
     * Places the overlay over the pager: width from the last event, full height, and left and top
     * margins from the pager's rect. Without the rect or params it only logs.
     */
    private void updateBgLayout() {
        Logger2.log(TAG, Log.DEBUG, "updateBgLayout");
        RectF pagerRectF = mController.getPagerRectF();
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) evaluationBg.getLayoutParams();
        if (pagerRectF != null && layoutParams != null) {
            layoutParams.width = contentWidth;
            layoutParams.height = ConstraintLayout.LayoutParams.MATCH_PARENT;
            layoutParams.leftMargin = (int) pagerRectF.left;
            layoutParams.topMargin = (int) pagerRectF.top;
            evaluationBg.setLayoutParams(layoutParams);
        } else {
            Logger2.log(TAG, Log.INFO, "获取viewPager2布局参数失败");
        }
    }

    private void updateReciteContainerLayout() {
        Logger2.log(TAG, Log.DEBUG, "updateReciteContainerLayout");
        this.pagerTop = (int) mController.getPagerRectF().top;
    }

    /**
     * Replaces the reveal with a scratch card over the track area, whose hidden content is the
     * track's scaled bitmap; finishing the scratch resumes recording through onScratchComplete.
     * The transition listener is detached first, so this container change is not judged as a
     * recitation.
     */
    private void showScratchBlocks() {
        PagesDTO.TrackInfoBean trackInfo = currentTrack.trackInfoBean;
        Logger2.log(TAG, Log.DEBUG, "showBlocks");
        reciteContainer.removeAllViews();
        reciteContainer.setVisibility(View.VISIBLE);

        blocks = new ArrayList<>();
        reciteTip.setText("试试手指擦除遮盖查看全文吧");
        reciteTip.setVisibility(View.VISIBLE);

        mTransition.removeTransitionListener(transitionListener);
        ScratchCardReciteView scratchCardView = new ScratchCardReciteView(reciteContainer.getContext());
        scratchCardView.setSecretContent(trackInfo.scaleBitmap);
        scratchCardView.setScratchCardListener(this::onScratchComplete);
        // Added at 0x0; updateScratchLayout then sets the real margins and size from the track
        // area.
        reciteContainer.addView(scratchCardView, new FrameLayout.LayoutParams(0, 0));
        updateScratchLayout(scratchCardView, trackInfo);
        reciteContainer.invalidate();

        HashMap<String, Object> properties = ThinkingAnalyticsHelper.createProperties();
        properties.put("page", "背诵擦除提示");
        properties.put("book_id", mController.getBookId());
        ThinkingAnalyticsHelper.setup();
    }

    /**
     * Runs after the GIF guide dialog; closed true is also recorded as a close click.
     */
    public final void showScratchGuide(boolean closed) {
        showScratchBlocks();
        if (closed) {
            HashMap<String, Object> properties = ThinkingAnalyticsHelper.createProperties();
            properties.put("page", "背诵擦除引导动画");
            properties.put("book_id", mController.getBookId());
            properties.put("button", "关闭");
            ThinkingAnalyticsHelper.setup();
        }
    }

    public static boolean isTwoErrors(NewReciteComponent newReciteComponent) {
        return newReciteComponent.twoErrors;
    }

    private void onScratchComplete() {
        // Recording resumes 100 ms later on the container's queue.
        reciteContainer.postDelayed(() -> resumeRecord(), 100L);
        HashMap<String, Object> properties = ThinkingAnalyticsHelper.createProperties();
        properties.put("page", "背诵擦除提示");
        properties.put("book_id", mController.getBookId());
        properties.put("button", "背诵擦除操作");
        ThinkingAnalyticsHelper.setup();
    }

    // 擦除完成后重新进入录音
    private void resumeRecord() {
        // twoErrors is cleared first, so a later progress icon tap is not taken for the two-error
        // case.
        twoErrors = false;
        magicWidgets.enterDyRecord();
    }

    /**
     * Always returns false; callers ignore it.
     */
    public static boolean clearTwoErrors(NewReciteComponent newReciteComponent) {
        newReciteComponent.twoErrors = false;
        return false;
    }

    /**
     * True when any stored result of the page scores 60 or more; 59.9 does not count.
     */
    public static boolean hasPassingSentence(NewReciteComponent newReciteComponent) {
        newReciteComponent.mController.getReciteHelper();
        List<ReciteEvaluationInfo> result = ReciteHelper.queryPageReciteInfos(newReciteComponent.mController.getBookId(),
                newReciteComponent.mController.getCurrentPosition());
        if (result != null && result.size() > 0) {
            for (ReciteEvaluationInfo info : result) {
                if (info.score >= 60.0F) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Centers followView on anchor's on-screen rect through its margins: an anchor at left 100
     * with width 200 and a follower of width 80 give leftMargin 100 + 60 = 160. It uses
     * followView's current size, so an unmeasured follower gets its top-left corner at the
     * anchor's center. followView needs MarginLayoutParams.
     */
    public static void alignViewTo(View anchor, View followView) {
        Rect rect = new Rect();
        anchor.getGlobalVisibleRect(rect);

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) followView.getLayoutParams();
        layoutParams.leftMargin = rect.left + (rect.width() - followView.getWidth()) / 2;
        layoutParams.topMargin = rect.top + (rect.height() - followView.getHeight()) / 2;
        followView.requestLayout();

    }

    public static boolean isReciteStopped(NewReciteComponent newReciteComponent) {
        return newReciteComponent.reciteStopped;
    }

    public static List<DyBlockReciteView.Block> getBlocks(NewReciteComponent newReciteComponent) {
        return newReciteComponent.blocks;
    }

    public static LayoutTransition.TransitionListener getTransitionListener(NewReciteComponent newReciteComponent) {
        return newReciteComponent.transitionListener;
    }

    /**
     * Sets up the card with the track area's size in square pixels (300 by 80 gives 24000), then
     * shows it.
     */
    public static void showScratchCard(ScratchCardReciteView scratchCardReciteView, PagesDTO.TrackInfoBean trackInfo) {
        scratchCardReciteView.setup(trackInfo.trackRect.width() * trackInfo.trackRect.height());
        scratchCardReciteView.postInvalidate();
        scratchCardReciteView.setVisibility(View.VISIBLE);
    }

    public static void resetEvaluation(NewReciteComponent owner) {
        owner.cancelEvaluationResult();
    }

    /**
     * Positions the card on the track's area, adding globalRect.top to the top margin: a top of
     * 120 with globalRect.top 80 gives 200. A missing or empty area hides it. Showing is posted,
     * so it runs after the requested layout.
     */
    public static void updateScratchLayout(ScratchCardReciteView view, PagesDTO.TrackInfoBean trackInfo) {
        if (trackInfo.trackRect == null) {
            view.setVisibility(View.INVISIBLE);
            CommonLogger.INSTANCE.commonLogger("updateGuaGuaKaLayout", "trackInfo.trackRect == null");
            return;
        }
        if (trackInfo.trackRect.width() <= 0 || trackInfo.trackRect.height() <= 0) {
            view.setVisibility(View.INVISIBLE);
            CommonLogger.INSTANCE.commonLogger("updateGuaGuaKaLayout", "trackInfo.trackRect width|| height < 0 ");
            return;
        }
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
        layoutParams.leftMargin = (int) trackInfo.trackRect.left;
        layoutParams.topMargin = (int) trackInfo.trackRect.top + trackInfo.globalRect.top;
        layoutParams.width = (int) trackInfo.trackRect.width();
        layoutParams.height = (int) trackInfo.trackRect.height();
        LOG.d(TAG, trackInfo + " updateGuaGuaKaLayout " + layoutParams.leftMargin + "," + layoutParams.topMargin + "->" + layoutParams.width + "," + layoutParams.height);

        view.requestLayout();
        view.post(() -> showScratchCard(view, trackInfo));
    }

    public static void playBoomAnimation(NewReciteComponent component) {
        // The delayed task runs 500 ms after the animation starts.
        // The passed track's boom plays once; 500 ms in, the next track starts.
        new Handler().postDelayed(() -> component.continueRecite(false), 500L);
        component.boomAnim.setVisibility(View.VISIBLE);
        component.boomAnim.playAnimation();
        // Listeners from earlier passes are removed before adding the one that stops the burst
        // after its first cycle.
        component.boomAnim.removeAllAnimatorListeners();
        component.boomAnim.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationRepeat(Animator animation) {
                component.boomAnim.cancelAnimation();
                component.boomAnim.setVisibility(View.GONE);
            }
        });

    }

    /**
     * reciteTimer 1 means the track already failed once and is on its retry, so a failure now is
     * the second.
     */
    public final boolean isSecondError() {
        CommonLogger.INSTANCE.commonLogger("isSecondError");
        return currentTrack != null && currentTrack.reciteTimer == 1;
    }

    public static boolean hasSecondError(NewReciteComponent newReciteComponent) {
        return newReciteComponent.isSecondError();
    }

    public static boolean isShowingTip(NewReciteComponent newReciteComponent) {
        return newReciteComponent.showingTip;
    }

    public static TextView getTipCountView(NewReciteComponent newReciteComponent) {
        return newReciteComponent.reciteTipCount;
    }

    public static boolean clearShowingTip(NewReciteComponent newReciteComponent) {
        newReciteComponent.showingTip = false;
        return false;
    }

    public static DyReciteMagicEvaluationWidgets getMagicWidgets(NewReciteComponent newReciteComponent) {
        return newReciteComponent.magicWidgets;
    }

    /**
     * Restarts the given track without a countdown; used after tips and skipped countdowns.
     */
    public static void startReciteFor(NewReciteComponent newReciteComponent, DyReciteTrackInfo currentTrack) {
        newReciteComponent.startReciteTrack(currentTrack, false);
    }

    public static void startEvaluationFor(NewReciteComponent newReciteComponent, PagesDTO.TrackInfoBean trackInfo) {
        newReciteComponent.startEvaluation(trackInfo);
    }

    /**
     * Always returns false; only the cleared flag matters.
     */
    public static boolean clearCountingDown(NewReciteComponent newReciteComponent) {
        newReciteComponent.isCountingDown = false;
        return false;
    }

    public static DyReciteNewEvaluationBg getEvaluationBg(NewReciteComponent newReciteComponent) {
        return newReciteComponent.evaluationBg;
    }

    public static boolean isCountingDown(NewReciteComponent newReciteComponent) {
        return newReciteComponent.isCountingDown;
    }

    public static boolean resetTrackPlaying(NewReciteComponent newReciteComponent) {
        newReciteComponent.isTrackPlaying = false;
        return false;
    }

    public static DyReciteEvaluationResultView getEvaluationResultView(NewReciteComponent newReciteComponent) {
        return newReciteComponent.evaluationResultView;
    }

    public static LayoutTransition getLayoutTransition(NewReciteComponent newReciteComponent) {
        return newReciteComponent.mTransition;
    }

    /**
     * Always returns -1, the no-recording id it stores.
     */
    public static int resetPlayingTrackId(NewReciteComponent newReciteComponent) {
        newReciteComponent.playingTrackId = -1;
        return -1;
    }

    public static LottieAnimationView getBoomAnim(NewReciteComponent newReciteComponent) {
        return newReciteComponent.boomAnim;
    }

    public static int resetEnergyCount(NewReciteComponent newReciteComponent) {
        newReciteComponent.energyCount = 0;
        return 0;
    }

    public static int getEnergyCount(NewReciteComponent newReciteComponent) {
        return newReciteComponent.energyCount;
    }

    public static ViewGroup getReciteContainer(NewReciteComponent owner) {
        return owner.reciteContainer;
    }

    public static Bitmap[] getPowerBitmaps(NewReciteComponent newReciteComponent) {
        return newReciteComponent.powerBitmaps;
    }

    public static DyReciteTrackInfo getShownResultTrack(NewReciteComponent newReciteComponent) {
        return newReciteComponent.shownResultTrack;
    }

    /**
     * Pulses the shadow of the current track's image area: the value runs from 1 to 0 and back
     * every 1200 ms until cancelStep2Animator stops it. Alpha is 255 times the value, so 0.5 gives
     * 127. srcRect is reused on every frame, and frames with no current track draw nothing.
     */
    public static void startPowerAnimation(NewReciteComponent component){
        RectF srcRect = new RectF();
        component.pulseAnimator = ValueAnimator.ofFloat(1.0f, 0.0f);
        component.pulseAnimator.setRepeatMode(ValueAnimator.REVERSE);
        component.pulseAnimator.setRepeatCount(ValueAnimator.INFINITE);
        component.pulseAnimator.setDuration(1200L);
        component.pulseAnimator.start();
        component.pulseAnimator.addUpdateListener(a -> {
            DyReciteTrackInfo track = component.currentTrack;
            if (track != null) {
                srcRect.set(track.bmpDstRect);
                component.evaluationBg.setShadowRectF(srcRect, (int) (255 * (float) a.getAnimatedValue()));
            }
        });

    }

    public static DyReciteTrackInfo getCurrentTrack(NewReciteComponent newReciteComponent) {
        return newReciteComponent.currentTrack;
    }

    public static NewReciteGuideComponent getGuideComponent(NewReciteComponent component) {
        return component.guideComponent;
    }
}

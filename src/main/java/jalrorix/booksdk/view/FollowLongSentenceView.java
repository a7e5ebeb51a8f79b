/*
 * Slides in a panel that lists the parts of one long sentence for follow reading, plays the whole
 * sentence's original audio or a single part's recording through one ExoAudioPlayer2, puts a
 * rounded see-through mask over the item being worked on, and flies score stars to a target point
 * after evaluation. Callers run inflate() before setData() because setData() uses the
 * RecyclerView. They call setMediator() before setData() so the new adapter receives the mediator.
 * show() creates the player, and the play methods do nothing without it. playTrackId, isPlaying
 * and isPause hold the playback state. animatorIndex, gapDuration and audioPlayCount are shared by
 * the star runnable, doEvaluationScoreAnimator and the handler.
 */
package jalrorix.booksdk.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import player.ExoAudioPlayer2;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.jalrorix.commonlib.view.HollowOutShadowView;
import com.jalrorix.commonlib.view.ScoreTextView;
import com.jalrorix.util.Utils;
import com.jalrorix.util.network.WeakNetworkManager;

import diyi.book.R;
import diyi.book.controller.DyMagicClickReadController;
import diyi.book.views.DyScoreGroup;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import sound.SoundEffectPlayer;
import tracking.BookEventRecorder;

import jalrorix.booksdk.CacheInterceptor;
import jalrorix.booksdk.EvaluationMediator;
import jalrorix.booksdk.FollowLongSentenceAdapter;
import jalrorix.booksdk.bean.FollowReadTrackInfo;

import okhttp3.Protocol;


import player.PlayerStateCallback;

import app.support.Logger2;

/**
 * 逐句跟读
 */
public class FollowLongSentenceView extends ConstraintLayout implements FollowLongSentenceAdapter.ItemActionListener {
    private static final String TAG = "FollowLongSentenceView";

    /**
     * Used only to pass to the adapter and, when it is a DyMagicClickReadController, to read the
     * book id for event records.
     */
    private FrameLayout mController;
    private EvaluationMediator evaluationMediator;
    private LongSentenceCallback callback;
    private FollowLongSentenceAdapter longSentenceAdapter;
    private RecyclerView recyclerView;
    private View bgView;

    private ExoAudioPlayer2 exoAudioPlayer;
    /**
     * True while the whole-sentence original audio button is toggled on; it picks the pause or
     * play icon and whether the voice animation shows.
     */
    private boolean isPlaying = false;

    /**
     * Adapter position of the item last clicked; -1 means none, set by setData and cancel, and
     * notifyAdapterItem skips the refresh in that case.
     */
    private int currentPosition;
    private FollowReadTrackInfo currentEvaTrack;
    /**
     * The same list instance given to the adapter; checkAllScore reads it to decide whether the
     * title hint shows.
     */
    private CopyOnWriteArrayList<FollowReadTrackInfo> trackInfos;
    //大句原音
    private FollowReadTrackInfo mainTrackInfo;

    /**
     * Bound to the main looper so the score-audio loop runs on the UI thread alongside the star
     * animations.
     */
    private EvaluationResultHandler handler = new EvaluationResultHandler(this, Looper.getMainLooper());

    private TextView long_title;
    private TextView record_layout;
    private ImageView follow_record_play_icon;
    private ImageView long_record_voice;
    private AnimationDrawable anim;

    private HollowOutShadowView longShadowView;
    private LinearLayoutManager linearLayoutManager;

    /**
     * The same list object is handed to the adapter in setData; the star runnable makes one star
     * for each entry whose index is within the visible range.
     */
    private List<ScoreTextView> scoreViewList = new ArrayList<>();
    private int currentScore;

    private static final String SCORE_UNIT = "分";
    private static final String FLUENCY_UNIT = "%";

    private View currentHollowView;
    /**
     * Screen point the score stars fly to; both coordinates come from initConfigs.
     */
    private float targetX;
    private float targetY;
    private static final int SCORE_COLOR_FINE = -86177;
    private static final int SCORE_COLOR_EXL = -16723548;
    private static final int SCORE_COLOR_FAIL = -109220;

    /**
     * Message code for the handler's repeating score-audio loop.
     */
    private static final int MSG_SCORE_AUDIO = 1;

    private boolean needShowEnergyAnimation;
    /**
     * Set by pauseFollowRecord so that a later playFollowRecord on the same track calls playPause
     * instead of loading the URL again.
     */
    private boolean isPause = false;

    private DyScoreGroup scoreGroup;

    /**
     * Index of the next star child in scoreGroup to animate; reset to 0 when the chain passes the
     * last child, then set to -1 once a star finishes after that reset.
     */
    private int animatorIndex;
    /**
     * Cached per-star start delay in ms; 0 means calculateGapDuration recomputes it, so inflate
     * and the star runnable reset it.
     */
    private long gapDuration;
    /**
     * Subtracted from a score view's window y so the star lands at the same spot inside
     * scoreGroup.
     */
    private int pagerMarginTOp;

    //播放音频的数量
    private int audioPlayCount;
    //能否滑动
    private boolean canScroll = true;
    //每次播放的音频id
    private int playTrackId = -1;

    public FollowLongSentenceView(Context context) {
        this(context, null);
    }

    public FollowLongSentenceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FollowLongSentenceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Builds the player lazily; cancel sets it back to null, so each show after a cancel gets a
     * new player. The HTTP client is pinned to HTTP/1.1, carries CacheInterceptor and uses the
     * shared network cache.
     */
    private void initAudioPlayer() {
        if (exoAudioPlayer == null) {
            exoAudioPlayer = new ExoAudioPlayer2(getContext(), WeakNetworkManager.newClientBuilder().protocols(Collections.singletonList(Protocol.HTTP_1_1)).addInterceptor(new CacheInterceptor()).build(), WeakNetworkManager.getInstance().cache, false);
            exoAudioPlayer.setPlayerCallBack(new PlayerStateCallback() {
                @Override
                public void playStateChange(boolean playWhenReady, int playbackState) {
                    super.playStateChange(playWhenReady, playbackState);
                    // 4: 播放结束
                    if (playbackState == 4) {
                        // Clearing playTrackId at the end of playback means the next tap on any
                        // track, including the same one, goes down the play path rather than the
                        // pause path.
                        isPlaying = false;
                        isPause = false;
                        playTrackId = -1;
                        notifyPlayerStatus();
                    }
                }
            });
        }
    }

    private void initView(View view) {
        recyclerView = view.findViewById(R.id.recite_result_rv);
        bgView = view.findViewById(R.id.bgView);
        long_title = view.findViewById(R.id.long_title);
        record_layout = view.findViewById(R.id.record_layout);
        follow_record_play_icon = view.findViewById(R.id.follow_record_play_icon);
        longShadowView = view.findViewById(R.id.longShadowView);

        long_record_voice = view.findViewById(R.id.long_record_voice);
        // The background is set to the voice animation first so the cast on the next line gets an
        // AnimationDrawable.
        long_record_voice.setBackgroundResource(R.drawable.recite_voice_animation);
        anim = (AnimationDrawable) long_record_voice.getBackground();
        record_layout.setOnClickListener(v -> {
            if (mainTrackInfo != null) {
                // The flag is flipped before notifyPlayerStatus, so the icon and voice animation
                // match the new state. playTrackAudio then pauses if the original was the last
                // track played and plays otherwise. For example, the first tap with playTrackId -1
                // plays, and a second tap on the same track takes the pause path.
                isPlaying = !isPlaying;
                if (isPlaying) {
                    anim.start();
                    record_layout.setText("");
                    long_record_voice.setVisibility(VISIBLE);
                } else {
                    record_layout.setText("听原音");
                    long_record_voice.setVisibility(INVISIBLE);
                    anim.stop();
                }
                notifyPlayerStatus();

                playTrackAudio(mainTrackInfo);
                if (mController instanceof DyMagicClickReadController) {
                    BookEventRecorder.getInstance().recordEvent(getContext(), ((DyMagicClickReadController) mController).getBookId(), "智能拆分长句听原音", mainTrackInfo.trackInfoBean.track_id + "");
                }
            }
        });

        // The close button plays a click sound and closes only while the panel is visible and a
        // callback is set; tapping bgView below closes the same way, without the sound.
        ClickReadTabView close = view.findViewById(R.id.recite_result_ic_close);
        if (close != null) {
            close.setOnTouchListener(new ClickReadTabView.OnTouchSimpleListener() {
                @Override
                public void onClick() {
                    super.onClick();
                    SoundEffectPlayer.getInstance().play("1_按钮点击、开关音效.mp3");
                    if (getVisibility() == View.VISIBLE && callback != null) {
                        callback.close();
                    }
                }
            });
        }
        if (bgView != null) {
            bgView.setOnClickListener(v -> {
                if (getVisibility() == View.VISIBLE && callback != null) {
                    callback.close();
                }
            });
        }

        dataUploadEnter();
    }

    private void dataUploadEnter() {
    }

    /**
     * 滚动到指定位置，顶部会显示遮罩
     *
     * @param position 滚动到哪个位置
     */
    private void scrollToPosition(int position) {
        // Removing before adding keeps a single registration of the listener; the listener removes
        // itself once scrolling goes idle. A position outside the adapter range scrolls nothing,
        // and the listener then waits for the next idle state.
        if (recyclerView == null) return;
        recyclerView.removeOnScrollListener(onScrollListener);
        recyclerView.addOnScrollListener(onScrollListener);

        if (recyclerView != null && (recyclerView.getAdapter() != null && recyclerView.getAdapter().getItemCount() > position) && position >= 0) {
            recyclerView.smoothScrollToPosition(position);
        }
    }

    /**
     * 滑动停止后显示遮罩
     */
    RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            // The 300 ms delay lets item positions settle before the mask is measured; showHollow
            // ignores a null view, so an idle state with no pending item draws nothing.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                longShadowView.postDelayed(() -> {
                    showHollow(currentHollowView);
                }, 300);
                recyclerView.removeOnScrollListener(this);
            }
        }
    };

    public void pauseFollowRecord(FollowReadTrackInfo showingTrackInfo) {
        Logger2.log(TAG, 3, "evaluationAgain,showingTrackInfo : " + showingTrackInfo);
        // Does nothing for a null track or before show() has created the player.
        if (showingTrackInfo != null) {
            if (exoAudioPlayer != null) {
                isPause = true;
                exoAudioPlayer.playPause();
            }
        }
    }

    public void ableRecyclerviewMove(boolean enable) {
        canScroll = enable;
    }

    public void playFollowRecord(FollowReadTrackInfo showingTrackInfo) {
        Logger2.log(TAG, 3, "evaluationAgain,showingTrackInfo : " + showingTrackInfo);
        if (showingTrackInfo != null) {
            if (exoAudioPlayer != null) {
                // After a pause of this same track, playPause is called instead of reloading the URL.
                if (isPause && playTrackId == showingTrackInfo.trackInfoBean.track_id) {
                    exoAudioPlayer.playPause();
                    return;
                }
                // The remote URL wins over the local path; when both are empty nothing is played.
                if (!TextUtils.isEmpty(showingTrackInfo.trackInfoBean.track_url)) {
                    exoAudioPlayer.play(Uri.parse(showingTrackInfo.trackInfoBean.track_url));
                } else if (!TextUtils.isEmpty(showingTrackInfo.localPath)) {
                    exoAudioPlayer.play(Uri.parse(showingTrackInfo.localPath));
                }
            }
        }
    }

    /**
     * 同一音频再次点击时暂停，否则播放
     */
    public void playTrackAudio(FollowReadTrackInfo trackInfo) {
        // trackInfo is dereferenced, so it must not be null. playTrackId is updated after either
        // branch, so repeated taps on one track keep taking the pause branch until something
        // clears it to -1.
        if (playTrackId == trackInfo.trackInfoBean.track_id) {
            pauseFollowRecord(trackInfo);
        } else {
            playFollowRecord(trackInfo);
        }
        playTrackId = trackInfo.trackInfoBean.track_id;
    }

    public void notifyPlayerStatus() {
        if (longSentenceAdapter != null) {
            // Every item's playing flag is cleared and the whole list is redrawn, so item play
            // indicators reset whenever the original-audio state changes.
            for (FollowReadTrackInfo trackInfo : longSentenceAdapter.trackInfos) {
                trackInfo.isPlaying = false;
            }
            longSentenceAdapter.notifyDataSetChanged();
        }
        follow_record_play_icon.setImageResource(isPlaying ? R.drawable.recite_result_pause : R.drawable.recite_result_play);
        // When stopped, the original-audio button gets its text back and the voice animation is
        // hidden.
        if (!isPlaying) {
            if (anim != null) {
                anim.stop();
                record_layout.setText("听原音");
                long_record_voice.setVisibility(INVISIBLE);
            }
        }
    }

    public void notifyAdapter() {
        if (longSentenceAdapter != null) {
            longSentenceAdapter.notifyDataSetChanged();
        }
    }

    public void notifyAdapterItem() {
        // Redraws the clicked item, then scrolls to it 100 ms later; the scroll registers the idle
        // listener, which then draws the mask over that item.
        if (longSentenceAdapter != null && currentPosition != -1) {
            longSentenceAdapter.notifyItemChanged(currentPosition);
            recyclerView.postDelayed(() -> {
                scrollToPosition(currentPosition);
            }, 100);
        }
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // While visible, the parent is asked not to intercept touches so drags stay inside this
        // panel's list.
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(visibility == VISIBLE);
        }
    }

    private final Runnable evaluationScoreAnimatorRunnable = new Runnable() {
        @Override
        public void run() {
            Logger2.log(TAG, 3, "开始跟读评分飞出动画");
            // The index is reset before the empty check, so a run with no scores leaves the chain
            // at its start.
            animatorIndex = 0;
            if (scoreViewList.size() == 0) {
                Logger2.log(TAG, 3, "评测得分超过85分的个数为0");
                return;
            }
            FlexboxLayoutManager mLayoutManager = longSentenceAdapter.layoutManager;
            // Without a layout manager, only index 0 counts as visible and the rest are hidden
            // without a star.
            int lastVisiblePosition = 0;
            if (mLayoutManager != null) {
                lastVisiblePosition = mLayoutManager.findLastCompletelyVisibleItemPosition();
            }

            // Resetting these makes calculateGapDuration recompute the delay and the sound count
            // for this run's star total.
            if (scoreGroup != null) {
                gapDuration = 0;
                audioPlayCount = 0;
                scoreGroup.removeAllViews();
                scoreGroup.setVisibility(VISIBLE);
            }
            //飞出星星
            for (int i = 0; i < scoreViewList.size(); i++) {
                ScoreTextView scoreTextView = scoreViewList.get(i);
                // Score views past the adapter's last fully visible position are hidden without
                // getting a star.
                if (i > lastVisiblePosition) {
                    scoreTextView.setVisibility(GONE);
                    continue;
                }
                int[] position = new int[2];
                scoreTextView.getLocationInWindow(position);
                int scoreParentTop = position[1];
                int scoreParentLeft = position[0];
                ImageView imageView = new ImageView(getContext());
                Logger2.log(TAG, 4, "evaluationScoreAnimatorRunnable:" + scoreParentLeft + "--" + scoreParentTop);
                imageView.setImageResource(R.drawable.img_score_full);
                scoreGroup.addView(imageView);
                // Stars are 30dp on tablets and 20dp otherwise; the cast below relies on
                // scoreGroup giving its children margin layout params.
                int best = Utils.isTablet(getContext()) ? Utils.dp2px(getContext(), 30f) : Utils.dp2px(getContext(), 20f);
                int bestH = Utils.isTablet(getContext()) ? Utils.dp2px(getContext(), 30f) : Utils.dp2px(getContext(), 20f);
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) imageView.getLayoutParams();
                layoutParams.leftMargin = scoreParentLeft;
                layoutParams.topMargin = scoreParentTop - pagerMarginTOp;
                layoutParams.width = best;
                layoutParams.height = bestH;
                imageView.setLayoutParams(layoutParams);
                scoreTextView.setVisibility(GONE);
            }
            // Animation waits for the next layout pass so the new stars have real screen
            // positions; the listener removes itself so it fires once per run, and
            // doEvaluationScoreAnimator sets audioPlayCount before the first sound message is
            // sent.
            scoreGroup.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    doEvaluationScoreAnimator();
                    handler.sendEmptyMessage(MSG_SCORE_AUDIO);
                    scoreGroup.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }
    };

    /**
     * 根据个数计算时间间隔 500 ms 可计算出来
     */
    public long calculateGapDuration(int childCount) {
        // Returns the cached value until something resets it to 0. The raw gap is 100 × n for n up
        // to 4 and 500 after that, then divided by n. So 1 to 5 stars give 100 ms each, 7 stars
        // give 500/7 = 71 ms, and 10 give 50 ms. Sounds are capped at 5.
        if (gapDuration > 0) {
            return gapDuration;
        }
        //最多播放5个声音
        audioPlayCount = Math.min(5, childCount);
        int gap;
        switch (childCount) {
            case 1:
                gap = 100;
                break;
            case 2:
                gap = 200;
                break;
            case 3:
                gap = 300;
                break;
            case 4:
                gap = 400;
                break;
            default:
                gap = 500;
                break;
        }
        gapDuration = gap / childCount;
        return gapDuration;
    }

    public interface LongSentenceCallback {
        void close();

        void evaluationScoreAnimatorShowing(boolean showing);
    }

    public void inflate() {
        // Clears any earlier content before inflating, so calling it again rebuilds the views
        // without duplicates.
        removeAllViews();
        initView(inflate(getContext(), R.layout.follow_longsentence, this));

        gapDuration = 0;
    }

    public void stopExoAudioPlayer() {
        // Flags and UI are reset before the player is stopped, so the icon is idle even if no
        // player exists.
        isPlaying = false;
        isPause = false;
        playTrackId = -1;
        notifyPlayerStatus();
        if (exoAudioPlayer != null) {
            exoAudioPlayer.stop();
        }
    }

    public void show() {
        // Starts one panel height below and slides up linearly in 200 ms; before the first layout
        // the height is 0, so no slide is visible.
        setTranslationY(getHeight());
        setVisibility(View.VISIBLE);
        animate().translationY(0).setInterpolator(new LinearInterpolator()).setDuration(200).start();
        initAudioPlayer();
    }

    public void cancel() {
        // Does nothing once GONE. setData must have run first because the adapter is used
        // directly. Pending star runnables and handler messages are dropped, the stars are cleared
        // and the player is stopped. The player is then set to null so the next show builds a new
        // one.
        if (getVisibility() != View.GONE) {
            longSentenceAdapter.stopEvaluationIfRunning();
            setVisibility(View.GONE);
            removeCallbacks(evaluationScoreAnimatorRunnable);
            handler.removeCallbacksAndMessages(null);
            if (scoreGroup != null) {
                if (scoreGroup.getVisibility() == VISIBLE) {
                    scoreGroup.removeAllViews();
                    scoreGroup.setVisibility(GONE);
                }
            }
            notifyPlayerStatus();
            stopExoAudioPlayer();
            currentPosition = -1;
            exoAudioPlayer = null;
            isPlaying = false;
            isPause = false;
        }
    }

    public void setController(FrameLayout mController) {
        this.mController = mController;
    }

    /**
     * @param trackInfos   所有长句的信息
     * @param mainTrackInfo 大句原音
     */
    public void setData(CopyOnWriteArrayList<FollowReadTrackInfo> trackInfos, FollowReadTrackInfo mainTrackInfo) {
        // Each call builds a new adapter that shares scoreViewList; any earlier click position is
        // dropped.
        currentPosition = -1;
        this.mainTrackInfo = mainTrackInfo;
        this.trackInfos = trackInfos;
        longSentenceAdapter = new FollowLongSentenceAdapter(trackInfos, this, mController);
        longSentenceAdapter.scoreTextViews = scoreViewList;
        if (long_title != null) {
            long_title.setText(getContext().getString(R.string.follow_long_tips, this.trackInfos.size()));
        }
        canScroll = true;
        // The layout manager reads canScroll on every scroll request, so the mask can freeze the
        // list without swapping managers.
        linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return canScroll;
            }
        };
        recyclerView.setLayoutManager(linearLayoutManager);
        DefaultItemAnimator itemAnimator = (DefaultItemAnimator) recyclerView.getItemAnimator();
        if (itemAnimator != null) {
            // Turning off change animations redraws items in place on notifyItemChanged instead of
            // cross-fading them.
            itemAnimator.setSupportsChangeAnimations(false);
        }
        recyclerView.setAdapter(longSentenceAdapter);
        longSentenceAdapter.mediator = evaluationMediator;

        checkAllScore();
    }

    @Override
    public void onItemClick(FollowReadTrackInfo currentEvaTrack, int position) {
        // Saved for notifyAdapterItem and showHollow; showHollow draws nothing while
        // currentEvaTrack is null.
        this.currentPosition = position;
        this.currentEvaTrack = currentEvaTrack;
    }

    @Override
    public void onItemPlay(FollowReadTrackInfo trackInfo) {
        // Uses the same pause-or-play choice as playTrackAudio, and records an event only on the
        // play path. stopVoiceStatus then resets the original-audio button and clears isPlaying
        // and isPause.
        if (trackInfo != null) {
            if (playTrackId == trackInfo.trackInfoBean.track_id){
                pauseFollowRecord(trackInfo);
            }else {
                playFollowRecord(trackInfo);
                if (mController != null) {
                    if (mController instanceof DyMagicClickReadController) {
                        BookEventRecorder.getInstance().recordEvent(getContext(), ((DyMagicClickReadController) mController).getBookId(), "智能拆分长句播放录音", trackInfo.mainTrackInfo.track_id + "_" + trackInfo.longIndex);
                    }
                }
            }
            playTrackId = trackInfo.trackInfoBean.track_id;
            stopVoiceStatus();
            dataUploadClick();
        }
    }

    private void dataUploadClick() {
    }

    public void stopVoiceStatus() {
        isPlaying = false;
        isPause = false;
        follow_record_play_icon.setImageResource(R.drawable.recite_result_play);
        if (!isPlaying) {
            if (anim != null) {
                anim.stop();
                record_layout.setText("听原音");
                long_record_voice.setVisibility(INVISIBLE);
            }
        }
    }

    public void setMediator(EvaluationMediator evaluationMediator) {
        this.evaluationMediator = evaluationMediator;
    }

    public void setCurrentEvaTrack(FollowReadTrackInfo currentEvaTrack) {
        this.currentEvaTrack = currentEvaTrack;
    }

    public FollowReadTrackInfo getCurrentEvaTrack() {
        return currentEvaTrack;
    }

    public void checkAllScore() {
        // The title hint stays hidden only when every track has a score detail or a non-zero
        // score; a null or empty list leaves its visibility unchanged.
        if (long_title != null && trackInfos != null && trackInfos.size() != 0) {
            long_title.setVisibility(INVISIBLE);
            for (FollowReadTrackInfo trackInfo : trackInfos) {
                if (trackInfo.scoreDetail == null && trackInfo.score == 0) {
                    long_title.setVisibility(VISIBLE);
                }
            }
        }
    }

    /**
     * Must run before stars fly: scoreGroup and the target point are used by the star runnable and
     * doEvaluationScoreAnimator.
     */
    public void initConfigs(LongSentenceCallback callback, float x, float y, DyScoreGroup scoreGroup, int pagetop) {
        this.callback = callback;
        targetX = x;
        targetY = y;
        this.scoreGroup = scoreGroup;
        pagerMarginTOp = pagetop;
    }

    public void needEnergyAnimation(boolean needShowEnergyAnimation) {
        this.needShowEnergyAnimation = needShowEnergyAnimation;
    }

    /**
     * 显示遮罩
     */
    @Override
    public void onShowHollow(View view) {
        // A visible rect top of 0 means the view's top edge is not clipped, so the mask is drawn
        // after 250 ms. Otherwise the scroll idle listener draws it once scrolling brings the item
        // into place.
        currentHollowView = view;
        Rect rect = new Rect();
        currentHollowView.getLocalVisibleRect(rect);
        if (rect.top == 0) {
            longShadowView.postDelayed(() -> showHollow(view), 250);
        }
    }

    /**
     * 滚动到指定位置后显示遮罩
     */
    public void showHollow(View view) {
        // Corners are 18dp on tablets and 12dp otherwise. Scrolling is locked while the mask
        // shows, and currentHollowView is cleared so a later idle state does not draw it again.
        if (view != null && currentEvaTrack != null) {
            int corners = Utils.isTablet(getContext()) ? Utils.dp2px(getContext(), 18f) : Utils.dp2px(getContext(), 12f);
            longShadowView.addRectF(FollowLongSentenceAdapter.getViewRectOnScreen(view), corners, corners);
            longShadowView.setVisibility(VISIBLE);
            ableRecyclerviewMove(false);
            currentHollowView = null;
        }
    }

    /**
     * 隐藏遮罩
     */
    public void hideHollowView() {
        // Unlocks the list, clears the mask and schedules the star fly-out 500 ms later; cancel
        // removes that pending run.
        checkAllScore();
        ableRecyclerviewMove(true);
        longShadowView.setVisibility(GONE);
        longShadowView.clear();
        postDelayed(evaluationScoreAnimatorRunnable, 500);
    }

    @Override
    public void onStopPlay() {
        // Clears playTrackId as well as the flags, so the next tap on any track plays it afresh.
        isPlaying = false;
        isPause = false;
        playTrackId = -1;
        follow_record_play_icon.setImageResource(R.drawable.recite_result_play);
        if (!isPlaying) {
            if (anim != null) {
                anim.stop();
                record_layout.setText("听原音");
                long_record_voice.setVisibility(INVISIBLE);
            }
        }
        if (exoAudioPlayer != null) {
            exoAudioPlayer.stop();
        }
    }

    @Override
    public void smoothScroll(int currentPos) {
        scrollToPosition(currentPos);
    }

    /**
     * 评分飞出动画
     */
    public void doEvaluationScoreAnimator() {
        // Each call animates one star, then calls itself for the next star once this one has run
        // gapDuration ms. Past the last child, the index goes back to 0 and the chain stops.
        int childCount = scoreGroup.getChildCount();
        if (animatorIndex > childCount - 1) {
            animatorIndex = 0;
            return;
        }
        if (scoreGroup.getVisibility() != VISIBLE || scoreGroup.getChildCount() == 0) {
            return;
        }
        long gapDuration = calculateGapDuration(childCount);
        View childAt = scoreGroup.getChildAt(animatorIndex);
        if (childAt == null) return;
        int[] position = new int[2];
        childAt.getLocationOnScreen(position);
        int top = position[1];
        int left = position[0];

        AnimatorSet animatorSet1 = new AnimatorSet();
        AnimatorSet animatorSet2 = new AnimatorSet();

        // The first phase lifts the star 10dp and scales it to 1.2 over 500 ms. The second phase,
        // started when the first ends, moves it to the target over 500 ms.
        ObjectAnimator heightAnimator = ObjectAnimator.ofFloat(childAt, "translationY", -Utils.dp2px(getContext(), 10f));
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(childAt, "scaleX", 1.2f);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(childAt, "scaleY", 1.2f);
        animatorSet1.setDuration(500);
        animatorSet1.setInterpolator(new LinearInterpolator());
        animatorSet1.play(heightAnimator).with(scaleXAnimator).with(scaleYAnimator);
        animatorSet1.start();
        // The offsets put the star's centre on the target, measured from its position before the
        // lift. For example, targetY 100, height 20 and top 500 give translationY -(500 - 90) =
        // -410, so the top lands at 90 and the centre at 100.
        float translationX = targetX - (left + childAt.getWidth() / 2f);
        float translationY = -(top - (targetY - childAt.getHeight() / 2f));
        ObjectAnimator xAnimator = ObjectAnimator.ofFloat(childAt, "translationX", translationX);
        ObjectAnimator yAnimator = ObjectAnimator.ofFloat(childAt, "translationY", translationY);
        animatorSet2.play(xAnimator).with(yAnimator);
        animatorSet2.setInterpolator(new LinearInterpolator());
        animatorSet2.setDuration(500);
        animatorSet1.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animatorSet2.start();
            }
        });

        animatorSet2.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The star is hidden once it arrives; animatorIndex is 0 here only after the chain
                // has wrapped, so only the first star to finish after that point logs the end and
                // sets -1.
                childAt.setVisibility(View.INVISIBLE);
                if (animatorIndex == 0) {
                    Logger2.log(TAG, 3, "评测得分飞出动画结束");
                    animatorIndex = -1;
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }
        });
        heightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // This maps first-phase progress to elapsed ms. With gapDuration 100, the next
                // star starts at fraction 0.2, and the listener is removed so each star starts
                // only one successor.
                long animatedGap = (long) (500 * animation.getAnimatedFraction());
                if (animatedGap >= gapDuration) {
                    animatorIndex++;
                    doEvaluationScoreAnimator();
                    heightAnimator.removeAllUpdateListeners();
                }
            }
        });
    }

    /**
     * Holds the view through a WeakReference, so pending messages do not keep a discarded panel
     * alive.
     */
    public static class EvaluationResultHandler extends Handler {

        private WeakReference<FollowLongSentenceView> weakReference;

        public EvaluationResultHandler(FollowLongSentenceView followLongSentenceView, Looper mainLooper) {
            super(mainLooper);
            this.weakReference = new WeakReference<>(followLongSentenceView);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            FollowLongSentenceView longSentenceView = weakReference.get();
            if (msg.what == MSG_SCORE_AUDIO && longSentenceView != null) {
                // Each message reports the animation as showing and sends itself again after 100
                // ms until audioPlayCount reaches 0; with 3 stars, the callback fires at 0, 100
                // and 200 ms.
                if (longSentenceView.audioPlayCount > 0) {
                    if (longSentenceView.callback != null) {
                        longSentenceView.callback.evaluationScoreAnimatorShowing(true);
                    }
                    longSentenceView.audioPlayCount--;
                    sendEmptyMessageDelayed(MSG_SCORE_AUDIO, 100);
                }
            }
        }
    }
}

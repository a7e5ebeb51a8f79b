/*
 * Binds a list of follow-read sentence items to RecyclerView rows and switches each row between
 * four looks: evaluation in progress, expanded result with per-word scores and playback, collapsed
 * star result, or plain sentence text. The three click handlers change the flags on the shared
 * trackInfos items (isItemCheck, isEvaluation, isExpand, isPlaying): the item whose track_id
 * matches is selected and every other item is cleared. They then ask for a rebind, and
 * onBindViewHolder reads those flags to choose the look. Binding an item whose isEvaluation is set
 * starts the mediator's evaluation, so a flag change is what starts a recording. The
 * ItemActionListener hears about clicks, playback, scrolling, highlighting and stopping playback.
 */
package jalrorix.booksdk;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.core_evaluation.bean.EvalResult;
import com.brirafen.core_evaluation.model.WordBean;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.brirafen.view.view.MaxHeightRecyclerView;
import com.jalrorix.commonlib.view.RecordScoreTextView;
import com.jalrorix.commonlib.view.ScoreTextView;
import com.jalrorix.commonlib.view.StarScoreView;
import com.jalrorix.util.Utils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import diyi.book.R;
import diyi.book.controller.DyMagicClickReadController;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import tracking.BookEventRecorder;

import jalrorix.booksdk.bean.FollowReadTrackInfo;
import jalrorix.booksdk.view.FollowLongEvaluationWidgets;

import app.support.CacheFileUtil;
import app.support.Logger2;

/**
 * Holds no per-row state of its own beyond the fields below; a row's look is rebuilt from its
 * FollowReadTrackInfo flags on every bind.
 */
public class FollowLongSentenceAdapter extends RecyclerView.Adapter {

    /**
     * Shared with the caller and changed in place by the click handlers; positions used in
     * notifyItemChanged come from indexOf on this list.
     */
    public CopyOnWriteArrayList<FollowReadTrackInfo> trackInfos;
    public ItemActionListener itemListener;
    public FlexboxLayoutManager layoutManager;
    public Typeface typeface;
    public Context context;
    /**
     * Must be set before any item with isEvaluation is bound, because onBindViewHolder calls
     * startEvaluation and getMaxEvaluationDuration on it without a null check.
     */
    public EvaluationMediator mediator;
    /**
     * Animation of the row most recently bound as playing; together with playingIndex it lets a
     * later rebind of that same position stop it.
     */
    public AnimationDrawable voiceAnimation;
    /**
     * One list reused across binds; each bind of the checked row clears it and hands it to that
     * row's word adapter.
     */
    public List<ScoreTextView> scoreTextViews = new ArrayList<>();
    public int playingIndex;
    public FrameLayout container;

    /**
     * Keeps stopEvaluationIfRunning from sending stop more than once per evaluation;
     * onBindViewHolder sets it back to false each time an evaluating row starts.
     */
    public boolean evaluationStopped;

    public FollowLongSentenceAdapter(CopyOnWriteArrayList<FollowReadTrackInfo> list, ItemActionListener listener, FrameLayout frameLayout) {
        this.trackInfos = list;
        itemListener = listener;
        this.container = frameLayout;
    }

    public interface ItemActionListener {
        void onItemClick(FollowReadTrackInfo trackInfo, int position);

        void onItemPlay(FollowReadTrackInfo trackInfo);

        void smoothScroll(int position);

        void onShowHollow(View v);

        void onStopPlay();
    }


    /**
     * Combines the measured size with the on-screen position, e.g. a 300x80 view at screen
     * (10,200) gives RectF(10,200,310,280). Returns null for a null view, and a zero-size rect if
     * the view has not been measured yet.
     */
    public static RectF getViewRectOnScreen(View view) {
        if (view == null) return null;
        int width = view.getMeasuredWidth();
        int height = view.getMeasuredHeight();
        int[] viewLocation = new int[2];
        view.getLocationOnScreen(viewLocation);
        return new RectF(viewLocation[0], viewLocation[1], viewLocation[0] + width, viewLocation[1] + height);
    }

    @Override
    public int getItemCount() {
        return trackInfos == null ? 0 : trackInfos.size();
    }

    public static boolean isLocalFileValid(FollowReadTrackInfo trackInfo) {
        if (trackInfo != null) {
            if (trackInfo.localPath == null || TextUtils.isEmpty(trackInfo.localPath)) {
                return false;
            }
            File file = new File(trackInfo.localPath.replace("file:///", ""));
            if (!file.exists() || CacheFileUtil.isInvalidFile(file)) {
                return false;
            }
        }
        return true;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Keeps the parent's context in the field as well; onBindViewHolder uses its own local
        // context from the item view.
        context = viewGroup.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.follow_longsentence_item, viewGroup, false);
        return new LongSentenceViewHolder(view);
    }

    /**
     * Only acts when a mediator exists. The first call stops the evaluation, cancels its timeout
     * and sets evaluationStopped. Later calls before the next evaluation starts only log.
     */
    public final void stopEvaluationIfRunning() {
        Logger2.log("FollowLongSentenceAdapter", Log.DEBUG, "stopEvaluation");
        if (null != mediator) {
            if (!evaluationStopped) {
                mediator.stopEvaluation();
                mediator.cancelEvaluationTimeOut();
                evaluationStopped = true;
            } else {
                Logger2.log("FollowLongSentenceAdapter", Log.DEBUG, "evaluationStopping,please waiting!");
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final LongSentenceViewHolder holder = (LongSentenceViewHolder) viewHolder;
        final Context context = holder.itemView.getContext();
        // Marks the holder as not recyclable, so a row with a running countdown or voice animation
        // is not handed to another position.
        holder.setIsRecyclable(false);
        final FollowReadTrackInfo trackInfo = trackInfos.get(position);
        // Shows a one-based counter, e.g. the third of ten items reads "3/10".
        holder.indexView.setText(String.format("%d/%d", position + 1, getItemCount()));
        // The first bound title's typeface is captured once and reapplied to every row.
        if (typeface == null) {
            typeface = holder.titleView.getTypeface();
        }
        String text = trackInfo.trackInfoBean.track_evaluation;
        holder.titleView.setTypeface(typeface);
        holder.titleView.setText(text);
        // 设置点击切换item显示状态
        int colorCheck = Utils.isPad(context) ? R.drawable.long_sentence_index_bg_check_pad : R.drawable.long_sentence_index_bg_check;
        int color = Utils.isPad(context) ? R.drawable.long_sentence_index_bg_pad : R.drawable.long_sentence_index_bg;
        holder.indexView.setBackgroundResource(trackInfo.isItemCheck ? colorCheck : color);
        holder.rootView.setBackgroundResource(trackInfo.isItemCheck ? R.drawable.long_sentence_item_bg_check : R.drawable.long_sentence_item_bg);
        // The lambda keeps the position from this bind; the handler relies on a rebind after list
        // changes to refresh it.
        holder.itemView.setOnClickListener(v -> handleItemClick(trackInfo, position, context, v));
        //长句评测
        if (trackInfo.isEvaluation) {
            holder.evaluationWidgets.setOnEvaluationProgressIconClickListener(new FollowLongEvaluationWidgets.OnEvaluationProgressIconClickListener() {
                @Override
                public void onClick() {
                    // Tapping the progress icon ends the recording through the same one-shot guard
                    // used elsewhere.
                    stopEvaluationIfRunning();
                }
            });
            holder.titleView.setVisibility(View.VISIBLE);
            holder.longGroup.setVisibility(View.GONE);
            holder.scoreExpandGroup.setVisibility(View.GONE);
            holder.evaluationWidgets.setVisibility(View.VISIBLE);
            holder.evaluationWidgets.showLottieView();
            // Cleared before starting so that the progress icon or another caller can stop this
            // new evaluation.
            evaluationStopped = false;
            mediator.startEvaluation(trackInfo.trackInfoBean.track_evaluation, 0L, Boolean.FALSE);
            // The countdown length comes from the mediator, so the widget and the evaluation time
            // out together.
            holder.evaluationWidgets.startCountDown(mediator.getMaxEvaluationDuration());
            if (itemListener != null) {
                itemListener.onStopPlay();
            }
            // Posted so the highlight and the scroll run after this row is laid out; itemListener
            // is used here without the null check above.
            holder.itemView.post(new Runnable() {
                @Override
                public void run() {
                    itemListener.onShowHollow(holder.itemView);
                    itemListener.smoothScroll(position);
                }
            });
        } else {
            holder.evaluationWidgets.setVisibility(View.GONE);
        }

        //展开评测结果
        if (trackInfo.scoreDetail != null && !trackInfo.isEvaluation && trackInfo.isExpand) {
            holder.scoreExpandGroup.setVisibility(View.GONE);
            holder.recordPlayIcon.setImageResource(trackInfo.isPlaying ? R.drawable.recite_result_pause : R.drawable.recite_result_play);
            // A playing row starts its voice animation and records its position; a non-playing row
            // stops the animation only if it is the position that was last playing, so a rebind of
            // another row does not stop it.
            if (trackInfo.isPlaying) {
                holder.recordVoiceView.setBackgroundResource(R.drawable.recite_voice_animation);
                voiceAnimation = (AnimationDrawable) holder.recordVoiceView.getBackground();
                voiceAnimation.start();
                playingIndex = position;
            } else {
                if (voiceAnimation != null && playingIndex == position) {
                    voiceAnimation.stop();
                    if (holder.recordVoiceView != null) {
                        holder.recordVoiceView.setBackgroundResource(R.drawable.recite_result_voice);
                    }
                }
            }

            if (holder.longAgainView != null) {
                holder.longAgainView.setOnClickListener(v -> handleReevaluateClick(trackInfo, position, context, v));
            }
            if (holder.longRecordView != null) {
                // The replay button looks disabled when the recording file is missing or invalid;
                // its click still goes to handlePlayClick, which ignores it in that case.
                holder.longRecordView.setBackgroundResource(FollowLongSentenceAdapter.isLocalFileValid(trackInfo) ? R.drawable.bg_follow_again_selector : R.drawable.bg_follow_again_disable);
                holder.longRecordView.setOnClickListener(v -> handlePlayClick(trackInfo, v));
            }
            if (holder.longRecyclerView != null) {
                holder.titleView.setVisibility(View.GONE);
                holder.longGroup.setVisibility(View.VISIBLE);
                // Scales the limits from a 375x667 reference screen, e.g. a 750x1334 screen gives
                // max height 600 and max width 500.
                int maxHeight = (int) (Utils.getScreenSize(context)[1] * 300.0F / 667.0F);
                holder.longRecyclerView.setMaxHeight(maxHeight);
                int maxWidth = (int) (Utils.getScreenSize(context)[0] * 250.0F / 375.0F);
                holder.longRecyclerView.setMaxWidth(maxWidth);
            }
            EvalResult evalResult = new EvalResult();
            evalResult.score = trackInfo.score;
            evalResult.integrity = trackInfo.integrity;
            evalResult.fluency = trackInfo.fluencyOverall;
            evalResult.pron = trackInfo.accuracy;
            List<WordBean> evalList = new ArrayList<>();
            // scoreDetail and wordDetail are parallel underscore-joined lists, e.g. "90_75" with
            // "Hello_world" gives (Hello,90) and (world,75). Each score part must parse as an int,
            // and wordDetail needs at least as many parts as scoreDetail.
            String[] score = trackInfo.scoreDetail.split("_");
            String[] word = trackInfo.wordDetail.split("_");
            for (int k = 0; k < score.length; k++) {
                int s = Integer.parseInt(score[k]);
                String w = word[k];
                evalList.add(k, new WordBean(w, s));
            }
            final EvaluationWordAdapter recordWordAdapter = new EvaluationWordAdapter(evalList, evalResult);
            layoutManager = new FlexboxLayoutManager(context);
            layoutManager.setFlexDirection(FlexDirection.ROW);
            layoutManager.setFlexWrap(FlexWrap.WRAP);
            layoutManager.setJustifyContent(JustifyContent.CENTER);
            // Only the checked row passes the shared scoreTextViews to its word adapter, cleared
            // first so that the list holds only that row's views.
            if (trackInfo.isItemCheck) {
                scoreTextViews.clear();
                recordWordAdapter.scoreViews = scoreTextViews;
            }
            holder.longRecyclerView.setLayoutManager(layoutManager);
            holder.longRecyclerView.setAdapter(recordWordAdapter);

            // Lifting a finger on the word list also clicks the item. Returning false leaves
            // scrolling to the list.
            holder.longRecyclerView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    int action = event.getAction();
                    switch (action) {
                        case MotionEvent.ACTION_DOWN:
                            break;
                        case MotionEvent.ACTION_UP:
                            holder.itemView.performClick();
                    }
                    return false;
                }
            });
            if (holder.longScoreView != null) {
                // The score is truncated to an int for the star view, e.g. 87.6 shows as 87.
                holder.longScoreView.setScore((int) evalResult.score);
            }
            // The three sub-scores are shown with a "%" unit and their localized labels.
            holder.fluencyView.setRecordScore(evalResult.fluency, "%", context.getResources().getString(R.string.record_score_type_fluency));
            holder.integrityView.setRecordScore(evalResult.integrity, "%", context.getResources().getString(R.string.record_score_type_integrity));
            holder.accuracyView.setRecordScore(evalResult.pron, "%", context.getResources().getString(R.string.record_score_type_pron));
            //居中评测结果
        } else if (trackInfo.scoreDetail != null && !trackInfo.isExpand) {
            // Maps the score to one of seven star icons; a status not listed here leaves the
            // previous icon in place.
            Utils.STAR_STATUS starStatus = Utils.getStarStatus(trackInfo.score);
            switch (starStatus) {
                case STAR0:
                    holder.scoreIcon.setImageResource(R.drawable.recite_star_zero);
                    break;
                case STAR05:
                    holder.scoreIcon.setImageResource(R.drawable.recite_star_half);
                    break;
                case STAR10:
                    holder.scoreIcon.setImageResource(R.drawable.recite_star_one);
                    break;
                case STAR15:
                    holder.scoreIcon.setImageResource(R.drawable.recite_star_onehalf);
                    break;
                case STAR20:
                    holder.scoreIcon.setImageResource(R.drawable.recite_star_two);
                    break;
                case STAR25:
                    holder.scoreIcon.setImageResource(R.drawable.recite_star_twohalf);
                    break;
                case STAR30:
                    holder.scoreIcon.setImageResource(R.drawable.recite_star_three);
                    break;
            }
            // Uses the same screen-scaled limits as the expanded list.
            if (holder.scoreTitleList != null) {
                int maxHeight = (int) (Utils.getScreenSize(context)[1] * 300.0F / 667.0F);
                holder.scoreTitleList.setMaxHeight(maxHeight);
                int maxWidth = (int) (Utils.getScreenSize(context)[0] * 250.0F / 375.0F);
                holder.scoreTitleList.setMaxWidth(maxWidth);
            }
            EvalResult evalResult = new EvalResult();
            evalResult.score = trackInfo.score;
            evalResult.integrity = trackInfo.integrity;
            evalResult.fluency = trackInfo.fluencyOverall;
            evalResult.pron = trackInfo.accuracy;
            List<WordBean> evalList = new ArrayList<>();
            String[] score = trackInfo.scoreDetail.split("_");
            String[] word = trackInfo.wordDetail.split("_");
            for (int k = 0; k < score.length; k++) {
                int s = Integer.parseInt(score[k]);
                String w = word[k];
                evalList.add(k, new WordBean(w, s));
            }
            final EvaluationWordAdapter recordWordAdapter = new EvaluationWordAdapter(evalList, evalResult);
            layoutManager = new FlexboxLayoutManager(context);
            layoutManager.setFlexDirection(FlexDirection.ROW);
            layoutManager.setFlexWrap(FlexWrap.WRAP);
            layoutManager.setJustifyContent(JustifyContent.CENTER);
            if (trackInfo.isItemCheck) {
                scoreTextViews.clear();
                recordWordAdapter.scoreViews = scoreTextViews;
            }
            holder.scoreTitleList.setLayoutManager(layoutManager);
            holder.scoreTitleList.setAdapter(recordWordAdapter);
            // As with the expanded list, lifting a finger here clicks the whole item, which
            // expands it through handleItemClick.
            holder.scoreTitleList.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    int action = event.getAction();
                    switch (action) {
                        case MotionEvent.ACTION_DOWN:
                            break;
                        case MotionEvent.ACTION_UP:
                            holder.itemView.performClick();
                    }
                    return false;
                }
            });
            holder.scoreExpandGroup.setVisibility(View.VISIBLE);
            holder.titleView.setVisibility(View.GONE);
            holder.longGroup.setVisibility(View.GONE);
            holder.evaluationWidgets.setVisibility(View.GONE);
        } else { //原始状态
            holder.scoreExpandGroup.setVisibility(View.GONE);
            holder.titleView.setVisibility(View.VISIBLE);
            holder.longGroup.setVisibility(View.GONE);
        }
    }

    /**
     * Static accessor for the listener of a given adapter.
     */
    public static ItemActionListener getListener(FollowLongSentenceAdapter adapter) {
        return adapter.itemListener;
    }

    /**
     * Toggles playback on the item with the matching track_id and marks it checked, while every
     * other item stops playing and is unchecked. It then tells the listener and rebinds every row.
     * It returns early when there is no listener or item, or when the recording file is invalid.
     * Every path ends with the analytics click call.
     */
    @SensorsDataInstrumented
    public final void handlePlayClick(final FollowReadTrackInfo trackInfo, View v) {
        if (itemListener == null || trackInfo == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (!FollowLongSentenceAdapter.isLocalFileValid(trackInfo)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        for (final FollowReadTrackInfo info : trackInfos) {
            if (info.trackInfoBean.track_id == trackInfo.trackInfoBean.track_id) {
                trackInfo.isPlaying = !trackInfo.isPlaying;
                trackInfo.isItemCheck = true;
            } else {
                info.isPlaying = false;
                info.isItemCheck = false;
            }
        }

        itemListener.onItemPlay(trackInfo);


        // A full rebind is needed because the row that was playing and the newly playing row both
        // have to update their animations.
        notifyDataSetChanged();

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Selects an item. Fast repeat clicks, clicks on an already checked item that has a result,
     * and clicks on an item that is being evaluated are ignored. An item without a result is put
     * into evaluation, which its rebind then starts. An item with a result is expanded. Every
     * other item is unchecked, its evaluation flag cleared and the row rebound.
     */
    @SensorsDataInstrumented
    public final void handleItemClick(final FollowReadTrackInfo trackInfo, int position, Context context, View v) {
        if (Utils.isFastClick()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (trackInfo.scoreDetail != null && trackInfo.isItemCheck) { //展开
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (itemListener == null || trackInfo.isEvaluation) {//评测中 不支持切换
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        for (final FollowReadTrackInfo info : trackInfos) {
            if (info.trackInfoBean.track_id == trackInfo.trackInfoBean.track_id) {
                trackInfo.isItemCheck = true;
                if (trackInfo.scoreDetail == null) {
                    trackInfo.isEvaluation = true;
                    trackInfo.isPlaying = false; //立即评测时停止播放
                } else {
                    trackInfo.isExpand = true;
                }
            } else {
                info.isItemCheck = false;
                // Other items keep playing only when the clicked item already has a result, so
                // starting a new recording always silences other playback.
                if (trackInfo.scoreDetail == null) {
                    info.isPlaying = false;
                }
                info.isEvaluation = false;
                notifyItemChanged(trackInfos.indexOf(info));
            }
        }
        itemListener.onItemClick(trackInfo, position);
        // An evaluating row scrolls itself from the posted runnable in onBindViewHolder, so the
        // scroll is only requested here for expand clicks.
        if (!trackInfo.isEvaluation) {
            itemListener.smoothScroll(position);
        }

        // The clicked row is rebound last, after every flag has been set, so its bind sees the
        // final state.
        notifyItemChanged(trackInfos.indexOf(trackInfo));
        //智能拆分长句评测上报
        if (container != null) {
            if (trackInfo.isEvaluation && container instanceof DyMagicClickReadController) {
                BookEventRecorder.getInstance().recordEvent(context, ((DyMagicClickReadController) container).getBookId(),"智能拆分长句评测",trackInfo.mainTrackInfo.track_id+"_"+trackInfo.longIndex);

            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Re-records an item from its expanded result: the clicked item is checked, set to evaluating
     * and stopped, and every other item is fully cleared and rebound. isExpand stays set, so the
     * rebind enters the evaluation branch, not either result branch.
     */
    @SensorsDataInstrumented
    public final void handleReevaluateClick(final FollowReadTrackInfo trackInfo, int position, Context context, View v) {
        if (Utils.isFastClick()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (itemListener != null && trackInfo != null) {
            for (final FollowReadTrackInfo info : trackInfos) {
                if (info.trackInfoBean.track_id == trackInfo.trackInfoBean.track_id) {
                    trackInfo.isItemCheck = true;
                    trackInfo.isEvaluation = true;
                    trackInfo.isPlaying = false;
                } else {
                    trackInfo.isPlaying = false;
                    info.isItemCheck = false;
                    info.isPlaying = false;
                    info.isEvaluation = false;
                    notifyItemChanged(trackInfos.indexOf(info));
                }
            }
            itemListener.onItemClick(trackInfo, position);

            // Rebinding the clicked row starts the new evaluation.
            notifyItemChanged(trackInfos.indexOf(trackInfo));

            //智能拆分长句再次评测上报
            if (container != null && container instanceof DyMagicClickReadController) {
                BookEventRecorder.getInstance().recordEvent(context, ((DyMagicClickReadController) container).getBookId(),"智能拆分长句再次评测",trackInfo.mainTrackInfo.track_id+"_"+trackInfo.longIndex);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * Caches the row's views once per holder. A view whose id is missing from the layout stays
     * null, and some, such as longRecordView and longRecyclerView, are null-checked before use.
     */
    public final class LongSentenceViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout rootView;
        public TextView indexView;
        public TextView titleView;
        public ImageView scoreIcon;
        public Group scoreExpandGroup;
        public MaxHeightRecyclerView scoreTitleList;
        public MaxHeightRecyclerView longRecyclerView;
        public StarScoreView longScoreView;
        public RecordScoreTextView fluencyView;
        public RecordScoreTextView accuracyView;
        public RecordScoreTextView integrityView;
        public Group longGroup;
        public ImageView recordVoiceView;
        public TextView longRecordView;
        public TextView longAgainView;
        public ImageView recordPlayIcon;
        public FollowLongEvaluationWidgets evaluationWidgets;

        public LongSentenceViewHolder(View itemView) {
            super(itemView);
            rootView = itemView.findViewById(R.id.rootView);
            titleView = itemView.findViewById(R.id.title);
            indexView = itemView.findViewById(R.id.tvIndex);
            scoreIcon = itemView.findViewById(R.id.tvScore);
            scoreExpandGroup = itemView.findViewById(R.id.score_expand_group);
            scoreTitleList = itemView.findViewById(R.id.score_title_rv);
            longRecyclerView = itemView.findViewById(R.id.long_recycler);
            longScoreView = itemView.findViewById(R.id.long_score);
            integrityView = itemView.findViewById(R.id.follow_read_tv_integrity);
            accuracyView = itemView.findViewById(R.id.follow_read_tv_accuracy);
            fluencyView = itemView.findViewById(R.id.follow_read_tv_fluency);
            longGroup = itemView.findViewById(R.id.long_group);
            recordVoiceView = itemView.findViewById(R.id.long_record_voice);
            longRecordView = itemView.findViewById(R.id.long_record);
            longAgainView = itemView.findViewById(R.id.long_again);
            recordPlayIcon = itemView.findViewById(R.id.long_record_play_icon);
            evaluationWidgets = itemView.findViewById(R.id.follow_new_evaluation);
        }


    }

}

/*
 * Lets the user mark a start and an end audio track on the book pages, then loops playback between
 * them. While the controller's book state is 5, handleTrackClick fills repeatTracks, ordering the
 * two entries by page position and then by each track's place in the page's track list. When the
 * state becomes 2, onBookStateChanged plays from the first entry, and continueRepeat works out
 * what follows the current play track: the next entry, the next page, or a jump back to the start.
 * Most playback steps are posted on one Handler with an 800 ms delay and go through
 * seekRepeatTrack, which plays only while the state is 2 and tabRepeatStarted is set. Screen
 * changes are broadcast as NewClickRefreshEvent and NewClickEnergyRefreshEvent on the default
 * EventBus.
 */
package diyi.book.componnet;

import android.content.Context;
import android.graphics.RectF;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.transition.Slide;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import com.bumptech.glide.Glide;
import com.brirafen.lib_tga.TgaHelper;
import com.brirafen.tools.utils.Logger;
import com.jalrorix.commonlib.view.HollowOutShadowView;
import com.jalrorix.commonlib.view.WordForWordTextView;
import com.jalrorix.tools.ThinkingAnalyticsHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import diyi.book.R;
import diyi.book.bean.AbsTrack;
import diyi.book.bean.PagesDTO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tracking.BookEventRecorder;

import jalrorix.booksdk.event.NewClickEnergyRefreshEvent;
import jalrorix.booksdk.event.NewClickRefreshEvent;
import jalrorix.booksdk.view.ClickReadTabView;

import org.greenrobot.eventbus.EventBus;

public abstract class ClickReadBaseComponent extends DyBaseComponent {
    //  复读起点和终点音频
    public List<PagesDTO.TrackInfoBean> repeatTracks = new ArrayList<>();
    /**
     * 复读步骤提示文字
     */
    public WordForWordTextView stepsText;
    /**
     * Hidden when state 5 begins and shown again once the second endpoint has been marked in
     * handleTrackClick.
     */
    public ClickReadTabView startOrPauseTab;
    public ImageView repeatBackIcon;
    public ImageView repeatTipsGif;
    public ImageView modeIcon;
    /**
     * Created in initView, so release and delayedSeekToTrack need initView to have run first. It
     * queues the 800 ms playback steps and the 500 ms range-complete notice, and
     * removeCallbacksAndMessages(null) cancels them all.
     */
    public Handler handler;
    public ConstraintLayout stepLayout;
    /**
     * Set when state 2 starts playback; continueRepeat and seekRepeatTrack act only while it is
     * true.
     */
    public boolean tabRepeatStarted;//按钮复读模式
    /**
     * Mask over the page; addRectF cuts the page's click area out of it, and state 2 hides it.
     */
    public HollowOutShadowView shadowView;


    public ClickReadBaseComponent(Context context) {
        super(context);
    }


    @Override
    public void initView(View view) {
        // The no-argument Handler binds to the looper of the thread running initView, so the
        // delayed steps run on that thread.
        handler = new Handler();
        modeIcon = view.findViewById(R.id.iv_mode);
        stepLayout = view.findViewById(R.id.rl_click_new_step);
        stepsText = view.findViewById(R.id.tv_steps_text);
        startOrPauseTab = view.findViewById(R.id.iv_start_or_pause);
        repeatBackIcon = view.findViewById(R.id.iv_click_new_mode_repeat_back);
        repeatTipsGif = view.findViewById(R.id.iv_repeat_step_tips_gif);
        shadowView = view.findViewById(R.id.shadow_view);
        // Setting a listener makes the mask clickable, so taps on it stop there instead of
        // reaching the views beneath; the handler only logs the click and reports it.
        shadowView.setOnClickListener(v -> onShadowClick(v));
        // First of two prompts; handleTrackClick swaps in the second prompt after the first mark.
        stepsText.setWordForWordString("1.请点击上方点读区选择复读起始位置");
        // Must follow the shadowView lookup, because addRectF adds the rectangle to that view.
        addRectF();
        repeatBackIcon.setOnClickListener(v -> onCancelRepeatClick(v));
    }

    /**
     * 把点读区域的矩形加入蒙层
     */
    private void addRectF() {
        // With no controller there is no page rectangle to cut out, so the mask stays whole.
        if (mController == null) {
            return;
        }
        RectF pagerRectF = mController.getPagerRectF();
        if (pagerRectF != null) {
            shadowView.addRectF(pagerRectF, 0, 0);
        }
    }

    /**
     * 播放音频
     *
     * @param track 音频对象
     */
    public final void playTrack(PagesDTO.TrackInfoBean track) {
        // Stops the current audio before selecting the new track, so two tracks do not overlap.
        mController.stopPlay();
        String track_url = track.track_url;
        Logger.d("RepeatComponent", "playTrackInfo 播放音频: " + track_url);
        mController.selectTrack(track, false);
        // With an empty or null URL the track is still selected but nothing plays: the current
        // play track stays unchanged and no animation event is sent.
        if (!TextUtils.isEmpty(track_url)) {
            mController.getMediaPlayer().playAudio(track_url);
            mController.setCurrentPlayTrack(track);
            // Asks listeners to animate this track on the current page.
            EventBus.getDefault().post(new NewClickRefreshEvent(mController.getCurrentPosition(), "start_track_anim", track));
        }
    }

    /**
     * 是否是所属视频的第一个音频，且该视频的最后一个音频不超过复读终点
     *
     * @param track 音频数据对象
     * @return true 为满足条件
     */
    public final boolean isLastInRelatedVideo(PagesDTO.TrackInfoBean track) {
        // A null track, video or related-track list makes the result false instead of throwing.
        PagesDTO.VideoInfoBean videoInfo = track != null ? track.relatedVideoInfo : null;
        List<PagesDTO.TrackInfoBean> relatedTracks = videoInfo != null ? videoInfo.relatedTracks : null;
        // Expects zero or two entries, because any non-empty list is read at index 1 for the range
        // end.
        PagesDTO.TrackInfoBean repeatEnd = repeatTracks.size() > 0 ? repeatTracks.get(1) : null;
        // Example: the video's tracks have indexes 4, 5 and 6, and the end index is 7. For the
        // track at index 4, the first id matches and 6 <= 7, so the result is true. With an end
        // index of 5 it would be false.
        return repeatEnd != null && relatedTracks != null && relatedTracks.size() > 0 && relatedTracks.get(0).track_id == track.track_id && (relatedTracks.get(relatedTracks.size() - 1).track_index <= repeatEnd.track_index);
    }

    @Override
    public boolean onBackPressed() {
        // In states 2 and 5, back leaves repeat mode through the controller and returns false
        // without running the base handling.
        if (mController.getBookState() == 2 || mController.getBookState() == 5) {
            mController.exitRepeat();
            return false;
        }
        return super.onBackPressed();
    }

    @Override
    public void onBookStateChanged(int state) {
        // State 0 resets, state 2 starts looping, and state 5 starts a new selection; any other
        // state is ignored.
        switch (state) {
            case 0:
                //重置复读
                if (repeatTracks != null) {
                    // Clearing here means the next selection starts from an empty range.
                    repeatTracks.clear();
                }
                if (handler != null) {
                    // Drops every queued playback step and the range-complete notice, so none of
                    // them fires after the reset.
                    handler.removeCallbacksAndMessages(null);
                }
                //通知退出复读
                EventBus.getDefault().post(new NewClickRefreshEvent(mController.getCurrentPosition(), "exit_repeat"));
                EventBus.getDefault().post(new NewClickEnergyRefreshEvent(NewClickEnergyRefreshEvent.EVENT_SINGLE_CONTROL_ENERGY_SHOW, "", 0, true));

                break;

            case 2:
                // With no marked range, state 2 falls back to state 0 and returns before any
                // playback is queued.
                if (repeatTracks.size() == 0) {
                    mController.setBookState(0);
                    return;
                }
                if (shadowView != null) {
                    shadowView.setVisibility(View.GONE);
                }
                EventBus.getDefault().post(new NewClickRefreshEvent(mController.getCurrentPosition(), "hide_repeat_shadow"));
                // Must be set before the queued seek fires, because seekRepeatTrack checks it. If
                // the start lies on another page, resolveTrackPosition turns to that page, queues
                // the start itself and returns null, so the outer delayedSeekToTrack posts a call
                // that does nothing.
                tabRepeatStarted = true;
                // 从复读起点开始播放
                delayedSeekToTrack(resolveTrackPosition(repeatTracks.get(0)));
                EventBus.getDefault().post(new NewClickEnergyRefreshEvent(NewClickEnergyRefreshEvent.EVENT_SINGLE_CONTROL_ENERGY_HIDE, "", 0, true));

                break;

            case 5:
                if (repeatTracks != null) {
                    repeatTracks.clear();
                }
                // Shows the start-marker hint image; the first tap in handleTrackClick switches it
                // to the end-marker image.
                Glide.with(mContext).load(R.drawable.icon_repeat_begin_base).into(repeatTipsGif);
                // The play tab stays hidden until both endpoints are marked.
                startOrPauseTab.setVisibility(View.GONE);
                EventBus.getDefault().post(new NewClickRefreshEvent(mController.getCurrentPosition(), "show_repeat_shadow"));
                EventBus.getDefault().post(new NewClickEnergyRefreshEvent(NewClickEnergyRefreshEvent.EVENT_SINGLE_CONTROL_ENERGY_HIDE, "", 0, true));

                break;


        }
    }

    @Override
    public void onPageChanged(int position, boolean needSeek) {
        super.onPageChanged(position, needSeek);
        // While looping, the mask is hidden again only on returning to the start's page with a
        // full range. While marking (state 5), every page turn shows the mask again.
        if (mController.getBookState() == 2) {
            if (repeatTracks != null && repeatTracks.size() == 2 && position == repeatTracks.get(0).position) {
                EventBus.getDefault().post(new NewClickRefreshEvent(mController.getCurrentPosition(), "hide_repeat_shadow"));
            }
        } else if (mController.getBookState() == 5) {
            //设置复读区间时翻页，显示蒙层
            EventBus.getDefault().post(new NewClickRefreshEvent(mController.getCurrentPosition(), "show_repeat_shadow"));
        }
    }


    @SensorsDataInstrumented
    private static void onShadowClick(View v) {
        Logger.d("RepeatComponent", "shadowView click");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        super.onVisibilityChanged(isVisible, anim);
        // 隐藏或者显示，含滑动动画
        Transition slideTransition = new Slide().addTarget(stepLayout);
        // The Slide targets only stepLayout, so the step panel slides in or out while the mode
        // icon simply appears or disappears.
        TransitionSet set = new TransitionSet();
        set.addTransition(slideTransition);
        // beginDelayedTransition has to run before the visibility changes, because it records the
        // starting state that it then animates from.
        TransitionManager.beginDelayedTransition(mController.getControlView(), set);
        modeIcon.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        stepLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * 播放当前音频的下一条音频
     */
    public final void playTrackFromRepeat(PagesDTO.TrackInfoBean trackInfo) {
        // Same steps as playTrack. continueRepeat posts it directly, without the state check in
        // seekRepeatTrack, for the entry after a video's first track.
        mController.stopPlay();
        String track_url = trackInfo.track_url;
        Logger.d("RepeatComponent", "playTrackInfo 播放音频: " + track_url);
        mController.selectTrack(trackInfo, false);
        if (!TextUtils.isEmpty(track_url)) {
            mController.getMediaPlayer().playAudio(track_url);
            mController.setCurrentPlayTrack(trackInfo);
            EventBus.getDefault().post(new NewClickRefreshEvent(mController.getCurrentPosition(), "start_track_anim", trackInfo));
        }
    }

    /**
     * 播放下一条带视频的音频
     */
    public final void playTrackFromNext(PagesDTO.TrackInfoBean trackInfo) {
        // Same steps as playTrack. continueRepeat posts it directly when the next entry opens a
        // video that runs past the range end.
        mController.stopPlay();
        String track_url = trackInfo.track_url;
        Logger.d("RepeatComponent", "playTrackInfo 播放音频: " + track_url);
        mController.selectTrack(trackInfo, false);
        if (!TextUtils.isEmpty(track_url)) {
            mController.getMediaPlayer().playAudio(track_url);
            mController.setCurrentPlayTrack(trackInfo);
            EventBus.getDefault().post(new NewClickRefreshEvent(mController.getCurrentPosition(), "start_track_anim", trackInfo));
        }
    }

    /**
     * 当前音频播放完成后，继续复读逻辑
     */
    public final void continueRepeat() {
        Logger.i("RepeatComponent", "continueRepeat,tabRepeatStartClick:" + tabRepeatStarted);
        // Returns at once until state 2 has started playback.
        if (!tabRepeatStarted) {
            return;
        }
        // next stays null on every path that queues its own playback or turns the page, and the
        // final delayedSeekToTrack(null) then does nothing.
        PagesDTO.TrackInfoBean track = mController.getCurrentPlayTrack();
        PagesDTO page = mController.getCurrentPage();
        PagesDTO.TrackInfoBean next = null;
        if (repeatTracks != null && repeatTracks.size() > 0) {
            // Index 1 is read whenever the list is non-empty, so the range must hold both
            // endpoints here.
            PagesDTO.TrackInfoBean repeatBeginTrack = repeatTracks.get(0), repeatEndTrack = repeatTracks.get(1);
            if (track != null) {
                PagesDTO.VideoInfoBean videoInfo = track.relatedVideoInfo;
                // Tracks that belong to a video with related tracks take this branch; plain tracks
                // take the else branch near the end.
                if (null != videoInfo && videoInfo.relatedTracks != null && videoInfo.relatedTracks.size() > 0) {
                    List<PagesDTO.TrackInfoBean> trackList = track.relatedVideoInfo.relatedTracks;
                    PagesDTO.TrackInfoBean trackInfoLast = trackList.get(trackList.size() - 1);
                    // Restarts whenever the current index is at or past the end index. Example:
                    // with an end index of 8, a current track at 8 or 9 sends playback back to the
                    // start page.
                    if ((track.track_index == repeatEndTrack.track_index && track.track_index == trackList.get(trackList.size() - 1).track_index)
                            || track.track_index >= repeatEndTrack.track_index) {
                        // Turns to the start page and queues the start track, which plays after
                        // 800 ms if the state still allows it.
                        mController.setPageSimple(repeatBeginTrack.position, true);
                        delayedSeekToTrack(repeatTracks.get(0));
                        Logger.d("RepeatComponent", "findNext 重新开始复读");
                    } else {
                        // Case: the current track is its video's first, and the video runs past
                        // the range end. The entry after it in the page list is checked: beyond
                        // the end means restart, otherwise it plays after 800 ms. Example: the
                        // video covers 3 to 6 and the end is 5, so the entry after 3 plays.
                        if (trackList.get(0).track_index == track.track_index && repeatEndTrack.track_index < trackInfoLast.track_index) {
                            List<PagesDTO.TrackInfoBean> trackInfos = page.track_info;
                            PagesDTO.TrackInfoBean trackInfo = trackInfos.get(trackInfos.indexOf(track) + 1);
                            if (repeatEndTrack.track_index < trackInfo.track_index) {
                                next = resolveTrackPosition(repeatBeginTrack);
                            } else {
                                handler.postDelayed(() -> playTrackFromRepeat(trackInfo), 800);
                            }
                        } else if (page != null && page.track_info != null) {
                            // If the video's last track is not in this page's list, indexOf gives
                            // -1 and the next-page branch below is skipped.
                            int indexLast = trackInfoLast != null ? page.track_info.indexOf(trackInfoLast) : 0;
                            // Case: the current track is both its video's last and the page's
                            // last, and the end lies further on, so the range continues onto later
                            // pages.
                            if (indexLast == page.track_info.size() - 1 && repeatEndTrack.track_index > track.track_index && track.track_index == trackInfoLast.track_index) {
                                if (repeatEndTrack.track_index != track.track_index) {
                                    // The first track of the page returned by findNextTrackPage
                                    // plays directly if it is the range end; otherwise it goes
                                    // through delayedSeekToTrack.
                                    int position = mController.findNextTrackPage(mController.getCurrentPosition());
                                    mController.setPageSimple(position, true);
                                    PagesDTO.TrackInfoBean trackInfoBean = mController.getPage2(position).track_info.get(0);
                                    if (trackInfoBean.track_index == repeatEndTrack.track_index) {
                                        handler.postDelayed(() -> playTrackAfterDelay(trackInfoBean), 800);
                                    } else {
                                        delayedSeekToTrack(mController.getPage2(position).track_info.get(0));
                                    }
                                    Logger.d("RepeatComponent", "findNext 下一页");
                                } else if (repeatBeginTrack.position < mController.getCurrentPosition()) {
                                    mController.setPageSimple(repeatBeginTrack.position, true);
                                    delayedSeekToTrack(repeatTracks.get(0));
                                    Logger.d("RepeatComponent", "findNext 从头开始复读");
                                } else if (repeatBeginTrack.position == mController.getCurrentPosition()) {
                                    next = resolveTrackPosition(repeatBeginTrack);
                                } else {
                                    Logger.d("RepeatComponent", "findNext 返回为空");
                                }
                            } else if (repeatEndTrack.track_index == track.track_index) {
                                if (repeatBeginTrack.position == track.position) {
                                    //继续复读
                                    next = page.track_info.get(page.track_info.indexOf(repeatBeginTrack));
                                } else {
                                    mController.setPageSimple(repeatBeginTrack.position, true);
                                    delayedSeekToTrack(repeatTracks.get(0));
                                    Logger.d("RepeatComponent", "findNext 从头开始复读");
                                }

                            } else {
                                // The end lies after this video's last track. Before the video's
                                // last track, playback steps to the next page entry; after it, to
                                // the entry that follows the video's last track.
                                if (repeatEndTrack.track_index > track.track_index && repeatEndTrack.track_index > trackInfoLast.track_index) {
                                    if (track.track_index < trackInfoLast.track_index) {
                                        PagesDTO.TrackInfoBean trackInfo = page.track_info.get(page.track_info.indexOf(track) + 1);
                                        if (repeatEndTrack.track_index != track.track_index) {
                                            PagesDTO.VideoInfoBean relatedVideoInfo = trackInfo.relatedVideoInfo;
                                            List<PagesDTO.TrackInfoBean> trackInfos = null;
                                            if (relatedVideoInfo != null) {
                                                trackInfos = relatedVideoInfo.relatedTracks;
                                            }
                                            if (trackInfos != null) {
                                                PagesDTO.TrackInfoBean end = trackInfos.get(trackInfos.size() - 1);
                                                // If that entry opens a video that ends after the
                                                // range end, it plays directly after 800 ms and next
                                                // stays null.
                                                if (trackInfos.get(0).track_index == trackInfo.track_index && (repeatEndTrack.track_index < end.track_index)) {
                                                    //语音点读
                                                    handler.postDelayed(() -> playTrackFromNext(trackInfo), 800);
                                                } else {
                                                    next = trackInfo;
                                                }
                                            } else {
                                                next = trackInfo;
                                            }
                                        } else {
                                            next = trackInfo;
                                        }
                                    } else {
                                        // The current track is at or past the video's last, so
                                        // playback resumes at the entry that follows the video's
                                        // last track in page order.
                                        PagesDTO.TrackInfoBean trackInfo = page.track_info.get(page.track_info.indexOf(trackInfoLast) + 1);
                                        if (repeatEndTrack.track_index != track.track_index) {
                                            PagesDTO.VideoInfoBean relatedVideoInfo = trackInfo.relatedVideoInfo;
                                            List<PagesDTO.TrackInfoBean> trackInfos = null;
                                            if (relatedVideoInfo != null) {
                                                trackInfos = relatedVideoInfo.relatedTracks;
                                            }
                                            if (trackInfos != null) {
                                                PagesDTO.TrackInfoBean end = trackInfos.get(trackInfos.size() - 1);
                                                if (trackInfos.get(0).track_index == trackInfo.track_index && (repeatEndTrack.track_index < end.track_index)) {
                                                    //语音点读
                                                    handler.postDelayed(() -> playTrackFromNext(trackInfo), 800);
                                                } else {
                                                    next = trackInfo;
                                                }
                                            } else {
                                                next = trackInfo;
                                            }
                                        } else {
                                            next = trackInfo;
                                        }
                                    }

                                } else if (repeatEndTrack.track_index > track.track_index && repeatEndTrack.track_index < trackInfoLast.track_index) {
                                    if (repeatEndTrack.track_index >= track.track_index + 1) {
                                        next = page.track_info.get(page.track_info.indexOf(track) + 1);
                                    } else {
                                        next = resolveTrackPosition(repeatBeginTrack);
                                    }
                                } else {
                                    // Reached when the end is exactly the video's last track
                                    // index, so playback steps to the next page entry.
                                    next = page.track_info.get(page.track_info.indexOf(track) + 1);
                                }
                            }
                        } else {
                            Logger.d("RepeatComponent", "page或者page.track_info为空，findNext 返回为空");
                        }
                    }
                } else {
                    if (page != null && page.track_info != null) {
                        int index = page.track_info.indexOf(track);
                        // The last track on the page either loops (when it is the end) or moves to
                        // the next page with tracks and queues that page's first track.
                        if (index == page.track_info.size() - 1) {
                            if (repeatEndTrack.track_index == track.track_index) {
                                next = resolveTrackPosition(repeatBeginTrack);
                            } else {
                                int position = mController.findNextTrackPage(mController.getCurrentPosition());
                                mController.setPageSimple(position, true);
                                delayedSeekToTrack(mController.getPage2(position).track_info.get(0));
                                Logger.d("RepeatComponent", "findNext 下一页");
                            }
                        } else {
                            // The candidate is the next page entry, and it is kept as next unless
                            // the check below replaces it with a direct delayed play.
                            next = page.track_info.get(index + 1);
                            PagesDTO.VideoInfoBean relatedVideoInfo;
                            List<PagesDTO.TrackInfoBean> trackInfoBeans;
                            // The assignments inside the condition load the next entry's video and
                            // its track list only when the current track is not the end. A missing
                            // video or list leaves next as the following entry.
                            if (repeatEndTrack.track_index == track.track_index || null == (relatedVideoInfo = next.relatedVideoInfo) || null == (trackInfoBeans = relatedVideoInfo.relatedTracks)) {
                                if (repeatEndTrack.track_index == track.track_index) {
                                    next = resolveTrackPosition(repeatBeginTrack);
                                }
                            } else {
                                PagesDTO.TrackInfoBean end = trackInfoBeans.get(trackInfoBeans.size() - 1);
                                if (trackInfoBeans.get(0).track_index == next.track_index && (repeatEndTrack.track_index < end.track_index)) {
                                    //语音点读
                                    PagesDTO.TrackInfoBean nextTrack = next;
                                    // The value is copied into an effectively final local for the
                                    // lambda. next is then set to null so that the final
                                    // delayedSeekToTrack posts nothing playable.
                                    handler.postDelayed(() -> playTrack(nextTrack), 800);
                                    next = null;
                                }
                            }
                        }
                    } else {
                        Logger.d("RepeatComponent", "page或者page.track_info为空，findNext 返回为空");
                    }
                }
            } else {
                Logger.d("RepeatComponent", "findNext为空");
            }
        } else {
            Logger.d("RepeatComponent", "findNext为空");
        }
        // Runs on every path; a null next reaches seekRepeatTrack and is ignored there.
        delayedSeekToTrack(next);
    }


    @Override
    public void release() {
        // Hides the mode icon and the step panel with the slide, then drops all queued steps; both
        // need initView to have run.
        onVisibilityChanged(false, null);
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 播放指定音频
     *
     * @param track 音频数据对象
     */
    public final void delayedSeekToTrack(PagesDTO.TrackInfoBean track) {
        // Most queued playback goes through seekRepeatTrack, which checks state 2 and
        // tabRepeatStarted again when the 800 ms are up, so a step queued before leaving the mode
        // does nothing.
        handler.postDelayed(() -> seekRepeatTrack(track), 800);
    }

    @SensorsDataInstrumented
    private void onCancelRepeatClick(View v) {
        // The analytics label separates cancelling while marking (state 5) from cancelling during
        // playback.
        if (mController.getBookState() == 5) {
            BookEventRecorder.getInstance().recordEvent(mContext, mController.getBookId(), "取消复读", "设置中取消");
        } else {
            BookEventRecorder.getInstance().recordEvent(mContext, mController.getBookId(), "取消复读", "复读中取消");
        }
        mController.exitRepeat();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 复读区间选定后通知控制器
     */
    private void onRepeatRangeComplete() {
        // Posted 500 ms after the second mark from handleTrackClick, on the handler that a reset
        // clears.
        mController.onRepeatRangeSelected();
    }

    public final void trackRepeatClick(String buttonString) {
        // Adds the button label and the engine type name to the base reading map, then sends them
        // as an nb_app_click event.
        HashMap<String, Object> map = TgaHelper.getReadingBaseMap();
        map.put("button", buttonString);
        map.put("page", mController.getEnginTypeName());
        TgaHelper.trackEvent("nb_app_click", map);
    }

    /**
     * 处理音频点击
     *
     * @param item 音频或者动画数据对象
     */
    public final boolean handleTrackClick(AbsTrack item) {
        // Returns true when the click is used up here (a mark, a toast, the purchase dialog or a
        // delayed play), and false when it is only logged or when playback was stopped for an
        // in-range video track.
        if (item instanceof PagesDTO.TrackInfoBean) {
            List<PagesDTO.TrackInfoBean> trackInfos;
            if (mController.getBookState() == 5) {
                // An unpurchased, locked current page shows the purchase dialog instead of
                // recording a mark.
                if (mController.isNotPurchased() && mController.isCurrentLocked(mController.getCurrentPosition())) {
                    mController.showPurchaseDialog(1);
                    return true;
                }
                PagesDTO.TrackInfoBean trackInfo = (PagesDTO.TrackInfoBean) item;
                trackInfos = repeatTracks;
                if (null != trackInfos) {
                    // Stores the tap's page on the track, so that later ordering and page jumps
                    // can compare positions.
                    trackInfo.position = mController.getCurrentPosition();
                    // Keeps the start at index 0 and the end at index 1: an earlier page goes
                    // first, and on the same page the lower place in the page's track list goes
                    // first. Example: a first mark on page 4 and a second on page 2 puts the
                    // second at index 0.
                    if (trackInfos.size() == 0) {
                        trackInfos.add(trackInfo);
                    } else if (trackInfos.get(0).position < trackInfo.position) {
                        trackInfos.add(trackInfo);
                    } else if (trackInfos.get(0).position > trackInfo.position) {
                        trackInfos.add(0, trackInfo);
                    } else if (trackInfos.get(0).position == trackInfo.position) {
                        PagesDTO page = mController.getCurrentPage();
                        // A missing page or track list treats the new tap as the start; tapping
                        // the same track twice appends it as the end.
                        if (page == null || page.track_info == null || trackInfos.get(0) == null
                                || page.track_info.indexOf(trackInfos.get(0)) > page.track_info.indexOf(trackInfo)) {
                            trackInfos.add(0, trackInfo);
                        } else {
                            trackInfos.add(trackInfo);
                        }
                    }
                    // A third tap makes the size 3, which matches neither branch, so no prompt or
                    // event follows.
                    if (trackInfos.size() == 1) {
                        BookEventRecorder.getInstance().recordEvent(mContext, mController.getBookId(), "复读标记起点", String.valueOf(trackInfo.track_id));
                        trackRepeatClick("复读起始点");
                        stepsText.setWordForWordString("2.请点击上方点读区选择复读结束位置");
                        Glide.with(mContext).load(R.drawable.icon_repeat_end_base).into(repeatTipsGif);
                        EventBus.getDefault().post(new NewClickRefreshEvent(trackInfo.position, "repeat_begin_track", trackInfo));
                    } else if (trackInfos.size() == 2) {
                        BookEventRecorder.getInstance().recordEvent(mContext, mController.getBookId(), "复读标记结束点", String.valueOf(trackInfo.track_id));
                        trackRepeatClick("复读终止点");
                        handler.postDelayed(this::onRepeatRangeComplete, 500);
                        stepsText.setVisibility(View.GONE);
                        startOrPauseTab.setVisibility(View.VISIBLE);
                        repeatTipsGif.setVisibility(View.GONE);
                        EventBus.getDefault().post(new NewClickRefreshEvent(trackInfo.position, "repeat_end_track", trackInfo));
                        ThinkingAnalyticsHelper.createProperties().put("status_name", "复读成功");
                        ThinkingAnalyticsHelper.setup();
                    }

                }
                return true;
            } else if (mController.getBookState() == 2) {
                trackInfos = repeatTracks;
                // Taps outside the start-to-end track_index span, compared without regard to page,
                // get a toast and are used up; an empty range uses up every tap. Example: with a
                // range of 3 to 7, a tap on 9 shows the toast.
                if (trackInfos.size() == 0 || (trackInfos.size() > 0 && ((PagesDTO.TrackInfoBean) item).track_index < trackInfos.get(0).track_index)
                        || (trackInfos.size() > 1 && ((PagesDTO.TrackInfoBean) item).track_index > trackInfos.get(1).track_index)) {
                    mController.showToast2("该部分不在复读选中区域哦");
                    return true;
                }
                if (trackInfos.size() > 1) {
                    PagesDTO.TrackInfoBean repeatEnd = trackInfos.get(1);
                    PagesDTO.TrackInfoBean trackInfo = ((PagesDTO.TrackInfoBean) item);
                    PagesDTO.VideoInfoBean videoInfo = trackInfo.relatedVideoInfo;
                    List<PagesDTO.TrackInfoBean> relatedTracks = null;
                    if (videoInfo != null) {
                        relatedTracks = videoInfo.relatedTracks;
                    }
                    boolean isRelated = relatedTracks != null;
                    // A track that belongs to a video plays itself after 800 ms if the video ends
                    // after the range end. Otherwise playback stops and the method returns false
                    // without logging the click.
                    if (isRelated) {
                        PagesDTO.TrackInfoBean last = relatedTracks.get(relatedTracks.size() - 1);
                        //所属视频的最后一个音频超出复读终点时，延迟播放该音频
                        if (repeatEnd.track_index < last.track_index) {
                            handler.postDelayed(() -> playTrackOnResume(trackInfo), 800);
                            return true;
                        } else {
                            mController.stopPlay();
                            return false;
                        }
                    }
                }
                // In-range plain tracks are logged and then returned as false.
                BookEventRecorder.getInstance().recordEvent(mContext, mController.getBookId(), "点击点读", String.valueOf(((PagesDTO.TrackInfoBean) item).track_id));
                return false;
            }
            return false;
        } else if (item instanceof PagesDTO.VideoInfoBean) {
            // While marking, video taps are used up without playing.
            if (mController.getBookState() == 5) {
                Logger.d("RepeatComponent", "选择复读首尾时，不播放视频");
                return true;
            }
            if (mController.getBookState() == 2) {
                List<PagesDTO.TrackInfoBean> trackInfos = ((PagesDTO.VideoInfoBean) item).relatedTracks;
                if (trackInfos != null && trackInfos.size() > 0) {
                    // A video is rejected only when it lies wholly outside the range, meaning its
                    // first track is after the end or its last track is before the start; a
                    // partial overlap is accepted.
                    if ((trackInfos.get(0).track_index > repeatTracks.get(1).track_index)
                            || (trackInfos.get(trackInfos.size() - 1).track_index < repeatTracks.get(0).track_index)) {
                        mController.showToast2("该部分不在复读选中区域哦");
                        return true;
                    }
                }
            }
            BookEventRecorder.getInstance().recordEvent(mContext, mController.getBookId(), "点击动画", String.valueOf(((PagesDTO.VideoInfoBean) item).video_id));
            return false;
        }else
        if (item instanceof PagesDTO.ControlInfoBean) {
        }
        // Control items and any other item type end here with false.
        return false;
    }


    public final void seekRepeatTrack(PagesDTO.TrackInfoBean track) {
        // Checks every call that arrives through delayedSeekToTrack: a null track, another state
        // or a loop that has not started makes the call do nothing.
        if (track != null && mController.getBookState() == 2 && tabRepeatStarted) {
            mController.playTrackInfo(track);
        }
    }

    /**
     * 复读时，track位置跟当前位置不一样，需要跳转页
     *
     * @param trackInfo 音频数据对象
     * @return 音频数据对象
     */
    public final PagesDTO.TrackInfoBean resolveTrackPosition(PagesDTO.TrackInfoBean trackInfo) {
        // On the same page, returns the track for the caller to play. On another page, it turns to
        // that page, queues repeatTracks.get(0) whichever track was passed, and returns null.
        // Example: start on page 3 while viewing page 5 gives a jump to page 3 and a null result.
        if (trackInfo.position != mController.getCurrentPosition()) {
            mController.setPageSimple(trackInfo.position, true);
            delayedSeekToTrack(repeatTracks.get(0));
            trackInfo = null;
        }

        return trackInfo;
    }

    /**
     * 延迟播放音频
     *
     * @param track 音频对象
     */
    public final void playTrackAfterDelay(PagesDTO.TrackInfoBean track) {
        // Same steps as playTrack; continueRepeat posts it directly when the next page's first
        // track is the range end.
        mController.stopPlay();
        String track_url = track.track_url;
        Logger.d("RepeatComponent", "playTrackInfo 播放音频: " + track_url);
        mController.selectTrack(track, false);
        if (!TextUtils.isEmpty(track_url)) {
            mController.getMediaPlayer().playAudio(track_url);
            mController.setCurrentPlayTrack(track);
            EventBus.getDefault().post(new NewClickRefreshEvent(mController.getCurrentPosition(), "start_track_anim", track));
        }
    }

    /**
     * 复读中点击复读区间内带视频的音频时播放
     *
     * @param track 音频数据对象
     */
    public final void playTrackOnResume(PagesDTO.TrackInfoBean track) {
        // Same steps as playTrack; handleTrackClick posts it for an in-range track whose video
        // runs past the range end.
        mController.stopPlay();
        String track_url = track.track_url;
        Logger.d("RepeatComponent", "playTrackInfo 播放音频: " + track_url);
        mController.selectTrack(track, false);
        if (!TextUtils.isEmpty(track_url)) {
            mController.getMediaPlayer().playAudio(track_url);
            mController.setCurrentPlayTrack(track);
            EventBus.getDefault().post(new NewClickRefreshEvent(mController.getCurrentPosition(), "start_track_anim", track));
        }
    }
}

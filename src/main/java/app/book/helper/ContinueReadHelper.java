/*
 * Drives continuous reading: once started, it plays tracks one after another across pages until
 * the last track page is reached or reading is stopped. Work is queued on ContinueReadHandler as
 * message 0 (check the page), 1 (advance) and 2 (play a track). The media listener queues message
 * 1 800 ms after each play ends. pendingTrack is the shared cursor: playTrackInfo and
 * updateCurrentTrack set it, while checkPage and findNextTrack read it. The running flag gates
 * continueRead and stopContinueRead.
 */
package app.book.helper;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.brirafen.tools.utils.LOG;

import app.audio.MagicMediaPlayHelper;
import diyi.book.bean.AbsTrack;
import diyi.book.bean.PagesDTO;
import diyi.book.componnet.MenuStateManager;
import diyi.book.controller.DyBaseClickReadController;

import java.lang.ref.WeakReference;
import java.util.List;

import tracking.BookEventRecorder;

/**
 * 连读帮助类
 */

public final class ContinueReadHelper {
    public DyBaseClickReadController controller;
    /**
     * The track the sequence is positioned on; for a video it becomes the video's first related
     * track.
     */
    public PagesDTO.TrackInfoBean pendingTrack;
    public Context context;
    public boolean running;
    public final MenuStateManager stateManager;
    /**
     * Created together with this helper so that queued messages call back into it;
     * stopContinueRead drops every queued message.
     */
    public final ContinueReadHandler handler = new ContinueReadHandler(this);

    public ContinueReadHelper(DyBaseClickReadController controller, Context context) {
        this.controller = controller;
        this.context = context;
        stateManager = controller.getComponentStateManager();
    }

    public final MagicMediaPlayHelper.PlayListener mediaListener = new MagicMediaPlayHelper.PlayListener() {
        @Override
        public void onPlayEnd() {
            super.onPlayEnd();
            LOG.i("ContinueReadHelper", "onPlayEnd");
            handler.sendEmptyMessageDelayed(1, 800);
        }
    };

    /**
     * Holds the helper only weakly, so messages still queued after the helper is collected are
     * ignored and do not keep it alive.
     */
    public static final class ContinueReadHandler extends Handler {
        public WeakReference<ContinueReadHelper> helperRef;

        public ContinueReadHandler(ContinueReadHelper helper) {
            this.helperRef = new WeakReference<>(helper);
        }

        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);
            ContinueReadHelper helper = helperRef.get();
            if (helper == null) {
                return;
            }
            if (msg.what == 0) {
                helper.checkPage();
            } else if (msg.what == 1) {
                helper.continueRead();
            } else if (msg.what == 2) {
                helper.playTrackInfo((PagesDTO.TrackInfoBean) msg.obj);
            }
        }
    }

    /**
     * Empty or missing pages are skipped. Until the page reports downloaded, it re-checks every
     * 500 ms. After that it plays pendingTrack if a track with the same id is on this page,
     * otherwise the first track.
     */
    public final void checkPage() {
        LOG.i("ContinueReadHelper", "checkPage");
        PagesDTO page = controller.getCurrentPage();
        if (page == null || page.track_info == null || page.track_info.isEmpty()) {
            controller.goNextTrackPage();
            return;
        }
        if (stateManager.isPageDownloaded()) {
            Message msg = handler.obtainMessage(2);
            if (containsTrack(pendingTrack, page.track_info)) {
                msg.obj = pendingTrack;
            } else {
                msg.obj = page.track_info.get(0);
            }
            handler.sendMessage(msg);
        } else {
            handler.sendEmptyMessageDelayed(0, 500);
        }

    }

    /**
     * Advances after a play ends: first to the next track on this page, otherwise to the next
     * track page. A locked page refreshes the view and shows purchase dialog 3. A next-page index
     * equal to the page count ends reading.
     */
    public final void continueRead() {
        LOG.i("ContinueReadHelper", "continueRead");
        if (!running) {
            return;
        }
        PagesDTO.TrackInfoBean next = findNextTrack(pendingTrack);
        if (next != null) {
            playTrackInfo(next);
            return;
        }
        int nextPageIndex = controller.findNextTrackPage(controller.getCurrentPosition());
        if (controller.isExpPageLocked(nextPageIndex)) {
            controller.refreshView2();
            controller.showPurchaseDialog(3);
            return;
        }
        if (nextPageIndex == controller.getPageCount()) {
            stopContinueRead(false);
        } else {
            controller.goNextTrackPage();
        }
    }

    public final void updateCurrentTrack(AbsTrack track) {
        // Drops any queued advance, so a play-end message from the previous track cannot skip past
        // the track just chosen.
        handler.removeMessages(1);
        if (track instanceof PagesDTO.TrackInfoBean) {
            pendingTrack = (PagesDTO.TrackInfoBean) track;
        } else if (track instanceof PagesDTO.VideoInfoBean) {
            PagesDTO.VideoInfoBean videoInfoBean = (PagesDTO.VideoInfoBean) track;
            if (videoInfoBean.relatedTracks != null && videoInfoBean.relatedTracks.size() > 0) {
                pendingTrack = videoInfoBean.relatedTracks.get(0);
            }
            if (running) {
                controller.clearPlayState();
            }
        }
    }

    public final void playTrackInfo(PagesDTO.TrackInfoBean next) {
        LOG.i("ContinueReadHelper", "playTrackInfo");
        updateCurrentTrack(next);
        String id = next.track_id + "";
        // A track that is the first node of its related video starts that video instead. Track ids
        // are compared as strings against track_node_ids.
        if (next.relatedVideoInfo != null && id.equals(next.relatedVideoInfo.track_node_ids.get(0))) {
            controller.playVideo(next.relatedVideoInfo, true);
        } else {
            controller.playTrackInfo(next);
        }
    }


    /**
     * Tracks related to one video are handled as a group: from the group's first track the search
     * resumes after the group's last track. Example: for page [A, B, C, D] and group [B, C],
     * starting from B or C returns D, and starting from D returns null. A current track not on the
     * page gives index -1, so the first track is returned. current must not be null.
     */
    public final PagesDTO.TrackInfoBean findNextTrack(PagesDTO.TrackInfoBean current) {
        LOG.i("ContinueReadHelper", "findNext");
        PagesDTO page = controller.getCurrentPage();
        if (page != null && page.track_info != null && !page.track_info.isEmpty()) {
            int index;
            if (current.relatedVideoInfo != null && current.relatedVideoInfo.relatedTracks != null
                    && !current.relatedVideoInfo.relatedTracks.isEmpty()) {
                List<PagesDTO.TrackInfoBean> relatedTracks = current.relatedVideoInfo.relatedTracks;
                if (current.track_id == current.relatedVideoInfo.relatedTracks.get(0).track_id) {
                    PagesDTO.TrackInfoBean lastTrack = relatedTracks.get(relatedTracks.size() - 1);
                    index = page.track_info.indexOf(lastTrack);
                    if (index == page.track_info.size() - 1) {
                        return null;
                    } else {
                        return page.track_info.get(index + 1);
                    }
                } else {
                    index = page.track_info.indexOf(current);
                    if (index == page.track_info.size() - 1) {
                        return null;
                    } else {
                        return page.track_info.get(index + 1);
                    }
                }
            } else {
                index = page.track_info.indexOf(current);
                if (index == page.track_info.size() - 1) {
                    return null;
                } else {
                    return page.track_info.get(index + 1);
                }
            }
        }
        return null;
    }

    /**
     * Matches by track_id rather than by reference, so a different object for the same track still
     * counts.
     */
    public static boolean containsTrack(PagesDTO.TrackInfoBean target, List<PagesDTO.TrackInfoBean> tracks) {
        if (target == null || tracks == null || tracks.size() == 0) {
            return false;
        }
        for (PagesDTO.TrackInfoBean track : tracks) {
            if (target.track_id == track.track_id) {
                return true;
            }
        }
        return false;
    }

    /**
     * 开始连读：从当前页起一句接一句地读
     */
    public final void startContinueRead() {
        LOG.i("ContinueReadHelper", "start");
        // running must be set before checkPage so that continueRead accepts the advances that
        // follow.
        running = true;
        controller.getMediaPlayer().addListener(mediaListener);
        checkPage();
    }

    /**
     * 停止连读
     */
    public final void stopContinueRead(boolean animationNeeded) {
        LOG.i("ContinueReadHelper", "stop");
        // Ends a session only once; a second call finds running false and does nothing. The
        // recorded event notes 行为打断 when animationNeeded is true, otherwise 非行为打断.
        if (!running) {
            return;
        }
        controller.setBookState(0);
        BookEventRecorder.getInstance().recordEvent(context, controller.getBookId(), "关闭连读", animationNeeded ? "行为打断" : "非行为打断");
        controller.getMediaPlayer().removeListener(mediaListener);
        controller.resetContinueReadView();
        controller.clearPlayState();
        controller.stopAudio();
        controller.clearHighlight();
        handler.removeCallbacksAndMessages(null);
        stateManager.resetEvenReadTab();
        running = false;
    }
}

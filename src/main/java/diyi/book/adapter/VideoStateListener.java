/*
 * Reacts to player events for one page's video view. It finds the video's data by matching the
 * playing URL against the page holder's videoInfos map. Progress updates fix the video's duration
 * and count a play once progress crosses 80 percent. The ready state starts the track time axis.
 * The ended state finishes the axis, marks the video's tracks done, may schedule the next sequence
 * track and hands off to the holder.
 */
package diyi.book.adapter;

import com.brirafen.tools.utils.CommonLogger;
import com.brirafen.tools.utils.LOG;

import diyi.book.bean.PagesDTO;
import diyi.book.componnet.TrackTimeAxis;
import diyi.book.controller.DyMagicClickReadController;

import jalrorix.booksdk.view.VideoView;

public final class VideoStateListener implements VideoView.OnStateChangeListener {
    public final DyComponentClickReadAdapter.PageViewHolder pageHolder;
    public final VideoView videoView;

    public VideoStateListener(DyComponentClickReadAdapter.PageViewHolder pageHolder, VideoView videoView) {
        this.pageHolder = pageHolder;
        this.videoView = videoView;
    }

    @Override
    public void onPlayerError(Exception e) {
        LOG.e("NewClickReadAdapter-VH", "onPlayerError", e);
        videoView.stop();
        videoView.releaseTexture();

    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // playback ended
        if (playbackState == 4) {
            videoView.releaseTexture();
            if (pageHolder.videoInfos.containsKey(videoView.getUrl())) {
                PagesDTO.VideoInfoBean videoInfo = pageHolder.videoInfos.get(videoView.getUrl());
                videoInfo.globalRect = pageHolder.clickView.getGlobalRect();
                final DyMagicClickReadController controller = pageHolder.pageController;
                TrackTimeAxis timeAxis = controller.trackAnimView;
                if (timeAxis != null) {
                    timeAxis.finish();
                }
                // Every page track whose id, turned into a string, matches any id in
                // track_node_ids is marked finished. The numeric track_id is compared as text, so
                // 12 matches "12".
                if (videoInfo.track_node_ids != null && !videoInfo.track_node_ids.isEmpty()) {
                    for (String clickId : videoInfo.track_node_ids) {
                        for (PagesDTO.TrackInfoBean trackInfo : controller.getCurrentPage().track_info) {
                            if (("" + trackInfo.track_id).equals(clickId)) {
                                controller.getBookStatusHelper().markTrackFinished(trackInfo);
                            }
                        }
                    }
                    // Only the last listed id decides sequencing. The first page track with that
                    // id and is_sequence_play set schedules the next track unless the cube engine
                    // is in use, and the search stops there either way.
                    String lastTrackId = videoInfo.track_node_ids.get(videoInfo.track_node_ids.size() - 1);
                    for (final PagesDTO.TrackInfoBean trackInfo : controller.getCurrentPage().track_info) {
                        if (("" + trackInfo.track_id).equals(lastTrackId) && trackInfo.is_sequence_play) {
                            if (!controller.isCubeMagicEngine()) {
                                controller.scheduleNextTrack(trackInfo);
                            }
                            break;
                        }
                    }
                }

                controller.getEnergyHelper().showEnergyAnimation(videoInfo, "click_read");
                pageHolder.onVideoEnded(videoInfo);
            }
        } else if (playbackState == 3) {
            // ready to play
            TrackTimeAxis timeAxis = pageHolder.pageController.trackAnimView;
            if (timeAxis != null) {
                timeAxis.start();
            }
        }
    }

    @Override
    public void playUpdate(long playTime, long bufferedPosition, long totalTime) {
        if (pageHolder.videoInfos.containsKey(videoView.getUrl())) {
            PagesDTO.VideoInfoBean videoInfo = pageHolder.videoInfos.get(videoView.getUrl());
            // Computed once per video info; later updates keep the first rect.
            if (videoInfo.globalRect == null) {
                videoInfo.globalRect = pageHolder.clickView.getGlobalRect();
            }
            DyMagicClickReadController controller = pageHolder.pageController;
            // This runs once per video info, because video_duration becomes nonzero here. For
            // example, totalTime 12500 ms stores 12.5 seconds, while the time axis gets the value
            // in milliseconds.
            if (videoInfo.relatedTracks != null && videoInfo.relatedTracks.size() > 0
                    && videoInfo.video_duration == 0 && totalTime > 0) {
                CommonLogger.INSTANCE.commonLogger("url:" + videoInfo.video_url + "，totalTime:" + totalTime);
                videoInfo.video_duration = totalTime / 1000f;
                TrackTimeAxis timeAxis = controller.trackAnimView;
                if (timeAxis != null) {
                    timeAxis.setDuration(totalTime);
                    timeAxis.start();
                }
            }
            long lastPlayTime = 0;
            // playRecords keeps the last reported position per video_id; a missing entry counts as
            // 0.
            if (controller.getEnergyHelper().playRecords.containsKey(videoInfo.video_id + "")) {
                lastPlayTime = controller.getEnergyHelper().playRecords.get(videoInfo.video_id + "");
            }
            controller.getEnergyHelper().playRecords.put(videoInfo.video_id + "", playTime);
            // Counts a play only on the update that crosses 80 percent. With totalTime 10000 the
            // mark is 8000, so a move from 7900 to 8100 counts and the next update from 8100 does
            // not. Seeking back below the mark lets it count again.
            if (lastPlayTime < totalTime * 4 / 5 && playTime >= totalTime * 4 / 5) {
                controller.getEnergyHelper().addClickCount(videoInfo);
            }
        }
    }
}

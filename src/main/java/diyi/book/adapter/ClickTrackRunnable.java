/*
 * Deferred task that asks a page holder's controller to play a video's track. It reads the
 * controller and the video's isClick flag only when it runs, and does nothing if the holder has no
 * controller by then.
 */
package diyi.book.adapter;

import diyi.book.bean.PagesDTO;
import diyi.book.controller.DyMagicClickReadController;

public final class ClickTrackRunnable implements Runnable {
    public final DyComponentClickReadAdapter.PageViewHolder pageHolder;
    public final PagesDTO.VideoInfoBean videoInfo;

    public ClickTrackRunnable(DyComponentClickReadAdapter.PageViewHolder pageHolder, PagesDTO.VideoInfoBean videoInfo) {
        this.pageHolder = pageHolder;
        this.videoInfo = videoInfo;
    }

    @Override
    public void run() {
        DyMagicClickReadController controller = pageHolder.pageController;
        if (controller != null)
            controller.playTrack(videoInfo, videoInfo.isClick);
    }
}

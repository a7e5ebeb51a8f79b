package app.book.helper;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.example.exoaudioplayer.video.fragment.VideoFragment;
import com.example.exoaudioplayer.video.model.MediaBuilder;

import core.book.bean.ControlInfoEnergyCombinationBean;
import diyi.book.bean.PagesDTO;
import diyi.book.controller.DyBaseClickReadController;
import diyi.book.videoQuestion.helper.DyFragmentVideoInteractHelper;
import diyi.book.views.DyComponentClickReadActivity;
import kotlin.Unit;

/**
 * A page's micro-lesson (微课) video: played in its frame on the page or full screen, with its
 * pop-up questions and the credits they earn.
 */
public class DyComponentClickReadWkHelper {

    public final DyBaseClickReadController controller;
    public final DyComponentClickReadActivity activity;
    public VideoFragment mVideoFragment;
    public PagesDTO.ControlInfoBean playingControl;

    public DyComponentClickReadWkHelper(DyBaseClickReadController controller, DyComponentClickReadActivity activity) {
        this.controller = controller;
        this.activity = activity;
    }

    /** Plays the control's video inside videoLayout, full screen at once when asked. */
    public void initVideoFragment(PagesDTO.ControlInfoBean control, ViewGroup videoLayout, boolean fullScreen, boolean showEnergy) {
        releaseVideoFragment();
        if (control == null || videoLayout == null || activity == null) return;
        if (videoLayout.getId() == View.NO_ID) videoLayout.setId(View.generateViewId());
        playingControl = control;
        MediaBuilder media = new MediaBuilder.Builder()
                .setUri(control.getDetail("视频播放地址"))
                .setTitle(control.getDetail("标题"))
                .setAutoPlay(true)
                .build();
        VideoFragment fragment = new VideoFragment(media);
        DyFragmentVideoInteractHelper interactHelper = controller.getVideoInteractHelper();
        // Once the player exists, the video's questions (if it has any) follow its position.
        fragment.onPlayerReadyListener = () -> {
            interactHelper.initWkFragmentLoadData(control, null, showEnergy, res -> {
                if (res != null) interactHelper.playVideoProgressChangeListener(interactHelper.videoFragmentCallback(fragment), res.getVideo_id(), null);
                return Unit.INSTANCE;
            });
            if (fullScreen) fragment.videoView.startFullScreen();
        };
        mVideoFragment = fragment;
        controller.getVideoInteractHelper().receiveDyComponentClickReadWkHelper(this);
        activity.getSupportFragmentManager().beginTransaction().replace(videoLayout.getId(), fragment).commitAllowingStateLoss();
    }

    public void toggleFullScreen() {
        if (mVideoFragment == null || mVideoFragment.videoView == null) return;
        if (mVideoFragment.videoView.isFullScreen()) {
            mVideoFragment.videoView.stopFullScreen();
        } else {
            mVideoFragment.videoView.startFullScreen();
        }
    }

    public void releaseVideoFragment() {
        if (mVideoFragment == null) return;
        FragmentManager fm = activity.getSupportFragmentManager();
        if (!fm.isDestroyed()) fm.beginTransaction().remove(mVideoFragment).commitAllowingStateLoss();
        mVideoFragment = null;
        playingControl = null;
    }

    /** The credits still to be had for the video's questions, shown over the playing control. */
    public void showEnergyInvalidateView(PagesDTO.ControlInfoBean control) {
        if (control != null) {
            controller.getEnergyHelper().showEnergyAnimation(control, DyComponentEnergyHelper.STUDY_VIDEO_TYPE_CHILD);
        }
    }

    /** A question in the video answered: its credits go to the video's control. */
    public void addEnergyMagicClassChild(ControlInfoEnergyCombinationBean bean, int energy) {
        if (bean == null) return;
        bean.setEnergy(energy);
        controller.getEnergyHelper().postEnergy(bean.getControlInfo(), energy, true,
                DyComponentEnergyHelper.STUDY_VIDEO_TYPE_CHILD, bean.getMXueFenControlInfo());
    }
}

package com.example.exoaudioplayer.video.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.example.exoaudioplayer.video.base.VideoView;
import com.example.exoaudioplayer.video.component.PlayerControlView;
import com.example.exoaudioplayer.video.component.PlayerGestureView;
import com.example.exoaudioplayer.video.component.PlayerInteractView;
import com.example.exoaudioplayer.video.component.PlayerNodeInfoView;
import com.example.exoaudioplayer.video.component.PlayerPrepareView;
import com.example.exoaudioplayer.video.component.StandardMediaController;
import com.example.exoaudioplayer.video.model.MediaBuilder;
import com.example.exoaudioplayer.video.model.NodeInfo;

import java.util.List;

import diyi.book.databinding.PlayerLayoutFragmentBinding;

/**
 * A video with its controls (standard controller with the control bar, the prepare and gesture
 * views, the text nodes and the layer the pop-up questions go in). onPlayerReadyListener runs once
 * these exist; the video starts at once only when the builder says autoPlay.
 */
public class VideoFragment extends Fragment {

    public interface OnPlayerReadyListener {
        void onPlayerReady();
    }

    public VideoView<?> videoView;
    public StandardMediaController controller;
    public PlayerControlView controlView;
    public PlayerInteractView videoInteractLayout;
    public PlayerNodeInfoView nodeInfoView;
    public OnPlayerReadyListener onPlayerReadyListener;
    private final MediaBuilder mBuilder;
    private List<NodeInfo> mVideoTextList;

    public VideoFragment(MediaBuilder builder) {
        mBuilder = builder;
    }

    /** Only the system re-creating it calls this: the builder went with the old page (no Bundle holds it). */
    public VideoFragment() {
        this(null);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mBuilder == null) {
            // A re-created copy has nothing to play, so it goes (its page adds a new one to play again).
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            return null;
        }
        PlayerLayoutFragmentBinding binding = PlayerLayoutFragmentBinding.inflate(inflater, container, false);
        Context context = inflater.getContext();
        videoView = binding.player;
        controller = new StandardMediaController(context);
        controlView = new PlayerControlView(context);
        videoInteractLayout = new PlayerInteractView(context);
        nodeInfoView = new PlayerNodeInfoView(context);
        controller.addControlComponent(new PlayerPrepareView(context), controlView, new PlayerGestureView(context), nodeInfoView, videoInteractLayout);
        controller.setThumbImg(mBuilder.thumbnail);
        if (mVideoTextList != null) nodeInfoView.setData(mVideoTextList);
        videoView.setVideoController(controller);
        videoView.setUrl(mBuilder.uri);
        videoView.presetDuration = mBuilder.duration * 1000;
        videoView.skipPositionWhenPlay(mBuilder.seekTime * 1000);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (onPlayerReadyListener != null) onPlayerReadyListener.onPlayerReady();
        if (mBuilder.autoPlay) videoView.start();
    }

    /** The text nodes shown along the video (before or after the view exists). */
    public void setVideoTextList(List<NodeInfo> list) {
        mVideoTextList = list;
        if (nodeInfoView != null && list != null) nodeInfoView.setData(list);
    }

    public void setPlayWhenReady(boolean play) {
        if (videoView == null) return;
        if (play) videoView.start();
        else videoView.pause();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoView != null) videoView.pause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (videoView != null) videoView.release();
    }
}

/*
 * Shows timeline node text over the player, but only while the recorded player state is 11. When
 * isFullScreen is passed, a pop box shows the text of the latest node already reached, plus the
 * current and total time. Otherwise, a bubble with an arrow sits above the seek bar and points at
 * the next upcoming node. The host calls attach to bind the views and the control wrapper, then
 * setData with the node list, then updateNodeInfo on each position change. updateNodeInfo posts
 * positionBubble so that placement uses the bubble's width after its new text is applied.
 */
package com.example.exoaudioplayer.video.component;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.exoaudioplayer.video.controller.ControlWrapperI;
import com.example.exoaudioplayer.video.controller.IControlComponent;
import com.example.exoaudioplayer.video.model.NodeInfo;
import com.jalrorix.util.Utils;

import diyi.book.R;

import java.util.List;

import media.MediaFormatUtils;

/**
 * 泡泡
 */

public class PlayerNodeInfoView extends FrameLayout implements IControlComponent {


    /**
     * Starts at 10, so updateNodeInfo keeps the view hidden until onPlayerStateChanged reports 11.
     */
    public int playerState = 10;
    /**
     * These view fields are filled in attach and stay null before it, so updateNodeInfo must not
     * run before attach.
     */
    public View popView;
    public TextView contentView;
    public View timeView;
    public TextView currentTimeView;
    public TextView totalTimeView;
    public TextView bubbleView;
    public View bubbleArrowView;

    public ControlWrapperI controlWrapper;
    /**
     * Each node's node_time is compared in seconds against the millisecond position divided by
     * 1000.
     */
    public List<NodeInfo> nodeInfoList;

    /**
     * Every constructor starts the view hidden and inflates the layout into this frame; the child
     * lookups wait for attach.
     */
    public PlayerNodeInfoView(@NonNull Context context) {
        super(context);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.player_layout_node_info_view, this, true);
    }

    public PlayerNodeInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.player_layout_node_info_view, this, true);
    }

    public PlayerNodeInfoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.player_layout_node_info_view, this, true);
    }

    @Override
    public void attach(@NonNull ControlWrapperI controlWrapper) {
        // The wrapper supplies the total duration used for the time label and the bubble offset.
        this.controlWrapper = controlWrapper;
        popView = findViewById(R.id.pop);
        contentView = findViewById(R.id.content);
        timeView = findViewById(R.id.timeView);
        currentTimeView = findViewById(R.id.currentTime);
        totalTimeView = findViewById(R.id.totalTime);
        bubbleView = findViewById(R.id.bubble);
        bubbleArrowView = findViewById(R.id.bubbleArrow);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        this.playerState = playerState;
        // Any state other than 11 hides the view at once; reporting 11 does not show it, and the
        // next updateNodeInfo call decides.
        if (playerState != 11) {
            setVisibility(GONE);
        }
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }

    public void setData(List<NodeInfo> nodeInfoList) {
        // Stores the caller's list reference, so later changes the caller makes to that list show
        // up on the next update.
        this.nodeInfoList = nodeInfoList;
        this.nodeInfoList.size();
    }

    public final void updateNodeInfo(long newPosition, boolean isFullScreen, boolean isSeeking, PlayerControlView controlView) {
        if (playerState != 11) {
            setVisibility(GONE);
            return;
        }
        if (nodeInfoList == null || nodeInfoList.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        // When not seeking, visibility follows the controller's bottom container so the node info
        // hides along with the controls; during a seek it is shown regardless.
        if (!isSeeking) {
            if (controlView.bottomContainer.getVisibility() == VISIBLE) {
                setVisibility(VISIBLE);
            } else {
                setVisibility(GONE);
                return;
            }
        } else {
            setVisibility(VISIBLE);
        }

        if (isFullScreen) {
            bubbleView.setVisibility(GONE);
            bubbleArrowView.setVisibility(GONE);
            popView.setVisibility(VISIBLE);
            String nodeContent = "";
            // Keeps the last node in list order whose time has passed. For example, nodes at 10 s
            // and 40 s with a position of 45000 ms give the 40 s node's text. Before the first
            // node, the text stays empty.
            for (NodeInfo nodeInfo : nodeInfoList) {
                if (nodeInfo.node_time <= newPosition / 1000f) {
                    nodeContent = nodeInfo.node_content;
                }
            }
            if (nodeContent.length() > 30) {
                nodeContent = nodeContent.substring(0, 30) + "...";
            }
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) timeView.getLayoutParams();
            // With no text, the content row is hidden and the time row's top margin drops to 0;
            // with text, the time row gets an 8dp gap below it.
            if (TextUtils.isEmpty(nodeContent)) {
                contentView.setVisibility(GONE);
                lp.topMargin = 0;
            } else {
                contentView.setVisibility(VISIBLE);
                contentView.setText(nodeContent);
                lp.topMargin = Utils.dp2px(getContext(), 8);
            }
            timeView.setLayoutParams(lp);
            currentTimeView.setText(MediaFormatUtils.formatTime((int) (newPosition)));
            // Both the position and the wrapper's duration are cast to int before formatting.
            totalTimeView.setText(" / " + MediaFormatUtils.formatTime((int)controlWrapper.getDuration()));
        } else {
            popView.setVisibility(GONE);
            String nodeContent = "";
            float nodeTime = 0;
            for (NodeInfo nodeInfo : nodeInfoList) {
                // Takes the first node in list order at or after the current position as the
                // upcoming one; if none is found, the bubble is hidden.
                if (nodeInfo.node_time >= newPosition / 1000f) {
                    nodeContent = nodeInfo.node_content;
                    nodeTime = nodeInfo.node_time;
                    break;
                }
            }
            if (TextUtils.isEmpty(nodeContent)) {
                bubbleView.setVisibility(GONE);
                bubbleArrowView.setVisibility(GONE);
            } else {
                bubbleView.setVisibility(VISIBLE);
                bubbleArrowView.setVisibility(VISIBLE);
                // Longer text is cut to 30 chars plus "..." and then broken after char 20. For
                // example, 40 chars become 30 + "..." = 33, split into 20 chars, a newline and 13
                // chars, on the taller background.
                if (nodeContent.length() > 20) {
                    if (nodeContent.length() > 30) {
                        nodeContent = nodeContent.substring(0, 30) + "...";
                    }
                    nodeContent = nodeContent.substring(0, 20) + "\n" + nodeContent.substring(20);
                    bubbleView.setText(nodeContent);
                    bubbleView.setBackground(getContext().getResources().getDrawable(R.drawable.bg_node_info_3));
                } else {
                    bubbleView.setText(nodeContent);
                    bubbleView.setBackground(getContext().getResources().getDrawable(R.drawable.bg_node_info_2));
                }
                // The usable track width excludes the seek bar's left and right padding.
                int width = controlView.seekBar.getWidth() - controlView.seekBar.getPaddingLeft() - controlView.seekBar.getPaddingRight();
                // Scales the node time against the duration in seconds. For example, a 600px
                // track, a 30 s node and a 120000 ms duration give 600 * 30 / 120 = 150px.
                float offset = width * nodeTime / (controlWrapper.getDuration() / 1000f);
                // A node time past the duration would overshoot the track, so the offset is capped
                // at its width.
                float finalOffset = offset > width ? width : offset;
                // Posting defers placement until after the text and background change, because
                // positionBubble reads bubbleView.getWidth().
                bubbleView.post(() -> positionBubble(finalOffset, width, controlView));
            }
        }
    }

    public final void positionBubble(float offset, int width, PlayerControlView controlView) {
        // Keeps the pointed-at spot at least 4dp inside each end of the track.
        int margin = Utils.dp2px(getContext(), 4);
        if (offset < margin) {
            offset = margin;
        } else {
            if (offset > width - margin) {
                offset = width - margin;
            }
        }

        // Centers the bubble on that spot in parent coordinates: seek bar left + padding + offset,
        // minus half the bubble width.
        int actualOffset = (int) (controlView.seekBar.getLeft() + controlView.seekBar.getPaddingLeft() + offset - bubbleView.getWidth() / 2);
        int limitRange = Utils.dp2px(getContext(), 43);
        int[] rect = Utils.getScreenSize(getContext());
        // The screen width in the current orientation is used.
        int totalWidth = rect[0];
        // Keeps the bubble 43dp from both screen edges. For example, a 1080px screen, a 129px
        // limit and a 300px bubble give a largest left margin of 1080 - 129 - 300 = 651.
        if (actualOffset < limitRange) {
            actualOffset = limitRange;
        } else if (actualOffset + bubbleView.getWidth() > totalWidth - limitRange) {
            actualOffset = totalWidth - limitRange - bubbleView.getWidth();
        }
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) bubbleView.getLayoutParams();
        lp.leftMargin = actualOffset;
        // The bottom margin equals the bottom container's current height, so it tracks that bar's
        // layout.
        lp.bottomMargin = controlView.bottomContainer.getHeight();
        bubbleView.setLayoutParams(lp);

        // The arrow uses the offset before the screen-edge clamp, so when the bubble is pushed in
        // from an edge the arrow still points at the node; it is shifted 6dp left of that spot.
        int arrowLeft = (int)(controlView.seekBar.getLeft() + controlView.seekBar.getPaddingLeft() + offset - Utils.dp2px(getContext(), 6));
        lp = (ConstraintLayout.LayoutParams) bubbleArrowView.getLayoutParams();
        lp.leftMargin = arrowLeft;
        bubbleArrowView.setLayoutParams(lp);
    }
}

/*
 * Overlay control component that inflates three heart images, a guide text and a heart layout into
 * itself. It starts hidden and follows the player state: 11 shows it and 10 hides it. The static
 * helpers give GuideShowRunnable the guide text, the pulse animation and the guide counter. The
 * counter lives only in this instance, and GuideShowRunnable persists it. The remaining controller
 * callbacks do nothing.
 */
package com.example.exoaudioplayer.video.component;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.exoaudioplayer.video.controller.ControlWrapperI;
import com.example.exoaudioplayer.video.controller.IControlComponent;

import diyi.book.R;

public class PlayerWKStarView extends FrameLayout implements IControlComponent {
    public ImageView heartImgOne;
    public ImageView heartImgTwo;
    public ImageView heartImgThree;
    public TextView tvGuide;
    public RelativeLayout heartLayout;

    public ControlWrapperI controlWrapper;
    /**
     * Times the guide has been shown. It is raised only through incrementGuideCount and starts at
     * 0 for each new view.
     */
    public int guideCount;

    public PlayerWKStarView(@NonNull Context context) {
        this(context, null);
    }

    public PlayerWKStarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerWKStarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stays hidden until onPlayerStateChanged receives 11.
        setVisibility(GONE);
        // attachToRoot true adds the inflated children to this FrameLayout, which the findViewById
        // calls below depend on.
        LayoutInflater.from(getContext()).inflate(R.layout.player_layout_wkstar_view, this, true);
        heartImgOne = findViewById(R.id.heart_img_one);
        heartImgTwo = findViewById(R.id.heart_img_two);
        heartImgThree = findViewById(R.id.heart_img_three);
        tvGuide = findViewById(R.id.tv_guide);
        heartLayout = findViewById(R.id.heart_layout);
    }

    /**
     * Post-increment returns the value before the bump. For example, with guideCount at 2 it
     * returns 2 and leaves 3.
     */
    public static int incrementGuideCount(PlayerWKStarView view) {
        return view.guideCount++;
    }

    public static TextView getTvGuide(PlayerWKStarView view) {
        return view.tvGuide;
    }

    /**
     * 对目标控件做轻微的缩放脉动动画
     */
    public static void startPulseAnimation(PlayerWKStarView view, View target) {
        // One cycle scales 1.0 to 1.05 and back over 1500 ms. A repeat count of 2 gives three
        // cycles, about 4.5 s. That outlasts the 3 s after which GuideShowRunnable hides the
        // guide.
        ValueAnimator animator = ValueAnimator.ofFloat(1.0F, 1.05F, 1.0F);
        animator.addUpdateListener(new HeartPulseListener(view, target));
        animator.setRepeatCount(2);
        animator.setDuration(1500L);
        animator.start();
    }

    public static int getGuideCount(PlayerWKStarView view) {
        return view.guideCount;
    }

    @Override
    public void attach(@NonNull ControlWrapperI controlWrapper) {
        this.controlWrapper = controlWrapper;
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
        // Any other player state leaves visibility as it is.
        switch (playerState) {
            case 10:
                setVisibility(GONE);
                break;
            case 11:
                setVisibility(VISIBLE);
                break;
        }
    }

    @Override
    public void setProgress(int duration, int position) {

    }

    @Override
    public void onLockStateChanged(boolean isLocked) {

    }
}

/*
 * Gesture video controller that adds a loading bar, back, lock and screen-capture buttons and a
 * thumbnail over the player, all found in initView. Play-state and player-state callbacks show or
 * hide these views by integer state code. The showLock and showScreenCapture flags gate the lock
 * and capture buttons when the controller shows in full screen or enters player state 11. Back
 * presses go to the lock check first, then leave full screen, then fall to the base controller.
 * The setters may run before initView: they keep the flag and skip the view while it is still
 * null.
 */
package com.example.exoaudioplayer.video.component;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.example.exoaudioplayer.video.controller.GestureVideoController;
import com.jalrorix.util.Utils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import diyi.book.R;

import media.MediaFormatUtils;

public class StandardMediaController extends GestureVideoController implements View.OnClickListener {

    public ProgressBar loadingBar;
    public ImageView backButton;
    public ImageView lockButton;
    //截屏按钮
    public ImageView screenCaptureButton;
    public ImageView thumbImage;

    /**
     * Lock button is shown by default.
     */
    public boolean showLock = true;

    /**
     * Capture button is hidden unless enabled.
     */
    public boolean showScreenCapture = false;

    public ScreenCaptureCallback screenCaptureCallBack;


    public StandardMediaController(@NonNull Context context) {
        this(context, null);
    }


    public StandardMediaController(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public StandardMediaController(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.player_layout_standard_controller;
    }

    @Override
    public void initView() {
        // The lookups below need the views of getLayoutId's layout to already be in this view.
        super.initView();
        lockButton = findViewById(R.id.lock);
        lockButton.setOnClickListener(this);
        loadingBar = findViewById(R.id.loading);
        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // Acts only in full screen. In always-full-screen mode the press goes to the
                // activity's own back handling. Otherwise it forces portrait and leaves full
                // screen. A null or finishing activity leaves everything unchanged.
                if (mControlWrapper.isFullScreen()) {
                    Activity activity = MediaFormatUtils.getActivity(getContext());
                    if (activity != null && !activity.isFinishing()) {
                        if (mControlWrapper.isAlwaysFullScreen()) {
                            activity.onBackPressed();
                        } else {
                            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                            mControlWrapper.stopFullScreen();
                        }
                    }
                }
                // The click is reported to the analytics helper on every path.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        screenCaptureButton = findViewById(R.id.iv_screen_capture);
        screenCaptureButton.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // The callback is stored but nothing is called on it, since its interface has no
                // methods.
                if (screenCaptureCallBack != null) {
                    if (showScreenCapture) {
                        // 回调接口未声明方法，这里不做处理
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        thumbImage = findViewById(R.id.thumb);
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        // The button's selected state always matches the lock flag.
        if (isLocked) {
            lockButton.setSelected(true);
        } else {
            lockButton.setSelected(false);
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
        super.onPlayStateChanged(playState);
        // Codes not listed here change nothing after the base handling.
        switch (playState) {
            case 0:
                // Code 0 also clears the lock button's selection.
                lockButton.setSelected(false);
                loadingBar.setVisibility(GONE);
                backButton.setVisibility(GONE);
                break;
            case 1:
            case 6:
                loadingBar.setVisibility(VISIBLE);
                // Outside full screen the back button keeps its current visibility.
                if (mControlWrapper.isFullScreen()) {
                    backButton.setVisibility(GONE);
                }
                break;
            case 3:
                // No break here, so code 3 also takes the branch below and hides the loading bar
                // and back button.
                thumbImage.setVisibility(GONE);
            case -1:
            case 2:
            case 4:
            case 7:
                loadingBar.setVisibility(GONE);
                backButton.setVisibility(GONE);
                break;
            case 5:
                loadingBar.setVisibility(GONE);
                backButton.setVisibility(GONE);
                // Codes 5 and 8 also hide and deselect the lock button; only 8 hides the capture
                // button too.
                lockButton.setVisibility(GONE);
                lockButton.setSelected(false);
                break;
            case 8:
                loadingBar.setVisibility(GONE);
                lockButton.setVisibility(GONE);
                lockButton.setSelected(false);
                backButton.setVisibility(GONE);
                screenCaptureButton.setVisibility(GONE);
                break;

        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        super.onPlayerStateChanged(playerState);
        switch (playerState) {
            case 10:
                // Player state 10 resets the controller to fill its parent and hides both side
                // buttons.
                setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                lockButton.setVisibility(GONE);
                screenCaptureButton.setVisibility(GONE);

                break;
            case 11:
                // In state 11 the buttons appear only while the controller is showing, and each
                // only if its flag is set.
                if (isShowing()) {
                    //全屏且控制器显示时，按设置显示锁屏和截屏按钮
                    if (showLock) {
                        lockButton.setVisibility(VISIBLE);
                    }
                    if(showScreenCapture){
                        screenCaptureButton.setVisibility(VISIBLE);
                    }
                } else {
                    lockButton.setVisibility(GONE);
                    screenCaptureButton.setVisibility(GONE);
                }
                break;
        }

    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // Only the lock id is handled here, because back and capture have their own listeners.
        if (v.getId() == R.id.lock) {
            mControlWrapper.toggleLockState();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        super.onVisibilityChanged(isVisible, anim);
        // Outside full screen this adds nothing to the base handling.
        if (mControlWrapper.isFullScreen()) {
            if (isVisible) {
                // The check keeps the animation from restarting when the lock is already visible.
                // With showLock false the lock stays GONE, so every show passes the check. For
                // example, with showLock false and showScreenCapture true, the capture button
                // appears each time while the lock stays hidden.
                if (lockButton.getVisibility() == GONE) {
                    if (showLock) {
                        lockButton.setVisibility(VISIBLE);
                    }
                    if (showScreenCapture) {
                        screenCaptureButton.setVisibility(VISIBLE);
                    }
                    if (anim != null) {
                        // The animation runs on the lock button only, never on the capture button.
                        lockButton.startAnimation(anim);
                    }
                }
            } else {
                lockButton.setVisibility(GONE);
                screenCaptureButton.setVisibility(GONE);
                if (anim != null) {
                    lockButton.startAnimation(anim);
                }
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        // While locked, back is consumed: the controller is shown and a toast explains the lock.
        if (isLocked()) {
            show();
            Utils.showToast(getContext(), R.string.dkplayer_lock_tip);
            return true;
        }
        if (mControlWrapper.isFullScreen()) {
            if (mControlWrapper.isAlwaysFullScreen()) {
                return super.onBackPressed();
            }
            // Returns whatever stopFullScreen reports as the handled result.
            return stopFullScreen();
        }
        return super.onBackPressed();
    }

    public void setOnScreenCaptureCallBack(ScreenCaptureCallback callback){
        this.screenCaptureCallBack = callback;
    }

    public interface ScreenCaptureCallback{
    }

    /**
     * 是否显示锁屏按钮
     */
    public void setShowLock(boolean showLock) {
        this.showLock = showLock;
        if(lockButton == null){
            return;
        }
        // Applies at once, whatever the full-screen or showing state.
        if(this.showLock){
            lockButton.setVisibility(VISIBLE);
        }else {
            lockButton.setVisibility(GONE);
        }
    }

    /**
     * 是否显示截屏按钮
     */
    public void setShowScreenCapture(boolean showScreenCapture) {
        this.showScreenCapture = showScreenCapture;
        // Before initView the flag is only stored. It takes effect in later state and visibility
        // callbacks.
        if(screenCaptureButton==null){
            return;
        }
        if(this.showScreenCapture){
            screenCaptureButton.setVisibility(VISIBLE);
        }else {
            screenCaptureButton.setVisibility(GONE);
        }
    }

    public void setThumbImg(String url) {
        // Before initView the call does nothing and the url is dropped. The thumbnail is hidden
        // again when play state 3 arrives.
        if (thumbImage != null) {
            thumbImage.setVisibility(VISIBLE);
            // Glide.with(this) ties the load to this view's lifecycle.
            Glide.with(this).load(url).into(thumbImage);
        }
    }
}

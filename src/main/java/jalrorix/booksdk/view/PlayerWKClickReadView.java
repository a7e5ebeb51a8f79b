/*
 * Overlay that wraps an EnergyProgressView and joins a video controller as an IControlComponent.
 * It starts hidden, shows itself when player state 11 arrives and hides on state 10. Callers feed
 * progress through setProgress(int), read the bar's bounds for positioning, and set its grades
 * with init.
 */
package jalrorix.booksdk.view;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.exoaudioplayer.video.controller.ControlWrapperI;
import com.example.exoaudioplayer.video.controller.IControlComponent;
import com.jalrorix.commonlib.view.EnergyProgressView;

import diyi.book.R;


import app.support.AppPrefs;

public class PlayerWKClickReadView extends FrameLayout implements IControlComponent {

    private ControlWrapperI mControlWrapper;
    private EnergyProgressView energyProgress;

    public PlayerWKClickReadView(@NonNull Context context) {
        super(context);
        // Each constructor starts hidden and inflates the same layout, attaching it to this view,
        // so energyProgress is available right after construction.
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.player_layout_wk_clickread_view, this, true);
        energyProgress = findViewById(R.id.energyProgress);
    }

    public PlayerWKClickReadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.player_layout_wk_clickread_view, this, true);
        energyProgress = findViewById(R.id.energyProgress);
    }

    public PlayerWKClickReadView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.player_layout_wk_clickread_view, this, true);
        energyProgress = findViewById(R.id.energyProgress);
    }

    @Override
    public void attach(@NonNull ControlWrapperI controlWrapper) {
        mControlWrapper = controlWrapper;
    }

    public RectF energyProgressRectF() {
        RectF rectF = new RectF();
        // Built from getLeft/getTop, so the rectangle is in the coordinates of the progress view's
        // direct parent, not the screen.
        rectF.set(energyProgress.getLeft(), energyProgress.getTop(), energyProgress.getLeft() + energyProgress.getWidth(), energyProgress.getTop() + energyProgress.getHeight());
        return rectF;
    }

    public EnergyProgressView getEnergyProgress() {
        return energyProgress;
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Ignored if the layout had no view with the energyProgress id.
     */
    public void init(int totalGrade, int currentGrade) {
        if (energyProgress != null) {
            energyProgress.initEnergy(totalGrade, currentGrade);
        }
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {

    }

    @Override
    public void onPlayStateChanged(int playState) {

    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        // Only these two state codes change visibility; any other value leaves it as it is.
        switch (playerState) {
            case 11:
                setVisibility(VISIBLE);
                break;
            case 10:
                setVisibility(GONE);
                break;
        }
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    public void setProgress(int progress) {
        if (energyProgress != null) {
            // The preference is read on each call, so a change to FOCUS_MODE takes effect on the
            // next progress update.
            if (AppPrefs.getBooleanValue(getContext(), "FOCUS_MODE", false)) {
                energyProgress.setProgressSimple(progress);
            } else {
                energyProgress.setProgressEnergy2(progress);
            }
        }
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {

    }
}

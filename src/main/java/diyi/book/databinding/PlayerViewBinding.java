/*
 * Holds typed references to the views of the player_view layout, so callers can reach them without
 * their own id lookups. A binding comes either from inflate, which inflates the layout and hands
 * its root to bind, or from bind on a root that is already inflated. bind looks up each of the
 * thirteen child views by id. It builds the binding only when all of them are present; otherwise
 * it throws, naming the first missing id. Every field is final and set once in the private
 * constructor, so a binding keeps pointing at the view tree it was built from.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import diyi.book.R;

import extra.com.android.exoplayer.lib.PlayControlView;
import extra.com.google.android.exoplayer2.ui.ui.AspectRatioFrameLayout;

public final class PlayerViewBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot; bind casts the view it receives to
     * FrameLayout, so the layout root must be of that type.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ProgressBar brightness;

    @NonNull
    public final LinearLayout brightnessLayout;

    @NonNull
    public final TextView brightnessTitle;

    @NonNull
    public final PlayControlView control;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView lockUnlock;

    @NonNull
    public final FrameLayout lockUnlockLayout;

    @NonNull
    public final TextView seekTitle;

    @NonNull
    public final ImageView shutter;

    @NonNull
    public final AspectRatioFrameLayout videoFrame;

    @NonNull
    public final ProgressBar volume;

    @NonNull
    public final LinearLayout volumeLayout;

    @NonNull
    public final TextView volumeTitle;

    /**
     * Private, so instances come only from bind, which has already confirmed that every argument
     * is non-null.
     */
    private PlayerViewBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar brightness,
            @NonNull LinearLayout brightnessLayout, @NonNull TextView brightnessTitle,
            @NonNull PlayControlView control, @NonNull ImageView ivBack,
            @NonNull ImageView lockUnlock, @NonNull FrameLayout lockUnlockLayout,
            @NonNull TextView seekTitle, @NonNull ImageView shutter,
            @NonNull AspectRatioFrameLayout videoFrame, @NonNull ProgressBar volume,
            @NonNull LinearLayout volumeLayout, @NonNull TextView volumeTitle) {
        this.rootView = rootView;
        this.brightness = brightness;
        this.brightnessLayout = brightnessLayout;
        this.brightnessTitle = brightnessTitle;
        this.control = control;
        this.ivBack = ivBack;
        this.lockUnlock = lockUnlock;
        this.lockUnlockLayout = lockUnlockLayout;
        this.seekTitle = seekTitle;
        this.shutter = shutter;
        this.videoFrame = videoFrame;
        this.volume = volume;
        this.volumeLayout = volumeLayout;
        this.volumeTitle = volumeTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root is not attached and no container supplies LayoutParams
     * for it; the caller must add getRoot() to a hierarchy itself.
     */
    @NonNull
    public static PlayerViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayerViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false even when attaching: with attachToRoot true the inflater would return
        // parent instead of the layout root, and bind needs the layout root. A non-null parent
        // still lets the inflater build the root's LayoutParams.
        View root = inflater.inflate(R.layout.player_view, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlayerViewBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported after the block.
        int id;
        // Lookups run in the order the fields are declared. The first null breaks out with id
        // still holding that view's id, so exactly one missing view is reported and later ids are
        // never looked up.
        missingId: {
            id = R.id.brightness;
            // findViewById is generic, so the assignment casts; a view of another class under this
            // id throws ClassCastException rather than being reported as missing.
            ProgressBar brightness = rootView.findViewById(id);
            if (brightness == null) {
                break missingId;
            }

            id = R.id.brightness_layout;
            LinearLayout brightnessLayout = rootView.findViewById(id);
            if (brightnessLayout == null) {
                break missingId;
            }

            id = R.id.brightness_title;
            TextView brightnessTitle = rootView.findViewById(id);
            if (brightnessTitle == null) {
                break missingId;
            }

            id = R.id.control;
            PlayControlView control = rootView.findViewById(id);
            if (control == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.lock_unlock;
            ImageView lockUnlock = rootView.findViewById(id);
            if (lockUnlock == null) {
                break missingId;
            }

            id = R.id.lock_unlock_layout;
            FrameLayout lockUnlockLayout = rootView.findViewById(id);
            if (lockUnlockLayout == null) {
                break missingId;
            }

            id = R.id.seek_title;
            TextView seekTitle = rootView.findViewById(id);
            if (seekTitle == null) {
                break missingId;
            }

            id = R.id.shutter;
            ImageView shutter = rootView.findViewById(id);
            if (shutter == null) {
                break missingId;
            }

            id = R.id.video_frame;
            AspectRatioFrameLayout videoFrame = rootView.findViewById(id);
            if (videoFrame == null) {
                break missingId;
            }

            id = R.id.volume;
            ProgressBar volume = rootView.findViewById(id);
            if (volume == null) {
                break missingId;
            }

            id = R.id.volume_layout;
            LinearLayout volumeLayout = rootView.findViewById(id);
            if (volumeLayout == null) {
                break missingId;
            }

            id = R.id.volume_title;
            TextView volumeTitle = rootView.findViewById(id);
            if (volumeTitle == null) {
                break missingId;
            }

            // The cast runs only after all thirteen lookups succeed; a root that is not a
            // FrameLayout fails here with ClassCastException.
            return new PlayerViewBinding((FrameLayout) rootView, brightness, brightnessLayout,
                    brightnessTitle, control, ivBack, lockUnlock, lockUnlockLayout, seekTitle,
                    shutter, videoFrame, volume, volumeLayout, volumeTitle);
        }
        // Turns the numeric id into its resource name, in the form package:id/entry, so the
        // message says which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

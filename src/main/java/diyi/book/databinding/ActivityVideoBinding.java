/*
 * Holds typed references to the video screen's views and builds them from the activity_video
 * layout. Both inflate overloads create the view tree and hand it to bind. bind looks up each
 * required child by id and throws as soon as one is absent. getRoot returns the outer
 * ConstraintLayout, and every field is set once in the private constructor.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import diyi.book.R;

public final class ActivityVideoBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView btnPlayPause;

    @NonNull
    public final ImageView closeVideo;

    @NonNull
    public final LinearLayout controlBar;

    @NonNull
    public final View layout;

    @NonNull
    public final TextView playDurationView;

    @NonNull
    public final TextView playTimeView;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final SeekBar seekbar;

    @NonNull
    public final TextureView video;

    @NonNull
    public final RelativeLayout videoLayout;

    private ActivityVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnPlayPause,
            @NonNull ImageView closeVideo, @NonNull LinearLayout controlBar, @NonNull View layout,
            @NonNull TextView playDurationView, @NonNull TextView playTimeView,
            @NonNull ProgressBar progress, @NonNull SeekBar seekbar, @NonNull TextureView video,
            @NonNull RelativeLayout videoLayout) {
        this.rootView = rootView;
        this.btnPlayPause = btnPlayPause;
        this.closeVideo = closeVideo;
        this.controlBar = controlBar;
        this.layout = layout;
        this.playDurationView = playDurationView;
        this.playTimeView = playTimeView;
        this.progress = progress;
        this.seekbar = seekbar;
        this.video = video;
        this.videoLayout = videoLayout;
    }

    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the new view tree is neither attached nor given layout
        // params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout's own root instead of the parent,
        // while still using parent for layout params. The root is then added by hand. When
        // attachToParent is true, parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVideoBinding bind(@NonNull View rootView) {
        // id always holds the id currently being looked up. When a lookup fails and breaks out of
        // the labelled block, id names the missing view for the exception.
        int id;
        missingId: {
            id = R.id.btn_play_pause;
            ImageView btnPlayPause = rootView.findViewById(id);
            if (btnPlayPause == null) {
                break missingId;
            }

            id = R.id.close_video;
            ImageView closeVideo = rootView.findViewById(id);
            if (closeVideo == null) {
                break missingId;
            }

            id = R.id.control_bar;
            LinearLayout controlBar = rootView.findViewById(id);
            if (controlBar == null) {
                break missingId;
            }

            id = R.id.layout;
            View layout = rootView.findViewById(id);
            if (layout == null) {
                break missingId;
            }

            id = R.id.play_duration_view;
            TextView playDurationView = rootView.findViewById(id);
            if (playDurationView == null) {
                break missingId;
            }

            id = R.id.play_time_view;
            TextView playTimeView = rootView.findViewById(id);
            if (playTimeView == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = rootView.findViewById(id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.seekbar;
            SeekBar seekbar = rootView.findViewById(id);
            if (seekbar == null) {
                break missingId;
            }

            id = R.id.video;
            TextureView video = rootView.findViewById(id);
            if (video == null) {
                break missingId;
            }

            id = R.id.video_layout;
            RelativeLayout videoLayout = rootView.findViewById(id);
            if (videoLayout == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeed. The root is cast to ConstraintLayout,
            // which throws ClassCastException if the layout's root is of another type.
            return new ActivityVideoBinding((ConstraintLayout) rootView, btnPlayPause, closeVideo,
                    controlBar, layout, playDurationView, playTimeView, progress, seekbar, video,
                    videoLayout);
        }
        // getResourceName turns the numeric id into its resource name so the message shows which
        // view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

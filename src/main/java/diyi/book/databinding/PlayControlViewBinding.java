/*
 * Binds the play_control_view layout, a RelativeLayout root, to eight typed final child views for
 * playback controls, timing and speed. Its CSeekBar and ProgressView types come from the
 * extra.com.android packages, so the layout must use those exact classes. Both inflate overloads
 * end in bind. bind resolves the children by id in field order and either returns the holder or
 * throws naming the first id not found.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import diyi.book.R;

import extra.com.android.exoplayer.lib.ProgressView;
import extra.com.android.view.CSeekBar;

public final class PlayControlViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final ImageView fullScreenView;

  @NonNull
  public final CSeekBar mediacontrollerProgress;

  @NonNull
  public final ImageView play;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView timeCurrent;

  @NonNull
  public final TextView tvPlaySpeed;

  private PlayControlViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomBar, @NonNull ImageView fullScreenView,
      @NonNull CSeekBar mediacontrollerProgress, @NonNull ImageView play,
      @NonNull ProgressView progressView, @NonNull TextView time, @NonNull TextView timeCurrent,
      @NonNull TextView tvPlaySpeed) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.fullScreenView = fullScreenView;
    this.mediacontrollerProgress = mediacontrollerProgress;
    this.play = play;
    this.progressView = progressView;
    this.time = time;
    this.timeCurrent = timeCurrent;
    this.tvPlaySpeed = tvPlaySpeed;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayControlViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets default layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for correct layout params but never attaches here. Attaching is
    // the separate step below.
    View root = inflater.inflate(R.layout.play_control_view, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayControlViewBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error below.
    int id;
    missingId: {
      // The first absent id in this order stops the walk. The later views are then not looked up
      // at all.
      id = R.id.bottom_bar;
      LinearLayout bottomBar = rootView.findViewById(id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.fullScreenView;
      ImageView fullScreenView = rootView.findViewById(id);
      if (fullScreenView == null) {
        break missingId;
      }

      id = R.id.mediacontroller_progress;
      // findViewById is generic, so this assignment casts. A view with this id of another class
      // throws ClassCastException instead of taking the missing-view path.
      CSeekBar mediacontrollerProgress = rootView.findViewById(id);
      if (mediacontrollerProgress == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = rootView.findViewById(id);
      if (play == null) {
        break missingId;
      }

      id = R.id.progress_view;
      // The same casting rule holds for this library type, so the layout must declare this exact
      // ProgressView class.
      ProgressView progressView = rootView.findViewById(id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.time_current;
      TextView timeCurrent = rootView.findViewById(id);
      if (timeCurrent == null) {
        break missingId;
      }

      id = R.id.tv_play_speed;
      TextView tvPlaySpeed = rootView.findViewById(id);
      if (tvPlaySpeed == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or this cast throws ClassCastException after all
      // lookups have passed.
      return new PlayControlViewBinding((RelativeLayout) rootView, bottomBar, fullScreenView,
          mediacontrollerProgress, play, progressView, time, timeCurrent, tvPlaySpeed);
    }
    // For example, if only time_current is absent, the message is "Missing required view with ID:
    // " followed by that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the player_layout_control_view layout, a FrameLayout root, to eleven typed final child
 * views for the bottom bar, playback, menu, full-screen, seek, progress, time and option controls.
 * Its CSeekBar and ProgressView are the com.example.exoaudioplayer.video.view classes, not the
 * extra.com.android ones that PlayControlViewBinding uses, so the layout must declare these exact
 * classes. Both inflate overloads end in bind. bind resolves every child in a fixed order before
 * it builds the holder, and any absent id stops the walk and throws.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.exoaudioplayer.video.view.CSeekBar;
import com.example.exoaudioplayer.video.view.ProgressView;

import diyi.book.R;

public final class PlayerLayoutControlViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final ProgressView bottomProgress;

  @NonNull
  public final TextView currTime;

  @NonNull
  public final ImageView fullscreen;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final CSeekBar seekBar;

  @NonNull
  public final TextView totalTime;

  @NonNull
  public final TextView tvChoose;

  @NonNull
  public final TextView tvPlayHd;

  @NonNull
  public final TextView tvPlaySpeed;

  /**
   * Private, so a holder exists only after bind has found all eleven children. The arguments
   * follow the field order.
   */
  private PlayerLayoutControlViewBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottomContainer, @NonNull ProgressView bottomProgress,
      @NonNull TextView currTime, @NonNull ImageView fullscreen, @NonNull ImageView ivMenu,
      @NonNull ImageView ivPlay, @NonNull CSeekBar seekBar, @NonNull TextView totalTime,
      @NonNull TextView tvChoose, @NonNull TextView tvPlayHd, @NonNull TextView tvPlaySpeed) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.bottomProgress = bottomProgress;
    this.currTime = currTime;
    this.fullscreen = fullscreen;
    this.ivMenu = ivMenu;
    this.ivPlay = ivPlay;
    this.seekBar = seekBar;
    this.totalTime = totalTime;
    this.tvChoose = tvChoose;
    this.tvPlayHd = tvPlayHd;
    this.tvPlaySpeed = tvPlaySpeed;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerLayoutControlViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets default layout params and comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerLayoutControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params; false keeps it detached so that
    // attaching stays a separate, optional step.
    View root = inflater.inflate(R.layout.player_layout_control_view, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerLayoutControlViewBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error below.
    int id;
    missingId: {
      // The search order matters for the error. If both bottom_container and tv_play_speed are
      // absent, the message names bottom_container, and the rest are never looked up.
      id = R.id.bottom_container;
      LinearLayout bottomContainer = rootView.findViewById(id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.bottom_progress;
      ProgressView bottomProgress = rootView.findViewById(id);
      if (bottomProgress == null) {
        break missingId;
      }

      id = R.id.curr_time;
      TextView currTime = rootView.findViewById(id);
      if (currTime == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      ImageView fullscreen = rootView.findViewById(id);
      if (fullscreen == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      ImageView ivMenu = rootView.findViewById(id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.seekBar;
      // The generic lookup casts to this CSeekBar class. A seek bar of another class with this id
      // throws ClassCastException, not the missing-view error.
      CSeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.total_time;
      TextView totalTime = rootView.findViewById(id);
      if (totalTime == null) {
        break missingId;
      }

      id = R.id.tv_choose;
      TextView tvChoose = rootView.findViewById(id);
      if (tvChoose == null) {
        break missingId;
      }

      id = R.id.tv_play_hd;
      TextView tvPlayHd = rootView.findViewById(id);
      if (tvPlayHd == null) {
        break missingId;
      }

      id = R.id.tv_play_speed;
      TextView tvPlaySpeed = rootView.findViewById(id);
      if (tvPlaySpeed == null) {
        break missingId;
      }

      // The root itself must be a FrameLayout, or this cast throws ClassCastException even after
      // every child was found.
      return new PlayerLayoutControlViewBinding((FrameLayout) rootView, bottomContainer,
          bottomProgress, currTime, fullscreen, ivMenu, ivPlay, seekBar, totalTime, tvChoose,
          tvPlayHd, tvPlaySpeed);
    }
    // getResourceName gives the id's package:type/name form. An id with no resource entry would
    // make this call throw instead of reaching the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

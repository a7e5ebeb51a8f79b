/*
 * Holds typed references to the views of the l_player_controller layout, a ConstraintLayout
 * containing a PolyvVideoView, playback buttons, a seek bar with a progress bar, and time, speed
 * and clarity labels. Both inflate overloads build the view tree and pass it to bind. bind looks
 * up thirteen child views by ID and builds the binding only when each one is present; otherwise it
 * throws, naming the first missing ID. Callers reach the widgets through the public final fields
 * and the root through getRoot, and the private constructor sets each field once.
 */
package com.milavik.helper53.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.easefun.polyvsdk.video.PolyvVideoView;
import com.milavik.helper53.common.R;

public final class LPlayerControllerBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; bind casts the given root to
   * ConstraintLayout before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgFullVideo;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final ImageView imgVideoBack;

  @NonNull
  public final ImageView imgVideoForward;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final LinearLayout llSeekBar;

  @NonNull
  public final PolyvVideoView player;

  @NonNull
  public final TextView playerClarity;

  @NonNull
  public final TextView playerSpeed;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final TextView tvTimeEnd;

  @NonNull
  public final TextView tvTimeStart;

  /**
   * Private, so instances come only from bind, which passes a constructor argument only after
   * finding it non-null.
   */
  private LPlayerControllerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgFullVideo, @NonNull ImageView imgPlay,
      @NonNull ImageView imgVideoBack, @NonNull ImageView imgVideoForward,
      @NonNull ImageView ivPreview, @NonNull LinearLayout llSeekBar,
      @NonNull PolyvVideoView player, @NonNull TextView playerClarity,
      @NonNull TextView playerSpeed, @NonNull ProgressBar progressBar,
      @NonNull AppCompatSeekBar seekBar, @NonNull TextView tvTimeEnd, @NonNull TextView tvTimeStart) {
    this.rootView = rootView;
    this.imgFullVideo = imgFullVideo;
    this.imgPlay = imgPlay;
    this.imgVideoBack = imgVideoBack;
    this.imgVideoForward = imgVideoForward;
    this.ivPreview = ivPreview;
    this.llSeekBar = llSeekBar;
    this.player = player;
    this.playerClarity = playerClarity;
    this.playerSpeed = playerSpeed;
    this.progressBar = progressBar;
    this.seekBar = seekBar;
    this.tvTimeEnd = tvTimeEnd;
    this.tvTimeStart = tvTimeStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached anywhere and its layout_* attributes get
   * no parent to apply to; the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static LPlayerControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LPlayerControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the inflated root rather than parent.
    // When parent is given it only supplies layout params, and attaching is left to the flag check
    // below.
    View root = inflater.inflate(R.layout.l_player_controller, parent, false);
    // Passing true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view tree inflated elsewhere, as long as it holds every required ID and its
   * root is a ConstraintLayout.
   */
  @NonNull
  public static LPlayerControllerBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Each step stores the ID in id before the lookup, so a break leaves id holding the view that
    // was not found. Example: if img_full_video, img_play and img_video_back resolve but
    // img_video_forward does not, id equals R.id.img_video_forward and control jumps straight to
    // the throw.
    missingId: {
      id = R.id.img_full_video;
      ImageView imgFullVideo = ViewBindings.findChildViewById(rootView, id);
      if (imgFullVideo == null) {
        break missingId;
      }

      id = R.id.img_play;
      ImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.img_video_back;
      ImageView imgVideoBack = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoBack == null) {
        break missingId;
      }

      id = R.id.img_video_forward;
      ImageView imgVideoForward = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoForward == null) {
        break missingId;
      }

      id = R.id.iv_preview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.ll_seek_bar;
      LinearLayout llSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (llSeekBar == null) {
        break missingId;
      }

      id = R.id.player;
      PolyvVideoView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.player_clarity;
      TextView playerClarity = ViewBindings.findChildViewById(rootView, id);
      if (playerClarity == null) {
        break missingId;
      }

      id = R.id.player_speed;
      TextView playerSpeed = ViewBindings.findChildViewById(rootView, id);
      if (playerSpeed == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.seekBar;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_time_end;
      TextView tvTimeEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeEnd == null) {
        break missingId;
      }

      id = R.id.tv_time_start;
      TextView tvTimeStart = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeStart == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout, even though every child was found.
      return new LPlayerControllerBinding((ConstraintLayout) rootView, imgFullVideo, imgPlay,
          imgVideoBack, imgVideoForward, ivPreview, llSeekBar, player, playerClarity, playerSpeed,
          progressBar, seekBar, tvTimeEnd, tvTimeStart);
    }
    // getResourceName returns the full name in package:type/entry form, so the message ends in
    // something like id/img_video_forward.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

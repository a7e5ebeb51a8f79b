/*
 * Holds typed references to the thirteen child views of the resource_video_tool layout: image
 * buttons, text fields, an AppCompatSeekBar and nested layouts under a ConstraintLayout root. Both
 * inflate overloads build the tree and pass its root to bind. bind resolves every field by id, in
 * alphabetical order of field name, and stops at the first missing one. It throws a
 * NullPointerException that names that id. A returned binding therefore holds all thirteen views,
 * each non-null.
 */
package com.evvitec.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.resource.R;

public final class ResourceVideoToolBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIV;

  @NonNull
  public final LinearLayout controlLayout;

  @NonNull
  public final TextView endTV;

  @NonNull
  public final ImageView fileCoverImage;

  @NonNull
  public final ImageView fullIV;

  @NonNull
  public final ImageView playIV;

  @NonNull
  public final TextView progressTV;

  /**
   * The view under seekBar's id must be an AppCompatSeekBar. findChildViewById is generic, so a
   * view of another type fails with ClassCastException at the assignment in bind, not later.
   */
  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final ImageView shareIV;

  @NonNull
  public final LinearLayout speedLinearLayout;

  @NonNull
  public final TextView speedXTV;

  /**
   * Filled from the id top_control_layout, whose name differs from this field's name.
   */
  @NonNull
  public final ConstraintLayout topControlLayout;

  @NonNull
  public final TextView videoNameTV;

  private ResourceVideoToolBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backIV,
      @NonNull LinearLayout controlLayout, @NonNull TextView endTV,
      @NonNull ImageView fileCoverImage, @NonNull ImageView fullIV, @NonNull ImageView playIV,
      @NonNull TextView progressTV, @NonNull AppCompatSeekBar seekBar, @NonNull ImageView shareIV,
      @NonNull LinearLayout speedLinearLayout, @NonNull TextView speedXTV,
      @NonNull ConstraintLayout topControlLayout, @NonNull TextView videoNameTV) {
    this.rootView = rootView;
    this.backIV = backIV;
    this.controlLayout = controlLayout;
    this.endTV = endTV;
    this.fileCoverImage = fileCoverImage;
    this.fullIV = fullIV;
    this.playIV = playIV;
    this.progressTV = progressTV;
    this.seekBar = seekBar;
    this.shareIV = shareIV;
    this.speedLinearLayout = speedLinearLayout;
    this.speedXTV = speedXTV;
    this.topControlLayout = topControlLayout;
    this.videoNameTV = videoNameTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResourceVideoToolBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attachment, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResourceVideoToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root and not the parent;
    // attachment, when asked for, happens in the next step.
    View root = inflater.inflate(R.layout.resource_video_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResourceVideoToolBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of these checks decides which id is reported. For example, if both endTV and
      // seekBar are missing, the message names endTV, because that check comes first.
      id = R.id.backIV;
      ImageView backIV = ViewBindings.findChildViewById(rootView, id);
      if (backIV == null) {
        break missingId;
      }

      id = R.id.controlLayout;
      LinearLayout controlLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlLayout == null) {
        break missingId;
      }

      id = R.id.endTV;
      TextView endTV = ViewBindings.findChildViewById(rootView, id);
      if (endTV == null) {
        break missingId;
      }

      id = R.id.fileCoverImage;
      ImageView fileCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (fileCoverImage == null) {
        break missingId;
      }

      id = R.id.fullIV;
      ImageView fullIV = ViewBindings.findChildViewById(rootView, id);
      if (fullIV == null) {
        break missingId;
      }

      id = R.id.playIV;
      ImageView playIV = ViewBindings.findChildViewById(rootView, id);
      if (playIV == null) {
        break missingId;
      }

      id = R.id.progressTV;
      TextView progressTV = ViewBindings.findChildViewById(rootView, id);
      if (progressTV == null) {
        break missingId;
      }

      id = R.id.seekBar;
      // As with the other lookups, the result type is inferred from the variable, so a wrong view
      // type surfaces here as a ClassCastException rather than as a null.
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.shareIV;
      ImageView shareIV = ViewBindings.findChildViewById(rootView, id);
      if (shareIV == null) {
        break missingId;
      }

      id = R.id.speedLinearLayout;
      LinearLayout speedLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (speedLinearLayout == null) {
        break missingId;
      }

      id = R.id.speedXTV;
      TextView speedXTV = ViewBindings.findChildViewById(rootView, id);
      if (speedXTV == null) {
        break missingId;
      }

      // The id here is top_control_layout, not topControlLayout; renaming either the field or the
      // id needs care to keep the two matched.
      id = R.id.top_control_layout;
      ConstraintLayout topControlLayout = ViewBindings.findChildViewById(rootView, id);
      if (topControlLayout == null) {
        break missingId;
      }

      id = R.id.videoNameTV;
      TextView videoNameTV = ViewBindings.findChildViewById(rootView, id);
      if (videoNameTV == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the cast throws ClassCastException for any other root
      // type.
      return new ResourceVideoToolBinding((ConstraintLayout) rootView, backIV, controlLayout,
          endTV, fileCoverImage, fullIV, playIV, progressTV, seekBar, shareIV, speedLinearLayout,
          speedXTV, topControlLayout, videoNameTV);
    }
    // id still holds the last id assigned before the break, which is the id of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

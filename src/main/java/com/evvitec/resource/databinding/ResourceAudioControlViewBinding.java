/*
 * Binds a layout whose root is a LinearLayout to fifteen typed child fields: eight ImageViews,
 * three TextViews, three LinearLayouts and one AppCompatSeekBar. inflate builds the tree and hands
 * the root to bind, which finds each child by id in declaration order and returns a binding only
 * when all fifteen are present. The first absent id stops the search and is reported in a
 * NullPointerException. A root that is not a LinearLayout fails its cast only after every lookup
 * has passed.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.resource.R;

public final class ResourceAudioControlViewBinding implements ViewBinding {
  /**
   * The root given to bind; getRoot returns it, and the fifteen public fields are views found
   * beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout audioBottomControlLayout;

  @NonNull
  public final TextView countTV;

  @NonNull
  public final TextView currentTV;

  @NonNull
  public final ImageView fullIV;

  @NonNull
  public final ImageView left15;

  @NonNull
  public final ImageView nextIV;

  @NonNull
  public final ImageView playIV;

  @NonNull
  public final ImageView playerListIV;

  @NonNull
  public final ImageView previousIV;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final LinearLayout readMessageLayout;

  @NonNull
  public final ImageView repeatModeIV;

  @NonNull
  public final ImageView right15;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final TextView speedTV;

  /**
   * Private and called only from bind, so each field is set once to a view already checked for
   * null.
   */
  private ResourceAudioControlViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout audioBottomControlLayout, @NonNull TextView countTV,
      @NonNull TextView currentTV, @NonNull ImageView fullIV, @NonNull ImageView left15,
      @NonNull ImageView nextIV, @NonNull ImageView playIV, @NonNull ImageView playerListIV,
      @NonNull ImageView previousIV, @NonNull LinearLayout progressLayout,
      @NonNull LinearLayout readMessageLayout, @NonNull ImageView repeatModeIV,
      @NonNull ImageView right15, @NonNull AppCompatSeekBar seekBar, @NonNull TextView speedTV) {
    this.rootView = rootView;
    this.audioBottomControlLayout = audioBottomControlLayout;
    this.countTV = countTV;
    this.currentTV = currentTV;
    this.fullIV = fullIV;
    this.left15 = left15;
    this.nextIV = nextIV;
    this.playIV = playIV;
    this.playerListIV = playerListIV;
    this.previousIV = previousIV;
    this.progressLayout = progressLayout;
    this.readMessageLayout = readMessageLayout;
    this.repeatModeIV = repeatModeIV;
    this.right15 = right15;
    this.seekBar = seekBar;
    this.speedTV = speedTV;
  }

  /**
   * Typed as LinearLayout, narrowing the View return type of the ViewBinding interface, so callers
   * can use LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResourceAudioControlViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, then adds the root to parent only if attachToParent
   * is true; that case requires a non-null parent, or addView throws NullPointerException.
   */
  @NonNull
  public static ResourceAudioControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.resource_audio_control_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are found among rootView's descendants, so rootView has to be the top of this layout's
   * tree rather than one of its inner views.
   */
  @NonNull
  public static ResourceAudioControlViewBinding bind(@NonNull View rootView) {
    // Tracks which lookup is running, so the exception below names the view that was missing.
    int id;
    missingId: {
      id = R.id.audioBottomControlLayout;
      LinearLayout audioBottomControlLayout = ViewBindings.findChildViewById(rootView, id);
      if (audioBottomControlLayout == null) {
        break missingId;
      }

      id = R.id.countTV;
      TextView countTV = ViewBindings.findChildViewById(rootView, id);
      if (countTV == null) {
        break missingId;
      }

      id = R.id.currentTV;
      TextView currentTV = ViewBindings.findChildViewById(rootView, id);
      if (currentTV == null) {
        break missingId;
      }

      id = R.id.fullIV;
      ImageView fullIV = ViewBindings.findChildViewById(rootView, id);
      if (fullIV == null) {
        break missingId;
      }

      // The id name uses an underscore, left_15, while the field is left15; right_15 and right15
      // follow the same pattern.
      id = R.id.left_15;
      ImageView left15 = ViewBindings.findChildViewById(rootView, id);
      if (left15 == null) {
        break missingId;
      }

      id = R.id.nextIV;
      ImageView nextIV = ViewBindings.findChildViewById(rootView, id);
      if (nextIV == null) {
        break missingId;
      }

      id = R.id.playIV;
      ImageView playIV = ViewBindings.findChildViewById(rootView, id);
      if (playIV == null) {
        break missingId;
      }

      id = R.id.playerListIV;
      ImageView playerListIV = ViewBindings.findChildViewById(rootView, id);
      if (playerListIV == null) {
        break missingId;
      }

      id = R.id.previousIV;
      ImageView previousIV = ViewBindings.findChildViewById(rootView, id);
      if (previousIV == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.readMessageLayout;
      LinearLayout readMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (readMessageLayout == null) {
        break missingId;
      }

      id = R.id.repeatModeIV;
      ImageView repeatModeIV = ViewBindings.findChildViewById(rootView, id);
      if (repeatModeIV == null) {
        break missingId;
      }

      id = R.id.right_15;
      ImageView right15 = ViewBindings.findChildViewById(rootView, id);
      if (right15 == null) {
        break missingId;
      }

      id = R.id.seekBar;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.speedTV;
      TextView speedTV = ViewBindings.findChildViewById(rootView, id);
      if (speedTV == null) {
        break missingId;
      }

      // The LinearLayout cast of rootView runs only here, after all fifteen lookups, so a missing
      // child is reported in preference to a wrong root type.
      return new ResourceAudioControlViewBinding((LinearLayout) rootView, audioBottomControlLayout,
          countTV, currentTV, fullIV, left15, nextIV, playIV, playerListIV, previousIV,
          progressLayout, readMessageLayout, repeatModeIV, right15, seekBar, speedTV);
    }
    // getResourceName gives the full package:type/entry name of the failing id, for example one
    // ending in id/seekBar when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

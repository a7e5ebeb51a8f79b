/*
 * Binds the a_polyv_playback layout, a ConstraintLayout holding a PlayerControllerView and a
 * PolyvVideoView, to final fields. Either inflate overload produces the root and passes it to
 * bind. bind resolves play_controller, then polyv_view, and throws on the first one absent, so a
 * constructed binding always holds both views.
 */
package com.evvitec.lib.playback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.easefun.polyvsdk.video.PolyvVideoView;
import com.evvitec.lib.playback.R;
import com.evvitec.lib.playback.widget.PlayerControllerView;

public final class APolyvPlaybackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PlayerControllerView playController;

  @NonNull
  public final PolyvVideoView polyvView;

  private APolyvPlaybackBinding(@NonNull ConstraintLayout rootView,
      @NonNull PlayerControllerView playController, @NonNull PolyvVideoView polyvView) {
    this.rootView = rootView;
    this.playController = playController;
    this.polyvView = polyvView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static APolyvPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false returns the root unattached and without layout params from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static APolyvPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through addView below, rather than through inflate, keeps the returned view as the
    // layout's root, which bind requires.
    View root = inflater.inflate(R.layout.a_polyv_playback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static APolyvPlaybackBinding bind(@NonNull View rootView) {
    // The first missing view breaks out; id then names it in the error.
    int id;
    missingId: {
      id = R.id.play_controller;
      PlayerControllerView playController = ViewBindings.findChildViewById(rootView, id);
      if (playController == null) {
        break missingId;
      }

      // This lookup is reached only after play_controller was found. If both views are missing,
      // the error names play_controller.
      id = R.id.polyv_view;
      PolyvVideoView polyvView = ViewBindings.findChildViewById(rootView, id);
      if (polyvView == null) {
        break missingId;
      }

      // The root handed to bind must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new APolyvPlaybackBinding((ConstraintLayout) rootView, playController, polyvView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds one resource_audio_speed_item view: a LinearLayout root with a plain View, fooView, and a
 * TextView, speedContentTV. inflate builds it and defers to bind. bind resolves both children or
 * throws, naming the absent one.
 */
package com.evvitec.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.resource.R;

public final class ResourceAudioSpeedItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View fooView;

  @NonNull
  public final TextView speedContentTV;

  private ResourceAudioSpeedItemBinding(@NonNull LinearLayout rootView, @NonNull View fooView,
      @NonNull TextView speedContentTV) {
    this.rootView = rootView;
    this.fooView = fooView;
    this.speedContentTV = speedContentTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResourceAudioSpeedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResourceAudioSpeedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. When attachToParent is true,
    // addView below attaches the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.resource_audio_speed_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResourceAudioSpeedItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // fooView is tried first, so if both children are missing, the error names fooView.
    missingId: {
      id = R.id.fooView;
      View fooView = ViewBindings.findChildViewById(rootView, id);
      if (fooView == null) {
        break missingId;
      }

      id = R.id.speedContentTV;
      TextView speedContentTV = ViewBindings.findChildViewById(rootView, id);
      if (speedContentTV == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. The root cast requires the layout root to be a
      // LinearLayout, otherwise ClassCastException is thrown.
      return new ResourceAudioSpeedItemBinding((LinearLayout) rootView, fooView, speedContentTV);
    }
    // Turns the failing id into its resource name so the message points at the layout entry, not
    // an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

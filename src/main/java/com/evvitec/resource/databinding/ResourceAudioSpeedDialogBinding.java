/*
 * Binds resource_audio_speed_dialog, a LinearLayout root holding two TextViews and another
 * LinearLayout named speedLayout. inflate builds the tree and calls bind. bind maps the root and
 * three children onto final fields, and throws if a child is absent.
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

public final class ResourceAudioSpeedDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, taken from the root itself, so it is never looked up and never
   * missing.
   */
  @NonNull
  public final LinearLayout bgLayout;

  @NonNull
  public final TextView closeTV;

  @NonNull
  public final LinearLayout speedLayout;

  @NonNull
  public final TextView titleTV;

  private ResourceAudioSpeedDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bgLayout, @NonNull TextView closeTV,
      @NonNull LinearLayout speedLayout, @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.closeTV = closeTV;
    this.speedLayout = speedLayout;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResourceAudioSpeedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResourceAudioSpeedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root matching layout params. The
    // separate addView attaches it only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.resource_audio_speed_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResourceAudioSpeedDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // The cast happens before the lookups, so a non-LinearLayout root throws ClassCastException
      // instead of the missing-view error.
      LinearLayout bgLayout = (LinearLayout) rootView;

      id = R.id.closeTV;
      TextView closeTV = ViewBindings.findChildViewById(rootView, id);
      if (closeTV == null) {
        break missingId;
      }

      id = R.id.speedLayout;
      LinearLayout speedLayout = ViewBindings.findChildViewById(rootView, id);
      if (speedLayout == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      return new ResourceAudioSpeedDialogBinding((LinearLayout) rootView, bgLayout, closeTV,
          speedLayout, titleTV);
    }
    // Reports only the view whose lookup broke out; other absent views are not named in the same
    // failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

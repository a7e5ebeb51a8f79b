/*
 * Holds the single TextView of the resource_video_speed_item layout, under a ConstraintLayout
 * root. inflate builds the tree and passes it to bind. bind either returns a binding or throws a
 * NullPointerException naming speedContentTV.
 */
package com.evvitec.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.resource.R;

public final class ResourceVideoSpeedItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView speedContentTV;

  private ResourceVideoSpeedItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView speedContentTV) {
    this.rootView = rootView;
    this.speedContentTV = speedContentTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResourceVideoSpeedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResourceVideoSpeedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.resource_video_speed_item, parent, false);
    // The root is added only on request; inflate was told not to attach, so root is the layout's
    // own root view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResourceVideoSpeedItemBinding bind(@NonNull View rootView) {
    // With only one required view, a plain if stands in for the labeled block used by bindings
    // with several views.
    int id = R.id.speedContentTV;
    TextView speedContentTV = ViewBindings.findChildViewById(rootView, id);
    if (speedContentTV == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the layout's root to be a ConstraintLayout; any other type throws
    // ClassCastException.
    return new ResourceVideoSpeedItemBinding((ConstraintLayout) rootView, speedContentTV);
  }
}

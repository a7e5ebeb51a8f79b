/*
 * Holds typed references to the views of the resource_audio_float_dialog layout: a RelativeLayout
 * root and the ResourceAudioFloatView inside it. Callers get an instance from inflate, which
 * builds the layout and then calls bind, or from bind on a view they already inflated. getRoot
 * returns the root to place on screen.
 */
package com.evvitec.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.resource.R;
import com.evvitec.resource.view.ResourceAudioFloatView;

public final class ResourceAudioFloatDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ResourceAudioFloatView floatView;

  /**
   * Same object as rootView: bind casts the root itself instead of looking up a child, so this
   * field can never be reported missing.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  private ResourceAudioFloatDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ResourceAudioFloatView floatView, @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.floatView = floatView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResourceAudioFloatDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResourceAudioFloatDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so parent only supplies layout params. Attaching is done
    // by addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.resource_audio_float_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResourceAudioFloatDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.floatView;
      ResourceAudioFloatView floatView = ViewBindings.findChildViewById(rootView, id);
      if (floatView == null) {
        break missingId;
      }

      // Only the floatView lookup can fail. A layout root that is not a RelativeLayout throws
      // ClassCastException here instead of the missing-view error.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      return new ResourceAudioFloatDialogBinding((RelativeLayout) rootView, floatView, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the resource_audio_float_view layout, whose FrameLayout root contains a RelativeLayout, a
 * LinearLayout and two ImageViews. inflate builds the view tree and hands its root to bind. bind
 * resolves each child by id in a fixed order and stops at the first absent one. The resulting
 * object exposes the children as final fields for the caller to wire up.
 */
package com.evvitec.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.resource.R;

public final class ResourceAudioFloatViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout cdbgLayout;

  @NonNull
  public final LinearLayout floatBg;

  @NonNull
  public final ImageView leftClose;

  @NonNull
  public final ImageView rightClose;

  private ResourceAudioFloatViewBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout cdbgLayout, @NonNull LinearLayout floatBg, @NonNull ImageView leftClose,
      @NonNull ImageView rightClose) {
    this.rootView = rootView;
    this.cdbgLayout = cdbgLayout;
    this.floatBg = floatBg;
    this.leftClose = leftClose;
    this.rightClose = rightClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResourceAudioFloatViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResourceAudioFloatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params from parent without
    // joining it. addView below does the attaching, so attachToParent true with a null parent
    // fails there.
    View root = inflater.inflate(R.layout.resource_audio_float_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResourceAudioFloatViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // Lookups run cdbgLayout, floatBg, leftClose, rightClose, and id always holds the id last
    // tried. So if floatBg is absent, the error names floatBg even when rightClose is also
    // missing.
    missingId: {
      id = R.id.cdbgLayout;
      RelativeLayout cdbgLayout = ViewBindings.findChildViewById(rootView, id);
      if (cdbgLayout == null) {
        break missingId;
      }

      id = R.id.floatBg;
      LinearLayout floatBg = ViewBindings.findChildViewById(rootView, id);
      if (floatBg == null) {
        break missingId;
      }

      id = R.id.leftClose;
      ImageView leftClose = ViewBindings.findChildViewById(rootView, id);
      if (leftClose == null) {
        break missingId;
      }

      id = R.id.rightClose;
      ImageView rightClose = ViewBindings.findChildViewById(rootView, id);
      if (rightClose == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; another root type throws
      // ClassCastException here.
      return new ResourceAudioFloatViewBinding((FrameLayout) rootView, cdbgLayout, floatBg,
          leftClose, rightClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

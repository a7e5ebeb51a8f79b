/*
 * Binds the a_debug_ui layout to typed fields for its root LinearLayout and its toolbar. The
 * inflate methods inflate the layout without attaching it, attach it when asked, and then go
 * through bind, which looks up the toolbar and throws if it is missing.
 */
package com.syvora.online53.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.helper53.widget.WsTopToolBar;
import com.syvora.online53.R;

/**
 * Handles for a_debug_ui: the toolbar of UIDebugActivity.
 */
public final class ADebugUiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WsTopToolBar toolbar;

  private ADebugUiBinding(@NonNull LinearLayout rootView, @NonNull WsTopToolBar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ADebugUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ADebugUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView means bind always receives the layout's own
    // root rather than the parent. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.a_debug_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ADebugUiBinding bind(@NonNull View rootView) {
    WsTopToolBar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
    if (toolbar == null) {
      // The message names the missing id through its resource name, which makes a layout without
      // the toolbar easy to trace.
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(R.id.toolbar));
    }
    // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
    return new ADebugUiBinding((LinearLayout) rootView, toolbar);
  }
}

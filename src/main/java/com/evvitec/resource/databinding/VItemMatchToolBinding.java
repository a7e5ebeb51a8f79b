/*
 * Wraps the v_item_match_tool layout, a LinearLayout root holding one ImageView and one TextView,
 * so callers reach those views through fields instead of repeated lookups. Both inflate overloads
 * lead into bind, which resolves each child id in turn. It builds the binding only when every id
 * is found, and otherwise throws a NullPointerException naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.resource.R;

public final class VItemMatchToolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView toolIcon;

  @NonNull
  public final TextView toolNameTv;

  private VItemMatchToolBinding(@NonNull LinearLayout rootView, @NonNull ImageView toolIcon,
      @NonNull TextView toolNameTv) {
    this.rootView = rootView;
    this.toolIcon = toolIcon;
    this.toolNameTv = toolNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VItemMatchToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VItemMatchToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it, while false holds
    // off attaching so that it happens only when asked below; a true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.v_item_match_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VItemMatchToolBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.toolIcon;
      ImageView toolIcon = ViewBindings.findChildViewById(rootView, id);
      if (toolIcon == null) {
        break missingId;
      }

      id = R.id.toolNameTv;
      TextView toolNameTv = ViewBindings.findChildViewById(rootView, id);
      if (toolNameTv == null) {
        break missingId;
      }

      // The cast assumes the given view is a LinearLayout, so binding any other root type throws
      // ClassCastException here even when both ids are present.
      return new VItemMatchToolBinding((LinearLayout) rootView, toolIcon, toolNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

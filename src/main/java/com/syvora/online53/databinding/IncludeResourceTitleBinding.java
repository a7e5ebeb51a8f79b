/*
 * Holds typed references to the views of the include_resource_title layout: a LinearLayout root
 * with a WsShapeTextView child (actvMoreBtn) and an AppCompatTextView child (actvTitle). The
 * inflate overloads build the view tree from that layout and hand its root to bind. bind looks up
 * both children by ID and, when one is absent, throws with that ID's resource name instead of
 * returning a partly filled binding.
 */
package com.syvora.online53.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.online53.R;
import com.syvora.shape.WsShapeTextView;

public final class IncludeResourceTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WsShapeTextView actvMoreBtn;

  @NonNull
  public final AppCompatTextView actvTitle;

  private IncludeResourceTitleBinding(@NonNull LinearLayout rootView,
      @NonNull WsShapeTextView actvMoreBtn, @NonNull AppCompatTextView actvTitle) {
    this.rootView = rootView;
    this.actvMoreBtn = actvMoreBtn;
    this.actvTitle = actvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeResourceTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeResourceTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout params without adding the
    // view; the view is added below only when asked, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.include_resource_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeResourceTitleBinding bind(@NonNull View rootView) {
    // On the first missing child view, report its resource name.
    int id;
    missingId: {
      id = R.id.actv_more_btn;
      com.syvora.shape.WsShapeTextView actvMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (actvMoreBtn == null) {
        break missingId;
      }

      id = R.id.actv_title;
      androidx.appcompat.widget.AppCompatTextView actvTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a root of another type throws
      // ClassCastException here.
      return new IncludeResourceTitleBinding((LinearLayout) rootView, actvMoreBtn, actvTitle);
    }
    // id still holds the last ID set before the break, so the message names the first child not
    // found, e.g. actv_title when actv_more_btn was found but actv_title was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the p_res_more_action layout, whose root is a FrameLayout holding the postBtn and shareBtn
 * text views, and exposes both views as fields. Every inflate path goes through bind, which needs
 * both ids to be found before it constructs the object.
 */
package com.evvitec.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.resource.R;

public final class PResMoreActionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView postBtn;

  @NonNull
  public final TextView shareBtn;

  /**
   * Stores views that bind has already checked for null; nothing else creates instances.
   */
  private PResMoreActionBinding(@NonNull FrameLayout rootView, @NonNull TextView postBtn,
      @NonNull TextView shareBtn) {
    this.rootView = rootView;
    this.postBtn = postBtn;
    this.shareBtn = shareBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PResMoreActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PResMoreActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; attaching is done separately below
    // when asked for.
    View root = inflater.inflate(R.layout.p_res_more_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PResMoreActionBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view so its id can be reported.
    int id;
    missingId: {
      id = R.id.postBtn;
      TextView postBtn = ViewBindings.findChildViewById(rootView, id);
      if (postBtn == null) {
        break missingId;
      }

      id = R.id.shareBtn;
      TextView shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new PResMoreActionBinding((FrameLayout) rootView, postBtn, shareBtn);
    }
    // postBtn is checked first, so if neither button exists the message names postBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

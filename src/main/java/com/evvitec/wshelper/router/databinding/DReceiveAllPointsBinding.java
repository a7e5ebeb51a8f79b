/*
 * Binds the d_receive_all_points layout inside a FrameLayout root and exposes its positive button,
 * three images, content container and content text as final fields. inflate inflates without
 * attaching, optionally adds the result to parent, and hands the root to bind. bind resolves the
 * six children by ID in declaration order and throws a NullPointerException naming the first
 * missing one. The root must be a FrameLayout, since bind casts it without checking.
 */
package com.evvitec.wshelper.router.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.helper53.widget.WsAppButton;
import com.evvitec.wshelper.router.R;

public final class DReceiveAllPointsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WsAppButton btnPositive;

  @NonNull
  public final ImageView closeIV;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ImageView titleImg;

  @NonNull
  public final ImageView topIcon;

  private DReceiveAllPointsBinding(@NonNull FrameLayout rootView,
      @NonNull WsAppButton btnPositive, @NonNull ImageView closeIV,
      @NonNull LinearLayout contentContainer, @NonNull TextView contentTv,
      @NonNull ImageView titleImg, @NonNull ImageView topIcon) {
    this.rootView = rootView;
    this.btnPositive = btnPositive;
    this.closeIV = closeIV;
    this.contentContainer = contentContainer;
    this.contentTv = contentTv;
    this.titleImg = titleImg;
    this.topIcon = topIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout that was inflated or passed to bind.
    return rootView;
  }

  @NonNull
  public static DReceiveAllPointsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params come from a container and the view is never attached; the
    // caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DReceiveAllPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false; otherwise addView is called on it.
    View root = inflater.inflate(R.layout.d_receive_all_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DReceiveAllPointsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.btn_positive;
      // Each lookup assigns id first, so the code after the block knows which ID failed.
      WsAppButton btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.closeIV;
      ImageView closeIV = ViewBindings.findChildViewById(rootView, id);
      if (closeIV == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.titleImg;
      ImageView titleImg = ViewBindings.findChildViewById(rootView, id);
      if (titleImg == null) {
        break missingId;
      }

      id = R.id.topIcon;
      ImageView topIcon = ViewBindings.findChildViewById(rootView, id);
      if (topIcon == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; if the root is not a FrameLayout the cast
      // throws ClassCastException rather than the missing-ID error.
      return new DReceiveAllPointsBinding((FrameLayout) rootView, btnPositive, closeIV,
          contentContainer, contentTv, titleImg, topIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_scanner layout, rooted in a ConstraintLayout, to three required children: a
 * FrameLayout, an ImageView and a WsTopToolBar. inflate creates the views and hands the root to
 * bind, which finds each child by id and throws on the first that is absent.
 */
package com.syvora.online53.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.online53.R;
import com.evvitec.helper53.widget.WsTopToolBar;

public final class ActivityScannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout layoutScan;

  @NonNull
  public final ImageView selPhoto;

  @NonNull
  public final WsTopToolBar toolBar;

  private ActivityScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout layoutScan, @NonNull ImageView selPhoto, @NonNull WsTopToolBar toolBar) {
    this.rootView = rootView;
    this.layoutScan = layoutScan;
    this.selPhoto = selPhoto;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToRoot false even when attachToParent is true; the root is added
    // afterwards with addView, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks run layoutScan, sel_photo, toolBar in that order; a layout lacking both sel_photo and
    // toolBar reports sel_photo.
    missingId: {
      id = R.id.layoutScan;
      FrameLayout layoutScan = ViewBindings.findChildViewById(rootView, id);
      if (layoutScan == null) {
        break missingId;
      }

      id = R.id.sel_photo;
      ImageView selPhoto = ViewBindings.findChildViewById(rootView, id);
      if (selPhoto == null) {
        break missingId;
      }

      id = R.id.toolBar;
      WsTopToolBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // Reached only after all three lookups return non-null; the cast fails with
      // ClassCastException if the root is not a ConstraintLayout.
      return new ActivityScannerBinding((ConstraintLayout) rootView, layoutScan, selPhoto, toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

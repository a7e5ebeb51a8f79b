/*
 * Wraps the loader_dialog layout: a FrameLayout root holding an SVGAImageView found by
 * R.id.svga_iv_view. inflate builds the tree and passes it to bind. bind returns the binding when
 * that view exists and otherwise throws with its resource name.
 */
package com.milavik.helper53.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.milavik.helper53.common.R;

public final class LoaderDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SVGAImageView svgaIvView;

  private LoaderDialogBinding(@NonNull FrameLayout rootView, @NonNull SVGAImageView svgaIvView) {
    this.rootView = rootView;
    this.svgaIvView = svgaIvView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoaderDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoaderDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if any, only supplies layout params; it receives the root only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.loader_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoaderDialogBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.svga_iv_view;
      SVGAImageView svgaIvView = ViewBindings.findChildViewById(rootView, id);
      if (svgaIvView == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a FrameLayout, even when the child was found.
      return new LoaderDialogBinding((FrameLayout) rootView, svgaIvView);
    }
    // Only one lookup comes before the break, so id here is always R.id.svga_iv_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

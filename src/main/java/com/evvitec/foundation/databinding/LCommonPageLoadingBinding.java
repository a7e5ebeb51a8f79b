/*
 * Gives typed access to a loading page whose root is a FrameLayout holding a LoadingView. bind
 * requires the child with id ivLoading and uses the root itself as layoutLoading, so that field
 * and getRoot return the same view. inflate loads the layout and then delegates to bind.
 */
package com.evvitec.foundation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.foundation.R;
import com.evvitec.foundation.widget.LoadingView;

public final class LCommonPageLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LoadingView ivLoading;

  @NonNull
  public final FrameLayout layoutLoading;

  private LCommonPageLoadingBinding(@NonNull FrameLayout rootView, @NonNull LoadingView ivLoading,
      @NonNull FrameLayout layoutLoading) {
    this.rootView = rootView;
    this.ivLoading = ivLoading;
    this.layoutLoading = layoutLoading;
  }
  @NonNull
  public static LCommonPageLoadingBinding bind(@NonNull View root) {
    // On a missing child, leave the block and report that child's id.
    int id;
    missingId: {
      // This is the only lookup, so a break can only report R.id.ivLoading.
      id = R.id.ivLoading;
      LoadingView ivLoading = ViewBindings.findChildViewById(root, id);
      if (ivLoading == null) {
        break missingId;
      }

      // No separate view is searched; the root is cast and kept a second time under this name.
      FrameLayout layoutLoading = (FrameLayout) root;

      return new LCommonPageLoadingBinding((FrameLayout) root, ivLoading, layoutLoading);
    }
    // The id is turned into its resource name so the exception says which view the layout lacks.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LCommonPageLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LCommonPageLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root for bind; with
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.l_common_page_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}

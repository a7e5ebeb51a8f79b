/*
 * Binds the image and text views of l_empty_layout. Because the layout is a merge, its children
 * are inflated straight into the caller's parent, and the binding's root is that parent rather
 * than a view owned by the layout.
 */
package com.milavik.helper53.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.milavik.helper53.common.R;

/**
 * Handles for l_empty_layout, a <merge> of WsEmptyView's picture and message.
 */
public final class LEmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final TextView tvEmpty;

  private LEmptyLayoutBinding(@NonNull View rootView, @NonNull ImageView ivEmpty, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no detached variant, because a merge layout needs a non-null parent to inflate into.
   */
  @NonNull
  public static LEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A <merge> layout: its views are added straight to parent.
    inflater.inflate(R.layout.l_empty_layout, parent);
    return bind(parent);
  }

  /**
   * rootView is kept as given with no cast, since it is whatever container the merged views landed
   * in. ivEmpty is checked before tvEmpty, and the first one missing is named in the exception.
   */
  @NonNull
  public static LEmptyLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivEmpty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new LEmptyLayoutBinding(rootView, ivEmpty, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds toast_custom, a RelativeLayout holding a LinearLayout container, an icon ImageView and a
 * message TextView. inflate builds the tree and passes it to bind. bind requires all three
 * children and throws with the resource name of the first missing one.
 */
package com.milavik.helper53.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.milavik.helper53.common.R;

public final class ToastCustomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView msgTv;

  /**
   * Found by ID beneath the root and distinct from it; getRoot returns the enclosing
   * RelativeLayout, not this LinearLayout.
   */
  @NonNull
  public final LinearLayout toastRoot;

  @NonNull
  public final ImageView topIcon;

  private ToastCustomBinding(@NonNull RelativeLayout rootView, @NonNull TextView msgTv,
      @NonNull LinearLayout toastRoot, @NonNull ImageView topIcon) {
    this.rootView = rootView;
    this.msgTv = msgTv;
    this.toastRoot = toastRoot;
    this.topIcon = topIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the root is added to it only through the flag check
    // below, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.toast_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastCustomBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Lookup order is msgTv, toastRoot, topIcon. If msgTv is missing, id stays R.id.msgTv and the
    // other two are never searched.
    missingId: {
      id = R.id.msgTv;
      TextView msgTv = ViewBindings.findChildViewById(rootView, id);
      if (msgTv == null) {
        break missingId;
      }

      id = R.id.toastRoot;
      LinearLayout toastRoot = ViewBindings.findChildViewById(rootView, id);
      if (toastRoot == null) {
        break missingId;
      }

      id = R.id.topIcon;
      ImageView topIcon = ViewBindings.findChildViewById(rootView, id);
      if (topIcon == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new ToastCustomBinding((RelativeLayout) rootView, msgTv, toastRoot, topIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

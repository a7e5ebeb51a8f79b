/*
 * Wraps the views of the d_image_dialog layout in one object: inflate() builds the view tree from
 * the layout, bind() looks up the close button, picture, message text and positive button by id,
 * and the private constructor stores them with the LinearLayout root. Callers either inflate a
 * fresh tree or bind one they already hold. Either way they get back fields that point at live
 * views inside that tree.
 */
package com.milavik.helper53.common.databinding;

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

import com.milavik.helper53.common.R;

/**
 * Handles for d_image_dialog: close button, picture, message and one button.
 */
public final class DImageDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView btnPositive;

  /**
   * Only bind() calls this, and only after every lookup has succeeded.
   */
  private DImageDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView close, @NonNull ImageView image, @NonNull TextView tvMessage, @NonNull TextView btnPositive) {
    this.rootView = rootView;
    this.close = close;
    this.image = image;
    this.tvMessage = tvMessage;
    this.btnPositive = btnPositive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DImageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DImageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while asking not to attach lets the inflater apply the parent's layout params
    // to the root, and attaching is done separately below. When attachToParent is true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.d_image_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DImageDialogBinding bind(@NonNull View rootView) {
    // If a lookup fails, the break leaves id holding that view's id, so the thrown message names
    // the first missing view. For example, a tree that has close but no image reports image's
    // resource name and never checks tvMessage.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      TextView btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      return new DImageDialogBinding((LinearLayout) rootView, close, image, tvMessage, btnPositive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

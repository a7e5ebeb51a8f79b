/*
 * Binds one item of the image list dialog: a LinearLayout root with a FrameLayout, an ImageView
 * and a TextView below it. inflate loads the layout and hands the root to bind. bind looks the
 * three children up by id in order and stops at the first one that is missing. contentLayout is
 * never looked up, because it is the root itself.
 */
package com.evvitec.resource.databinding;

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

import com.evvitec.resource.R;

public final class ResourceImageListDialogItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bg;

  /**
   * This is the same object as the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView index;

  private ResourceImageListDialogItemBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bg, @NonNull LinearLayout contentLayout, @NonNull ImageView image,
      @NonNull TextView index) {
    this.rootView = rootView;
    this.bg = bg;
    this.contentLayout = contentLayout;
    this.image = image;
    this.index = index;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResourceImageListDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResourceImageListDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent supply layout params only. addView then
    // attaches the view when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.resource_image_list_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResourceImageListDialogItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.bg;
      FrameLayout bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      // The cast comes after the bg lookup, so a missing bg is reported before a wrong root type
      // can raise a ClassCastException.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.index;
      TextView index = ViewBindings.findChildViewById(rootView, id);
      if (index == null) {
        break missingId;
      }

      return new ResourceImageListDialogItemBinding((LinearLayout) rootView, bg, contentLayout,
          image, index);
    }
    // id names the first lookup that failed. For example, with bg and image found but index
    // absent, id is R.id.index and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

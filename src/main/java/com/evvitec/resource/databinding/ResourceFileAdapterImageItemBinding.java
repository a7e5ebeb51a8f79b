/*
 * Wraps the image-item layout, whose ConstraintLayout root holds one required ImageView,
 * targetImg. Both inflate overloads end in bind, which looks that child up and either builds the
 * binding or throws with the missing view's resource name.
 */
package com.evvitec.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.resource.R;

public final class ResourceFileAdapterImageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView targetImg;

  private ResourceFileAdapterImageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView targetImg) {
    this.rootView = rootView;
    this.targetImg = targetImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResourceFileAdapterImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResourceFileAdapterImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If a parent is given, it only supplies layout params here; attaching happens in the next
    // step when requested.
    View root = inflater.inflate(R.layout.resource_file_adapter_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResourceFileAdapterImageItemBinding bind(@NonNull View rootView) {
    int id;
    // The only break skips the return and reaches the exception, with id still set to targetImg's
    // id.
    missingId: {
      id = R.id.targetImg;
      ImageView targetImg = ViewBindings.findChildViewById(rootView, id);
      if (targetImg == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root type fails with
      // ClassCastException after the lookup succeeds.
      return new ResourceFileAdapterImageItemBinding((ConstraintLayout) rootView, targetImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

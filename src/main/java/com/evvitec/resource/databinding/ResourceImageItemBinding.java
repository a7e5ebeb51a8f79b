/*
 * Binds the image item layout, whose root is an ImageFlingActionListenerViewGroup that holds a
 * PhotoView, and exposes both as fields. inflate loads the layout and defers to bind. bind casts
 * the root and looks up the PhotoView by id. If the PhotoView is missing, bind ends in a
 * NullPointerException that names its id.
 */
package com.evvitec.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.evvitec.resource.R;
import com.evvitec.resource.view.ImageFlingActionListenerViewGroup;

public final class ResourceImageItemBinding implements ViewBinding {
  @NonNull
  private final ImageFlingActionListenerViewGroup rootView;

  /**
   * This is the same object as the root; the layout has no separate wrapper around it.
   */
  @NonNull
  public final ImageFlingActionListenerViewGroup flingActionLayout;

  @NonNull
  public final PhotoView zsPhotoView;

  private ResourceImageItemBinding(@NonNull ImageFlingActionListenerViewGroup rootView,
      @NonNull ImageFlingActionListenerViewGroup flingActionLayout,
      @NonNull PhotoView zsPhotoView) {
    this.rootView = rootView;
    this.flingActionLayout = flingActionLayout;
    this.zsPhotoView = zsPhotoView;
  }

  @Override
  @NonNull
  public ImageFlingActionListenerViewGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static ResourceImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResourceImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment, when requested, happens through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.resource_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResourceImageItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    missingId: {
      // A root of any other type throws a ClassCastException here, before the PhotoView lookup.
      ImageFlingActionListenerViewGroup flingActionLayout = (ImageFlingActionListenerViewGroup) rootView;

      id = R.id.zsPhotoView;
      PhotoView zsPhotoView = ViewBindings.findChildViewById(rootView, id);
      if (zsPhotoView == null) {
        break missingId;
      }

      return new ResourceImageItemBinding((ImageFlingActionListenerViewGroup) rootView,
          flingActionLayout, zsPhotoView);
    }
    // This line is reached only when zsPhotoView is missing, so id is R.id.zsPhotoView at this
    // point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the f_guide_image layout, whose whole content is one ImageView: the root and fullScreenImg
 * are the same view. bind needs no id lookup, so its only failures are a null root or a root that
 * is not an ImageView.
 */
package com.syvora.online53.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvora.online53.R;

public final class FGuideImageBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView fullScreenImg;

  private FGuideImageBinding(@NonNull ImageView rootView, @NonNull ImageView fullScreenImg) {
    this.rootView = rootView;
    this.fullScreenImg = fullScreenImg;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static FGuideImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FGuideImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.f_guide_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FGuideImageBinding bind(@NonNull View rootView) {
    // A null root would pass the casts below without error, so it is rejected here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // fullScreenImg is the root view itself, cast rather than searched for.
    ImageView fullScreenImg = (ImageView) rootView;

    return new FGuideImageBinding((ImageView) rootView, fullScreenImg);
  }
}

/*
 * Adds the v_festivity layout's views into a caller-supplied container and binds its close image
 * and GIF view. Unlike the dialog bindings, inflate attaches directly to parent and then binds
 * parent itself, so getRoot returns the caller's container and the lookups search everything under
 * it.
 */
package com.evvitec.wshelper.router.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.wshelper.router.R;

import pl.droidsonroids.gif.GifImageView;

public final class VFestivityBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final GifImageView gifImg;

  private VFestivityBinding(@NonNull View rootView, @NonNull ImageView closeBtn,
      @NonNull GifImageView gifImg) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.gifImg = gifImg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VFestivityBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The null check throws with the name "parent" before any inflation, since the views need a
    // container to be added to.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.v_festivity, parent);
    // bind receives parent, not the inflated view, so if the container already holds another
    // closeBtn or gifImg, the lookup may return that one instead.
    return bind(parent);
  }

  @NonNull
  public static VFestivityBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.gifImg;
      GifImageView gifImg = ViewBindings.findChildViewById(rootView, id);
      if (gifImg == null) {
        break missingId;
      }

      return new VFestivityBinding(rootView, closeBtn, gifImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

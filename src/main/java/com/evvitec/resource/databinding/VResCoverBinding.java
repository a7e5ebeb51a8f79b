/*
 * Binds the v_res_cover layout's gray mask view and its two ImageViews, a play image and a target
 * image. inflate adds the layout's views to a required parent and binds against that parent, which
 * becomes the root. bind checks the three ids in order and throws a NullPointerException naming
 * the first one that is missing.
 */
package com.evvitec.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.resource.R;

public final class VResCoverBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View grayMask;

  @NonNull
  public final ImageView playImg;

  @NonNull
  public final ImageView targetImg;

  private VResCoverBinding(@NonNull View rootView, @NonNull View grayMask,
      @NonNull ImageView playImg, @NonNull ImageView targetImg) {
    this.rootView = rootView;
    this.grayMask = grayMask;
    this.playImg = playImg;
    this.targetImg = targetImg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VResCoverBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated views join parent directly rather than forming a separate root, so calling
    // inflate twice on one parent adds two sets of children.
    inflater.inflate(R.layout.v_res_cover, parent);
    return bind(parent);
  }

  @NonNull
  public static VResCoverBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.grayMask;
      View grayMask = ViewBindings.findChildViewById(rootView, id);
      if (grayMask == null) {
        break missingId;
      }

      id = R.id.playImg;
      ImageView playImg = ViewBindings.findChildViewById(rootView, id);
      if (playImg == null) {
        break missingId;
      }

      id = R.id.targetImg;
      ImageView targetImg = ViewBindings.findChildViewById(rootView, id);
      if (targetImg == null) {
        break missingId;
      }

      // rootView is stored uncast, so any View that contains all three ids can back this binding,
      // and getRoot hands back that same view.
      return new VResCoverBinding(rootView, grayMask, playImg, targetImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

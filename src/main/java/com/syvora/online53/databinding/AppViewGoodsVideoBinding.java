/*
 * Binds the goods video layout, whose root must be a WsShapeConstraintLayout holding a
 * close-button image and a WsVideo view. Both inflate overloads inflate the layout detached, add
 * its root to the parent only when asked, and then pass that root to bind. bind finds the two
 * children by id or throws, naming the first one missing.
 */
package com.syvora.online53.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.online53.R;
import com.syvora.online53.home.ui.goodsvideo.WsVideo;
import com.syvora.shape.WsShapeConstraintLayout;

public final class AppViewGoodsVideoBinding implements ViewBinding {
  @NonNull
  private final WsShapeConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView acivCloseBtn;

  @NonNull
  public final WsVideo vvVideo;

  private AppViewGoodsVideoBinding(@NonNull WsShapeConstraintLayout rootView,
      @NonNull AppCompatImageView acivCloseBtn, @NonNull WsVideo vvVideo) {
    this.rootView = rootView;
    this.acivCloseBtn = acivCloseBtn;
    this.vvVideo = vvVideo;
  }

  @Override
  @NonNull
  public WsShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppViewGoodsVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no parent layout parameters are applied and nothing is attached; the caller
    // must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppViewGoodsVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root instead of parent, which is what
    // bind and getRoot need; parent, if given, still supplies layout parameters. Passing
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.app_view_goods_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppViewGoodsVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.aciv_close_btn;
      AppCompatImageView acivCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (acivCloseBtn == null) {
        break missingId;
      }

      id = R.id.vv_video;
      WsVideo vvVideo = ViewBindings.findChildViewById(rootView, id);
      if (vvVideo == null) {
        break missingId;
      }

      // The cast runs only after both children are found, so a root of another type gets past the
      // lookups and then fails here with a ClassCastException.
      return new AppViewGoodsVideoBinding((WsShapeConstraintLayout) rootView, acivCloseBtn, vvVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the video-goods layout, rooted at a ConstraintLayout, to five typed child views. These are
 * an AppCompatImageView, a VideoControllerBar, a Space, a WsTopToolBar and a WsVideo. inflate
 * loads R.layout.app_activity_video_goods and delegates to bind. bind checks the ids in
 * declaration order and throws naming the first one not found.
 */
package com.syvora.online53.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.online53.R;
import com.syvora.online53.home.ui.goodsvideo.VideoControllerBar;
import com.syvora.online53.home.ui.goodsvideo.WsVideo;
import com.evvitec.helper53.widget.WsTopToolBar;

public final class AppActivityVideoGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView acivPalyCenterBtn;

  @NonNull
  public final VideoControllerBar playController;

  /**
   * Typed as androidx.legacy.widget.Space, not the android.widget.Space used in the product-detail
   * binding. The layout tag must use the androidx class, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final Space sStatusBarHolder;

  @NonNull
  public final WsTopToolBar toolbar;

  @NonNull
  public final WsVideo wvVideo;

  /**
   * Private, so bind is the only way to create an instance, and it passes only non-null views.
   */
  private AppActivityVideoGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView acivPalyCenterBtn, @NonNull VideoControllerBar playController,
      @NonNull Space sStatusBarHolder, @NonNull WsTopToolBar toolbar, @NonNull WsVideo wvVideo) {
    this.rootView = rootView;
    this.acivPalyCenterBtn = acivPalyCenterBtn;
    this.playController = playController;
    this.sStatusBarHolder = sStatusBarHolder;
    this.toolbar = toolbar;
    this.wvVideo = wvVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityVideoGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityVideoGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses attachToRoot false so the returned View is the layout root. A non-null parent is
    // required when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.app_activity_video_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityVideoGoodsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // With toolbar and wv_video both absent, the toolbar lookup fails first and that id is
    // reported.
    missingId: {
      id = R.id.aciv_paly_center_btn;
      AppCompatImageView acivPalyCenterBtn = ViewBindings.findChildViewById(rootView, id);
      if (acivPalyCenterBtn == null) {
        break missingId;
      }

      id = R.id.play_controller;
      VideoControllerBar playController = ViewBindings.findChildViewById(rootView, id);
      if (playController == null) {
        break missingId;
      }

      id = R.id.s_status_bar_holder;
      Space sStatusBarHolder = ViewBindings.findChildViewById(rootView, id);
      if (sStatusBarHolder == null) {
        break missingId;
      }

      id = R.id.toolbar;
      WsTopToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.wv_video;
      WsVideo wvVideo = ViewBindings.findChildViewById(rootView, id);
      if (wvVideo == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a ConstraintLayout.
      return new AppActivityVideoGoodsBinding((ConstraintLayout) rootView, acivPalyCenterBtn,
          playController, sStatusBarHolder, toolbar, wvVideo);
    }
    // Resolves the int id to its resource name for the exception message. The NullPointerException
    // carries that name so a missing view can be found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

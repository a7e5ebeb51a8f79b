/*
 * Binds the a_bjy_playback layout, whose ConstraintLayout root holds eleven bound children, to
 * final fields. These include the player view, PPT view, chat list, controller and two ImageViews.
 * inflate builds the view tree and hands its root to bind. bind resolves every id in a fixed order
 * and constructs the binding only when all eleven are present. getRoot then returns that root for
 * the caller to place on screen.
 */
package com.evvitec.lib.playback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.playback.ppt.PPTView;
import com.baijiayun.videoplayer.widget.BJYPlayerView;
import com.evvitec.lib.playback.R;
import com.evvitec.lib.playback.widget.PlayerControllerView;

public final class ABjyPlaybackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View fakeView;

  @NonNull
  public final ConstraintLayout flChat;

  /**
   * A Group is a ConstraintLayout helper rather than a drawn view. It is still looked up like the
   * other children, so its id must exist in the layout or bind throws.
   */
  @NonNull
  public final Group groupRight;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final ImageView ivWatermark;

  @NonNull
  public final PlayerControllerView playController;

  @NonNull
  public final BJYPlayerView playerView;

  @NonNull
  public final PPTView pptView;

  @NonNull
  public final RecyclerView rvChat;

  @NonNull
  public final TextView tvT1;

  @NonNull
  public final TextView tvT2;

  private ABjyPlaybackBinding(@NonNull ConstraintLayout rootView, @NonNull View fakeView,
      @NonNull ConstraintLayout flChat, @NonNull Group groupRight, @NonNull ImageView ivAd,
      @NonNull ImageView ivWatermark, @NonNull PlayerControllerView playController,
      @NonNull BJYPlayerView playerView, @NonNull PPTView pptView, @NonNull RecyclerView rvChat,
      @NonNull TextView tvT1, @NonNull TextView tvT2) {
    this.rootView = rootView;
    this.fakeView = fakeView;
    this.flChat = flChat;
    this.groupRight = groupRight;
    this.ivAd = ivAd;
    this.ivWatermark = ivWatermark;
    this.playController = playController;
    this.playerView = playerView;
    this.pptView = pptView;
    this.rvChat = rvChat;
    this.tvT1 = tvT1;
    this.tvT2 = tvT2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ABjyPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and is returned
    // unattached. The caller must add it to a window or parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ABjyPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below, so this call returns
    // the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.a_bjy_playback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ABjyPlaybackBinding bind(@NonNull View rootView) {
    // The first missing view breaks out; id then names it in the error.
    int id;
    // Lookups run in the order of the field list. If both fl_chat and rv_chat were absent, id
    // would still hold fl_chat at the break, so the exception would name only fl_chat.
    missingId: {
      id = R.id.fake_view;
      View fakeView = ViewBindings.findChildViewById(rootView, id);
      if (fakeView == null) {
        break missingId;
      }

      id = R.id.fl_chat;
      // The match is cast to the local's type. If a view with this id is not a ConstraintLayout,
      // the lookup succeeds but this assignment throws ClassCastException.
      ConstraintLayout flChat = ViewBindings.findChildViewById(rootView, id);
      if (flChat == null) {
        break missingId;
      }

      id = R.id.group_right;
      Group groupRight = ViewBindings.findChildViewById(rootView, id);
      if (groupRight == null) {
        break missingId;
      }

      id = R.id.iv_ad;
      ImageView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.iv_watermark;
      ImageView ivWatermark = ViewBindings.findChildViewById(rootView, id);
      if (ivWatermark == null) {
        break missingId;
      }

      id = R.id.play_controller;
      PlayerControllerView playController = ViewBindings.findChildViewById(rootView, id);
      if (playController == null) {
        break missingId;
      }

      id = R.id.player_view;
      BJYPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.ppt_view;
      PPTView pptView = ViewBindings.findChildViewById(rootView, id);
      if (pptView == null) {
        break missingId;
      }

      id = R.id.rv_chat;
      RecyclerView rvChat = ViewBindings.findChildViewById(rootView, id);
      if (rvChat == null) {
        break missingId;
      }

      id = R.id.tv_t1;
      TextView tvT1 = ViewBindings.findChildViewById(rootView, id);
      if (tvT1 == null) {
        break missingId;
      }

      id = R.id.tv_t2;
      TextView tvT2 = ViewBindings.findChildViewById(rootView, id);
      if (tvT2 == null) {
        break missingId;
      }

      // The root handed to bind must be a ConstraintLayout, or this cast throws once all eleven
      // lookups have passed.
      return new ABjyPlaybackBinding((ConstraintLayout) rootView, fakeView, flChat, groupRight,
          ivAd, ivWatermark, playController, playerView, pptView, rvChat, tvT1, tvT2);
    }
    // getResourceName turns the int id back into its full resource name for the message. This line
    // runs only after a lookup has broken out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

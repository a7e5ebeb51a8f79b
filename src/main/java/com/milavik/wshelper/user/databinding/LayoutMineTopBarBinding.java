/*
 * Holds references to a top bar's avatar image, message image, tag image, user-name text, a Space
 * placeholder, a background view and a dot view, all found under one ConstraintLayout root. Both
 * inflate overloads end in bind. bind checks the seven ids in a fixed order and builds the binding
 * only when all of them exist.
 */
package com.milavik.wshelper.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.milavik.wshelper.user.R;

public final class LayoutMineTopBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView acivAvatar;

  @NonNull
  public final AppCompatImageView acivMsg;

  @NonNull
  public final AppCompatImageView acivVipTag;

  @NonNull
  public final AppCompatTextView actvUserName;

  /**
   * Typed as androidx.legacy.widget.Space, so the assignment in bind throws ClassCastException if
   * the view at s_status_bar_holder is another class.
   */
  @NonNull
  public final Space sStatusBarHolder;

  /**
   * vBg and vMsgRedDot are plain Views, so any view class at those ids is accepted.
   */
  @NonNull
  public final View vBg;

  @NonNull
  public final View vMsgRedDot;

  private LayoutMineTopBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView acivAvatar, @NonNull AppCompatImageView acivMsg,
      @NonNull AppCompatImageView acivVipTag, @NonNull AppCompatTextView actvUserName,
      @NonNull Space sStatusBarHolder, @NonNull View vBg, @NonNull View vMsgRedDot) {
    this.rootView = rootView;
    this.acivAvatar = acivAvatar;
    this.acivMsg = acivMsg;
    this.acivVipTag = acivVipTag;
    this.actvUserName = actvUserName;
    this.sStatusBarHolder = sStatusBarHolder;
    this.vBg = vBg;
    this.vMsgRedDot = vMsgRedDot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMineTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMineTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the returned view is the bar itself. attachToParent true
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_mine_top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMineTopBarBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in declaration order, and the first null breaks out with id still set. For
    // example, a missing v_bg leaves id equal to R.id.v_bg, and v_msg_red_dot is never checked.
    missingId: {
      id = R.id.aciv_avatar;
      AppCompatImageView acivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (acivAvatar == null) {
        break missingId;
      }

      id = R.id.aciv_msg;
      AppCompatImageView acivMsg = ViewBindings.findChildViewById(rootView, id);
      if (acivMsg == null) {
        break missingId;
      }

      id = R.id.aciv_vip_tag;
      AppCompatImageView acivVipTag = ViewBindings.findChildViewById(rootView, id);
      if (acivVipTag == null) {
        break missingId;
      }

      id = R.id.actv_user_name;
      AppCompatTextView actvUserName = ViewBindings.findChildViewById(rootView, id);
      if (actvUserName == null) {
        break missingId;
      }

      id = R.id.s_status_bar_holder;
      Space sStatusBarHolder = ViewBindings.findChildViewById(rootView, id);
      if (sStatusBarHolder == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      id = R.id.v_msg_red_dot;
      View vMsgRedDot = ViewBindings.findChildViewById(rootView, id);
      if (vMsgRedDot == null) {
        break missingId;
      }

      return new LayoutMineTopBarBinding((ConstraintLayout) rootView, acivAvatar, acivMsg,
          acivVipTag, actvUserName, sStatusBarHolder, vBg, vMsgRedDot);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

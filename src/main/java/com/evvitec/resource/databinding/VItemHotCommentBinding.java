/*
 * Binds the v_item_hot_comment layout, whose root must be a ConstraintLayout, and exposes five
 * children: a CheckedTextView, a RadiusImageView and three TextViews. Unlike bindings that inflate
 * straight into a parent, inflate here creates a new root view and optionally adds it to a parent.
 * It then passes that new root to bind, which looks the children up in a fixed order and throws on
 * the first missing id.
 */
package com.evvitec.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.foundation.widget.RadiusImageView;
import com.evvitec.resource.R;

public final class VItemHotCommentBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so getRoot can return it without a cast; bind performs that cast
   * once.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckedTextView approveNumTv;

  @NonNull
  public final RadiusImageView avatarImg;

  @NonNull
  public final TextView commenterNameTv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView timeTv;

  private VItemHotCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckedTextView approveNumTv, @NonNull RadiusImageView avatarImg,
      @NonNull TextView commenterNameTv, @NonNull TextView contentTv, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.approveNumTv = approveNumTv;
    this.avatarImg = avatarImg;
    this.commenterNameTv = commenterNameTv;
    this.contentTv = contentTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VItemHotCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null with false inflates without a parent to resolve the root's layout params
    // against; the result is a detached root the caller must add itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VItemHotCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed even though attaching is forced off here, so the root's layout params are
    // resolved against parent while attachment is left to the explicit addView below.
    View root = inflater.inflate(R.layout.v_item_hot_comment, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with a NullPointerException, so
      // callers that want attachment must supply a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VItemHotCommentBinding bind(@NonNull View rootView) {
    // id keeps the first view id that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.approveNumTv;
      CheckedTextView approveNumTv = ViewBindings.findChildViewById(rootView, id);
      if (approveNumTv == null) {
        break missingId;
      }

      id = R.id.avatarImg;
      RadiusImageView avatarImg = ViewBindings.findChildViewById(rootView, id);
      if (avatarImg == null) {
        break missingId;
      }

      id = R.id.commenterNameTv;
      TextView commenterNameTv = ViewBindings.findChildViewById(rootView, id);
      if (commenterNameTv == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      return new VItemHotCommentBinding((ConstraintLayout) rootView, approveNumTv, avatarImg,
          commenterNameTv, contentTv, timeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_comment_condition layout, whose root is a single WsShapeTextView. bind does no
 * child lookup and stores that view as both rootView and wstvItem, so getRoot and wstvItem return
 * the same object.
 */
package com.evvitec.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvora.shape.WsShapeTextView;
import com.evvitec.resource.R;

public final class ItemCommentConditionBinding implements ViewBinding {
  @NonNull
  private final WsShapeTextView rootView;

  @NonNull
  public final WsShapeTextView wstvItem;

  private ItemCommentConditionBinding(@NonNull WsShapeTextView rootView,
      @NonNull WsShapeTextView wstvItem) {
    this.rootView = rootView;
    this.wstvItem = wstvItem;
  }

  @Override
  @NonNull
  public WsShapeTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_comment_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentConditionBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null at runtime, so this check turns a null root into a
    // NullPointerException with the message rootView before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a WsShapeTextView throws ClassCastException here.
    WsShapeTextView wstvItem = (WsShapeTextView) rootView;

    return new ItemCommentConditionBinding((WsShapeTextView) rootView, wstvItem);
  }
}

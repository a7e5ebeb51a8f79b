/*
 * Holds typed references to the views of an empty-state page whose root is a ConstraintLayout.
 * bind looks up the icon and message children by id, reuses the root itself as statePageRetryId,
 * and fails with the resource name of the first missing id. Each inflate overload loads the layout
 * and then calls bind on its root.
 */
package com.evvitec.foundation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.foundation.R;

public final class LCommonPageEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ConstraintLayout statePageRetryId;

  @NonNull
  public final TextView tvMessage;

  private LCommonPageEmptyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull ConstraintLayout statePageRetryId, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.statePageRetryId = statePageRetryId;
    this.tvMessage = tvMessage;
  }
  @NonNull
  public static LCommonPageEmptyBinding bind(@NonNull View root) {
    // On the first missing child, leave the block and report that child's id.
    int id;
    missingId: {
      // id is assigned before each lookup, so after a break it holds the id that was not found;
      // for example, a missing message view leaves id equal to R.id.tv_message.
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(root, id);
      if (ivIcon == null) {
        break missingId;
      }

      // The root serves as both rootView and statePageRetryId, so the two fields refer to the same
      // view object.
      ConstraintLayout statePageRetryId = (ConstraintLayout) root;

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(root, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new LCommonPageEmptyBinding((ConstraintLayout) root, ivIcon, statePageRetryId,
          tvMessage);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which makes the
    // exception message readable.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LCommonPageEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LCommonPageEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the inflated root and not the parent; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.l_common_page_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

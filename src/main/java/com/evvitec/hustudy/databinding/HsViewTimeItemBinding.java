/*
 * Binds the hs_view_time_item layout, a LinearLayout holding a WsShapeTextView and a WsShapeView,
 * to typed final fields. Both inflate overloads lead into bind, which looks up each child by id
 * and either builds the binding or throws.
 */
package com.evvitec.hustudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.shape.WsShapeTextView;
import com.syvora.shape.WsShapeView;
import com.evvitec.hustudy.R;

public final class HsViewTimeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WsShapeTextView wstvTime;

  @NonNull
  public final WsShapeView wsvDivider;

  private HsViewTimeItemBinding(@NonNull LinearLayout rootView,
      @NonNull WsShapeTextView wstvTime, @NonNull WsShapeView wsvDivider) {
    this.rootView = rootView;
    this.wstvTime = wstvTime;
    this.wsvDivider = wsvDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HsViewTimeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HsViewTimeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach as false and then calling addView keeps the return value as the inflated
    // root, not the parent. The parent still supplies layout params, and bind needs the layout's
    // own root.
    View root = inflater.inflate(R.layout.hs_view_time_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HsViewTimeItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out; id then names it in the error.
    int id;
    missingId: {
      id = R.id.wstv_time;
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself. The
      // typed local casts the match, so a view with this id but another class throws
      // ClassCastException.
      WsShapeTextView wstvTime = ViewBindings.findChildViewById(rootView, id);
      if (wstvTime == null) {
        break missingId;
      }

      id = R.id.wsv_divider;
      WsShapeView wsvDivider = ViewBindings.findChildViewById(rootView, id);
      if (wsvDivider == null) {
        break missingId;
      }

      // The view given to bind must be a LinearLayout. Any other root type throws
      // ClassCastException here, after both lookups have succeeded.
      return new HsViewTimeItemBinding((LinearLayout) rootView, wstvTime, wsvDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references into the wb_status_book_list_empty layout: an icon, a WsShapeTextView and
 * a plain text view under a LinearLayout root. bind resolves the three children in the order icon,
 * feedback tips, tips, and stops at the first missing one. A layout lacking two of them therefore
 * reports only the earlier id.
 */
package com.evvitec.wrongbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.shape.WsShapeTextView;
import com.evvitec.wrongbook.R;

public final class WbStatusBookListEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView acivIcon;

  @NonNull
  public final WsShapeTextView actvFeedbackTips;

  @NonNull
  public final AppCompatTextView actvTips;

  private WbStatusBookListEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView acivIcon, @NonNull WsShapeTextView actvFeedbackTips,
      @NonNull AppCompatTextView actvTips) {
    this.rootView = rootView;
    this.acivIcon = acivIcon;
    this.actvFeedbackTips = actvFeedbackTips;
    this.actvTips = actvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WbStatusBookListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WbStatusBookListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its layout params but not attached, so the binding
    // wraps the inflated LinearLayout. addView then attaches it when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.wb_status_book_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WbStatusBookListEmptyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. The id variable is overwritten before each one, so a break
    // carries the absent view's id out of the block.
    missingId: {
      id = R.id.aciv_icon;
      AppCompatImageView acivIcon = ViewBindings.findChildViewById(rootView, id);
      if (acivIcon == null) {
        break missingId;
      }

      id = R.id.actv_feedback_tips;
      WsShapeTextView actvFeedbackTips = ViewBindings.findChildViewById(rootView, id);
      if (actvFeedbackTips == null) {
        break missingId;
      }

      id = R.id.actv_tips;
      AppCompatTextView actvTips = ViewBindings.findChildViewById(rootView, id);
      if (actvTips == null) {
        break missingId;
      }

      // Reaching here means all three lookups succeeded. The root must still be a LinearLayout for
      // the cast to pass.
      return new WbStatusBookListEmptyBinding((LinearLayout) rootView, acivIcon, actvFeedbackTips,
          actvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

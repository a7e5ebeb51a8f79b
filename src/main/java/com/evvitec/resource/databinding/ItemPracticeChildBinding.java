/*
 * Binds the item_practice_child layout, a RelativeLayout root with three required children.
 * inflate hands the new root to bind, which looks up each child by ID and builds the binding only
 * if all three exist; otherwise it throws with the name of the first missing ID.
 */
package com.evvitec.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.shape.WsShapeButton;
import com.evvitec.resource.R;

public final class ItemPracticeChildBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView dateNameLabel;

  /**
   * Declared as a plain View, so any view class carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View vDivide;

  @NonNull
  public final WsShapeButton wbPracticeBtn;

  private ItemPracticeChildBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView dateNameLabel, @NonNull View vDivide,
      @NonNull WsShapeButton wbPracticeBtn) {
    this.rootView = rootView;
    this.dateNameLabel = dateNameLabel;
    this.vDivide = vDivide;
    this.wbPracticeBtn = wbPracticeBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPracticeChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPracticeChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_practice_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPracticeChildBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.dateNameLabel;
      AppCompatTextView dateNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateNameLabel == null) {
        break missingId;
      }

      // The ID name differs from the field name, v_divide versus vDivide, as with wb_practice_btn
      // below.
      id = R.id.v_divide;
      View vDivide = ViewBindings.findChildViewById(rootView, id);
      if (vDivide == null) {
        break missingId;
      }

      id = R.id.wb_practice_btn;
      // The target type is WsShapeButton; a view with this ID of another type fails with
      // ClassCastException, not with the missing-view error.
      WsShapeButton wbPracticeBtn = ViewBindings.findChildViewById(rootView, id);
      if (wbPracticeBtn == null) {
        break missingId;
      }

      // All three children were found; the root must be a RelativeLayout for this cast to succeed.
      return new ItemPracticeChildBinding((RelativeLayout) rootView, dateNameLabel, vDivide,
          wbPracticeBtn);
    }
    // If, say, v_divide is absent, id was left at R.id.v_divide and its name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds item_dialog_select_grade, a LinearLayout root containing a RecyclerView childRv and a
 * TextView titleTv. inflate builds the tree and calls bind, which requires childRv first and
 * titleTv second. It returns the binding only when both exist and otherwise throws with the name
 * of the first absent id.
 */
package com.milavik.wshelper.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.milavik.wshelper.user.R;

public final class ItemDialogSelectGradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView childRv;

  @NonNull
  public final TextView titleTv;

  private ItemDialogSelectGradeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView childRv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.childRv = childRv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogSelectGradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogSelectGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; with attachToParent true the parent must be non-null because
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.item_dialog_select_grade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogSelectGradeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked before titleTv, so if both are absent the message names childRv.
      id = R.id.childRv;
      RecyclerView childRv = ViewBindings.findChildViewById(rootView, id);
      if (childRv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The LinearLayout cast matches the declared root type; a layout with a different root would
      // fail here instead of at the id checks.
      return new ItemDialogSelectGradeBinding((LinearLayout) rootView, childRv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

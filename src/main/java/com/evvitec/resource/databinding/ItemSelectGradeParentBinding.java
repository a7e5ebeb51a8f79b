/*
 * Binds the item_select_grade_parent layout, a LinearLayout holding a TextView and a RecyclerView,
 * to typed fields. inflate creates the view tree and passes it to bind, which finds both children
 * by ID and either returns a complete instance or throws naming the missing one.
 */
package com.evvitec.resource.databinding;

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

import com.evvitec.resource.R;

public final class ItemSelectGradeParentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView gradeGroupName;

  @NonNull
  public final RecyclerView gradeItemRv;

  private ItemSelectGradeParentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView gradeGroupName, @NonNull RecyclerView gradeItemRv) {
    this.rootView = rootView;
    this.gradeGroupName = gradeGroupName;
    this.gradeItemRv = gradeItemRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectGradeParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectGradeParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated root rather than parent. The
    // optional attach happens below and then requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_select_grade_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectGradeParentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each search, so after a break it identifies whichever child was absent:
    // gradeGroupName if both are missing, since that one is checked first.
    missingId: {
      id = R.id.gradeGroupName;
      TextView gradeGroupName = ViewBindings.findChildViewById(rootView, id);
      if (gradeGroupName == null) {
        break missingId;
      }

      id = R.id.gradeItemRv;
      RecyclerView gradeItemRv = ViewBindings.findChildViewById(rootView, id);
      if (gradeItemRv == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new ItemSelectGradeParentBinding((LinearLayout) rootView, gradeGroupName, gradeItemRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the select_grade_item_item layout, whose RelativeLayout root holds one
 * name TextView. The inflate overloads create the tree and defer to bind, which looks up the
 * TextView and wraps it with the root. Calling bind directly works for any view already inflated
 * from a matching layout.
 */
package com.syvora.online53.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.online53.R;

public final class SelectGradeItemItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView gradeNameTV;

  private SelectGradeItemItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView gradeNameTV) {
    this.rootView = rootView;
    this.gradeNameTV = gradeNameTV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectGradeItemItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectGradeItemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.select_grade_item_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectGradeItemItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.gradeNameTV;
      // The search covers only views below rootView, so a root that is not a ViewGroup always
      // yields null here.
      TextView gradeNameTV = ViewBindings.findChildViewById(rootView, id);
      if (gradeNameTV == null) {
        break missingId;
      }

      return new SelectGradeItemItemBinding((RelativeLayout) rootView, gradeNameTV);
    }
    // getResourceName gives the package:type/entry form, so an absent TextView is reported as
    // "com.syvora.online53:id/gradeNameTV".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

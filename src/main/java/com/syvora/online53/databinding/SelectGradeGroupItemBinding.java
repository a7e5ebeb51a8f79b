/*
 * Gives typed access to the views of the select_grade_group_item layout: a LinearLayout root
 * holding a name TextView and a RecyclerView. Both inflate overloads build the tree and pass it to
 * bind, which looks up each child and builds the object. bind may also be called on its own with a
 * view inflated elsewhere. The fields are final and set once, so a binding always points at the
 * tree it was made from.
 */
package com.syvora.online53.databinding;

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

import com.syvora.online53.R;

public final class SelectGradeGroupItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView gradeNameTV;

  @NonNull
  public final RecyclerView recyclerView;

  private SelectGradeGroupItemBinding(@NonNull LinearLayout rootView, @NonNull TextView gradeNameTV,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.gradeNameTV = gradeNameTV;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectGradeGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectGradeGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only to supply layout params, with attachToRoot false; attaching is done
    // next and only on request, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.select_grade_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectGradeGroupItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.gradeNameTV;
      TextView gradeNameTV = ViewBindings.findChildViewById(rootView, id);
      if (gradeNameTV == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new SelectGradeGroupItemBinding((LinearLayout) rootView, gradeNameTV, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_study_subject_plan layout: a ConstraintLayout root with two nested
 * ConstraintLayouts, a TextView, a RecyclerView, an ImageView and a plain View, each kept as a
 * final field. inflate produces the tree and delegates to bind, which resolves all six children by
 * ID in one pass. bind either builds the object or throws with the name of the first ID it could
 * not find.
 */
package com.evvitec.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.resource.R;

/**
 * 学习计划列表item
 */
public final class ItemStudySubjectPlanBinding implements ViewBinding {
  /**
   * The outer root, distinct from the constraintLayout field, which is a child found by ID.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView dateNameLabel;

  @NonNull
  public final ConstraintLayout layoutWeek;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView shrinkIV;

  /**
   * Typed as View, so any view class with this ID satisfies the lookup.
   */
  @NonNull
  public final View view2;

  private ItemStudySubjectPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView dateNameLabel,
      @NonNull ConstraintLayout layoutWeek, @NonNull RecyclerView recyclerView,
      @NonNull ImageView shrinkIV, @NonNull View view2) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.dateNameLabel = dateNameLabel;
    this.layoutWeek = layoutWeek;
    this.recyclerView = recyclerView;
    this.shrinkIV = shrinkIV;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudySubjectPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, so no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudySubjectPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, while false keeps the inflated
    // root as the return value. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_study_subject_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudySubjectPlanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block is left by break on the first null lookup, and because id is assigned
    // before each search it then holds that view's ID. For example, if constraintLayout and
    // dateNameLabel were found but layoutWeek was not, id is R.id.layoutWeek.
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.dateNameLabel;
      TextView dateNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateNameLabel == null) {
        break missingId;
      }

      id = R.id.layoutWeek;
      ConstraintLayout layoutWeek = ViewBindings.findChildViewById(rootView, id);
      if (layoutWeek == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shrinkIV;
      ImageView shrinkIV = ViewBindings.findChildViewById(rootView, id);
      if (shrinkIV == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      return new ItemStudySubjectPlanBinding((ConstraintLayout) rootView, constraintLayout,
          dateNameLabel, layoutWeek, recyclerView, shrinkIV, view2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

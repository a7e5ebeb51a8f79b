/*
 * Binds the item_study_subject_plan_item layout, a ConstraintLayout root holding two WsShapeButton
 * fields, a TextView and an ImageView. Both inflate overloads end in bind, which resolves the four
 * children by ID. It throws at the first one missing and otherwise returns an instance whose
 * fields are all non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.shape.WsShapeButton;
import com.evvitec.resource.R;

/**
 * 学习计划列表item
 */
public final class ItemStudySubjectPlanItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Shares the ID name completeBtn with ItemStudyListBinding but is typed WsShapeButton here, so
   * each binding must be used with its own layout.
   */
  @NonNull
  public final WsShapeButton completeBtn;

  @NonNull
  public final TextView dateNameLabel;

  @NonNull
  public final WsShapeButton gotoPractice;

  @NonNull
  public final ImageView practiceStudyTagIV;

  private ItemStudySubjectPlanItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull WsShapeButton completeBtn, @NonNull TextView dateNameLabel,
      @NonNull WsShapeButton gotoPractice, @NonNull ImageView practiceStudyTagIV) {
    this.rootView = rootView;
    this.completeBtn = completeBtn;
    this.dateNameLabel = dateNameLabel;
    this.gotoPractice = gotoPractice;
    this.practiceStudyTagIV = practiceStudyTagIV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudySubjectPlanItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudySubjectPlanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here makes the inflater return the new root; attaching is left to the check below,
    // which dereferences parent.
    View root = inflater.inflate(R.layout.item_study_subject_plan_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudySubjectPlanItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order is completeBtn, dateNameLabel, gotoPractice, practiceStudyTagIV. A failed search
    // breaks out with id naming that view, and no later view is looked up.
    missingId: {
      id = R.id.completeBtn;
      WsShapeButton completeBtn = ViewBindings.findChildViewById(rootView, id);
      if (completeBtn == null) {
        break missingId;
      }

      id = R.id.dateNameLabel;
      TextView dateNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateNameLabel == null) {
        break missingId;
      }

      id = R.id.gotoPractice;
      WsShapeButton gotoPractice = ViewBindings.findChildViewById(rootView, id);
      if (gotoPractice == null) {
        break missingId;
      }

      id = R.id.practiceStudyTagIV;
      ImageView practiceStudyTagIV = ViewBindings.findChildViewById(rootView, id);
      if (practiceStudyTagIV == null) {
        break missingId;
      }

      // All four were found; the unchecked cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new ItemStudySubjectPlanItemBinding((ConstraintLayout) rootView, completeBtn,
          dateNameLabel, gotoPractice, practiceStudyTagIV);
    }
    // E.g. with only practiceStudyTagIV absent, the message ends with its resource name,
    // id/practiceStudyTagIV.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

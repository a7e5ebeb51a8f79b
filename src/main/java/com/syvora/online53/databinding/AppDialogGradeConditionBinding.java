/*
 * Binds the grade-condition dialog layout, whose root is a WsShapeConstraintLayout, to typed
 * fields. inflate loads R.layout.app_dialog_grade_condition and delegates to bind. bind checks
 * four child ids in order and throws naming the first one absent. bgLayout is not looked up: it is
 * the root itself, so bgLayout and rootView refer to the same object.
 */
package com.syvora.online53.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.online53.R;
import com.evvitec.foundation.widget.state.StateFrameLayout;
import com.syvora.shape.WsShapeConstraintLayout;

public final class AppDialogGradeConditionBinding implements ViewBinding {
  @NonNull
  private final WsShapeConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView actvNextBtn;

  @NonNull
  public final WsShapeConstraintLayout bgLayout;

  @NonNull
  public final AppCompatImageView closeIV;

  @NonNull
  public final RecyclerView rvGradeList;

  /**
   * Typed as StateFrameLayout from com.evvitec.foundation.widget.state; the layout tag must name
   * that class.
   */
  @NonNull
  public final StateFrameLayout sflStatusLayout;

  /**
   * Private; bind supplies every argument, with rootView and bgLayout being the same view.
   */
  private AppDialogGradeConditionBinding(@NonNull WsShapeConstraintLayout rootView,
      @NonNull AppCompatTextView actvNextBtn, @NonNull WsShapeConstraintLayout bgLayout,
      @NonNull AppCompatImageView closeIV, @NonNull RecyclerView rvGradeList,
      @NonNull StateFrameLayout sflStatusLayout) {
    this.rootView = rootView;
    this.actvNextBtn = actvNextBtn;
    this.bgLayout = bgLayout;
    this.closeIV = closeIV;
    this.rvGradeList = rvGradeList;
    this.sflStatusLayout = sflStatusLayout;
  }

  @Override
  @NonNull
  public WsShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDialogGradeConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDialogGradeConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand afterwards, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.app_dialog_grade_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDialogGradeConditionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.actv_next_btn;
      AppCompatTextView actvNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (actvNextBtn == null) {
        break missingId;
      }

      // No id is set and no null check is needed because the root is cast directly. A root of
      // another type throws ClassCastException here, before closeIV is searched.
      WsShapeConstraintLayout bgLayout = (WsShapeConstraintLayout) rootView;

      id = R.id.closeIV;
      AppCompatImageView closeIV = ViewBindings.findChildViewById(rootView, id);
      if (closeIV == null) {
        break missingId;
      }

      id = R.id.rv_grade_list;
      RecyclerView rvGradeList = ViewBindings.findChildViewById(rootView, id);
      if (rvGradeList == null) {
        break missingId;
      }

      id = R.id.sfl_status_layout;
      StateFrameLayout sflStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (sflStatusLayout == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, so the same object fills both rootView and
      // bgLayout.
      return new AppDialogGradeConditionBinding((WsShapeConstraintLayout) rootView, actvNextBtn,
          bgLayout, closeIV, rvGradeList, sflStatusLayout);
    }
    // id still holds the last lookup that failed, never the root, since the root is never searched
    // by id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the grade selector dialog layout: inflate builds the tree and bind resolves four children
 * by id, with bgLayout taken directly from the root. Any absent child makes bind throw and name
 * the first one missing, so a returned instance has all five public fields set.
 */
package com.evvitec.resource.databinding;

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

import com.syvora.shape.WsShapeConstraintLayout;
import com.evvitec.resource.R;

public final class ResourceDialogGradeSelectorBinding implements ViewBinding {
  @NonNull
  private final WsShapeConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView actvCity;

  @NonNull
  public final AppCompatTextView actvNextBtn;

  /**
   * Same object as the root, so changes through bgLayout and getRoot() affect one view.
   */
  @NonNull
  public final WsShapeConstraintLayout bgLayout;

  @NonNull
  public final AppCompatImageView closeIV;

  @NonNull
  public final RecyclerView rvGradeList;

  private ResourceDialogGradeSelectorBinding(@NonNull WsShapeConstraintLayout rootView,
      @NonNull AppCompatTextView actvCity, @NonNull AppCompatTextView actvNextBtn,
      @NonNull WsShapeConstraintLayout bgLayout, @NonNull AppCompatImageView closeIV,
      @NonNull RecyclerView rvGradeList) {
    this.rootView = rootView;
    this.actvCity = actvCity;
    this.actvNextBtn = actvNextBtn;
    this.bgLayout = bgLayout;
    this.closeIV = closeIV;
    this.rvGradeList = rvGradeList;
  }

  @Override
  @NonNull
  public WsShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResourceDialogGradeSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResourceDialogGradeSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root rather than parent because attachToRoot is false; attaching it
    // afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.resource_dialog_grade_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResourceDialogGradeSelectorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookup order is actv_city, actv_next_btn, closeIV, rv_grade_list; id is set to each id
    // before its search, and the code after the block turns it into a resource name.
    missingId: {
      id = R.id.actv_city;
      AppCompatTextView actvCity = ViewBindings.findChildViewById(rootView, id);
      if (actvCity == null) {
        break missingId;
      }

      id = R.id.actv_next_btn;
      AppCompatTextView actvNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (actvNextBtn == null) {
        break missingId;
      }

      // The root cast sits between actv_next_btn and closeIV, so a root of the wrong type fails
      // with ClassCastException before closeIV is searched.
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

      return new ResourceDialogGradeSelectorBinding((WsShapeConstraintLayout) rootView, actvCity,
          actvNextBtn, bgLayout, closeIV, rvGradeList);
    }
    // Example: if actv_city and actv_next_btn exist but closeIV does not, id is R.id.closeIV and
    // the message is the fixed prefix followed by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

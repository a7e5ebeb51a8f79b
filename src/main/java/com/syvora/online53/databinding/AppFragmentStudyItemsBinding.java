/*
 * Binds the study-items layout, a ConstraintLayout holding a close image, two text views, a
 * RecyclerView list and a confirm button. Both inflate overloads inflate
 * R.layout.app_fragment_study_items and pass the root to bind. bind checks the five child ids in
 * order and stops at the first one that is missing. A returned binding holds all fields non-null,
 * and they are fixed at construction.
 */
package com.syvora.online53.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.online53.R;
import com.evvitec.helper53.widget.WsAppButton;

public final class AppFragmentStudyItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView acivCloseBtn;

  @NonNull
  public final AppCompatTextView actvListTitle;

  @NonNull
  public final AppCompatTextView actvStudyName;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final WsAppButton wabConfirmBtn;

  private AppFragmentStudyItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView acivCloseBtn, @NonNull AppCompatTextView actvListTitle,
      @NonNull AppCompatTextView actvStudyName, @NonNull RecyclerView rvList,
      @NonNull WsAppButton wabConfirmBtn) {
    this.rootView = rootView;
    this.acivCloseBtn = acivCloseBtn;
    this.actvListTitle = actvListTitle;
    this.actvStudyName = actvStudyName;
    this.rvList = rvList;
    this.wabConfirmBtn = wabConfirmBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attach step, so the caller must add getRoot() to a
   * container.
   */
  @NonNull
  public static AppFragmentStudyItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentStudyItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root, not parent. bind needs that
    // root for its child lookups and its ConstraintLayout cast.
    View root = inflater.inflate(R.layout.app_fragment_study_items, parent, false);
    // A true attachToParent with a null parent throws NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentStudyItemsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id records the view being looked up before each check. For example, a layout lacking
    // aciv_close_btn breaks out at the first step with id set to R.id.aciv_close_btn.
    missingId: {
      id = R.id.aciv_close_btn;
      AppCompatImageView acivCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (acivCloseBtn == null) {
        break missingId;
      }

      id = R.id.actv_list_title;
      AppCompatTextView actvListTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvListTitle == null) {
        break missingId;
      }

      id = R.id.actv_study_name;
      AppCompatTextView actvStudyName = ViewBindings.findChildViewById(rootView, id);
      if (actvStudyName == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.wab_confirm_btn;
      WsAppButton wabConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (wabConfirmBtn == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; other root types throw ClassCastException.
      return new AppFragmentStudyItemsBinding((ConstraintLayout) rootView, acivCloseBtn,
          actvListTitle, actvStudyName, rvList, wabConfirmBtn);
    }
    // Turns the int id into its resource entry name so the NullPointerException names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

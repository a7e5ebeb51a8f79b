/*
 * Binds the item_search_history layout. Its ConstraintLayout root holds a clear image button, two
 * text buttons, a title text and a TextFlowContainer. bind resolves the five children in
 * declaration order and throws naming the first one absent. Both inflate overloads go through
 * bind, so any inflated layout is fully resolved before use. The object holds the references and
 * adds no behaviour.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.online53.R;
import com.syvora.online53.ui.papersearch.TextFlowContainer;

public final class ItemSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView acivClearBtn;

  @NonNull
  public final AppCompatTextView actvClearAllBtn;

  @NonNull
  public final AppCompatTextView actvClearFinishBtn;

  @NonNull
  public final AppCompatTextView actvTitle;

  @NonNull
  public final TextFlowContainer tfcContainer;

  private ItemSearchHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView acivClearBtn, @NonNull AppCompatTextView actvClearAllBtn,
      @NonNull AppCompatTextView actvClearFinishBtn, @NonNull AppCompatTextView actvTitle,
      @NonNull TextFlowContainer tfcContainer) {
    this.rootView = rootView;
    this.acivClearBtn = acivClearBtn;
    this.actvClearAllBtn = actvClearAllBtn;
    this.actvClearFinishBtn = actvClearFinishBtn;
    this.actvTitle = actvTitle;
    this.tfcContainer = tfcContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent but no attach, the root gets layout params for that parent. attachToParent
    // true then adds it by hand, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchHistoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Order is clear image, clear-all, clear-finish, title, container. When several are missing,
      // the error names the earliest one in this order.
      id = R.id.aciv_clear_btn;
      AppCompatImageView acivClearBtn = ViewBindings.findChildViewById(rootView, id);
      if (acivClearBtn == null) {
        break missingId;
      }

      id = R.id.actv_clear_all_btn;
      AppCompatTextView actvClearAllBtn = ViewBindings.findChildViewById(rootView, id);
      if (actvClearAllBtn == null) {
        break missingId;
      }

      id = R.id.actv_clear_finish_btn;
      AppCompatTextView actvClearFinishBtn = ViewBindings.findChildViewById(rootView, id);
      if (actvClearFinishBtn == null) {
        break missingId;
      }

      id = R.id.actv_title;
      AppCompatTextView actvTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvTitle == null) {
        break missingId;
      }

      // The TextFlowContainer is looked up last. A layout lacking only it fails with a message
      // ending in id/tfc_container.
      id = R.id.tfc_container;
      TextFlowContainer tfcContainer = ViewBindings.findChildViewById(rootView, id);
      if (tfcContainer == null) {
        break missingId;
      }

      // Unchecked cast of the root, so a non-ConstraintLayout root throws ClassCastException.
      return new ItemSearchHistoryBinding((ConstraintLayout) rootView, acivClearBtn,
          actvClearAllBtn, actvClearFinishBtn, actvTitle, tfcContainer);
    }
    // Reached only by a break. id is the lookup that failed, so, for example, a missing clear-all
    // button gives id/actv_clear_all_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

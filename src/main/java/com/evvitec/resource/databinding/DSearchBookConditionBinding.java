/*
 * Gives typed access to the d_search_book_condition layout: a WsShapeConstraintLayout root,
 * exposed also as bgLayout, and six required children, including reset and commit buttons and a
 * StateFrameLayout. Both inflate overloads pass the new tree to bind. bind looks up each child by
 * id and constructs the binding only when every one is found. Otherwise it throws a
 * NullPointerException naming the first missing resource.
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

import com.evvitec.foundation.widget.state.StateFrameLayout;
import com.evvitec.helper53.widget.WsAppButton;
import com.syvora.shape.WsShapeButton;
import com.syvora.shape.WsShapeConstraintLayout;
import com.evvitec.resource.R;

public final class DSearchBookConditionBinding implements ViewBinding {
  @NonNull
  private final WsShapeConstraintLayout rootView;

  @NonNull
  public final WsShapeConstraintLayout bgLayout;

  @NonNull
  public final AppCompatImageView closeIV;

  @NonNull
  public final WsAppButton commitBtn;

  @NonNull
  public final RecyclerView conditionRv;

  @NonNull
  public final WsShapeButton resetBtn;

  @NonNull
  public final StateFrameLayout sflStatusLayout;

  @NonNull
  public final AppCompatTextView titleTV;

  /**
   * Reached only from bind; rootView and bgLayout are given the same object.
   */
  private DSearchBookConditionBinding(@NonNull WsShapeConstraintLayout rootView,
      @NonNull WsShapeConstraintLayout bgLayout, @NonNull AppCompatImageView closeIV,
      @NonNull WsAppButton commitBtn, @NonNull RecyclerView conditionRv,
      @NonNull WsShapeButton resetBtn, @NonNull StateFrameLayout sflStatusLayout,
      @NonNull AppCompatTextView titleTV) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.closeIV = closeIV;
    this.commitBtn = commitBtn;
    this.conditionRv = conditionRv;
    this.resetBtn = resetBtn;
    this.sflStatusLayout = sflStatusLayout;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public WsShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DSearchBookConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DSearchBookConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root; parent, when
    // given, only supplies LayoutParams before the manual addView.
    View root = inflater.inflate(R.layout.d_search_book_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DSearchBookConditionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error can name the missing view.
    int id;
    missingId: {
      // This early cast makes a root of the wrong type throw ClassCastException before any lookup.
      WsShapeConstraintLayout root = (WsShapeConstraintLayout) rootView;

      id = R.id.closeIV;
      AppCompatImageView closeIV = ViewBindings.findChildViewById(rootView, id);
      if (closeIV == null) {
        break missingId;
      }

      id = R.id.commitBtn;
      WsAppButton commitBtn = ViewBindings.findChildViewById(rootView, id);
      if (commitBtn == null) {
        break missingId;
      }

      id = R.id.conditionRv;
      RecyclerView conditionRv = ViewBindings.findChildViewById(rootView, id);
      if (conditionRv == null) {
        break missingId;
      }

      id = R.id.resetBtn;
      WsShapeButton resetBtn = ViewBindings.findChildViewById(rootView, id);
      if (resetBtn == null) {
        break missingId;
      }

      // The id resource is sfl_status_layout while the field is sflStatusLayout; the error message
      // would show the underscore form.
      id = R.id.sfl_status_layout;
      StateFrameLayout sflStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (sflStatusLayout == null) {
        break missingId;
      }

      id = R.id.titleTV;
      AppCompatTextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      return new DSearchBookConditionBinding((WsShapeConstraintLayout) rootView, root, closeIV,
          commitBtn, conditionRv, resetBtn, sflStatusLayout, titleTV);
    }
    // The message names only the first id that resolved to null, since the block exits at that
    // point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

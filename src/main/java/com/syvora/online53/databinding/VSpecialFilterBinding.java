/*
 * Binds eleven views of a layout that is inflated directly into a caller-supplied container: two
 * buttons, five LinearLayouts, three RecyclerViews and a MaxHeightScrollView. inflate attaches the
 * views to parent and then runs bind on parent. bind looks up each id in the order written and
 * stops at the first absent one, throwing a NullPointerException that names it. The constructor
 * runs only once every lookup has succeeded, so a constructed binding never holds a null view.
 */
package com.syvora.online53.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.online53.R;

import com.evvitec.foundation.widget.MaxHeightScrollView;
import com.evvitec.helper53.widget.WsAppButton;
import com.syvora.shape.WsShapeButton;

public final class VSpecialFilterBinding implements ViewBinding {
  /**
   * Holds the view given to bind; after inflate this is the caller's container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final WsShapeButton cancelBtn;

  @NonNull
  public final WsAppButton commitBtn;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutOpt;

  @NonNull
  public final LinearLayout layoutPay;

  @NonNull
  public final LinearLayout layoutSort;

  @NonNull
  public final LinearLayout layoutType;

  @NonNull
  public final RecyclerView payRV;

  @NonNull
  public final MaxHeightScrollView scrollView;

  @NonNull
  public final RecyclerView sortRV;

  @NonNull
  public final RecyclerView typeRV;

  private VSpecialFilterBinding(@NonNull View rootView, @NonNull WsShapeButton cancelBtn,
      @NonNull WsAppButton commitBtn, @NonNull LinearLayout layoutContent,
      @NonNull LinearLayout layoutOpt, @NonNull LinearLayout layoutPay,
      @NonNull LinearLayout layoutSort, @NonNull LinearLayout layoutType,
      @NonNull RecyclerView payRV, @NonNull MaxHeightScrollView scrollView,
      @NonNull RecyclerView sortRV, @NonNull RecyclerView typeRV) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.commitBtn = commitBtn;
    this.layoutContent = layoutContent;
    this.layoutOpt = layoutOpt;
    this.layoutPay = layoutPay;
    this.layoutSort = layoutSort;
    this.layoutType = layoutType;
    this.payRV = payRV;
    this.scrollView = scrollView;
    this.sortRV = sortRV;
    this.typeRV = typeRV;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VSpecialFilterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked because the layout is added into parent and bind then searches parent; with no
    // parent, neither step has a tree to work on.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing parent as the root makes the inflater attach the new views to it. The return value
    // is ignored because bind is run on parent itself.
    inflater.inflate(R.layout.v_special_filter, parent);
    return bind(parent);
  }

  @NonNull
  public static VSpecialFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.cancelBtn;
      // Each lookup assigns id before searching, so when a search fails id still names the view
      // that was missing. For example, if commitBtn and payRV are both absent, the search stops at
      // commitBtn and that is the name reported.
      WsShapeButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.commitBtn;
      WsAppButton commitBtn = ViewBindings.findChildViewById(rootView, id);
      if (commitBtn == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutOpt;
      LinearLayout layoutOpt = ViewBindings.findChildViewById(rootView, id);
      if (layoutOpt == null) {
        break missingId;
      }

      id = R.id.layoutPay;
      LinearLayout layoutPay = ViewBindings.findChildViewById(rootView, id);
      if (layoutPay == null) {
        break missingId;
      }

      id = R.id.layoutSort;
      LinearLayout layoutSort = ViewBindings.findChildViewById(rootView, id);
      if (layoutSort == null) {
        break missingId;
      }

      id = R.id.layoutType;
      LinearLayout layoutType = ViewBindings.findChildViewById(rootView, id);
      if (layoutType == null) {
        break missingId;
      }

      id = R.id.payRV;
      RecyclerView payRV = ViewBindings.findChildViewById(rootView, id);
      if (payRV == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // Only the id is matched; a view with this id that is not a MaxHeightScrollView causes a
      // ClassCastException at this assignment rather than the missing-view error.
      MaxHeightScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sortRV;
      RecyclerView sortRV = ViewBindings.findChildViewById(rootView, id);
      if (sortRV == null) {
        break missingId;
      }

      id = R.id.typeRV;
      RecyclerView typeRV = ViewBindings.findChildViewById(rootView, id);
      if (typeRV == null) {
        break missingId;
      }

      // The constructor takes the views in the same order they were looked up.
      return new VSpecialFilterBinding(rootView, cancelBtn, commitBtn, layoutContent, layoutOpt,
          layoutPay, layoutSort, layoutType, payRV, scrollView, sortRV, typeRV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

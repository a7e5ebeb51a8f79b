/*
 * Collects the eight named views of the resource_icon_dialog layout under a ConstraintLayout root:
 * two nested ConstraintLayouts, three ImageViews and three TextViews. inflate creates the tree,
 * optionally attaches it to a parent, and passes it to bind. bind looks up each ID in a fixed
 * order and either returns a binding with every field filled or throws, naming the first absent
 * ID. The public final fields give callers the widgets without further findViewById calls.
 */
package com.milavik.helper53.common.databinding;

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

import com.milavik.helper53.common.R;

public final class ResourceIconDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bg;

  /**
   * bgLayout and contentBg are containers nested under the root and found by ID like the other
   * views; neither is the root itself.
   */
  @NonNull
  public final ConstraintLayout bgLayout;

  @NonNull
  public final ImageView bookIconIV;

  @NonNull
  public final ImageView closeIV;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final ConstraintLayout contentBg;

  @NonNull
  public final TextView contentTV;

  @NonNull
  public final TextView titleTV;

  /**
   * Private, so every instance comes from bind with all eight views already checked non-null.
   */
  private ResourceIconDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bg,
      @NonNull ConstraintLayout bgLayout, @NonNull ImageView bookIconIV,
      @NonNull ImageView closeIV, @NonNull TextView confirmBtn,
      @NonNull ConstraintLayout contentBg, @NonNull TextView contentTV,
      @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.bg = bg;
    this.bgLayout = bgLayout;
    this.bookIconIV = bookIconIV;
    this.closeIV = closeIV;
    this.confirmBtn = confirmBtn;
    this.contentBg = contentBg;
    this.contentTV = contentTV;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResourceIconDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing no parent and false, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResourceIconDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, which bind expects.
    View root = inflater.inflate(R.layout.resource_icon_dialog, parent, false);
    if (attachToParent) {
      // A true flag with a null parent fails at addView, so callers that attach must pass a
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResourceIconDialogBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Lookups run in the order bg, bgLayout, bookIconIV, closeIV, confirmBtn, contentBg,
    // contentTV, titleTV. If closeIV and titleTV are both missing, only closeIV is reported,
    // because the block exits at the first null.
    missingId: {
      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.bgLayout;
      ConstraintLayout bgLayout = ViewBindings.findChildViewById(rootView, id);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.bookIconIV;
      ImageView bookIconIV = ViewBindings.findChildViewById(rootView, id);
      if (bookIconIV == null) {
        break missingId;
      }

      id = R.id.closeIV;
      ImageView closeIV = ViewBindings.findChildViewById(rootView, id);
      if (closeIV == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.contentBg;
      ConstraintLayout contentBg = ViewBindings.findChildViewById(rootView, id);
      if (contentBg == null) {
        break missingId;
      }

      id = R.id.contentTV;
      TextView contentTV = ViewBindings.findChildViewById(rootView, id);
      if (contentTV == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given root is not a ConstraintLayout.
      return new ResourceIconDialogBinding((ConstraintLayout) rootView, bg, bgLayout, bookIconIV,
          closeIV, confirmBtn, contentBg, contentTV, titleTV);
    }
    // id holds the failed step's ID, so the message names that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

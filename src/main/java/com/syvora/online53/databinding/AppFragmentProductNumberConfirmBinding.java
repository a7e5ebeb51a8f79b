/*
 * Wraps the product-quantity confirmation layout so its views can be used through typed fields
 * instead of repeated id lookups. Both inflate overloads build the view tree from
 * R.layout.app_fragment_product_number_confirm and pass its root to bind. bind finds the ten
 * required children by id and hands them, with the ConstraintLayout root, to the private
 * constructor. A layout that lacks any of these ids therefore fails inside bind, not later when a
 * field is read. Every field is final and set once, so a returned binding keeps the same view
 * references for its whole life.
 */
package com.syvora.online53.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.online53.R;
import com.evvitec.foundation.widget.RadiusImageView;
import com.evvitec.helper53.widget.WsAppButton;

public final class AppFragmentProductNumberConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final WsAppButton confirmBtn;

  @NonNull
  public final ImageButton increaseBtn;

  @NonNull
  public final ImageButton minusBtn;

  @NonNull
  public final LinearLayout numberLy;

  /**
   * Declared as an EditText, so the quantity shown here can be typed by the user as well as set in
   * code.
   */
  @NonNull
  public final EditText numberTv;

  @NonNull
  public final RadiusImageView productImg;

  @NonNull
  public final TextView productNameTv;

  @NonNull
  public final TextView productPriceTv;

  @NonNull
  public final TextView stockTv;

  private AppFragmentProductNumberConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIv, @NonNull WsAppButton confirmBtn,
      @NonNull ImageButton increaseBtn, @NonNull ImageButton minusBtn,
      @NonNull LinearLayout numberLy, @NonNull EditText numberTv,
      @NonNull RadiusImageView productImg, @NonNull TextView productNameTv,
      @NonNull TextView productPriceTv, @NonNull TextView stockTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.confirmBtn = confirmBtn;
    this.increaseBtn = increaseBtn;
    this.minusBtn = minusBtn;
    this.numberLy = numberLy;
    this.numberTv = numberTv;
    this.productImg = productImg;
    this.productNameTv = productNameTv;
    this.productPriceTv = productPriceTv;
    this.stockTv = stockTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFragmentProductNumberConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no parent to build LayoutParams from, so the root's
    // layout_* attributes in the XML are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentProductNumberConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching. This makes inflate return the layout's
    // own root rather than the parent, so bind receives the correct view, while parent still
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.app_fragment_product_number_confirm, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentProductNumberConfirmBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each step stores its id before the lookup. A break therefore leaves id holding the one view
    // that was absent, and the lines after the block turn it into a name. The return is reached
    // only when all ten lookups succeed.
    missingId: {
      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      WsAppButton confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.increaseBtn;
      ImageButton increaseBtn = ViewBindings.findChildViewById(rootView, id);
      if (increaseBtn == null) {
        break missingId;
      }

      id = R.id.minusBtn;
      ImageButton minusBtn = ViewBindings.findChildViewById(rootView, id);
      if (minusBtn == null) {
        break missingId;
      }

      id = R.id.numberLy;
      LinearLayout numberLy = ViewBindings.findChildViewById(rootView, id);
      if (numberLy == null) {
        break missingId;
      }

      id = R.id.numberTv;
      EditText numberTv = ViewBindings.findChildViewById(rootView, id);
      if (numberTv == null) {
        break missingId;
      }

      id = R.id.productImg;
      RadiusImageView productImg = ViewBindings.findChildViewById(rootView, id);
      if (productImg == null) {
        break missingId;
      }

      id = R.id.productNameTv;
      TextView productNameTv = ViewBindings.findChildViewById(rootView, id);
      if (productNameTv == null) {
        break missingId;
      }

      id = R.id.productPriceTv;
      TextView productPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (productPriceTv == null) {
        break missingId;
      }

      id = R.id.stockTv;
      TextView stockTv = ViewBindings.findChildViewById(rootView, id);
      if (stockTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new AppFragmentProductNumberConfirmBinding((ConstraintLayout) rootView, closeIv,
          confirmBtn, increaseBtn, minusBtn, numberLy, numberTv, productImg, productNameTv,
          productPriceTv, stockTv);
    }
    // getResourceName turns the int id into a readable package:type/entry name for the message. If
    // the id is unknown to these resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException. Code that expects a different
    // exception type from bind will not catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

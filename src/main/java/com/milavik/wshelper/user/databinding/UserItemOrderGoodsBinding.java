/*
 * Gives typed access to the eight child views of the user_item_order_goods layout, whose root must
 * be a ConstraintLayout. The inflate overloads build the view tree and hand its root to bind. bind
 * looks up each child by ID in a fixed order and returns a binding holding all of them, or throws
 * an exception naming the first ID it could not find. Some IDs use snake case and others camel
 * case, and each field follows its ID's spelling.
 */
package com.milavik.wshelper.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.shape.WsShapeTextView;
import com.evvitec.foundation.widget.RadiusImageView;
import com.milavik.wshelper.user.R;

public final class UserItemOrderGoodsBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the view a caller adds to a container or list.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView actvGoodsName;

  @NonNull
  public final AppCompatTextView actvStudyName;

  @NonNull
  public final AppCompatTextView actvStudyTime;

  /**
   * Declared as a plain TextView, so the lookup accepts any TextView subclass carrying this ID.
   */
  @NonNull
  public final TextView discountAmountTv;

  @NonNull
  public final RadiusImageView goodsCoverImg;

  @NonNull
  public final AppCompatTextView goodsNoTv;

  @NonNull
  public final WsShapeTextView returnRemindTv;

  @NonNull
  public final AppCompatTextView unitPriceTv;

  /**
   * Private so that instances come only from bind, after every view has been found.
   */
  private UserItemOrderGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView actvGoodsName, @NonNull AppCompatTextView actvStudyName,
      @NonNull AppCompatTextView actvStudyTime, @NonNull TextView discountAmountTv,
      @NonNull RadiusImageView goodsCoverImg, @NonNull AppCompatTextView goodsNoTv,
      @NonNull WsShapeTextView returnRemindTv, @NonNull AppCompatTextView unitPriceTv) {
    this.rootView = rootView;
    this.actvGoodsName = actvGoodsName;
    this.actvStudyName = actvStudyName;
    this.actvStudyTime = actvStudyTime;
    this.discountAmountTv = discountAmountTv;
    this.goodsCoverImg = goodsCoverImg;
    this.goodsNoTv = goodsNoTv;
    this.returnRemindTv = returnRemindTv;
    this.unitPriceTv = unitPriceTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemOrderGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the row is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemOrderGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params for the root. Passing false makes inflate
    // return the layout root itself rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.user_item_order_goods, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemOrderGoodsBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when a lookup returns null it still holds the ID that failed.
    int id;
    // A null result breaks out of this labeled block, skipping the return and reaching the
    // exception. For example, if the lookups succeed up to goodsNoTv but returnRemindTv is
    // missing, id holds R.id.returnRemindTv when the block is left.
    missingId: {
      id = R.id.actv_goods_name;
      // Returns null when no view inside rootView has this ID. A view of another class under this
      // ID throws ClassCastException at the assignment.
      AppCompatTextView actvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (actvGoodsName == null) {
        break missingId;
      }

      id = R.id.actv_study_name;
      AppCompatTextView actvStudyName = ViewBindings.findChildViewById(rootView, id);
      if (actvStudyName == null) {
        break missingId;
      }

      id = R.id.actv_study_time;
      AppCompatTextView actvStudyTime = ViewBindings.findChildViewById(rootView, id);
      if (actvStudyTime == null) {
        break missingId;
      }

      id = R.id.discountAmountTv;
      TextView discountAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (discountAmountTv == null) {
        break missingId;
      }

      id = R.id.goodsCoverImg;
      RadiusImageView goodsCoverImg = ViewBindings.findChildViewById(rootView, id);
      if (goodsCoverImg == null) {
        break missingId;
      }

      id = R.id.goodsNoTv;
      AppCompatTextView goodsNoTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsNoTv == null) {
        break missingId;
      }

      id = R.id.returnRemindTv;
      WsShapeTextView returnRemindTv = ViewBindings.findChildViewById(rootView, id);
      if (returnRemindTv == null) {
        break missingId;
      }

      id = R.id.unitPriceTv;
      AppCompatTextView unitPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (unitPriceTv == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new UserItemOrderGoodsBinding((ConstraintLayout) rootView, actvGoodsName,
          actvStudyName, actvStudyTime, discountAmountTv, goodsCoverImg, goodsNoTv,
          returnRemindTv, unitPriceTv);
    }
    // Turns the stored ID into its resource name so the message names the missing view rather than
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the item_refund_goods tree: a ConstraintLayout root with a RadiusImageView and three
 * TextViews beneath it. A caller either inflates a fresh tree through inflate or wraps an existing
 * view with bind. Both paths run the same four lookups and fail with a NullPointerException naming
 * the first id not found.
 */
package com.milavik.wshelper.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.foundation.widget.RadiusImageView;
import com.milavik.wshelper.user.R;


public final class ItemRefundGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView applyCntTv;

  /**
   * The view with id goodsCoverImg must be a RadiusImageView, because the assignment in bind casts
   * to this type.
   */
  @NonNull
  public final RadiusImageView goodsCoverImg;

  @NonNull
  public final TextView goodsNameTv;

  @NonNull
  public final TextView unitPriceTv;

  private ItemRefundGoodsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView applyCntTv,
      @NonNull RadiusImageView goodsCoverImg, @NonNull TextView goodsNameTv,
      @NonNull TextView unitPriceTv) {
    this.rootView = rootView;
    this.applyCntTv = applyCntTv;
    this.goodsCoverImg = goodsCoverImg;
    this.goodsNameTv = goodsNameTv;
    this.unitPriceTv = unitPriceTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRefundGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRefundGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root layout params suited to
    // parent; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_refund_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRefundGoodsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow declaration order. If applyCntTv is missing, the block breaks at the first
    // step with id equal to R.id.applyCntTv, and none of the other three views are searched.
    missingId: {
      id = R.id.applyCntTv;
      TextView applyCntTv = ViewBindings.findChildViewById(rootView, id);
      if (applyCntTv == null) {
        break missingId;
      }

      id = R.id.goodsCoverImg;
      RadiusImageView goodsCoverImg = ViewBindings.findChildViewById(rootView, id);
      if (goodsCoverImg == null) {
        break missingId;
      }

      id = R.id.goodsNameTv;
      TextView goodsNameTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsNameTv == null) {
        break missingId;
      }

      id = R.id.unitPriceTv;
      TextView unitPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (unitPriceTv == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the given view is not a ConstraintLayout.
      return new ItemRefundGoodsBinding((ConstraintLayout) rootView, applyCntTv, goodsCoverImg,
          goodsNameTv, unitPriceTv);
    }
    // Reached only after a break, when id holds the id of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

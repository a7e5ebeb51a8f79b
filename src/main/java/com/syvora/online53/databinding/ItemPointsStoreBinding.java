/*
 * Gives typed access to a points-store item layout: a root ConstraintLayout with two ImageViews
 * and four TextViews. Creation runs from inflate to bind. bind checks six ids one after another
 * and builds the holder only when all six resolve; otherwise it throws after the first miss, so a
 * returned instance never holds a null field.
 */
package com.syvora.online53.databinding;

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

import com.syvora.online53.R;

public final class ItemPointsStoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView goodsCoverImg;

  @NonNull
  public final TextView goodsNameTv;

  @NonNull
  public final ImageView iconImg;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final TextView pointsCostTv;

  @NonNull
  public final TextView unitTv;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null.
   */
  private ItemPointsStoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView goodsCoverImg, @NonNull TextView goodsNameTv, @NonNull ImageView iconImg,
      @NonNull TextView originalPrice, @NonNull TextView pointsCostTv, @NonNull TextView unitTv) {
    this.rootView = rootView;
    this.goodsCoverImg = goodsCoverImg;
    this.goodsNameTv = goodsNameTv;
    this.iconImg = iconImg;
    this.originalPrice = originalPrice;
    this.pointsCostTv = pointsCostTv;
    this.unitTv = unitTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPointsStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPointsStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // At this point a given parent only supplies layout parameters; the view is not yet in the
    // hierarchy.
    View root = inflater.inflate(R.layout.item_points_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPointsStoreBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its resource name.
    int id;
    // Checks run in field order: goodsCoverImg, goodsNameTv, iconImg, originalPrice, pointsCostTv,
    // unitTv. If both originalPrice and unitTv were missing, only originalPrice would be reported.
    missingId: {
      id = R.id.goodsCoverImg;
      ImageView goodsCoverImg = ViewBindings.findChildViewById(rootView, id);
      if (goodsCoverImg == null) {
        break missingId;
      }

      id = R.id.goodsNameTv;
      TextView goodsNameTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsNameTv == null) {
        break missingId;
      }

      id = R.id.iconImg;
      ImageView iconImg = ViewBindings.findChildViewById(rootView, id);
      if (iconImg == null) {
        break missingId;
      }

      id = R.id.originalPrice;
      TextView originalPrice = ViewBindings.findChildViewById(rootView, id);
      if (originalPrice == null) {
        break missingId;
      }

      id = R.id.pointsCostTv;
      TextView pointsCostTv = ViewBindings.findChildViewById(rootView, id);
      if (pointsCostTv == null) {
        break missingId;
      }

      id = R.id.unitTv;
      TextView unitTv = ViewBindings.findChildViewById(rootView, id);
      if (unitTv == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root cast assumes the layout's top
      // element is a ConstraintLayout.
      return new ItemPointsStoreBinding((ConstraintLayout) rootView, goodsCoverImg, goodsNameTv,
          iconImg, originalPrice, pointsCostTv, unitTv);
    }
    // The name is looked up only on failure, so the success path does no resource-name work; the
    // exception is a NullPointerException carrying that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_home_recommend_topic layout, a ConstraintLayout root with six required child
 * views held as public final fields. The inflate overloads inflate the layout and call bind, which
 * resolves the children one at a time in a fixed order and returns a binding only if all six are
 * found.
 */
package com.evvitec.resource.databinding;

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

import com.evvitec.foundation.widget.RadiusImageView;
import com.evvitec.resource.R;

public final class ItemHomeRecommendTopicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView nowPrice;

  @NonNull
  public final ImageView onSaleImg;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final TextView resTypeNameTv;

  @NonNull
  public final RadiusImageView topicImg;

  @NonNull
  public final TextView topicName;

  private ItemHomeRecommendTopicBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView nowPrice, @NonNull ImageView onSaleImg, @NonNull TextView originalPrice,
      @NonNull TextView resTypeNameTv, @NonNull RadiusImageView topicImg,
      @NonNull TextView topicName) {
    this.rootView = rootView;
    this.nowPrice = nowPrice;
    this.onSaleImg = onSaleImg;
    this.originalPrice = originalPrice;
    this.resTypeNameTv = resTypeNameTv;
    this.topicImg = topicImg;
    this.topicName = topicName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRecommendTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRecommendTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false even when a parent is given; the parent only
    // supplies layout parameters, and adding to it is left to the check below.
    View root = inflater.inflate(R.layout.item_home_recommend_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRecommendTopicBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // The first null lookup breaks out with id left on that view's ID; for example, if topicImg is
    // absent, nowPrice through resTypeNameTv are found, id ends as R.id.topicImg, and topicName is
    // never looked up.
    missingId: {
      id = R.id.nowPrice;
      TextView nowPrice = ViewBindings.findChildViewById(rootView, id);
      if (nowPrice == null) {
        break missingId;
      }

      id = R.id.onSaleImg;
      ImageView onSaleImg = ViewBindings.findChildViewById(rootView, id);
      if (onSaleImg == null) {
        break missingId;
      }

      id = R.id.originalPrice;
      TextView originalPrice = ViewBindings.findChildViewById(rootView, id);
      if (originalPrice == null) {
        break missingId;
      }

      id = R.id.resTypeNameTv;
      TextView resTypeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (resTypeNameTv == null) {
        break missingId;
      }

      id = R.id.topicImg;
      // The result is treated as the type on the left, so a view with this ID of another class
      // causes a ClassCastException rather than the missing-view error.
      RadiusImageView topicImg = ViewBindings.findChildViewById(rootView, id);
      if (topicImg == null) {
        break missingId;
      }

      id = R.id.topicName;
      TextView topicName = ViewBindings.findChildViewById(rootView, id);
      if (topicName == null) {
        break missingId;
      }

      return new ItemHomeRecommendTopicBinding((ConstraintLayout) rootView, nowPrice, onSaleImg,
          originalPrice, resTypeNameTv, topicImg, topicName);
    }
    // The message carries the resource name of the missing ID, which is easier to match against
    // the layout than the integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

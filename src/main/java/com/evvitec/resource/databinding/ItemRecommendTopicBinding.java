/*
 * Binds the item_recommend_topic layout to a ConstraintLayout root plus seven typed child views,
 * so callers use fields instead of repeated ID lookups. Both inflate overloads inflate the layout
 * and hand the result to bind. bind is also the entry point for a view inflated elsewhere. It
 * either returns a fully populated instance or throws, so no field is ever left null.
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

/**
 * 推荐专辑
 */
public final class ItemRecommendTopicBinding implements ViewBinding {
  /**
   * Not public like the child fields; reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView nowPrice;

  @NonNull
  public final ImageView onSaleImg;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final TextView topicCount;

  @NonNull
  public final TextView topicDescTv;

  @NonNull
  public final RadiusImageView topicImg;

  @NonNull
  public final TextView topicName;

  private ItemRecommendTopicBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView nowPrice, @NonNull ImageView onSaleImg, @NonNull TextView originalPrice,
      @NonNull TextView topicCount, @NonNull TextView topicDescTv,
      @NonNull RadiusImageView topicImg, @NonNull TextView topicName) {
    this.rootView = rootView;
    this.nowPrice = nowPrice;
    this.onSaleImg = onSaleImg;
    this.originalPrice = originalPrice;
    this.topicCount = topicCount;
    this.topicDescTv = topicDescTv;
    this.topicImg = topicImg;
    this.topicName = topicName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching, so the root
    // gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, because with true it would return the parent rather
    // than the new root, and bind would search the wrong view. Attaching is done by hand
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_recommend_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendTopicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its ID to id before looking it up, so a break leaves id naming the first
    // missing view. If nowPrice and onSaleImg exist but originalPrice does not, the message names
    // originalPrice and the last four are never looked up.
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

      id = R.id.topicCount;
      TextView topicCount = ViewBindings.findChildViewById(rootView, id);
      if (topicCount == null) {
        break missingId;
      }

      id = R.id.topicDescTv;
      TextView topicDescTv = ViewBindings.findChildViewById(rootView, id);
      if (topicDescTv == null) {
        break missingId;
      }

      id = R.id.topicImg;
      RadiusImageView topicImg = ViewBindings.findChildViewById(rootView, id);
      if (topicImg == null) {
        break missingId;
      }

      id = R.id.topicName;
      TextView topicName = ViewBindings.findChildViewById(rootView, id);
      if (topicName == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; throws ClassCastException if the given root
      // is not a ConstraintLayout.
      return new ItemRecommendTopicBinding((ConstraintLayout) rootView, nowPrice, onSaleImg,
          originalPrice, topicCount, topicDescTv, topicImg, topicName);
    }
    // Converts the numeric ID into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

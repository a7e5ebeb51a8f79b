/*
 * Wraps the item_search_topic_result layout, a ConstraintLayout root with seven named children, so
 * callers read them as fields instead of looking each one up. Both inflate overloads end in bind,
 * which looks up every child by id in a fixed order and throws a NullPointerException naming the
 * first one that is absent. Only bind calls the private constructor, so every public field is
 * non-null once an instance exists.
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
import com.evvitec.foundation.widget.RadiusImageView;

public final class ItemSearchTopicResultBinding implements ViewBinding {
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

  private ItemSearchTopicResultBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemSearchTopicResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchTopicResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params and inflate returns
    // the layout's own root; with true it would return parent, and bind would then look for the
    // children in the wrong view.
    View root = inflater.inflate(R.layout.item_search_topic_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchTopicResultBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    // id is overwritten just before each lookup, so on exit it holds the failed one. If both
    // topicCount and topicName are absent, the message names topicCount, because the block exits
    // at that check and never reaches topicName.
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

      // Reached only after all seven lookups succeed. The cast throws ClassCastException if the
      // root passed in is not a ConstraintLayout.
      return new ItemSearchTopicResultBinding((ConstraintLayout) rootView, nowPrice, onSaleImg,
          originalPrice, topicCount, topicDescTv, topicImg, topicName);
    }
    // The error text uses the full resource name, in package:type/entry form, rather than the bare
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

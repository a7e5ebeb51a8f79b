/*
 * Binds one big-image news item layout: a top text view, a title, a description and a
 * RadiusImageView, under a ConstraintLayout root. Both inflate overloads hand their root to bind.
 * bind looks up the four children in a fixed order, stores them in final fields, and on the first
 * missing child throws a NullPointerException carrying that child's resource name.
 */
package com.syvora.online53.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.online53.R;

import com.evvitec.foundation.widget.RadiusImageView;

public final class ItemNewsBigImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView newsDescTv;

  @NonNull
  public final RadiusImageView newsImg;

  @NonNull
  public final TextView newsTitleTv;

  @NonNull
  public final TextView topView;

  private ItemNewsBigImgBinding(@NonNull ConstraintLayout rootView, @NonNull TextView newsDescTv,
      @NonNull RadiusImageView newsImg, @NonNull TextView newsTitleTv, @NonNull TextView topView) {
    this.rootView = rootView;
    this.newsDescTv = newsDescTv;
    this.newsImg = newsImg;
    this.newsTitleTv = newsTitleTv;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root given to bind.
    return rootView;
  }

  @NonNull
  public static ItemNewsBigImgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsBigImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The parent only supplies matching layout params, and the addView
    // below attaches the root when attachToParent is true.
    View root = inflater.inflate(R.layout.item_news_big_img, parent, false);
    if (attachToParent) {
      // parent has to be non-null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsBigImgBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The lookup order below is newsDescTv, newsImg, newsTitleTv, topView. A failure reports the
      // earliest missing child in that order.
      id = R.id.newsDescTv;
      TextView newsDescTv = ViewBindings.findChildViewById(rootView, id);
      if (newsDescTv == null) {
        break missingId;
      }

      id = R.id.newsImg;
      RadiusImageView newsImg = ViewBindings.findChildViewById(rootView, id);
      if (newsImg == null) {
        break missingId;
      }

      id = R.id.newsTitleTv;
      TextView newsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (newsTitleTv == null) {
        break missingId;
      }

      id = R.id.topView;
      TextView topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // All four children exist. The root must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new ItemNewsBigImgBinding((ConstraintLayout) rootView, newsDescTv, newsImg,
          newsTitleTv, topView);
    }
    // If only topView is absent, id is R.id.topView, and that name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

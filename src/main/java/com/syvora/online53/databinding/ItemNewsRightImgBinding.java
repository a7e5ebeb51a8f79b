/*
 * Wraps one inflated list-item layout and exposes its root ConstraintLayout and four child views
 * as final fields, so callers reach them without repeated lookups. Both inflate overloads lead
 * into bind. bind finds each child by id in a fixed order and either builds the holder or throws,
 * naming the first id it could not find.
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

public final class ItemNewsRightImgBinding implements ViewBinding {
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

  private ItemNewsRightImgBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView newsDescTv, @NonNull RadiusImageView newsImg, @NonNull TextView newsTitleTv,
      @NonNull TextView topView) {
    this.rootView = rootView;
    this.newsDescTv = newsDescTv;
    this.newsImg = newsImg;
    this.newsTitleTv = newsTitleTv;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsRightImgBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params derived from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsRightImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater derive layout params from it without
    // attaching; attaching happens only in the next step, so the root is added at most once.
    View root = inflater.inflate(R.layout.item_news_right_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsRightImgBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its resource name.
    int id;
    missingId: {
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

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException rather than with the missing-id message.
      return new ItemNewsRightImgBinding((ConstraintLayout) rootView, newsDescTv, newsImg,
          newsTitleTv, topView);
    }
    // id still holds the value set just before the failed lookup. For example, if newsImg is
    // absent it is R.id.newsImg, and getResourceName turns it into a readable package:id/newsImg
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

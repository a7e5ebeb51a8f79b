/*
 * Binds one many-image news item layout: a top text view, a title, a description and a
 * RecyclerView for the images, under a ConstraintLayout root. The inflate overloads end in bind,
 * which resolves each child once into final fields. If a child cannot be found, bind throws a
 * NullPointerException naming the first missing one.
 */
package com.syvora.online53.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.online53.R;


public final class ItemNewsManyImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the RecyclerView widget is bound here. Its adapter and layout manager are not set
   * anywhere in this class.
   */
  @NonNull
  public final RecyclerView imgRv;

  @NonNull
  public final TextView newsDescTv;

  @NonNull
  public final TextView newsTitleTv;

  @NonNull
  public final TextView topView;

  private ItemNewsManyImgBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView imgRv,
      @NonNull TextView newsDescTv, @NonNull TextView newsTitleTv, @NonNull TextView topView) {
    this.rootView = rootView;
    this.imgRv = imgRv;
    this.newsDescTv = newsDescTv;
    this.newsTitleTv = newsTitleTv;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root that bind received.
    return rootView;
  }

  @NonNull
  public static ItemNewsManyImgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsManyImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only for layout params. The explicit addView below handles
    // attaching.
    View root = inflater.inflate(R.layout.item_news_many_img, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsManyImgBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // imgRv is checked first, so a layout lacking it fails here even if the text views are also
      // missing.
      id = R.id.imgRv;
      RecyclerView imgRv = ViewBindings.findChildViewById(rootView, id);
      if (imgRv == null) {
        break missingId;
      }

      id = R.id.newsDescTv;
      TextView newsDescTv = ViewBindings.findChildViewById(rootView, id);
      if (newsDescTv == null) {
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

      // All four lookups succeeded. rootView must be a ConstraintLayout for this cast.
      return new ItemNewsManyImgBinding((ConstraintLayout) rootView, imgRv, newsDescTv, newsTitleTv,
          topView);
    }
    // For example, if imgRv and newsDescTv were found but newsTitleTv was not, id is
    // R.id.newsTitleTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the header, recommendation view and bottom line of one recommendation
 * floor layout, whose root is a ConstraintLayout. Both inflate methods end in bind. A caller can
 * also pass an already inflated root to bind directly. bind resolves every child once and keeps
 * the results in final fields, so later access needs no further lookup.
 */
package com.syvora.online53.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.online53.R;

import com.syvora.online53.home.ui.firstpage.FirstItemHeaderView;
import com.syvora.online53.home.ui.firstpage.RecommendView;

public final class ItemFirstPageFloorRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final FirstItemHeaderView headerView;

  @NonNull
  public final RecommendView recommendView;

  private ItemFirstPageFloorRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomLine, @NonNull FirstItemHeaderView headerView,
      @NonNull RecommendView recommendView) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.headerView = headerView;
    this.recommendView = recommendView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind received, which was cast to ConstraintLayout when the instance
    // was built.
    return rootView;
  }

  @NonNull
  public static ItemFirstPageFloorRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFirstPageFloorRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passing false here lets the inflater use the parent to build matching layout params
    // without attaching. Attaching is done separately below, so bind runs on the returned root in
    // both cases.
    View root = inflater.inflate(R.layout.item_first_page_floor_recommend, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFirstPageFloorRecommendBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.headerView;
      FirstItemHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.recommendView;
      RecommendView recommendView = ViewBindings.findChildViewById(rootView, id);
      if (recommendView == null) {
        break missingId;
      }

      // All three children were found. rootView must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new ItemFirstPageFloorRecommendBinding((ConstraintLayout) rootView, bottomLine,
          headerView, recommendView);
    }
    // id still holds the identifier whose lookup failed. For example, if bottomLine was found but
    // the header was not, it holds R.id.headerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

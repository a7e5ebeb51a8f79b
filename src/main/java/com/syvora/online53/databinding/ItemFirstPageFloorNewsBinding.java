/*
 * Binds the item_first_page_floor_news layout: a LinearLayout root containing a NewsView
 * (newsView) and a View (topDivider). inflate builds the tree and passes it to bind, which
 * resolves newsView first and topDivider second. As soon as one lookup fails, bind throws a
 * NullPointerException with the missing resource name.
 */
package com.syvora.online53.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.online53.R;
import com.syvora.online53.home.ui.firstpage.NewsView;

public final class ItemFirstPageFloorNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NewsView newsView;

  @NonNull
  public final View topDivider;

  private ItemFirstPageFloorNewsBinding(@NonNull LinearLayout rootView,
      @NonNull NewsView newsView, @NonNull View topDivider) {
    this.rootView = rootView;
    this.newsView = newsView;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFirstPageFloorNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFirstPageFloorNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added to parent only when attachToParent is true; with a
    // null parent that flag must be false.
    View root = inflater.inflate(R.layout.item_first_page_floor_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFirstPageFloorNewsBinding bind(@NonNull View rootView) {
    // On the first missing child view, report its resource name.
    int id;
    missingId: {
      id = R.id.newsView;
      // Assigning to NewsView casts the found view, so a different type under this ID throws
      // ClassCastException.
      com.syvora.online53.home.ui.firstpage.NewsView newsView = ViewBindings.findChildViewById(rootView, id);
      if (newsView == null) {
        break missingId;
      }

      id = R.id.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind accepts only a view of that type.
      return new ItemFirstPageFloorNewsBinding((LinearLayout) rootView, newsView, topDivider);
    }
    // Because id was updated before each lookup, a missing newsView reports newsView, and the
    // topDivider lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

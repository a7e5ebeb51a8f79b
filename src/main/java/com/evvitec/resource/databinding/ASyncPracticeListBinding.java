/*
 * Holds typed references to the views of the a_sync_practice_list layout, whose root is a
 * FrameLayout. Both inflate overloads end in bind, which finds five required child views by id in
 * a fixed order and throws a NullPointerException naming the first one that is absent. bind calls
 * the private constructor only when all five are present, so every field of a returned instance is
 * non-null.
 */
package com.evvitec.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.resource.R;

public final class ASyncPracticeListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton defaultBack;

  @NonNull
  public final LinearLayout defaultTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  @NonNull
  public final View toSearch;

  private ASyncPracticeListBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton defaultBack, @NonNull LinearLayout defaultTitle,
      @NonNull RecyclerView recyclerView, @NonNull TextView title, @NonNull View toSearch) {
    this.rootView = rootView;
    this.defaultBack = defaultBack;
    this.defaultTitle = defaultTitle;
    this.recyclerView = recyclerView;
    this.title = title;
    this.toSearch = toSearch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ASyncPracticeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach. The root is added to parent here instead, before
   * bind runs, so a true attachToParent needs a non-null parent.
   */
  @NonNull
  public static ASyncPracticeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.a_sync_practice_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ASyncPracticeListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.defaultBack;
      ImageButton defaultBack = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (defaultBack == null) {
        break missingId;
      }

      id = R.id.default_title;
      LinearLayout defaultTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (defaultTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toSearch;
      // toSearch is taken as a plain View with no cast, so a view of any type carrying this id
      // satisfies the lookup.
      View toSearch = ViewBindings.findChildViewById(rootView, id);
      if (toSearch == null) {
        break missingId;
      }

      return new ASyncPracticeListBinding((FrameLayout) rootView, defaultBack, defaultTitle,
          recyclerView, title, toSearch);
    }
    // getResourceName turns the numeric id into its resource name for the message, so a missing
    // title view is reported by name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

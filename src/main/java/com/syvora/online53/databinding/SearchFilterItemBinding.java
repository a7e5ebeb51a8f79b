/*
 * Binds the search_filter_item layout, a RelativeLayout root with one TextView, gradeNameTV.
 * inflate parses the layout and bind checks for that single child, so a returned binding never
 * holds a null text view.
 */
package com.syvora.online53.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.online53.R;

public final class SearchFilterItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView gradeNameTV;

  private SearchFilterItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView gradeNameTV) {
    this.rootView = rootView;
    this.gradeNameTV = gradeNameTV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching. The parent, if given, only supplies
    // layout parameters, and attaching happens in the branch below when requested.
    View root = inflater.inflate(R.layout.search_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFilterItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.gradeNameTV;
      TextView gradeNameTV = ViewBindings.findChildViewById(rootView, id);
      if (gradeNameTV == null) {
        break missingId;
      }

      // Reaching this line means gradeNameTV was found; the cast requires the layout root to be a
      // RelativeLayout.
      return new SearchFilterItemBinding((RelativeLayout) rootView, gradeNameTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_search_recommend layout, whose root is a single text view. No children are looked
 * up, so bind can only fail on null or on a root of the wrong type.
 */
package com.syvora.online53.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.syvora.online53.R;

public final class ItemSearchRecommendBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView actvTitle;

  private ItemSearchRecommendBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView actvTitle) {
    this.rootView = rootView;
    this.actvTitle = actvTitle;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchRecommendBinding bind(@NonNull View rootView) {
    // Checked here because the casts below would accept null silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The title text is the root view itself. actvTitle and getRoot() refer to the same object.
    AppCompatTextView actvTitle = (AppCompatTextView) rootView;

    // A root that is not an AppCompatTextView throws ClassCastException.
    return new ItemSearchRecommendBinding((AppCompatTextView) rootView, actvTitle);
  }
}

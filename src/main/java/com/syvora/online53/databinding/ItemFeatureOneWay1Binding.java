/*
 * Binds the item_feature_one_way_1 layout, whose root is an AppCompatImageView with no child views
 * to look up. inflate creates the view, and bind only checks for null and casts it, so getRoot is
 * the binding's only access to the view.
 */
package com.syvora.online53.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.syvora.online53.R;

public final class ItemFeatureOneWay1Binding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  private ItemFeatureOneWay1Binding(@NonNull AppCompatImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeatureOneWay1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeatureOneWay1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so it still gets layout params from parent; it is added to
    // parent only when attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_feature_one_way_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeatureOneWay1Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when a view of another type is passed to bind.
    return new ItemFeatureOneWay1Binding((AppCompatImageView) rootView);
  }
}

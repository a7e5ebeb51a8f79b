/*
 * Binds the period item layout, which consists of one AppCompatTextView. That view is exposed both
 * as the root and as nameTV. inflate loads the layout and passes it to bind. bind checks the root
 * for null and casts it, with no lookup by id.
 */
package com.evvitec.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.evvitec.resource.R;

public final class ResourceItemPeriodBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  /**
   * This references the same view as the root returned by getRoot.
   */
  @NonNull
  public final AppCompatTextView nameTV;

  private ResourceItemPeriodBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView nameTV) {
    this.rootView = rootView;
    this.nameTV = nameTV;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ResourceItemPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResourceItemPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation. If attachToParent is true, the view
    // is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.resource_item_period, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResourceItemPeriodBinding bind(@NonNull View rootView) {
    // The cast below accepts null, so this explicit check makes a null root fail at once with the
    // message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another view type throws a ClassCastException at this cast.
    AppCompatTextView nameTV = (AppCompatTextView) rootView;

    return new ResourceItemPeriodBinding((AppCompatTextView) rootView, nameTV);
  }
}

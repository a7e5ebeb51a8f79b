/*
 * Binds a layout that is used only as a whole, with no child views to look up. inflate builds
 * R.layout.app_item_content_empty, and bind wraps the root as a plain View. As a result, any root
 * type is accepted and no missing-id failure can occur.
 */
package com.syvora.online53.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvora.online53.R;

public final class AppItemContentEmptyBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private AppItemContentEmptyBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemContentEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so root LayoutParams from the XML are not created and the caller
    // must add the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemContentEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_item_content_empty, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemContentEmptyBinding bind(@NonNull View rootView) {
    // This null check is the only failure bind can raise: there are no child ids to resolve, so
    // the message names the argument rather than a resource id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AppItemContentEmptyBinding(rootView);
  }
}

/*
 * Binds the version item layout, which is a single AppCompatTextView. That view acts as both the
 * root and versionTv. inflate loads the layout and hands it to bind. bind needs no lookup by id;
 * it only rejects a null root and casts it.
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

public final class ResourceItemVersionBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  /**
   * This is the same view object as the root, so setting text here changes the root.
   */
  @NonNull
  public final AppCompatTextView versionTv;

  private ResourceItemVersionBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView versionTv) {
    this.rootView = rootView;
    this.versionTv = versionTv;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ResourceItemVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResourceItemVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. Attaching is done by addView when asked, which throws
    // a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.resource_item_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResourceItemVersionBinding bind(@NonNull View rootView) {
    // Casting null would pass silently, so this check keeps a null root from producing a binding
    // with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an AppCompatTextView throws a ClassCastException here.
    AppCompatTextView versionTv = (AppCompatTextView) rootView;

    return new ResourceItemVersionBinding((AppCompatTextView) rootView, versionTv);
  }
}

/*
 * Binds the item_first_page_floor_nonsupport layout, which has no child views to look up. inflate
 * creates the view and bind only rejects a null root, so getRoot is the only access to the
 * inflated view.
 */
package com.syvora.online53.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvora.online53.R;

public final class ItemFirstPageFloorNonsupportBinding implements ViewBinding {
  /**
   * Kept as a plain View, so bind needs no cast and accepts any view type.
   */
  @NonNull
  private final View rootView;

  private ItemFirstPageFloorNonsupportBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFirstPageFloorNonsupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFirstPageFloorNonsupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; addView below runs only with attachToParent true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_first_page_floor_nonsupport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFirstPageFloorNonsupportBinding bind(@NonNull View rootView) {
    // Null is rejected explicitly because nothing else in bind would dereference it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemFirstPageFloorNonsupportBinding(rootView);
  }
}

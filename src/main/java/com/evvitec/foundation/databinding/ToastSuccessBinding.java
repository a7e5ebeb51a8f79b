/*
 * Wraps layout toast_success, whose RelativeLayout root has no views held by id. bind only checks
 * and casts the root, and inflate creates the tree and passes it to bind.
 */
package com.evvitec.foundation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvitec.foundation.R;

public final class ToastSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ToastSuccessBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastSuccessBinding bind(@NonNull View rootView) {
    // With no child views to look up, this explicit check is the only validation. A null root
    // fails here with the message rootView rather than at the cast, while a non-RelativeLayout
    // root fails at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ToastSuccessBinding((RelativeLayout) rootView);
  }

  @NonNull
  public static ToastSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toast_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

/*
 * Wraps the root of the d_ai_analysis layout, which binds no child views, so the binding only
 * carries a ConstraintLayout root reachable through getRoot. inflate builds the hierarchy and
 * hands its root to bind.
 */
package com.evvitec.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evvitec.resource.R;

/**
 * @noinspection ALL
 */
public final class DAiAnalysisBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private DAiAnalysisBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DAiAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DAiAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; addView attaches it only when attachToParent is true, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.d_ai_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DAiAnalysisBinding bind(@NonNull View rootView) {
    // An explicit null check takes the place of the lookup-based error path, since there are no
    // children whose absence could be reported. A root that is not a ConstraintLayout fails at the
    // cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DAiAnalysisBinding((ConstraintLayout) rootView);
  }
}

/*
 * Binds the d_limit_time_sale_notify layout, whose ConstraintLayout root holds one required child,
 * timeTv. inflate creates the view, and bind checks for that child before wrapping it.
 */
package com.evvitec.wshelper.router.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.wshelper.router.R;

public final class DLimitTimeSaleNotifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView timeTv;

  private DLimitTimeSaleNotifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DLimitTimeSaleNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DLimitTimeSaleNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind sees the layout root; with attachToParent set to true, the
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.d_limit_time_sale_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DLimitTimeSaleNotifyBinding bind(@NonNull View rootView) {
    // With only one view to find, the check is inline instead of in a labeled block. A missing
    // timeTv gives the message "Missing required view with ID:" followed by its resource name.
    int id = R.id.timeTv;
    TextView timeTv = ViewBindings.findChildViewById(rootView, id);
    if (timeTv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The ConstraintLayout cast runs after the lookup, so a root of another type throws
    // ClassCastException.
    return new DLimitTimeSaleNotifyBinding((ConstraintLayout) rootView, timeTv);
  }
}

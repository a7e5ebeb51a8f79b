/*
 * Gives typed access to a pull-to-refresh header laid out in a LinearLayout with an arrow image, a
 * LoadingView and a text label. bind looks the three children up in that order and throws with the
 * resource name of the first one missing, and inflate loads the layout and then calls bind. The
 * three child fields are final and are set only through that successful bind.
 */
package com.evvitec.foundation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.foundation.R;
import com.evvitec.foundation.widget.LoadingView;

public final class LPtrRefreshHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ptrArrow;

  @NonNull
  public final LoadingView ptrProgressbar;

  @NonNull
  public final TextView ptrTv;

  private LPtrRefreshHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ptrArrow,
      @NonNull LoadingView ptrProgressbar, @NonNull TextView ptrTv) {
    this.rootView = rootView;
    this.ptrArrow = ptrArrow;
    this.ptrProgressbar = ptrProgressbar;
    this.ptrTv = ptrTv;
  }
  @NonNull
  public static LPtrRefreshHeaderBinding bind(@NonNull View root) {
    // On the first missing child, leave the block and report that child's id.
    int id;
    missingId: {
      // Each step sets id before searching, so on a break id names the missing view; for example,
      // a layout with the arrow but no progress view reports R.id.ptr_progressbar.
      id = R.id.ptr_arrow;
      ImageView ptrArrow = ViewBindings.findChildViewById(root, id);
      if (ptrArrow == null) {
        break missingId;
      }

      id = R.id.ptr_progressbar;
      // findChildViewById infers the LoadingView type from the assignment, so a view of another
      // type with this id fails with a ClassCastException, not the missing-id error.
      LoadingView ptrProgressbar = ViewBindings.findChildViewById(root, id);
      if (ptrProgressbar == null) {
        break missingId;
      }

      id = R.id.ptr_tv;
      TextView ptrTv = ViewBindings.findChildViewById(root, id);
      if (ptrTv == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root itself must be a LinearLayout or the
      // cast fails.
      return new LPtrRefreshHeaderBinding((LinearLayout) root, ptrArrow, ptrProgressbar, ptrTv);
    }
    // Resolves the id to its package:type/entry name for the exception message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LPtrRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LPtrRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not the parent, is returned and bound;
    // attaching afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.l_ptr_refresh_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}

/*
 * Holds typed references to layout view_footer, a RelativeLayout root holding a LinearLayout
 * llLoading and a TextView tvNoMore. inflate builds the tree and passes it to bind. bind finds
 * both children by id, wraps the root, and throws naming the first child it cannot find.
 */
package com.evvitec.foundation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.foundation.R;

public final class ViewFooterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final TextView tvNoMore;

  private ViewFooterBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llLoading,
      @NonNull TextView tvNoMore) {
    this.rootView = rootView;
    this.llLoading = llLoading;
    this.tvNoMore = tvNoMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFooterBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so leaving the block by break keeps the missing view's id. If
    // ll_loading is absent, tv_no_more is never searched and the message names R.id.ll_loading.
    missingId: {
      id = R.id.ll_loading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.tv_no_more;
      TextView tvNoMore = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMore == null) {
        break missingId;
      }

      // Both children were found; the root must be a RelativeLayout or this cast throws
      // ClassCastException.
      return new ViewFooterBinding((RelativeLayout) rootView, llLoading, tvNoMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root, not parent. addView attaches it
    // afterwards only when requested, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

/*
 * Gives typed access to a load-more footer whose FrameLayout root holds an end label, a failure
 * label, a loading row and, inside the lookup order, a LoadingView and a text view. bind resolves
 * all five children by id in a fixed order and throws with the resource name of the first one
 * missing. inflate loads the layout and calls bind, so a binding exists only when every child is
 * present.
 */
package com.evvitec.foundation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.foundation.R;
import com.evvitec.foundation.widget.LoadingView;

public final class LRvLoadMoreFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView lmfLoadEnd;

  @NonNull
  public final TextView lmfLoadFail;

  @NonNull
  public final LinearLayout lmfLoadingView;

  @NonNull
  public final LoadingView pb;

  @NonNull
  public final TextView tv;

  private LRvLoadMoreFooterBinding(@NonNull FrameLayout rootView, @NonNull TextView lmfLoadEnd,
      @NonNull TextView lmfLoadFail, @NonNull LinearLayout lmfLoadingView,
      @NonNull LoadingView pb, @NonNull TextView tv) {
    this.rootView = rootView;
    this.lmfLoadEnd = lmfLoadEnd;
    this.lmfLoadFail = lmfLoadFail;
    this.lmfLoadingView = lmfLoadingView;
    this.pb = pb;
    this.tv = tv;
  }
  @NonNull
  public static LRvLoadMoreFooterBinding bind(@NonNull View root) {
    // On the first missing child, leave the block and report that child's id.
    int id;
    missingId: {
      // Before each lookup, id is set to the view being sought, so after a break it still holds
      // the missing one; for example, if the first four lookups succeed but tv is absent, the
      // message names R.id.tv.
      id = R.id.lmf_load_end;
      TextView lmfLoadEnd = ViewBindings.findChildViewById(root, id);
      if (lmfLoadEnd == null) {
        break missingId;
      }

      id = R.id.lmf_load_fail;
      TextView lmfLoadFail = ViewBindings.findChildViewById(root, id);
      if (lmfLoadFail == null) {
        break missingId;
      }

      id = R.id.lmf_loading_view;
      LinearLayout lmfLoadingView = ViewBindings.findChildViewById(root, id);
      if (lmfLoadingView == null) {
        break missingId;
      }

      // findChildViewById takes its return type from the variable, so a view with this id that is
      // not a LoadingView fails on the cast, not with the missing-id message.
      id = R.id.pb;
      LoadingView pb = ViewBindings.findChildViewById(root, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(root, id);
      if (tv == null) {
        break missingId;
      }

      // Reached only when all five children were found; the root must be a FrameLayout for the
      // cast to succeed.
      return new LRvLoadMoreFooterBinding((FrameLayout) root, lmfLoadEnd, lmfLoadFail,
          lmfLoadingView, pb, tv);
    }
    // The numeric id is resolved to its package:type/entry resource name, so the exception names
    // the view the layout lacks.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LRvLoadMoreFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LRvLoadMoreFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the footer root for bind while still giving it
    // the parent's layout parameters; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.l_rv_load_more_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}

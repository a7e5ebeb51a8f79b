/*
 * Holds typed references to the views of the d_sync_practice_select_version layout, whose root is
 * a WsShapeConstraintLayout. The tree comes either from inflate, which passes it on to bind, or
 * straight to bind from a caller. bind casts the root, then checks four child ids in a fixed
 * order, and either builds the binding or throws for the first one it cannot find. No partially
 * filled instance is ever created.
 */
package com.evvitec.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.helper53.widget.WsAppButton;
import com.syvora.shape.WsShapeConstraintLayout;
import com.evvitec.resource.R;

public final class DSyncPracticeSelectVersionBinding implements ViewBinding {
  @NonNull
  private final WsShapeConstraintLayout rootView;

  /**
   * This is the same object as the root: bind casts the root and passes it for both this field and
   * rootView.
   */
  @NonNull
  public final WsShapeConstraintLayout bgLayout;

  @NonNull
  public final RecyclerView bookVersionRv;

  @NonNull
  public final ImageView closeIV;

  @NonNull
  public final WsAppButton commitBtn;

  /**
   * Typed as AppCompatTextView, so a view with this id that is a plain TextView fails the typed
   * assignment in bind with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView titleTV;

  private DSyncPracticeSelectVersionBinding(@NonNull WsShapeConstraintLayout rootView,
      @NonNull WsShapeConstraintLayout bgLayout, @NonNull RecyclerView bookVersionRv,
      @NonNull ImageView closeIV, @NonNull WsAppButton commitBtn,
      @NonNull AppCompatTextView titleTV) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.bookVersionRv = bookVersionRv;
    this.closeIV = closeIV;
    this.commitBtn = commitBtn;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public WsShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DSyncPracticeSelectVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used for layout params only; attaching happens below and only on request.
   * Passing true with a null parent therefore throws at addView.
   */
  @NonNull
  public static DSyncPracticeSelectVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.d_sync_practice_select_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DSyncPracticeSelectVersionBinding bind(@NonNull View rootView) {
    // Throws ClassCastException before any lookup if the root is not a WsShapeConstraintLayout.
    WsShapeConstraintLayout bgLayout = (WsShapeConstraintLayout) rootView;

    // Tracks the current lookup's id so the exception after the block names the missing view.
    int id;
    missingId: {
      // Lookups run in this order: bookVersionRv, closeIV, commitBtn, titleTV. If both closeIV and
      // titleTV were absent, only closeIV would be reported.
      id = R.id.bookVersionRv;
      RecyclerView bookVersionRv = ViewBindings.findChildViewById(rootView, id);
      if (bookVersionRv == null) {
        break missingId;
      }

      id = R.id.closeIV;
      ImageView closeIV = ViewBindings.findChildViewById(rootView, id);
      if (closeIV == null) {
        break missingId;
      }

      id = R.id.commitBtn;
      WsAppButton commitBtn = ViewBindings.findChildViewById(rootView, id);
      if (commitBtn == null) {
        break missingId;
      }

      id = R.id.titleTV;
      AppCompatTextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      // This cast repeats the one that produced bgLayout, so it cannot fail at this point.
      return new DSyncPracticeSelectVersionBinding((WsShapeConstraintLayout) rootView, bgLayout,
          bookVersionRv, closeIV, commitBtn, titleTV);
    }
    // Resolves the failing id to its package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

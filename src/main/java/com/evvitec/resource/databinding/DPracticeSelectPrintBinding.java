/*
 * Wraps the d_practice_select_print layout, whose root is a WsShapeConstraintLayout, and exposes
 * its five required children plus the root as typed final fields. Callers inflate through either
 * overload, which delegates to bind. bind looks up each child by id under the root and either
 * returns a populated instance or throws NullPointerException naming the first absent view.
 */
package com.evvitec.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.helper53.widget.WsAppButton;
import com.syvora.shape.WsShapeConstraintLayout;
import com.evvitec.resource.R;

public final class DPracticeSelectPrintBinding implements ViewBinding {
  @NonNull
  private final WsShapeConstraintLayout rootView;

  @NonNull
  public final WsShapeConstraintLayout bgLayout;

  @NonNull
  public final ImageView closeIV;

  @NonNull
  public final WsAppButton commitBtn;

  @NonNull
  public final TextView printModeLabel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView titleTV;

  /**
   * Only reachable through bind; rootView and bgLayout receive the same object there.
   */
  private DPracticeSelectPrintBinding(@NonNull WsShapeConstraintLayout rootView,
      @NonNull WsShapeConstraintLayout bgLayout, @NonNull ImageView closeIV,
      @NonNull WsAppButton commitBtn, @NonNull TextView printModeLabel,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView titleTV) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.closeIV = closeIV;
    this.commitBtn = commitBtn;
    this.printModeLabel = printModeLabel;
    this.recyclerView = recyclerView;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public WsShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DPracticeSelectPrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DPracticeSelectPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so the return value is the
    // inflated view; the true case is handled by the addView call that follows.
    View root = inflater.inflate(R.layout.d_practice_select_print, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DPracticeSelectPrintBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error can name the missing view.
    int id;
    missingId: {
      // The unchecked-looking cast runs first, so a layout whose root is not a
      // WsShapeConstraintLayout throws ClassCastException immediately.
      WsShapeConstraintLayout root = (WsShapeConstraintLayout) rootView;

      // Lookups run in a fixed order starting with closeIV; when several ids are absent, only the
      // earliest one in this sequence reaches the error message.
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

      id = R.id.printModeLabel;
      TextView printModeLabel = ViewBindings.findChildViewById(rootView, id);
      if (printModeLabel == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleTV;
      // findChildViewById is generic, so the declared AppCompatTextView type becomes a cast at
      // this assignment; a plain TextView under this id would throw ClassCastException here.
      AppCompatTextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      // root is passed as bgLayout, so both root-typed fields share the view that getRoot returns.
      return new DPracticeSelectPrintBinding((WsShapeConstraintLayout) rootView, root, closeIV,
          commitBtn, printModeLabel, recyclerView, titleTV);
    }
    // Reached only via a break, when id still holds the identifier of the child that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

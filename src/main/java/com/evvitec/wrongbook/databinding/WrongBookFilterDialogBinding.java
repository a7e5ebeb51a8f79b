/*
 * Holds typed references to the views of the wrong_book_filter_dialog layout, so callers can reach
 * them without repeated lookups. Callers get an instance from inflate, which inflates the layout
 * and hands the root to bind, or by calling bind on a view that is already inflated. bind looks up
 * each required child by id in a fixed order. It then either builds the instance through the
 * private constructor or throws, naming the first id it could not find. The root view also serves
 * as bgLayout, so both fields refer to one object.
 */
package com.evvitec.wrongbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.helper53.widget.WsAppButton;
import com.syvora.shape.WsShapeButton;
import com.syvora.shape.WsShapeLinearLayout;
import com.evvitec.wrongbook.R;

public final class WrongBookFilterDialogBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot; bind assigns this same object to bgLayout.
   */
  @NonNull
  private final WsShapeLinearLayout rootView;

  @NonNull
  public final WsShapeLinearLayout bgLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView closeIV;

  @NonNull
  public final WsAppButton commitBtn;

  @NonNull
  public final RecyclerView gradeRv;

  @NonNull
  public final TextView noVersionTxT;

  @NonNull
  public final TextView noXkTxT;

  @NonNull
  public final WsShapeButton resetBtn;

  @NonNull
  public final RecyclerView subjectRv;

  @NonNull
  public final TextView titleTV;

  @NonNull
  public final RecyclerView versionRv;

  @NonNull
  public final RecyclerView yearRv;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument reaches it as null.
   */
  private WrongBookFilterDialogBinding(@NonNull WsShapeLinearLayout rootView,
      @NonNull WsShapeLinearLayout bgLayout, @NonNull LinearLayout bottomLayout,
      @NonNull ImageView closeIV, @NonNull WsAppButton commitBtn, @NonNull RecyclerView gradeRv,
      @NonNull TextView noVersionTxT, @NonNull TextView noXkTxT, @NonNull WsShapeButton resetBtn,
      @NonNull RecyclerView subjectRv, @NonNull TextView titleTV, @NonNull RecyclerView versionRv,
      @NonNull RecyclerView yearRv) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.bottomLayout = bottomLayout;
    this.closeIV = closeIV;
    this.commitBtn = commitBtn;
    this.gradeRv = gradeRv;
    this.noVersionTxT = noVersionTxT;
    this.noXkTxT = noXkTxT;
    this.resetBtn = resetBtn;
    this.subjectRv = subjectRv;
    this.titleTV = titleTV;
    this.versionRv = versionRv;
    this.yearRv = yearRv;
  }

  @Override
  @NonNull
  public WsShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WrongBookFilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WrongBookFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater never attaches the view itself. A given parent
    // only supplies layout parameters for the root, and attaching happens once, through addView,
    // when the caller asks for it.
    View root = inflater.inflate(R.layout.wrong_book_filter_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WrongBookFilterDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is set before each lookup, so when a lookup fails and the block is left, id still holds
    // the id that was not found.
    missingId: {
      WsShapeLinearLayout bgLayout = (WsShapeLinearLayout) rootView;

      // Lookups run in the order of the constructor arguments and only the first missing one is
      // reported; if both closeIV and yearRv are absent, the error names closeIV.
      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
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

      id = R.id.gradeRv;
      RecyclerView gradeRv = ViewBindings.findChildViewById(rootView, id);
      if (gradeRv == null) {
        break missingId;
      }

      id = R.id.noVersionTxT;
      TextView noVersionTxT = ViewBindings.findChildViewById(rootView, id);
      if (noVersionTxT == null) {
        break missingId;
      }

      id = R.id.noXkTxT;
      TextView noXkTxT = ViewBindings.findChildViewById(rootView, id);
      if (noXkTxT == null) {
        break missingId;
      }

      id = R.id.resetBtn;
      WsShapeButton resetBtn = ViewBindings.findChildViewById(rootView, id);
      if (resetBtn == null) {
        break missingId;
      }

      id = R.id.subjectRv;
      RecyclerView subjectRv = ViewBindings.findChildViewById(rootView, id);
      if (subjectRv == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      id = R.id.versionRv;
      RecyclerView versionRv = ViewBindings.findChildViewById(rootView, id);
      if (versionRv == null) {
        break missingId;
      }

      id = R.id.yearRv;
      RecyclerView yearRv = ViewBindings.findChildViewById(rootView, id);
      if (yearRv == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null views.
      return new WrongBookFilterDialogBinding((WsShapeLinearLayout) rootView, bgLayout,
          bottomLayout, closeIV, commitBtn, gradeRv, noVersionTxT, noXkTxT, resetBtn, subjectRv,
          titleTV, versionRv, yearRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException, not as a resource or layout exception, so
    // a caller catching only those types will not see it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

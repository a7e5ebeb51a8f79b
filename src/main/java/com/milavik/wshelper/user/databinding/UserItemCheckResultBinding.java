/*
 * Gives typed access to the five child views of the user_item_check_result layout, whose root must
 * be a ConstraintLayout. inflate builds the view tree from that layout and passes the root to
 * bind. bind looks up each child in a fixed order and either returns a binding holding all of them
 * or throws an exception naming the first missing ID.
 */
package com.milavik.wshelper.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.milavik.wshelper.user.R;

public final class UserItemCheckResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView acivStatusIc;

  @NonNull
  public final AppCompatTextView actvIntegral;

  @NonNull
  public final AppCompatTextView actvWeekday;

  @NonNull
  public final Space sBottom;

  @NonNull
  public final View vBg;

  private UserItemCheckResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView acivStatusIc, @NonNull AppCompatTextView actvIntegral,
      @NonNull AppCompatTextView actvWeekday, @NonNull Space sBottom, @NonNull View vBg) {
    this.rootView = rootView;
    this.acivStatusIc = acivStatusIc;
    this.actvIntegral = actvIntegral;
    this.actvWeekday = actvWeekday;
    this.sBottom = sBottom;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemCheckResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the row is neither attached nor given layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemCheckResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root that bind expects.
    // Attaching happens afterwards if requested, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.user_item_check_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemCheckResultBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still holds the ID that was not found.
    int id;
    // Breaking out of this labeled block skips the return and reaches the exception. For example,
    // if v_bg is the only missing view, the four earlier lookups succeed and the message names
    // v_bg.
    missingId: {
      id = R.id.aciv_status_ic;
      AppCompatImageView acivStatusIc = ViewBindings.findChildViewById(rootView, id);
      if (acivStatusIc == null) {
        break missingId;
      }

      id = R.id.actv_integral;
      AppCompatTextView actvIntegral = ViewBindings.findChildViewById(rootView, id);
      if (actvIntegral == null) {
        break missingId;
      }

      id = R.id.actv_weekday;
      AppCompatTextView actvWeekday = ViewBindings.findChildViewById(rootView, id);
      if (actvWeekday == null) {
        break missingId;
      }

      id = R.id.s_bottom;
      // The result is cast to the androidx.legacy Space class, so a view of any other class with
      // this ID throws ClassCastException here.
      Space sBottom = ViewBindings.findChildViewById(rootView, id);
      if (sBottom == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view. The cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new UserItemCheckResultBinding((ConstraintLayout) rootView, acivStatusIc,
          actvIntegral, actvWeekday, sBottom, vBg);
    }
    // Converts the stored ID into its resource name so the exception message names the missing
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

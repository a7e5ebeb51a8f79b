/*
 * Gives typed access to the seven children of one special-resources floor layout: its title row
 * and text, a "more" text view, the shortcut entrance, the special-resource view and two dividers.
 * The root is a LinearLayout. Every inflate path ends in bind, which looks the children up once in
 * a fixed order. It then either builds an instance holding them in final fields or throws, naming
 * the first child it could not find.
 */
package com.syvora.online53.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.online53.R;

import com.syvora.online53.home.SpecialShortcutEntranceView;
import com.syvora.online53.home.ui.firstpage.FirstItemSpecialResView;

public final class ItemFirstPageFloorSpecialResBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView moreLy;

  @NonNull
  public final SpecialShortcutEntranceView shortcut;

  @NonNull
  public final FirstItemSpecialResView specialRes;

  @NonNull
  public final View taskDivider;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final LinearLayout titleView;

  @NonNull
  public final View topDivider;

  private ItemFirstPageFloorSpecialResBinding(@NonNull LinearLayout rootView,
      @NonNull TextView moreLy, @NonNull SpecialShortcutEntranceView shortcut,
      @NonNull FirstItemSpecialResView specialRes, @NonNull View taskDivider,
      @NonNull TextView titleTv, @NonNull LinearLayout titleView, @NonNull View topDivider) {
    this.rootView = rootView;
    this.moreLy = moreLy;
    this.shortcut = shortcut;
    this.specialRes = specialRes;
    this.taskDivider = taskDivider;
    this.titleTv = titleTv;
    this.titleView = titleView;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received as the root.
    return rootView;
  }

  @NonNull
  public static ItemFirstPageFloorSpecialResBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the inflated root carries no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFirstPageFloorSpecialResBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params suited to it. Attaching
    // happens in the next step, never inside inflate.
    View root = inflater.inflate(R.layout.item_first_page_floor_special_res, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent has to be non-null, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFirstPageFloorSpecialResBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The lookups below run in this order, so when several children are absent the one reported
      // is the earliest, starting with moreLy.
      id = R.id.moreLy;
      TextView moreLy = ViewBindings.findChildViewById(rootView, id);
      if (moreLy == null) {
        break missingId;
      }

      id = R.id.shortcut;
      SpecialShortcutEntranceView shortcut = ViewBindings.findChildViewById(rootView, id);
      if (shortcut == null) {
        break missingId;
      }

      id = R.id.specialRes;
      FirstItemSpecialResView specialRes = ViewBindings.findChildViewById(rootView, id);
      if (specialRes == null) {
        break missingId;
      }

      id = R.id.taskDivider;
      View taskDivider = ViewBindings.findChildViewById(rootView, id);
      if (taskDivider == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.titleView;
      // The result is assigned as a LinearLayout. A view with this ID but an incompatible type
      // fails here with ClassCastException instead of reaching the missing-view branch.
      LinearLayout titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // Every lookup succeeded. rootView itself must be a LinearLayout for this cast to pass.
      return new ItemFirstPageFloorSpecialResBinding((LinearLayout) rootView, moreLy, shortcut,
          specialRes, taskDivider, titleTv, titleView, topDivider);
    }
    // If moreLy through titleTv were found but titleView was not, id is R.id.titleView, and its
    // full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

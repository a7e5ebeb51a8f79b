/*
 * Binds the views of a layout whose root is a LinearLayout. Either inflate overload creates the
 * layout without attaching it, optionally adds it to the parent afterwards, and then passes the
 * new root to bind. bind collects eight child views by id in a fixed order before casting the
 * root. A missing id stops the search and is reported by name in a NullPointerException.
 */
package com.syvora.online53.databinding;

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

import com.syvora.online53.R;


public final class VReadHistoryBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root, so getRoot can return it without a further
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bookImg;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final View line;

  @NonNull
  public final TextView moreLy;

  @NonNull
  public final ImageView resImg;

  @NonNull
  public final TextView resTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final LinearLayout titleView;

  private VReadHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView bookImg,
      @NonNull LinearLayout contentLayout, @NonNull View line, @NonNull TextView moreLy,
      @NonNull ImageView resImg, @NonNull TextView resTv, @NonNull TextView titleTv,
      @NonNull LinearLayout titleView) {
    this.rootView = rootView;
    this.bookImg = bookImg;
    this.contentLayout = contentLayout;
    this.line = line;
    this.moreLy = moreLy;
    this.resImg = resImg;
    this.resTv = resTv;
    this.titleTv = titleTv;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VReadHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the tree is detached, and the root's layout attributes are not turned into
    // LayoutParams by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VReadHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // layout parameters. Attaching is left to the explicit addView, and the returned view is the
    // layout's own root, not parent.
    View root = inflater.inflate(R.layout.v_read_history, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VReadHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.bookImg;
      ImageView bookImg = ViewBindings.findChildViewById(rootView, id);
      if (bookImg == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.moreLy;
      TextView moreLy = ViewBindings.findChildViewById(rootView, id);
      if (moreLy == null) {
        break missingId;
      }

      id = R.id.resImg;
      ImageView resImg = ViewBindings.findChildViewById(rootView, id);
      if (resImg == null) {
        break missingId;
      }

      id = R.id.resTv;
      TextView resTv = ViewBindings.findChildViewById(rootView, id);
      if (resTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.titleView;
      LinearLayout titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast runs only after all eight lookups succeed, so a root that is not a LinearLayout
      // raises ClassCastException rather than the missing-view error.
      return new VReadHistoryBinding((LinearLayout) rootView, bookImg, contentLayout, line, moreLy,
          resImg, resTv, titleTv, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

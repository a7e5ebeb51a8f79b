/*
 * Holds typed references to the views of the d_sync_practice_select_grade layout, whose root is a
 * LinearLayout. inflate creates the tree and passes it to bind. bind casts the root, then finds
 * four children by id in a fixed order and throws naming the first one that is absent. Every
 * returned instance therefore has all fields non-null.
 */
package com.evvitec.resource.databinding;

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
import com.evvitec.resource.R;

public final class DSyncPracticeSelectGradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the root LinearLayout itself, not a child: bind uses the cast root for both this field
   * and rootView.
   */
  @NonNull
  public final LinearLayout bgLayout;

  @NonNull
  public final ImageView closeIV;

  @NonNull
  public final WsAppButton commitBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleTV;

  private DSyncPracticeSelectGradeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bgLayout, @NonNull ImageView closeIV,
      @NonNull WsAppButton commitBtn, @NonNull RecyclerView recyclerView,
      @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.closeIV = closeIV;
    this.commitBtn = commitBtn;
    this.recyclerView = recyclerView;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DSyncPracticeSelectGradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater receives the parent only to build layout params, with attach set to false. The
   * root is added to the parent here only when attachToParent is true, which requires a non-null
   * parent.
   */
  @NonNull
  public static DSyncPracticeSelectGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.d_sync_practice_select_grade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DSyncPracticeSelectGradeBinding bind(@NonNull View rootView) {
    // The cast comes before the labelled block, so a root of another type throws
    // ClassCastException before any child lookup runs.
    LinearLayout bgLayout = (LinearLayout) rootView;

    // Updated before each lookup so the error path can name whichever view was not found.
    int id;
    missingId: {
      id = R.id.closeIV;
      ImageView closeIV = ViewBindings.findChildViewById(rootView, id);
      if (closeIV == null) {
        break missingId;
      }

      // The view with this id must be a WsAppButton or a subclass of it. A different view type
      // fails with ClassCastException at this assignment rather than being reported as missing.
      id = R.id.commitBtn;
      WsAppButton commitBtn = ViewBindings.findChildViewById(rootView, id);
      if (commitBtn == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      return new DSyncPracticeSelectGradeBinding((LinearLayout) rootView, bgLayout, closeIV,
          commitBtn, recyclerView, titleTV);
    }
    // Only reached through a break, so id still holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_wrong_selecttopic layout, a ConstraintLayout root holding six required views:
 * cancel and confirm text views, an EmptyViewMain, a RecyclerView, a title TextView and a nested
 * ConstraintLayout. Both inflate overloads inflate with attaching turned off and then call bind.
 * bind looks the views up in field order and builds the binding only when all six exist; otherwise
 * it throws a NullPointerException naming the first missing ID.
 */
package com.syvora.online53.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.online53.R;
import com.syvora.online53.widget.EmptyViewMain;

public final class ActivityWrongSelecttopicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final EmptyViewMain emptyViewNoNetWork;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleTv;

  /**
   * A ConstraintLayout below the root, since findChildViewById searches only descendants. It is
   * separate from rootView, which is reached only through getRoot.
   */
  @NonNull
  public final ConstraintLayout topView;

  private ActivityWrongSelecttopicBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancel, @NonNull TextView confirm,
      @NonNull EmptyViewMain emptyViewNoNetWork, @NonNull RecyclerView recyclerView,
      @NonNull TextView titleTv, @NonNull ConstraintLayout topView) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.emptyViewNoNetWork = emptyViewNoNetWork;
    this.recyclerView = recyclerView;
    this.titleTv = titleTv;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWrongSelecttopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWrongSelecttopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; attaching is done below, so the value passed to bind
    // is always the layout root.
    View root = inflater.inflate(R.layout.activity_wrong_selecttopic, parent, false);
    if (attachToParent) {
      // Needs a non-null parent, since addView is called on it without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWrongSelecttopicBinding bind(@NonNull View rootView) {
    // Keeps the ID of the current lookup, so the error after a break names the view that failed.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        // The first missing view ends the search. If cancel and topView are both absent, only
        // cancel is reported.
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.emptyViewNoNetWork;
      EmptyViewMain emptyViewNoNetWork = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewNoNetWork == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.topView;
      ConstraintLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      return new ActivityWrongSelecttopicBinding((ConstraintLayout) rootView, cancel, confirm,
          emptyViewNoNetWork, recyclerView, titleTv, topView);
    }
    // getResourceName gives the full package:type/entry name for the ID, which makes the thrown
    // message identify the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

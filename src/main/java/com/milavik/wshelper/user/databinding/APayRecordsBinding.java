/*
 * Binds the a_pay_records layout: a ConstraintLayout root holding a ConstraintLayout with id
 * empty_view, an image foo, a RecyclerView recordsRv, a SmartRefreshLayout and a toolbar. bind
 * checks the five ids in a fixed order and throws on the first one not found. inflate builds the
 * tree and hands its root to bind, and the private constructor keeps each view in a final field.
 */
package com.milavik.wshelper.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evvitec.helper53.widget.WsTopToolBar;
import com.milavik.wshelper.user.R;

public final class APayRecordsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout emptyView;

  /**
   * Required like the others, so bind fails if the layout has no view with id foo.
   */
  @NonNull
  public final ImageView foo;

  @NonNull
  public final RecyclerView recordsRv;

  /**
   * The view with id refreshContainer must be a SmartRefreshLayout or a subclass, or the typed
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout refreshContainer;

  @NonNull
  public final WsTopToolBar toolbar;

  private APayRecordsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout emptyView, @NonNull ImageView foo,
      @NonNull RecyclerView recordsRv, @NonNull SmartRefreshLayout refreshContainer,
      @NonNull WsTopToolBar toolbar) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.foo = foo;
    this.recordsRv = recordsRv;
    this.refreshContainer = refreshContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static APayRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static APayRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the parent only supplies layout params. When
    // attachToParent is true, addView needs a non-null parent.
    View root = inflater.inflate(R.layout.a_pay_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static APayRecordsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // The id is R.id.empty_view, while the field is named emptyView.
      id = R.id.empty_view;
      ConstraintLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.foo;
      ImageView foo = ViewBindings.findChildViewById(rootView, id);
      if (foo == null) {
        break missingId;
      }

      id = R.id.recordsRv;
      RecyclerView recordsRv = ViewBindings.findChildViewById(rootView, id);
      if (recordsRv == null) {
        break missingId;
      }

      id = R.id.refreshContainer;
      SmartRefreshLayout refreshContainer = ViewBindings.findChildViewById(rootView, id);
      if (refreshContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      WsTopToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new APayRecordsBinding((ConstraintLayout) rootView, emptyView, foo, recordsRv,
          refreshContainer, toolbar);
    }
    // If recordsRv is absent, empty_view and foo are found first, id is R.id.recordsRv, and the
    // message names recordsRv; refreshContainer and toolbar are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the a_points_record layout: a WsEmptyView, a RecyclerView, a SmartRefreshLayout and a
 * WsTopToolBar under a LinearLayout root. bind looks up the four children in that order and
 * constructs the binding only when all are found, so callers can use every field without null
 * checks. A missing child aborts with a NullPointerException naming its resource.
 */
package com.syvora.online53.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.online53.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evvitec.helper53.widget.WsEmptyView;
import com.evvitec.helper53.widget.WsTopToolBar;

public final class APointsRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WsEmptyView emptyView;

  @NonNull
  public final RecyclerView recordsRv;

  @NonNull
  public final SmartRefreshLayout rvLayout;

  @NonNull
  public final WsTopToolBar toolbar;

  private APointsRecordBinding(@NonNull LinearLayout rootView, @NonNull WsEmptyView emptyView,
      @NonNull RecyclerView recordsRv, @NonNull SmartRefreshLayout rvLayout,
      @NonNull WsTopToolBar toolbar) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.recordsRv = recordsRv;
    this.rvLayout = rvLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the returned root has no parent yet.
   */
  @NonNull
  public static APointsRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static APointsRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to inflate; the view is added below instead. The parent's
    // layout params are used either way, and parent must be non-null when attaching.
    View root = inflater.inflate(R.layout.a_points_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static APointsRecordBinding bind(@NonNull View rootView) {
    int id;
    // Order matters only for the error: if both emptyView and toolbar are absent, emptyView is
    // checked first and is the one reported.
    missingId: {
      id = R.id.emptyView;
      WsEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.recordsRv;
      RecyclerView recordsRv = ViewBindings.findChildViewById(rootView, id);
      if (recordsRv == null) {
        break missingId;
      }

      id = R.id.rvLayout;
      SmartRefreshLayout rvLayout = ViewBindings.findChildViewById(rootView, id);
      if (rvLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      WsTopToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires a LinearLayout at the root of the layout.
      return new APointsRecordBinding((LinearLayout) rootView, emptyView, recordsRv, rvLayout,
          toolbar);
    }
    // Resolves the stored id to its package:type/entry name for the message, e.g.
    // com.syvora.online53:id/toolbar when the toolbar is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

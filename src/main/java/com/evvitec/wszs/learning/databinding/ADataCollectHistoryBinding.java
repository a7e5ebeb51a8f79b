/*
 * Gives typed access to the views of the a_data_collect_history layout, a ConstraintLayout root
 * with eight child views including a toolbar, a SwipeRefreshLayout, a RecyclerView, a check box
 * and a button. Both inflate variants build the view tree and pass its root to bind, which looks
 * up each child by ID and throws when one is absent. The private constructor is called only from
 * bind, so every public field of a returned binding is non-null.
 */
package com.evvitec.wszs.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.helper53.widget.WsTopToolBar;
import com.evvitec.wszs.learning.R;

public final class ADataCollectHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final CheckBox cbCheckAll;

  @NonNull
  public final FrameLayout flCheckAll;

  @NonNull
  public final ConstraintLayout llManage;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvOut;

  @NonNull
  public final WsTopToolBar toolbar;

  @NonNull
  public final TextView tvCenter;

  /**
   * Private, so bind is the only path to an instance, and only after every lookup has succeeded.
   */
  private ADataCollectHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnDelete,
      @NonNull CheckBox cbCheckAll, @NonNull FrameLayout flCheckAll,
      @NonNull ConstraintLayout llManage, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RecyclerView rvOut, @NonNull WsTopToolBar toolbar, @NonNull TextView tvCenter) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.cbCheckAll = cbCheckAll;
    this.flCheckAll = flCheckAll;
    this.llManage = llManage;
    this.refreshLayout = refreshLayout;
    this.rvOut = rvOut;
    this.toolbar = toolbar;
    this.tvCenter = tvCenter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ADataCollectHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ADataCollectHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when attaching, so the parent only supplies LayoutParams here and
    // the view is added by hand below; attachToParent true with a null parent fails in addView
    // with a NullPointerException.
    View root = inflater.inflate(R.layout.a_data_collect_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ADataCollectHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first view
    // that was not found, which the code after the block reports.
    missingId: {
      id = R.id.btn_delete;
      // Searches the descendants of rootView, skipping rootView itself; a null result sends
      // control to the error path.
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.cb_check_all;
      CheckBox cbCheckAll = ViewBindings.findChildViewById(rootView, id);
      if (cbCheckAll == null) {
        break missingId;
      }

      id = R.id.fl_check_all;
      FrameLayout flCheckAll = ViewBindings.findChildViewById(rootView, id);
      if (flCheckAll == null) {
        break missingId;
      }

      id = R.id.ll_manage;
      ConstraintLayout llManage = ViewBindings.findChildViewById(rootView, id);
      if (llManage == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_out;
      RecyclerView rvOut = ViewBindings.findChildViewById(rootView, id);
      if (rvOut == null) {
        break missingId;
      }

      id = R.id.toolbar;
      WsTopToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCenter;
      TextView tvCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvCenter == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ADataCollectHistoryBinding((ConstraintLayout) rootView, btnDelete, cbCheckAll,
          flCheckAll, llManage, refreshLayout, rvOut, toolbar, tvCenter);
    }
    // Reached only through a break; getResourceName turns the numeric ID into a readable name, so
    // a layout lacking rv_out gives a message ending in id/rv_out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

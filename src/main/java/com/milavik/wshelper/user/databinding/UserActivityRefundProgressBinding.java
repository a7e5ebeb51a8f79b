/*
 * Holds typed references into the refund-progress layout: a prompt text, two RecyclerViews, a
 * Space placeholder and a toolbar under a LinearLayout root. Both inflate overloads create the
 * views and hand them to bind. bind looks up the five children in a fixed order and throws on the
 * first one missing, so a returned binding always has all of them set.
 */
package com.milavik.wshelper.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.helper53.widget.WsTopToolBar;
import com.milavik.wshelper.user.R;

public final class UserActivityRefundProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView promptMsgTv;

  @NonNull
  public final RecyclerView refundProgressDetailRv;

  @NonNull
  public final RecyclerView refundProgressStateRv;

  @NonNull
  public final Space sStatusBarHolder;

  @NonNull
  public final WsTopToolBar toolbar;

  private UserActivityRefundProgressBinding(@NonNull LinearLayout rootView,
      @NonNull TextView promptMsgTv, @NonNull RecyclerView refundProgressDetailRv,
      @NonNull RecyclerView refundProgressStateRv, @NonNull Space sStatusBarHolder,
      @NonNull WsTopToolBar toolbar) {
    this.rootView = rootView;
    this.promptMsgTv = promptMsgTv;
    this.refundProgressDetailRv = refundProgressDetailRv;
    this.refundProgressStateRv = refundProgressStateRv;
    this.sStatusBarHolder = sStatusBarHolder;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityRefundProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityRefundProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent supply the layout params first.
    // addView then runs only for attachToParent true, which needs a non-null parent or throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.user_activity_refund_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityRefundProgressBinding bind(@NonNull View rootView) {
    // When the block is left early, id holds the view that was not found.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the view that was not
    // found. With promptMsgTv present and refundProgressDetailRv missing, the lookups stop there
    // and the error names refundProgressDetailRv.
    missingId: {
      id = R.id.promptMsgTv;
      TextView promptMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (promptMsgTv == null) {
        break missingId;
      }

      id = R.id.refundProgressDetailRv;
      RecyclerView refundProgressDetailRv = ViewBindings.findChildViewById(rootView, id);
      if (refundProgressDetailRv == null) {
        break missingId;
      }

      id = R.id.refundProgressStateRv;
      RecyclerView refundProgressStateRv = ViewBindings.findChildViewById(rootView, id);
      if (refundProgressStateRv == null) {
        break missingId;
      }

      id = R.id.s_status_bar_holder;
      // The found view is assigned as a Space, so a view of a different class under this id raises
      // a ClassCastException rather than the missing-view error.
      Space sStatusBarHolder = ViewBindings.findChildViewById(rootView, id);
      if (sStatusBarHolder == null) {
        break missingId;
      }

      id = R.id.toolbar;
      WsTopToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout for this cast to succeed.
      return new UserActivityRefundProgressBinding((LinearLayout) rootView, promptMsgTv,
          refundProgressDetailRv, refundProgressStateRv, sStatusBarHolder, toolbar);
    }
    // Reached only through a break; the message carries the full resource name of the id stored
    // last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

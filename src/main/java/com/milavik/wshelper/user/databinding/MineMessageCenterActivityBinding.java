/*
 * Binds the mine_message_center_activity layout, a LinearLayout root that is also exposed as
 * parent. It contains a RecyclerView, a StateFrameLayout, a SmartRefreshLayout and a WsTopToolBar.
 * inflate produces the view tree, and bind checks the four children in order, casting the root
 * after the first lookup, then builds a binding whose fields are final. A missing child ends bind
 * with a NullPointerException naming that child's resource id.
 */
package com.milavik.wshelper.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evvitec.foundation.widget.state.StateFrameLayout;
import com.evvitec.helper53.widget.WsTopToolBar;
import com.milavik.wshelper.user.R;

public final class MineMessageCenterActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView messageRecyclerView;

  /**
   * parent is the root LinearLayout itself. It shares its name with the inflate parameter but
   * refers to a different view.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final StateFrameLayout slStatus;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final WsTopToolBar toolbar;

  private MineMessageCenterActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView messageRecyclerView, @NonNull LinearLayout parent,
      @NonNull StateFrameLayout slStatus, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull WsTopToolBar toolbar) {
    this.rootView = rootView;
    this.messageRecyclerView = messageRecyclerView;
    this.parent = parent;
    this.slStatus = slStatus;
    this.smartRefreshLayout = smartRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineMessageCenterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineMessageCenterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's root rather than the container, which
    // bind relies on for its casts.
    View root = inflater.inflate(R.layout.mine_message_center_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineMessageCenterActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.messageRecyclerView;
      RecyclerView messageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (messageRecyclerView == null) {
        break missingId;
      }

      // Taken from the root rather than by id because findChildViewById searches only descendants.
      // The cast sits after the first lookup, so a missing messageRecyclerView is reported ahead
      // of a wrong root type.
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.sl_status;
      StateFrameLayout slStatus = ViewBindings.findChildViewById(rootView, id);
      if (slStatus == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // This is the last lookup: if only toolbar is absent, the other three views are found and id
      // is left at R.id.toolbar for the message.
      id = R.id.toolbar;
      WsTopToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new MineMessageCenterActivityBinding((LinearLayout) rootView, messageRecyclerView,
          parent, slStatus, smartRefreshLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_practice_contents layout, whose root is a LinearLayout, to its two required
 * children: a RecyclerView and a WsTopToolBar. inflate builds the view tree and passes its root to
 * bind, which looks each child up by id and refuses to build a binding if either is absent.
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
import com.evvitec.helper53.widget.WsTopToolBar;

public final class ActivityPracticeContentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final WsTopToolBar wttbTitle;

  private ActivityPracticeContentsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvList, @NonNull WsTopToolBar wttbTitle) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.wttbTitle = wttbTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPracticeContentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, the one combination that needs no
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPracticeContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_practice_contents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPracticeContentsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // rv_list is checked before wttb_title, so when both are absent the exception reports rv_list.
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.wttb_title;
      WsTopToolBar wttbTitle = ViewBindings.findChildViewById(rootView, id);
      if (wttbTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the layout's root has another type,
      // even when both children were found.
      return new ActivityPracticeContentsBinding((LinearLayout) rootView, rvList, wttbTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

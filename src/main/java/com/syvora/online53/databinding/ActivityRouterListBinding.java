/*
 * Holds typed references to the five required views of the activity_router_list layout: a
 * RecyclerView, an EditText, a TextView, an XTabLayout and a WsTopToolBar, under a LinearLayout
 * root. Callers obtain it through inflate, which inflates and then binds, or through bind on an
 * existing view tree. bind searches for each id in turn and throws on the first miss, so a
 * returned binding has every field set.
 */
package com.syvora.online53.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.androidkun.xtablayout.XTabLayout;
import com.syvora.online53.R;
import com.evvitec.helper53.widget.WsTopToolBar;

public final class ActivityRouterListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Declared as a plain EditText; in bind the assignment fails with ClassCastException if the view
   * carrying this id is of another type.
   */
  @NonNull
  public final EditText searchET;

  @NonNull
  public final TextView searchTV;

  @NonNull
  public final XTabLayout tlIndicator;

  @NonNull
  public final WsTopToolBar toolbar;

  private ActivityRouterListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull EditText searchET, @NonNull TextView searchTV,
      @NonNull XTabLayout tlIndicator, @NonNull WsTopToolBar toolbar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.searchET = searchET;
    this.searchTV = searchTV;
    this.tlIndicator = tlIndicator;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRouterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRouterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only supplies layout params; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_router_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRouterListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The id variable is updated before every lookup so that the code after the block knows which
    // view was missing; with recyclerView and searchET found but searchTV not, id ends as
    // R.id.searchTV.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchET;
      EditText searchET = ViewBindings.findChildViewById(rootView, id);
      if (searchET == null) {
        break missingId;
      }

      id = R.id.searchTV;
      TextView searchTV = ViewBindings.findChildViewById(rootView, id);
      if (searchTV == null) {
        break missingId;
      }

      id = R.id.tl_indicator;
      XTabLayout tlIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tlIndicator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      WsTopToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityRouterListBinding((LinearLayout) rootView, recyclerView, searchET,
          searchTV, tlIndicator, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

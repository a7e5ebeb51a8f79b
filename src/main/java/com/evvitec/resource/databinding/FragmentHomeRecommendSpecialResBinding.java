/*
 * Binds the fragment_home_recommend_special_res layout, exposing its alert text, its close image,
 * the linear container around the message and a list. bind checks these four child ids in
 * declaration order and constructs the binding only if all exist. Otherwise it reports the first
 * missing one by resource name. Each inflate overload inflates the layout without attaching,
 * optionally adds it to the parent, and then runs bind.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.resource.R;

/**
 * Every field refers into the same inflated tree; getRoot returns the top of that tree.
 */
public final class FragmentHomeRecommendSpecialResBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView alertMsg;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout layoutMsg;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentHomeRecommendSpecialResBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView alertMsg, @NonNull ImageView close, @NonNull LinearLayout layoutMsg,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.alertMsg = alertMsg;
    this.close = close;
    this.layoutMsg = layoutMsg;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeRecommendSpecialResBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the result must be attached by the caller before it can be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeRecommendSpecialResBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Adding to it is done below, and
    // that step throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home_recommend_special_res, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeRecommendSpecialResBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.alertMsg;
      TextView alertMsg = ViewBindings.findChildViewById(rootView, id);
      if (alertMsg == null) {
        break missingId;
      }

      // findChildViewById is generic, so a view carrying this id but of a type other than
      // ImageView fails with a ClassCastException on assignment rather than returning null.
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.layoutMsg;
      LinearLayout layoutMsg = ViewBindings.findChildViewById(rootView, id);
      if (layoutMsg == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout.
      return new FragmentHomeRecommendSpecialResBinding((ConstraintLayout) rootView, alertMsg,
          close, layoutMsg, recyclerView);
    }
    // Only the first missing id is reported. If alertMsg and close are both absent, the message
    // names alertMsg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

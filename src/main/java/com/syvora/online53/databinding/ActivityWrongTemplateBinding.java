/*
 * Binds the activity_wrong_template layout, a FrameLayout root, to seven required children: close
 * and confirm image views, a content FrameLayout, two EmptyViewMain views, a RecyclerView and a
 * WSViewPager. Both inflate overloads end in bind. bind looks each child up by ID in field order
 * and throws a NullPointerException naming the first missing one, so a built binding never holds
 * null.
 */
package com.syvora.online53.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.online53.R;
import com.syvora.online53.widget.EmptyViewMain;
import com.syvora.online53.widget.WSViewPager;

public final class ActivityWrongTemplateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView confirm;

  @NonNull
  public final FrameLayout contentLayout;

  /**
   * emptyView and emptyViewNoNetWork share the EmptyViewMain type and are told apart only by ID.
   * Swapping their IDs in the layout would still bind without error.
   */
  @NonNull
  public final EmptyViewMain emptyView;

  @NonNull
  public final EmptyViewMain emptyViewNoNetWork;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Bound from R.id.vp_content, the snake_case ID mapped to a camelCase field.
   */
  @NonNull
  public final WSViewPager vpContent;

  private ActivityWrongTemplateBinding(@NonNull FrameLayout rootView, @NonNull ImageView close,
      @NonNull ImageView confirm, @NonNull FrameLayout contentLayout,
      @NonNull EmptyViewMain emptyView, @NonNull EmptyViewMain emptyViewNoNetWork,
      @NonNull RecyclerView recyclerView, @NonNull WSViewPager vpContent) {
    this.rootView = rootView;
    this.close = close;
    this.confirm = confirm;
    this.contentLayout = contentLayout;
    this.emptyView = emptyView;
    this.emptyViewNoNetWork = emptyViewNoNetWork;
    this.recyclerView = recyclerView;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWrongTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWrongTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams. Attaching happens below, so bind always gets
    // the layout root.
    View root = inflater.inflate(R.layout.activity_wrong_template, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWrongTemplateBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after any break it points at the view that was not found.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        // Stops at the first missing child. If close and vpContent are both absent, the error
        // names close.
        break missingId;
      }

      id = R.id.confirm;
      ImageView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.emptyView;
      EmptyViewMain emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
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

      id = R.id.vp_content;
      WSViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new ActivityWrongTemplateBinding((FrameLayout) rootView, close, confirm, contentLayout,
          emptyView, emptyViewNoNetWork, recyclerView, vpContent);
    }
    // Converts the numeric ID into its package:type/entry name so the message states which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

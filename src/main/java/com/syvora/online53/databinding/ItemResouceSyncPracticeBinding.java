/*
 * Holds the root LinearLayout of a sync-practice item, an inner LinearLayout and a nested
 * IncludeResourceTitleBinding for the included title section. bind finds the included root by id,
 * hands it to IncludeResourceTitleBinding.bind to resolve that section's own views, and then finds
 * ll_container. inflate creates the layout and calls bind.
 */
package com.syvora.online53.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.online53.R;

public final class ItemResouceSyncPracticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a binding rather than a view, so callers reach the included section's children through
   * it. Its root is the view with id i_title_container.
   */
  @NonNull
  public final IncludeResourceTitleBinding iTitleContainer;

  @NonNull
  public final LinearLayout llContainer;

  private ItemResouceSyncPracticeBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeResourceTitleBinding iTitleContainer, @NonNull LinearLayout llContainer) {
    this.rootView = rootView;
    this.iTitleContainer = iTitleContainer;
    this.llContainer = llContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResouceSyncPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResouceSyncPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_resouce_sync_practice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResouceSyncPracticeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.i_title_container;
      // Fetched as a plain View because only its id is used here. The nested bind that follows
      // resolves the typed children, and it runs before ll_container is looked up.
      View iTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (iTitleContainer == null) {
        break missingId;
      }
      IncludeResourceTitleBinding binditTitleContainer = IncludeResourceTitleBinding.bind(iTitleContainer);

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      return new ItemResouceSyncPracticeBinding((LinearLayout) rootView, binditTitleContainer,
          llContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

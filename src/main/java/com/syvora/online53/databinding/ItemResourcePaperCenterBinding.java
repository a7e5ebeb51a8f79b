/*
 * Binds the item_resource_paper_center layout: a LinearLayout root holding an included title
 * section and a RecyclerView list. The included section is held as its own
 * IncludeResourceTitleBinding instead of a raw view, so its children are reached through that
 * nested object. inflate creates the tree and calls bind, which resolves the include first and
 * then the list.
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

public final class ItemResourcePaperCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeResourceTitleBinding iTitleContainer;

  @NonNull
  public final RecyclerView rvResList;

  private ItemResourcePaperCenterBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeResourceTitleBinding iTitleContainer, @NonNull RecyclerView rvResList) {
    this.rootView = rootView;
    this.iTitleContainer = iTitleContainer;
    this.rvResList = rvResList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResourcePaperCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResourcePaperCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attaching is left to the next step. So
    // attachToParent true with a null parent cannot be used.
    View root = inflater.inflate(R.layout.item_resource_paper_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResourcePaperCenterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.i_title_container;
      View iTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (iTitleContainer == null) {
        break missingId;
      }
      // The nested binding is built from the include's root view as soon as that view is found.
      // Anything it throws propagates before rv_res_list is even looked up.
      IncludeResourceTitleBinding binditITitleContainer = IncludeResourceTitleBinding.bind(iTitleContainer);

      id = R.id.rv_res_list;
      RecyclerView rvResList = ViewBindings.findChildViewById(rootView, id);
      if (rvResList == null) {
        break missingId;
      }

      // Unchecked cast: the layout root must be a LinearLayout or this throws ClassCastException.
      return new ItemResourcePaperCenterBinding((LinearLayout) rootView, binditITitleContainer,
          rvResList);
    }
    // Only reached after a break, when id holds the id of the child that was not found, for
    // example id/rv_res_list if the include exists but the list does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

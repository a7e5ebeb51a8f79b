/*
 * Wraps a teaching-aids item: a LinearLayout root containing an included title section, an image,
 * two text views, the ConstraintLayout llEmptyContainer and the RecyclerView rvPageList. inflate
 * creates the view tree and hands its root to bind. bind checks six ids in field-name order, turns
 * the included section into an IncludeResourceTitleBinding, and throws on the first missing id.
 * Only a complete set reaches the private constructor.
 */
package com.syvora.online53.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.online53.R;

public final class ItemResouceTeachingAidsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView acivIcon;

  @NonNull
  public final AppCompatTextView actvAddBtn;

  @NonNull
  public final AppCompatTextView actvTitle;

  @NonNull
  public final IncludeResourceTitleBinding iTitleContainer;

  /**
   * Typed as ConstraintLayout, whatever its prefix suggests. Assigning the lookup result in bind
   * throws ClassCastException if the view with this id has another class.
   */
  @NonNull
  public final ConstraintLayout llEmptyContainer;

  @NonNull
  public final RecyclerView rvPageList;

  private ItemResouceTeachingAidsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView acivIcon, @NonNull AppCompatTextView actvAddBtn,
      @NonNull AppCompatTextView actvTitle, @NonNull IncludeResourceTitleBinding iTitleContainer,
      @NonNull ConstraintLayout llEmptyContainer, @NonNull RecyclerView rvPageList) {
    this.rootView = rootView;
    this.acivIcon = acivIcon;
    this.actvAddBtn = actvAddBtn;
    this.actvTitle = actvTitle;
    this.iTitleContainer = iTitleContainer;
    this.llEmptyContainer = llEmptyContainer;
    this.rvPageList = rvPageList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResouceTeachingAidsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResouceTeachingAidsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when non-null, only supplies layout parameters at this point. It must be non-null
    // when attachToParent is true, because the root is then added to it by addView.
    View root = inflater.inflate(R.layout.item_resouce_teaching_aids, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResouceTeachingAidsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.aciv_icon;
      AppCompatImageView acivIcon = ViewBindings.findChildViewById(rootView, id);
      if (acivIcon == null) {
        break missingId;
      }

      id = R.id.actv_add_btn;
      AppCompatTextView actvAddBtn = ViewBindings.findChildViewById(rootView, id);
      if (actvAddBtn == null) {
        break missingId;
      }

      id = R.id.actv_title;
      AppCompatTextView actvTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvTitle == null) {
        break missingId;
      }

      id = R.id.i_title_container;
      // The included section is found as a plain View and turned into its own binding before
      // ll_empty_container and rv_page_list are checked. The nested bind therefore runs even when
      // a later id is missing.
      View iTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (iTitleContainer == null) {
        break missingId;
      }
      IncludeResourceTitleBinding binditTitleContainer = IncludeResourceTitleBinding.bind(iTitleContainer);

      id = R.id.ll_empty_container;
      ConstraintLayout llEmptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyContainer == null) {
        break missingId;
      }

      id = R.id.rv_page_list;
      RecyclerView rvPageList = ViewBindings.findChildViewById(rootView, id);
      if (rvPageList == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed. The nested binding is passed in
      // place of the raw included view.
      return new ItemResouceTeachingAidsBinding((LinearLayout) rootView, acivIcon, actvAddBtn,
          actvTitle, binditTitleContainer, llEmptyContainer, rvPageList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

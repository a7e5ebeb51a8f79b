/*
 * Binds a container layout whose root LinearLayout holds two included sub-layouts and a
 * ZTabLayout. Unlike the flat holders, bind finds each included section as a plain View and passes
 * it to that section's own binding class. The container therefore exposes nested binding objects
 * rather than raw views. Lookups and delegation alternate in a fixed order: practice, then tree,
 * then the tab layout.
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
import com.syvora.ztablayout.ZTabLayout;

public final class ItemRealQuestionContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested holder for the included practice section, built by ItemRealQuestionPracticeBinding.bind
   * while this class binds.
   */
  @NonNull
  public final ItemRealQuestionPracticeBinding iRealQuestionPractice;

  @NonNull
  public final ItemRealQuestionTreeBinding iRealQuestionTree;

  @NonNull
  public final ZTabLayout ztlSubjectTitle;

  private ItemRealQuestionContainerBinding(@NonNull LinearLayout rootView,
      @NonNull ItemRealQuestionPracticeBinding iRealQuestionPractice,
      @NonNull ItemRealQuestionTreeBinding iRealQuestionTree,
      @NonNull ZTabLayout ztlSubjectTitle) {
    this.rootView = rootView;
    this.iRealQuestionPractice = iRealQuestionPractice;
    this.iRealQuestionTree = iRealQuestionTree;
    this.ztlSubjectTitle = ztlSubjectTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRealQuestionContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRealQuestionContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_real_question_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRealQuestionContainerBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.i_real_question_practice;
      // Fetched as a View; its concrete handling is left to the nested bind that follows.
      View iRealQuestionPractice = ViewBindings.findChildViewById(rootView, id);
      if (iRealQuestionPractice == null) {
        break missingId;
      }
      // The nested bind runs before the tree section is looked up, so any exception it raises
      // escapes directly and is not turned into the missing-id message below.
      ItemRealQuestionPracticeBinding binding_iRealQuestionPractice = ItemRealQuestionPracticeBinding.bind(iRealQuestionPractice);

      id = R.id.i_real_question_tree;
      View iRealQuestionTree = ViewBindings.findChildViewById(rootView, id);
      if (iRealQuestionTree == null) {
        break missingId;
      }
      // The same delegation for the tree section; it runs only after the practice section has
      // bound.
      ItemRealQuestionTreeBinding binding_iRealQuestionTree = ItemRealQuestionTreeBinding.bind(iRealQuestionTree);

      id = R.id.ztl_subject_title;
      ZTabLayout ztlSubjectTitle = ViewBindings.findChildViewById(rootView, id);
      if (ztlSubjectTitle == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout at the top of item_real_question_container.
      return new ItemRealQuestionContainerBinding((LinearLayout) rootView,
          binding_iRealQuestionPractice, binding_iRealQuestionTree, ztlSubjectTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

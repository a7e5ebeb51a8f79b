/*
 * Wraps a layout made only of a RecyclerView root, which getRoot returns; there are no child
 * fields to bind. Both inflate overloads create it from R.layout.item_real_question_feature and
 * hand it to bind.
 */
package com.syvora.online53.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syvora.online53.R;

public final class ItemRealQuestionFeatureBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private ItemRealQuestionFeatureBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRealQuestionFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRealQuestionFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_real_question_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRealQuestionFeatureBinding bind(@NonNull View rootView) {
    // An explicit null check gives a NullPointerException labelled rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with a ClassCastException if the view passed in is not a RecyclerView.
    return new ItemRealQuestionFeatureBinding((RecyclerView) rootView);
  }
}

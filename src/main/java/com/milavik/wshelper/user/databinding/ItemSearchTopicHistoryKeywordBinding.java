/*
 * Wraps the item_search_topic_history_keyword layout, exposing an ImageView and a TextView under a
 * ConstraintLayout root. inflate produces the view and calls bind. bind finds delItemBtn and then
 * nameTV, and throws with the resource name of whichever is missing first.
 */
package com.milavik.wshelper.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.milavik.wshelper.user.R;


public final class ItemSearchTopicHistoryKeywordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView delItemBtn;

  @NonNull
  public final TextView nameTV;

  private ItemSearchTopicHistoryKeywordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView delItemBtn, @NonNull TextView nameTV) {
    this.rootView = rootView;
    this.delItemBtn = delItemBtn;
    this.nameTV = nameTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchTopicHistoryKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchTopicHistoryKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_topic_history_keyword, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchTopicHistoryKeywordBinding bind(@NonNull View rootView) {
    int id;
    // Only two lookups run. If delItemBtn is missing, nameTV is never searched, and the message
    // names delItemBtn even when both views are absent.
    missingId: {
      id = R.id.delItemBtn;
      ImageView delItemBtn = ViewBindings.findChildViewById(rootView, id);
      if (delItemBtn == null) {
        break missingId;
      }

      id = R.id.nameTV;
      TextView nameTV = ViewBindings.findChildViewById(rootView, id);
      if (nameTV == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root given to bind is a ConstraintLayout.
      return new ItemSearchTopicHistoryKeywordBinding((ConstraintLayout) rootView, delItemBtn,
          nameTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

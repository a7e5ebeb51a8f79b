/*
 * Wraps the item_topic layout, a ConstraintLayout root with four children: clickTmp typed as plain
 * View, a title container, a checkbox and a title text view. Both inflate overloads delegate to
 * bind. bind finds each child by id in order, stops with a NullPointerException naming the first
 * absent one, and otherwise passes all four to the private constructor. The checkbox field named
 * selected is only a view reference; its checked state lives in the widget itself.
 */
package com.syvora.online53.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.online53.R;

public final class ItemTopicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View clickTmp;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final AppCompatCheckBox selected;

  @NonNull
  public final TextView title;

  private ItemTopicBinding(@NonNull ConstraintLayout rootView, @NonNull View clickTmp,
      @NonNull LinearLayout layoutTitle, @NonNull AppCompatCheckBox selected,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.clickTmp = clickTmp;
    this.layoutTitle = layoutTitle;
    this.selected = selected;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout params are ignored and the view is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate hands back the layout root. When attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    // Lookups go clickTmp, layoutTitle, selected, title. A layout lacking selected and title
    // reports selected, because the block exits at that check.
    missingId: {
      id = R.id.clickTmp;
      View clickTmp = ViewBindings.findChildViewById(rootView, id);
      if (clickTmp == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.selected;
      AppCompatCheckBox selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a ConstraintLayout.
      return new ItemTopicBinding((ConstraintLayout) rootView, clickTmp, layoutTitle, selected,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

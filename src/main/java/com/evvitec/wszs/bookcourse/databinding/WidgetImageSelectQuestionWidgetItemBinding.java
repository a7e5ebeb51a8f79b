/*
 * Binds the widget_image_select_question_widget_item view tree to typed fields for three children.
 * Both inflate overloads build the tree and hand it to bind. bind requires every child to be found
 * before it constructs the binding. The root and itemLayout are both RelativeLayouts, but each is
 * kept in its own field.
 */
package com.evvitec.wszs.bookcourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.wszs.bookcourse.R;

public final class WidgetImageSelectQuestionWidgetItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final ImageView selectContentIV;

  @NonNull
  public final RelativeLayout selectContentLayout;

  /**
   * Reached only from bind, once every lookup has returned a non-null view.
   */
  private WidgetImageSelectQuestionWidgetItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemLayout, @NonNull ImageView selectContentIV,
      @NonNull RelativeLayout selectContentLayout) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.selectContentIV = selectContentIV;
    this.selectContentLayout = selectContentLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetImageSelectQuestionWidgetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetImageSelectQuestionWidgetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the explicit addView below is the only
    // attach. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.widget_image_select_question_widget_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetImageSelectQuestionWidgetItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.itemLayout;
      // Lookups run in field order. With itemLayout present but selectContentIV absent, the
      // exception names selectContentIV and selectContentLayout is never searched.
      RelativeLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.selectContentIV;
      ImageView selectContentIV = ViewBindings.findChildViewById(rootView, id);
      if (selectContentIV == null) {
        break missingId;
      }

      id = R.id.selectContentLayout;
      RelativeLayout selectContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectContentLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new WidgetImageSelectQuestionWidgetItemBinding((RelativeLayout) rootView, itemLayout,
          selectContentIV, selectContentLayout);
    }
    // The name is resolved from the same resources as rootView, so it reads as package:id/entry
    // rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the item_wrongbook_resource view tree in a binding that exposes a right arrow image, a
 * no-resource text and a section title. inflate builds the tree, adds it to a parent when asked,
 * and then delegates to bind. bind checks the three children in the order arrow_right,
 * no_resource_text, sectionTitle and reports only the first one that is absent, so a layout
 * lacking two of them names just the earlier one in that order.
 */
package com.syvora.online53.databinding;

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

import com.syvora.online53.R;

public final class ItemWrongbookResourceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final TextView noResourceText;

  @NonNull
  public final TextView sectionTitle;

  private ItemWrongbookResourceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowRight, @NonNull TextView noResourceText,
      @NonNull TextView sectionTitle) {
    this.rootView = rootView;
    this.arrowRight = arrowRight;
    this.noResourceText = noResourceText;
    this.sectionTitle = sectionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWrongbookResourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWrongbookResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the root itself and not the parent. The root is
    // then added by hand only when requested, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_wrongbook_resource, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWrongbookResourceBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failure reports the missing one.
    int id;
    missingId: {
      id = com.syvora.online53.R.id.arrow_right;
      ImageView arrowRight = ViewBindings.findChildViewById(rootView, id);
      if (arrowRight == null) {
        break missingId;
      }

      id = com.syvora.online53.R.id.no_resource_text;
      TextView noResourceText = ViewBindings.findChildViewById(rootView, id);
      if (noResourceText == null) {
        break missingId;
      }

      id = com.syvora.online53.R.id.sectionTitle;
      TextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast expects a ConstraintLayout at the
      // top of the tree.
      return new ItemWrongbookResourceBinding((ConstraintLayout) rootView, arrowRight,
          noResourceText, sectionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the item_wrongbooklist_section view tree in a binding that exposes a right arrow, a
 * no-resource text, a section icon and a section title. The inflate path creates the tree from the
 * layout, optionally attaches it, and always ends in bind. bind searches the root's descendants
 * for each child in the order arrow_right, no_resource_text, section_icon, sectionTitle. It throws
 * at the first failure, naming that view's resource.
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

public final class ItemWrongbooklistSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final TextView noResourceText;

  @NonNull
  public final ImageView sectionIcon;

  @NonNull
  public final TextView sectionTitle;

  private ItemWrongbooklistSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowRight, @NonNull TextView noResourceText,
      @NonNull ImageView sectionIcon, @NonNull TextView sectionTitle) {
    this.rootView = rootView;
    this.arrowRight = arrowRight;
    this.noResourceText = noResourceText;
    this.sectionIcon = sectionIcon;
    this.sectionTitle = sectionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root captured by bind: the same view that was passed to bind or created by
    // inflate.
    return rootView;
  }

  @NonNull
  public static ItemWrongbooklistSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWrongbooklistSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout params apply to the root, while attachToRoot false keeps the
    // returned view as the root. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_wrongbooklist_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWrongbooklistSectionBinding bind(@NonNull View rootView) {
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

      id = com.syvora.online53.R.id.section_icon;
      ImageView sectionIcon = ViewBindings.findChildViewById(rootView, id);
      if (sectionIcon == null) {
        break missingId;
      }

      id = com.syvora.online53.R.id.sectionTitle;
      TextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      // Reached only once all four lookups succeed; the root must be a ConstraintLayout for the
      // cast to hold.
      return new ItemWrongbooklistSectionBinding((ConstraintLayout) rootView, arrowRight,
          noResourceText, sectionIcon, sectionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

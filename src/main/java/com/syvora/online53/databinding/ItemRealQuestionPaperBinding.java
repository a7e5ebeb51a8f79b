/*
 * Binds the item_real_question_paper layout: a ConstraintLayout root with two AppCompatTextViews,
 * a SingleLineTagView and a plain View. inflate calls bind with the fresh root. bind looks up the
 * four children in the order they are declared and builds the holder only after every lookup
 * returned non-null.
 */
package com.syvora.online53.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.online53.R;
import com.syvora.online53.widget.SingleLineTagView;

public final class ItemRealQuestionPaperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView actvStatus;

  @NonNull
  public final AppCompatTextView actvTitle;

  /**
   * In bind, the view found under tag_container is cast to SingleLineTagView on assignment, so a
   * view of a different class there throws a ClassCastException.
   */
  @NonNull
  public final SingleLineTagView tagContainer;

  /**
   * Kept as a bare View, so no cast narrower than View is applied to it.
   */
  @NonNull
  public final View vDivider;

  private ItemRealQuestionPaperBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView actvStatus, @NonNull AppCompatTextView actvTitle,
      @NonNull SingleLineTagView tagContainer, @NonNull View vDivider) {
    this.rootView = rootView;
    this.actvStatus = actvStatus;
    this.actvTitle = actvTitle;
    this.tagContainer = tagContainer;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRealQuestionPaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRealQuestionPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; had the inflater attached it, it
    // would return the parent instead.
    View root = inflater.inflate(R.layout.item_real_question_paper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRealQuestionPaperBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.actv_status;
      AppCompatTextView actvStatus = ViewBindings.findChildViewById(rootView, id);
      if (actvStatus == null) {
        break missingId;
      }

      id = R.id.actv_title;
      AppCompatTextView actvTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvTitle == null) {
        break missingId;
      }

      // id is overwritten before each lookup, so after a break it names exactly the child that
      // failed.
      id = R.id.tag_container;
      SingleLineTagView tagContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagContainer == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      return new ItemRealQuestionPaperBinding((ConstraintLayout) rootView, actvStatus, actvTitle,
          tagContainer, vDivider);
    }
    // Runs only after a break; the thrown message carries the resource name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps a ConstraintLayout inflated from R.layout.click_new_experience_title and keeps typed
 * references to its two Guideline children and three TextViews, so callers avoid repeated
 * findViewById calls. Both inflate overloads end in bind, which looks up each child by id. If
 * every child is found, bind builds a binding whose fields never change; otherwise it throws,
 * naming the first missing id. getRoot returns the same ConstraintLayout that was handed to bind.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import diyi.book.R;

public final class ClickNewExperienceTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideLine1;

  @NonNull
  public final Guideline guideLine2;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvBaseCount;

  @NonNull
  public final TextView tvProCount;

  private ClickNewExperienceTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLine1, @NonNull Guideline guideLine2, @NonNull TextView title,
      @NonNull TextView tvBaseCount, @NonNull TextView tvProCount) {
    this.rootView = rootView;
    this.guideLine1 = guideLine1;
    this.guideLine2 = guideLine2;
    this.title = title;
    this.tvBaseCount = tvBaseCount;
    this.tvProCount = tvProCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClickNewExperienceTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClickNewExperienceTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root rather than the
    // parent and that root is what reaches bind; passing parent still lets it build matching
    // layout params.
    View root = inflater.inflate(R.layout.click_new_experience_title, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClickNewExperienceTitleBinding bind(@NonNull View rootView) {
    // Look up each required child; the id of the first missing one is reported.
    int id;
    // Each failed lookup breaks out of this block with id still holding that view's id, so the
    // code below reports only the first missing child; when all five are found the method returns
    // from inside the block.
    missingId: {
      id = R.id.guide_line1;
      Guideline guideLine1 = rootView.findViewById(id);
      if (guideLine1 == null) {
        break missingId;
      }

      id = R.id.guide_line2;
      Guideline guideLine2 = rootView.findViewById(id);
      if (guideLine2 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_base_count;
      TextView tvBaseCount = rootView.findViewById(id);
      if (tvBaseCount == null) {
        break missingId;
      }

      id = R.id.tv_pro_count;
      TextView tvProCount = rootView.findViewById(id);
      if (tvProCount == null) {
        break missingId;
      }

      // The cast runs only after every child was found, so a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ClickNewExperienceTitleBinding((ConstraintLayout) rootView, guideLine1, guideLine2,
          title, tvBaseCount, tvProCount);
    }
    // Converts the numeric id to its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

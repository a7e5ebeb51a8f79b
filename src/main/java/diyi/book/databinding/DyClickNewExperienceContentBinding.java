/*
 * Wraps the dy_click_new_experience_content layout, holding two Guidelines, two ImageViews and two
 * TextViews under a ConstraintLayout root. The inflate overloads build the tree and defer to bind,
 * which checks the six ids in order and either returns the binding or throws a
 * NullPointerException naming the first absent id. The fields are final and set once, so a binding
 * stays tied to the tree it was created from.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import diyi.book.R;

public final class DyClickNewExperienceContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideLine1;

  @NonNull
  public final Guideline guideLine2;

  @NonNull
  public final ImageView ivExperienceEnd;

  @NonNull
  public final ImageView ivExperienceMark;

  @NonNull
  public final TextView tvExperienceSubtitle;

  @NonNull
  public final TextView tvExperienceTitle;

  /**
   * Only bind calls this, and only after every lookup is non-null, which is what the non-null
   * field annotations rely on.
   */
  private DyClickNewExperienceContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLine1, @NonNull Guideline guideLine2,
      @NonNull ImageView ivExperienceEnd, @NonNull ImageView ivExperienceMark,
      @NonNull TextView tvExperienceSubtitle, @NonNull TextView tvExperienceTitle) {
    this.rootView = rootView;
    this.guideLine1 = guideLine1;
    this.guideLine2 = guideLine2;
    this.ivExperienceEnd = ivExperienceEnd;
    this.ivExperienceMark = ivExperienceMark;
    this.tvExperienceSubtitle = tvExperienceSubtitle;
    this.tvExperienceTitle = tvExperienceTitle;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root receives no LayoutParams at inflation time.
   */
  @NonNull
  public static DyClickNewExperienceContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static DyClickNewExperienceContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build LayoutParams here, and the inflated root, not the parent, is
    // returned.
    View root = inflater.inflate(R.layout.dy_click_new_experience_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DyClickNewExperienceContentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Guidelines are looked up like any other child view, so a layout without one fails here
      // even if nothing else refers to it.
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

      id = R.id.iv_experience_end;
      ImageView ivExperienceEnd = rootView.findViewById(id);
      if (ivExperienceEnd == null) {
        break missingId;
      }

      id = R.id.iv_experience_mark;
      ImageView ivExperienceMark = rootView.findViewById(id);
      if (ivExperienceMark == null) {
        break missingId;
      }

      id = R.id.tv_experience_subtitle;
      TextView tvExperienceSubtitle = rootView.findViewById(id);
      if (tvExperienceSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_experience_title;
      TextView tvExperienceTitle = rootView.findViewById(id);
      if (tvExperienceTitle == null) {
        break missingId;
      }

      // The root is cast last, so a non-ConstraintLayout root throws ClassCastException only after
      // all six ids pass.
      return new DyClickNewExperienceContentBinding((ConstraintLayout) rootView, guideLine1,
          guideLine2, ivExperienceEnd, ivExperienceMark, tvExperienceSubtitle, tvExperienceTitle);
    }
    // For example, if the subtitle view is missing, id holds R.id.tv_experience_subtitle here and
    // the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

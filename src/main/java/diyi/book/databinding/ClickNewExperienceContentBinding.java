/*
 * Wraps an inflated content layout so callers get typed, non-null access to two Guidelines, four
 * ImageViews and two TextViews under a ConstraintLayout root. Both inflate overloads create the
 * view tree and delegate to bind. bind searches for each ID in a set order and constructs the
 * wrapper only once all eight have been found. If any ID is absent, nothing is built and a
 * NullPointerException carries the name of the first missing ID. Each instance holds final
 * references into a single inflated tree.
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

public final class ClickNewExperienceContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines are found by ID like any other view, so a layout that drops one makes bind fail
   * just as a missing image or text view would.
   */
  @NonNull
  public final Guideline guideLine1;

  @NonNull
  public final Guideline guideLine2;

  @NonNull
  public final ImageView ivBaseState;

  @NonNull
  public final ImageView ivExperienceEnd;

  @NonNull
  public final ImageView ivExperienceMark;

  @NonNull
  public final ImageView ivProState;

  @NonNull
  public final TextView tvExperienceSubtitle;

  @NonNull
  public final TextView tvExperienceTitle;

  private ClickNewExperienceContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLine1, @NonNull Guideline guideLine2, @NonNull ImageView ivBaseState,
      @NonNull ImageView ivExperienceEnd, @NonNull ImageView ivExperienceMark,
      @NonNull ImageView ivProState, @NonNull TextView tvExperienceSubtitle,
      @NonNull TextView tvExperienceTitle) {
    this.rootView = rootView;
    this.guideLine1 = guideLine1;
    this.guideLine2 = guideLine2;
    this.ivBaseState = ivBaseState;
    this.ivExperienceEnd = ivExperienceEnd;
    this.ivExperienceMark = ivExperienceMark;
    this.ivProState = ivProState;
    this.tvExperienceSubtitle = tvExperienceSubtitle;
    this.tvExperienceTitle = tvExperienceTitle;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClickNewExperienceContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached from any container and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClickNewExperienceContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout param creation here; attaching is done separately below, and
    // it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.click_new_experience_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClickNewExperienceContentBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks to the code after this block, so construction happens only when all
    // eight views exist. id is set before each search, so it always names the view just looked
    // for.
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

      id = R.id.iv_base_state;
      ImageView ivBaseState = rootView.findViewById(id);
      if (ivBaseState == null) {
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

      id = R.id.iv_pro_state;
      ImageView ivProState = rootView.findViewById(id);
      if (ivProState == null) {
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

      // Casts the bound root, which must itself be a ConstraintLayout, or a ClassCastException is
      // thrown here.
      return new ClickNewExperienceContentBinding((ConstraintLayout) rootView, guideLine1,
          guideLine2, ivBaseState, ivExperienceEnd, ivExperienceMark, ivProState,
          tvExperienceSubtitle, tvExperienceTitle);
    }
    // Example: if both guidelines and iv_base_state resolve but iv_experience_end does not, id
    // holds R.id.iv_experience_end and the message shows its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

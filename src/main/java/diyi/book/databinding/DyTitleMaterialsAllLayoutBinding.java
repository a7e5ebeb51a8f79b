/*
 * Binds the root and eleven views from one inflated layout into final fields; among the eleven are
 * three ConstraintLayouts and a constraint Group. Inflating through either inflate method passes
 * the detached root to bind. bind resolves every child with findViewById in a fixed order. The
 * first lookup that returns null stops the sequence, and an exception reports that view's resource
 * name. Otherwise one instance is built holding all eleven views.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import diyi.book.R;
import app.book.helper.DyTitleOutShadowView;

import jalrorix.booksdk.view.ClickReadTabView;

public final class DyTitleMaterialsAllLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. Unlike clRoot, titlebarlayout and vipParent, which are found by ID, this
   * is the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ClickReadTabView back;

  @NonNull
  public final DyTitleOutShadowView ballGroupBgView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final Space experienceSpace;

  @NonNull
  public final ImageView ivExperienceBook;

  @NonNull
  public final ImageView ivExperienceLine;

  @NonNull
  public final TextView materialsTitle;

  @NonNull
  public final ConstraintLayout titlebarlayout;

  @NonNull
  public final ImageView topScroll;

  /**
   * A ConstraintLayout Group is a helper, not a visible container; changes to its visibility apply
   * to the views it references.
   */
  @NonNull
  public final Group vipGroup;

  @NonNull
  public final ConstraintLayout vipParent;

  /**
   * Called only from bind, and only after every lookup has succeeded, so none of the eleven fields
   * can be null.
   */
  private DyTitleMaterialsAllLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClickReadTabView back, @NonNull DyTitleOutShadowView ballGroupBgView,
      @NonNull ConstraintLayout clRoot, @NonNull Space experienceSpace,
      @NonNull ImageView ivExperienceBook, @NonNull ImageView ivExperienceLine,
      @NonNull TextView materialsTitle, @NonNull ConstraintLayout titlebarlayout,
      @NonNull ImageView topScroll, @NonNull Group vipGroup, @NonNull ConstraintLayout vipParent) {
    this.rootView = rootView;
    this.back = back;
    this.ballGroupBgView = ballGroupBgView;
    this.clRoot = clRoot;
    this.experienceSpace = experienceSpace;
    this.ivExperienceBook = ivExperienceBook;
    this.ivExperienceLine = ivExperienceLine;
    this.materialsTitle = materialsTitle;
    this.titlebarlayout = titlebarlayout;
    this.topScroll = topScroll;
    this.vipGroup = vipGroup;
    this.vipParent = vipParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DyTitleMaterialsAllLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching. The caller places the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DyTitleMaterialsAllLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root instead of the parent. When
    // attachToParent is true a parent is required, since addView is called on it.
    View root = inflater.inflate(R.layout.dy_title_materials_all_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DyTitleMaterialsAllLayoutBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block to report its ID.
    int id;
    // id is overwritten before every findViewById, so a break leaves it holding the ID whose
    // lookup returned null.
    missingId: {
      id = R.id.back;
      ClickReadTabView back = (ClickReadTabView) rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      // Resource IDs here mix snake case and camel case, and each field name is the camel-case
      // form; for example, ball_group_bg_view fills ballGroupBgView.
      id = R.id.ball_group_bg_view;
      DyTitleOutShadowView ballGroupBgView = (DyTitleOutShadowView) rootView.findViewById(id);
      if (ballGroupBgView == null) {
        break missingId;
      }

      id = R.id.cl_root;
      ConstraintLayout clRoot = (ConstraintLayout) rootView.findViewById(id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.experience_space;
      Space experienceSpace = (Space) rootView.findViewById(id);
      if (experienceSpace == null) {
        break missingId;
      }

      id = R.id.iv_experience_book;
      ImageView ivExperienceBook = (ImageView) rootView.findViewById(id);
      if (ivExperienceBook == null) {
        break missingId;
      }

      id = R.id.iv_experience_line;
      ImageView ivExperienceLine = (ImageView) rootView.findViewById(id);
      if (ivExperienceLine == null) {
        break missingId;
      }

      id = R.id.materialsTitle;
      TextView materialsTitle = (TextView) rootView.findViewById(id);
      if (materialsTitle == null) {
        break missingId;
      }

      id = R.id.titlebarlayout;
      ConstraintLayout titlebarlayout = (ConstraintLayout) rootView.findViewById(id);
      if (titlebarlayout == null) {
        break missingId;
      }

      id = R.id.top_scroll;
      ImageView topScroll = (ImageView) rootView.findViewById(id);
      if (topScroll == null) {
        break missingId;
      }

      id = R.id.vipGroup;
      // If a view is found under this ID but has another type, the cast throws ClassCastException,
      // not the missing-view exception. The same holds for every cast lookup above.
      Group vipGroup = (Group) rootView.findViewById(id);
      if (vipGroup == null) {
        break missingId;
      }

      id = R.id.vipParent;
      ConstraintLayout vipParent = (ConstraintLayout) rootView.findViewById(id);
      if (vipParent == null) {
        break missingId;
      }

      return new DyTitleMaterialsAllLayoutBinding((ConstraintLayout) rootView, back,
          ballGroupBgView, clRoot, experienceSpace, ivExperienceBook, ivExperienceLine,
          materialsTitle, titlebarlayout, topScroll, vipGroup, vipParent);
    }
    // For example, if only top_scroll is absent, the first eight lookups succeed, id is
    // R.id.top_scroll, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

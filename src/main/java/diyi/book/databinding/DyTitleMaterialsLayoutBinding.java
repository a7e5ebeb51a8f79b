/*
 * Wraps one inflated title-materials layout in an object that holds typed references to its eleven
 * named child views and its root ConstraintLayout. Callers either pass a LayoutInflater to
 * inflate, which builds the layout and hands it to bind, or pass an existing view straight to
 * bind. bind finds every child once by ID and stores it in a final field, so later code reads
 * views without repeating lookups. An instance exists only when all eleven IDs resolve; otherwise
 * bind throws.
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

public final class DyTitleMaterialsLayoutBinding implements ViewBinding {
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

  @NonNull
  public final Group vipGroup;

  @NonNull
  public final ConstraintLayout vipParent;

  /**
   * Private so instances come only from bind, which has already checked every argument for null
   * before calling it.
   */
  private DyTitleMaterialsLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DyTitleMaterialsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DyTitleMaterialsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachToRoot
    // is false, so the inflater never adds the view itself and leaves that to the addView call
    // below.
    View root = inflater.inflate(R.layout.dy_title_materials_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DyTitleMaterialsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first view
    // not found. Lookups run in this fixed order: if back and vipParent were both absent, the
    // error would name back.
    missingId: {
      id = R.id.back;
      ClickReadTabView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.ball_group_bg_view;
      DyTitleOutShadowView ballGroupBgView = rootView.findViewById(id);
      if (ballGroupBgView == null) {
        break missingId;
      }

      id = R.id.cl_root;
      ConstraintLayout clRoot = rootView.findViewById(id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.experience_space;
      Space experienceSpace = rootView.findViewById(id);
      if (experienceSpace == null) {
        break missingId;
      }

      id = R.id.iv_experience_book;
      ImageView ivExperienceBook = rootView.findViewById(id);
      if (ivExperienceBook == null) {
        break missingId;
      }

      id = R.id.iv_experience_line;
      ImageView ivExperienceLine = rootView.findViewById(id);
      if (ivExperienceLine == null) {
        break missingId;
      }

      id = R.id.materialsTitle;
      TextView materialsTitle = rootView.findViewById(id);
      if (materialsTitle == null) {
        break missingId;
      }

      id = R.id.titlebarlayout;
      ConstraintLayout titlebarlayout = rootView.findViewById(id);
      if (titlebarlayout == null) {
        break missingId;
      }

      id = R.id.top_scroll;
      ImageView topScroll = rootView.findViewById(id);
      if (topScroll == null) {
        break missingId;
      }

      id = R.id.vipGroup;
      Group vipGroup = rootView.findViewById(id);
      if (vipGroup == null) {
        break missingId;
      }

      id = R.id.vipParent;
      ConstraintLayout vipParent = rootView.findViewById(id);
      if (vipParent == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The root is cast here, after the lookups, so
      // a root that is not a ConstraintLayout throws ClassCastException only once every child has
      // been found.
      return new DyTitleMaterialsLayoutBinding((ConstraintLayout) rootView, back, ballGroupBgView,
          clRoot, experienceSpace, ivExperienceBook, ivExperienceLine, materialsTitle,
          titlebarlayout, topScroll, vipGroup, vipParent);
    }
    // Turns the numeric ID left by the failed lookup into its resource name, so the exception
    // states which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

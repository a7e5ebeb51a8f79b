/*
 * Wraps an inflated title layout so callers get typed, non-null references to its nineteen named
 * child views plus the root ConstraintLayout. Control always ends in bind: both inflate overloads
 * build the view tree and pass its root to bind. bind looks up each child by ID in a fixed order
 * and stops at the first one it cannot find. Either the layout holds every expected view and a
 * fully populated instance is returned, or no instance is made and a NullPointerException naming
 * the missing ID is thrown. Instances hold only final references, so one wrapper stays tied to the
 * tree it was bound to.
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

import jalrorix.booksdk.view.BezierView;
import jalrorix.booksdk.view.ClickReadTabView;

/**
 * Holds references only, with no listeners or state of its own; any behaviour on these views is
 * set up by whoever holds the binding.
 */
public final class ClickNewComponentTitleProAllBinding implements ViewBinding {
  /**
   * The exact object that was passed to bind, kept under its ConstraintLayout type so getRoot can
   * return it without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field can be trusted as non-null because the constructor is reached only after
   * bind has checked each lookup result against null.
   */
  @NonNull
  public final ClickReadTabView back;

  @NonNull
  public final ClickReadTabView back2;

  @NonNull
  public final View ballGroupBgView;

  @NonNull
  public final BezierView bezierView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final Group experienceGroup;

  @NonNull
  public final Space experienceSpace;

  @NonNull
  public final ImageView ivExperienceBook;

  @NonNull
  public final ImageView ivExperienceLine;

  @NonNull
  public final View locline;

  @NonNull
  public final ClickReadTabView menu1;

  @NonNull
  public final ClickReadTabView menu2;

  @NonNull
  public final ClickReadTabView menu3;

  @NonNull
  public final ClickReadTabView menu4;

  @NonNull
  public final ImageView topScroll;

  @NonNull
  public final View view;

  @NonNull
  public final ImageView vipImag;

  @NonNull
  public final ConstraintLayout viprootview;

  @NonNull
  public final TextView viptv;

  /**
   * Private, so bind is the only way to build an instance; it just stores the references it is
   * given and does no lookups of its own.
   */
  private ClickNewComponentTitleProAllBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClickReadTabView back, @NonNull ClickReadTabView back2,
      @NonNull View ballGroupBgView, @NonNull BezierView bezierView,
      @NonNull ConstraintLayout clRoot, @NonNull Group experienceGroup,
      @NonNull Space experienceSpace, @NonNull ImageView ivExperienceBook,
      @NonNull ImageView ivExperienceLine, @NonNull View locline, @NonNull ClickReadTabView menu1,
      @NonNull ClickReadTabView menu2, @NonNull ClickReadTabView menu3,
      @NonNull ClickReadTabView menu4, @NonNull ImageView topScroll, @NonNull View view,
      @NonNull ImageView vipImag, @NonNull ConstraintLayout viprootview, @NonNull TextView viptv) {
    this.rootView = rootView;
    this.back = back;
    this.back2 = back2;
    this.ballGroupBgView = ballGroupBgView;
    this.bezierView = bezierView;
    this.clRoot = clRoot;
    this.experienceGroup = experienceGroup;
    this.experienceSpace = experienceSpace;
    this.ivExperienceBook = ivExperienceBook;
    this.ivExperienceLine = ivExperienceLine;
    this.locline = locline;
    this.menu1 = menu1;
    this.menu2 = menu2;
    this.menu3 = menu3;
    this.menu4 = menu4;
    this.topScroll = topScroll;
    this.view = view;
    this.vipImag = vipImag;
    this.viprootview = viprootview;
    this.viptv = viptv;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClickNewComponentTitleProAllBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClickNewComponentTitleProAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root;
    // false keeps the inflater from attaching it, and attaching is done on the next lines instead.
    View root = inflater.inflate(R.layout.click_new_component_title_pro_all, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws a
      // NullPointerException after inflation has already happened.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClickNewComponentTitleProAllBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any failed lookup breaks out to the error code below, skipping construction,
    // so a partly bound instance never exists.
    missingId: {
      // id is reassigned before each lookup, so after a break it still holds the ID that returned
      // null. Because the checks run in this order, only the first missing view is reported even
      // if several are absent.
      id = R.id.back;
      ClickReadTabView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.back2;
      ClickReadTabView back2 = rootView.findViewById(id);
      if (back2 == null) {
        break missingId;
      }

      id = R.id.ball_group_bg_view;
      View ballGroupBgView = rootView.findViewById(id);
      if (ballGroupBgView == null) {
        break missingId;
      }

      id = R.id.bezier_view;
      BezierView bezierView = rootView.findViewById(id);
      if (bezierView == null) {
        break missingId;
      }

      id = R.id.cl_root;
      ConstraintLayout clRoot = rootView.findViewById(id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.experience_group;
      Group experienceGroup = rootView.findViewById(id);
      if (experienceGroup == null) {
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

      id = R.id.locline;
      View locline = rootView.findViewById(id);
      if (locline == null) {
        break missingId;
      }

      id = R.id.menu1;
      ClickReadTabView menu1 = rootView.findViewById(id);
      if (menu1 == null) {
        break missingId;
      }

      id = R.id.menu2;
      ClickReadTabView menu2 = rootView.findViewById(id);
      if (menu2 == null) {
        break missingId;
      }

      id = R.id.menu3;
      ClickReadTabView menu3 = rootView.findViewById(id);
      if (menu3 == null) {
        break missingId;
      }

      id = R.id.menu4;
      ClickReadTabView menu4 = rootView.findViewById(id);
      if (menu4 == null) {
        break missingId;
      }

      id = R.id.top_scroll;
      ImageView topScroll = rootView.findViewById(id);
      if (topScroll == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.vipImag;
      ImageView vipImag = rootView.findViewById(id);
      if (vipImag == null) {
        break missingId;
      }

      id = R.id.viprootview;
      ConstraintLayout viprootview = rootView.findViewById(id);
      if (viprootview == null) {
        break missingId;
      }

      id = R.id.viptv;
      TextView viptv = rootView.findViewById(id);
      if (viptv == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type fails
      // here with a ClassCastException even though every child was found.
      return new ClickNewComponentTitleProAllBinding((ConstraintLayout) rootView, back, back2,
          ballGroupBgView, bezierView, clRoot, experienceGroup, experienceSpace, ivExperienceBook,
          ivExperienceLine, locline, menu1, menu2, menu3, menu4, topScroll, view, vipImag,
          viprootview, viptv);
    }
    // Example: if back and back2 are found but ball_group_bg_view is not, id still holds
    // R.id.ball_group_bg_view, and the message carries its full "package:type/entry" name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds direct references to the views of the digital_component_title layout so callers can reach
 * them without repeated lookups. Both inflate overloads end in bind, which searches the inflated
 * tree for twenty required IDs. It builds an instance only when every lookup succeeds, and
 * otherwise throws a NullPointerException naming the missing resource. The root must be a
 * ConstraintLayout because bind casts it, and getRoot hands back that same root. All references
 * are final and set once in the private constructor.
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

public final class DigitalComponentTitleBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the view that bind received, cast to
   * ConstraintLayout, so it is the top of the tree the other fields were found in.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ClickReadTabView back;

  @NonNull
  public final View ballGroupBgView;

  @NonNull
  public final BezierView bezierView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout controlBar;

  @NonNull
  public final TextView controlTitle;

  @NonNull
  public final ImageView digitalTitleBg;

  @NonNull
  public final ImageView digitalTitleControl;

  @NonNull
  public final ImageView digitalTitleControlIcon;

  /**
   * A ConstraintLayout Group is a helper rather than a drawn view; setting its visibility applies
   * to the views it references, whose IDs are listed in the layout.
   */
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
  public final ClickReadTabView menu;

  @NonNull
  public final View statusView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView vipImag;

  @NonNull
  public final ConstraintLayout viprootview;

  @NonNull
  public final TextView viptv;

  /**
   * Private, so in this code bind is the only way to get an instance and every argument has
   * already been checked for null; the argument order must match the order bind passes them in.
   */
  private DigitalComponentTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClickReadTabView back, @NonNull View ballGroupBgView,
      @NonNull BezierView bezierView, @NonNull ConstraintLayout clRoot,
      @NonNull ConstraintLayout controlBar, @NonNull TextView controlTitle,
      @NonNull ImageView digitalTitleBg, @NonNull ImageView digitalTitleControl,
      @NonNull ImageView digitalTitleControlIcon, @NonNull Group experienceGroup,
      @NonNull Space experienceSpace, @NonNull ImageView ivExperienceBook,
      @NonNull ImageView ivExperienceLine, @NonNull View locline, @NonNull ClickReadTabView menu,
      @NonNull View statusView, @NonNull TextView title, @NonNull ImageView vipImag,
      @NonNull ConstraintLayout viprootview, @NonNull TextView viptv) {
    this.rootView = rootView;
    this.back = back;
    this.ballGroupBgView = ballGroupBgView;
    this.bezierView = bezierView;
    this.clRoot = clRoot;
    this.controlBar = controlBar;
    this.controlTitle = controlTitle;
    this.digitalTitleBg = digitalTitleBg;
    this.digitalTitleControl = digitalTitleControl;
    this.digitalTitleControlIcon = digitalTitleControlIcon;
    this.experienceGroup = experienceGroup;
    this.experienceSpace = experienceSpace;
    this.ivExperienceBook = ivExperienceBook;
    this.ivExperienceLine = ivExperienceLine;
    this.locline = locline;
    this.menu = menu;
    this.statusView = statusView;
    this.title = title;
    this.vipImag = vipImag;
    this.viprootview = viprootview;
    this.viptv = viptv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object on each call; after inflate with attachToParent true this is the
    // child that was added to parent, not parent itself.
    return rootView;
  }

  @NonNull
  public static DigitalComponentTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without parent-derived layout params and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DigitalComponentTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root's layout params can be built from it; attaching stays
    // false here and is done by hand below, so bind receives the inflated root rather than the
    // parent that LayoutInflater would return when it attaches.
    View root = inflater.inflate(R.layout.digital_component_title, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DigitalComponentTitleBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; after a break it still names the view that was not
    // found, which the code after the block reports.
    int id;
    // Each step sets id first and breaks out on null, so only the first missing view is reported:
    // if back is found but ball_group_bg_view is absent, the search stops there and the message
    // names ball_group_bg_view even when later IDs are missing too.
    missingId: {
      id = R.id.back;
      ClickReadTabView back = rootView.findViewById(id);
      if (back == null) {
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
      id = R.id.control_bar;
      ConstraintLayout controlBar = rootView.findViewById(id);
      if (controlBar == null) {
        break missingId;
      }
      id = R.id.control_title;
      TextView controlTitle = rootView.findViewById(id);
      if (controlTitle == null) {
        break missingId;
      }
      id = R.id.digital_title_bg;
      ImageView digitalTitleBg = rootView.findViewById(id);
      if (digitalTitleBg == null) {
        break missingId;
      }
      id = R.id.digital_title_control;
      ImageView digitalTitleControl = rootView.findViewById(id);
      if (digitalTitleControl == null) {
        break missingId;
      }
      id = R.id.digital_title_control_icon;
      ImageView digitalTitleControlIcon = rootView.findViewById(id);
      if (digitalTitleControlIcon == null) {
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
      id = R.id.menu;
      ClickReadTabView menu = rootView.findViewById(id);
      if (menu == null) {
        break missingId;
      }
      id = R.id.statusView;
      View statusView = rootView.findViewById(id);
      if (statusView == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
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
      // Reached only when all twenty lookups found a view; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new DigitalComponentTitleBinding((ConstraintLayout) rootView, back, ballGroupBgView,
          bezierView, clRoot, controlBar, controlTitle, digitalTitleBg, digitalTitleControl,
          digitalTitleControlIcon, experienceGroup, experienceSpace, ivExperienceBook,
          ivExperienceLine, locline, menu, statusView, title, vipImag, viprootview, viptv);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message; it
    // throws Resources.NotFoundException if the ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds fourteen child views of the dy_click_new_component_menu_pro layout to typed, non-null
 * fields. These are two guidelines, a background image, eight ClickReadTabView tabs, a
 * DirectoryFloatActionButton, a TabTipView and a Space. inflate builds the layout without
 * attaching it, optionally adds it to the given parent, and passes the root to bind. bind looks up
 * every view by ID in field order and either returns a complete instance or throws, naming the
 * first missing ID. The root must be a ConstraintLayout.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import diyi.book.R;

import jalrorix.booksdk.view.ClickReadTabView;
import jalrorix.booksdk.view.DirectoryFloatActionButton;
import jalrorix.booksdk.view.TabTipView;

public final class DyClickNewComponentMenuProBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final ImageView tabBg;

  @NonNull
  public final ClickReadTabView tabCatalog;

  @NonNull
  public final DirectoryFloatActionButton tabDirectoryDrag;

  @NonNull
  public final ClickReadTabView tabEvenRead;

  @NonNull
  public final ClickReadTabView tabFollow;

  @NonNull
  public final ClickReadTabView tabMore;

  @NonNull
  public final ClickReadTabView tabMore2;

  @NonNull
  public final ClickReadTabView tabRecite;

  @NonNull
  public final TabTipView tabReciteTip;

  @NonNull
  public final ClickReadTabView tabRepeat;

  @NonNull
  public final Space tabSpace;

  @NonNull
  public final ClickReadTabView tabTools;

  /**
   * Private, so instances only come from bind, after every argument has been found non-null.
   */
  private DyClickNewComponentMenuProBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull ImageView tabBg, @NonNull ClickReadTabView tabCatalog,
      @NonNull DirectoryFloatActionButton tabDirectoryDrag,
      @NonNull ClickReadTabView tabEvenRead, @NonNull ClickReadTabView tabFollow,
      @NonNull ClickReadTabView tabMore, @NonNull ClickReadTabView tabMore2,
      @NonNull ClickReadTabView tabRecite, @NonNull TabTipView tabReciteTip,
      @NonNull ClickReadTabView tabRepeat, @NonNull Space tabSpace,
      @NonNull ClickReadTabView tabTools) {
    this.rootView = rootView;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.tabBg = tabBg;
    this.tabCatalog = tabCatalog;
    this.tabDirectoryDrag = tabDirectoryDrag;
    this.tabEvenRead = tabEvenRead;
    this.tabFollow = tabFollow;
    this.tabMore = tabMore;
    this.tabMore2 = tabMore2;
    this.tabRecite = tabRecite;
    this.tabReciteTip = tabReciteTip;
    this.tabRepeat = tabRepeat;
    this.tabSpace = tabSpace;
    this.tabTools = tabTools;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DyClickNewComponentMenuProBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DyClickNewComponentMenuProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, so the inflated layout root, not the parent, is returned and
    // can be cast in bind. The parent, when present, is added to only below.
    View root = inflater.inflate(R.layout.dy_click_new_component_menu_pro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DyClickNewComponentMenuProBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID for the error message.
    int id;
    missingId: {
      // Guidelines are views in the hierarchy, so findViewById finds them like any other child,
      // and a missing one fails the binding too.
      id = R.id.guideline_left;
      Guideline guidelineLeft = rootView.findViewById(id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline guidelineRight = rootView.findViewById(id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.tab_bg;
      ImageView tabBg = rootView.findViewById(id);
      if (tabBg == null) {
        break missingId;
      }

      id = R.id.tab_catalog;
      ClickReadTabView tabCatalog = rootView.findViewById(id);
      if (tabCatalog == null) {
        break missingId;
      }

      id = R.id.tab_directory_drag;
      // A view with this ID that is not a DirectoryFloatActionButton throws ClassCastException on
      // assignment, before the null check.
      DirectoryFloatActionButton tabDirectoryDrag = rootView.findViewById(id);
      if (tabDirectoryDrag == null) {
        break missingId;
      }

      id = R.id.tab_even_read;
      ClickReadTabView tabEvenRead = rootView.findViewById(id);
      if (tabEvenRead == null) {
        break missingId;
      }

      id = R.id.tab_follow;
      ClickReadTabView tabFollow = rootView.findViewById(id);
      if (tabFollow == null) {
        break missingId;
      }

      id = R.id.tab_more;
      ClickReadTabView tabMore = rootView.findViewById(id);
      if (tabMore == null) {
        break missingId;
      }

      // tab_more2 is a separate ID from tab_more; both must be present or bind throws.
      id = R.id.tab_more2;
      ClickReadTabView tabMore2 = rootView.findViewById(id);
      if (tabMore2 == null) {
        break missingId;
      }

      id = R.id.tab_recite;
      ClickReadTabView tabRecite = rootView.findViewById(id);
      if (tabRecite == null) {
        break missingId;
      }

      // The tip is looked up independently of tab_recite, so the layout must contain both IDs.
      id = R.id.tab_recite_tip;
      TabTipView tabReciteTip = rootView.findViewById(id);
      if (tabReciteTip == null) {
        break missingId;
      }

      id = R.id.tab_repeat;
      ClickReadTabView tabRepeat = rootView.findViewById(id);
      if (tabRepeat == null) {
        break missingId;
      }

      // The Space must also exist under tab_space, even though it draws nothing.
      id = R.id.tab_space;
      Space tabSpace = rootView.findViewById(id);
      if (tabSpace == null) {
        break missingId;
      }

      id = R.id.tab_tools;
      ClickReadTabView tabTools = rootView.findViewById(id);
      if (tabTools == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. The cast means a root of another class
      // throws ClassCastException rather than the missing-view error.
      return new DyClickNewComponentMenuProBinding((ConstraintLayout) rootView, guidelineLeft,
          guidelineRight, tabBg, tabCatalog, tabDirectoryDrag, tabEvenRead, tabFollow, tabMore,
          tabMore2, tabRecite, tabReciteTip, tabRepeat, tabSpace, tabTools);
    }
    // For example, if all thirteen earlier lookups succeed and tab_tools is missing, id still
    // holds R.id.tab_tools, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the custom action bar layout, so callers do not have to
 * look each one up. Either inflate overload creates the layout and passes its root to bind. bind
 * finds twenty-four child views by id and hands them, with the root cast to LinearLayout, to the
 * private constructor. bind can also be called directly on a view inflated elsewhere. A binding is
 * produced only when every lookup succeeds, and every field is final and set once.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.brirafen.view.MarqueeTextView;
import com.sevenheaven.segmentcontrol.SegmentControl;

import diyi.book.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Each public field is
 * a child view and is non-null after construction, because bind rejects a root that lacks any of
 * them.
 */
public final class LayoutCustomActionbarBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout rather
   * than as a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout leftMenu;

  @NonNull
  public final ImageView leftMenuImg1;

  @NonNull
  public final TextView leftMenuText1;

  @NonNull
  public final FrameLayout menu1;

  @NonNull
  public final FrameLayout menu2;

  @NonNull
  public final LinearLayout menu3;

  @NonNull
  public final ImageView menuImg1;

  @NonNull
  public final ImageView menuImg2;

  @NonNull
  public final ImageView menuImg3;

  @NonNull
  public final TextView menuText1;

  @NonNull
  public final TextView menuText2;

  @NonNull
  public final TextView menuText3;

  @NonNull
  public final ImageView searchClose;

  @NonNull
  public final EditText searchEdittext;

  @NonNull
  public final SegmentControl segmentControl;

  @NonNull
  public final ImageView simpleBack;

  @NonNull
  public final View statusBarLayout;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final MarqueeTextView title;

  @NonNull
  public final ConstraintLayout titleBarLayout;

  @NonNull
  public final LinearLayout titleLayout;

  /**
   * Private so that instances come only from bind, which has already checked each argument.
   * Arguments are stored without further checks. Parameter order must match the call in bind
   * exactly: several parameters share a type, such as the seven ImageView ones, so a swap would
   * still compile.
   */
  private LayoutCustomActionbarBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull View divider, @NonNull FrameLayout leftMenu, @NonNull ImageView leftMenuImg1,
      @NonNull TextView leftMenuText1, @NonNull FrameLayout menu1, @NonNull FrameLayout menu2,
      @NonNull LinearLayout menu3, @NonNull ImageView menuImg1, @NonNull ImageView menuImg2,
      @NonNull ImageView menuImg3, @NonNull TextView menuText1, @NonNull TextView menuText2,
      @NonNull TextView menuText3, @NonNull ImageView searchClose, @NonNull EditText searchEdittext,
      @NonNull SegmentControl segmentControl, @NonNull ImageView simpleBack,
      @NonNull View statusBarLayout, @NonNull TextView subtitle, @NonNull TabLayout tablayout,
      @NonNull MarqueeTextView title, @NonNull ConstraintLayout titleBarLayout,
      @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.back = back;
    this.divider = divider;
    this.leftMenu = leftMenu;
    this.leftMenuImg1 = leftMenuImg1;
    this.leftMenuText1 = leftMenuText1;
    this.menu1 = menu1;
    this.menu2 = menu2;
    this.menu3 = menu3;
    this.menuImg1 = menuImg1;
    this.menuImg2 = menuImg2;
    this.menuImg3 = menuImg3;
    this.menuText1 = menuText1;
    this.menuText2 = menuText2;
    this.menuText3 = menuText3;
    this.searchClose = searchClose;
    this.searchEdittext = searchEdittext;
    this.segmentControl = segmentControl;
    this.simpleBack = simpleBack;
    this.statusBarLayout = statusBarLayout;
    this.subtitle = subtitle;
    this.tablayout = tablayout;
    this.title = title;
    this.titleBarLayout = titleBarLayout;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the layout attributes on the root element are not turned into layout
   * params. Nothing is attached, so the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static LayoutCustomActionbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout params for
    // the root from the parent without adding it yet. The add happens below only on request, and
    // bind runs on the new root either way.
    View root = inflater.inflate(R.layout.layout_custom_actionbar, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root from any source. It throws at the first missing id and never returns a partly
   * filled binding.
   */
  @NonNull
  public static LayoutCustomActionbarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The labeled block is an early exit: any failed lookup breaks out past the return to the
    // error path below, with id still holding the id that failed. For example, if back and divider
    // are found but left_menu is absent, id equals R.id.left_menu when the message is built.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the first in this
      // sequence is named.
      id = R.id.back;
      // findViewById searches rootView and its descendants and returns null when nothing matches.
      // The assignment to ImageView is an unchecked generic cast, so a view with this id of an
      // unrelated class fails here with ClassCastException rather than returning null.
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.left_menu;
      FrameLayout leftMenu = rootView.findViewById(id);
      if (leftMenu == null) {
        break missingId;
      }

      id = R.id.left_menu_img1;
      ImageView leftMenuImg1 = rootView.findViewById(id);
      if (leftMenuImg1 == null) {
        break missingId;
      }

      id = R.id.left_menu_text1;
      TextView leftMenuText1 = rootView.findViewById(id);
      if (leftMenuText1 == null) {
        break missingId;
      }

      id = R.id.menu1;
      FrameLayout menu1 = rootView.findViewById(id);
      if (menu1 == null) {
        break missingId;
      }

      id = R.id.menu2;
      FrameLayout menu2 = rootView.findViewById(id);
      if (menu2 == null) {
        break missingId;
      }

      id = R.id.menu3;
      LinearLayout menu3 = rootView.findViewById(id);
      if (menu3 == null) {
        break missingId;
      }

      id = R.id.menu_img1;
      ImageView menuImg1 = rootView.findViewById(id);
      if (menuImg1 == null) {
        break missingId;
      }

      id = R.id.menu_img2;
      ImageView menuImg2 = rootView.findViewById(id);
      if (menuImg2 == null) {
        break missingId;
      }

      id = R.id.menu_img3;
      ImageView menuImg3 = rootView.findViewById(id);
      if (menuImg3 == null) {
        break missingId;
      }

      id = R.id.menu_text1;
      TextView menuText1 = rootView.findViewById(id);
      if (menuText1 == null) {
        break missingId;
      }

      id = R.id.menu_text2;
      TextView menuText2 = rootView.findViewById(id);
      if (menuText2 == null) {
        break missingId;
      }

      id = R.id.menu_text3;
      TextView menuText3 = rootView.findViewById(id);
      if (menuText3 == null) {
        break missingId;
      }

      id = R.id.search_close;
      ImageView searchClose = rootView.findViewById(id);
      if (searchClose == null) {
        break missingId;
      }

      id = R.id.search_edittext;
      EditText searchEdittext = rootView.findViewById(id);
      if (searchEdittext == null) {
        break missingId;
      }

      id = R.id.segment_control;
      SegmentControl segmentControl = rootView.findViewById(id);
      if (segmentControl == null) {
        break missingId;
      }

      id = R.id.simple_back;
      ImageView simpleBack = rootView.findViewById(id);
      if (simpleBack == null) {
        break missingId;
      }

      id = R.id.status_bar_layout;
      View statusBarLayout = rootView.findViewById(id);
      if (statusBarLayout == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.tablayout;
      TabLayout tablayout = rootView.findViewById(id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.title;
      MarqueeTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_bar_layout;
      ConstraintLayout titleBarLayout = rootView.findViewById(id);
      if (titleBarLayout == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      LinearLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeeded. The root is never checked by id, so a
      // root that is not a LinearLayout throws ClassCastException at this cast.
      return new LayoutCustomActionbarBinding((LinearLayout) rootView, back, divider, leftMenu,
          leftMenuImg1, leftMenuText1, menu1, menu2, menu3, menuImg1, menuImg2, menuImg3, menuText1,
          menuText2, menuText3, searchClose, searchEdittext, segmentControl, simpleBack,
          statusBarLayout, subtitle, tablayout, title, titleBarLayout, titleLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message. It
    // throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException whose message ends with the resource name,
    // for example one ending in id/left_menu.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

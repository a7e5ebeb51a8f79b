/*
 * Binds the click_new_component_math_book_menu_pro layout to typed fields: a background ImageView
 * and two ClickReadTabView tabs under a ConstraintLayout root. The inflate methods inflate the
 * layout and pass the root to bind. bind finds tab_bg, tab_catalog and tab_more in that order and
 * throws a NullPointerException naming the first ID not found.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import diyi.book.R;

import jalrorix.booksdk.view.ClickReadTabView;

public final class ClickNewComponentMathBookMenuProBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView tabBg;

  @NonNull
  public final ClickReadTabView tabCatalog;

  @NonNull
  public final ClickReadTabView tabMore;

  private ClickNewComponentMathBookMenuProBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView tabBg, @NonNull ClickReadTabView tabCatalog,
      @NonNull ClickReadTabView tabMore) {
    this.rootView = rootView;
    this.tabBg = tabBg;
    this.tabCatalog = tabCatalog;
    this.tabMore = tabMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClickNewComponentMathBookMenuProBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null; the inflater itself never attaches the
   * view.
   */
  @NonNull
  public static ClickNewComponentMathBookMenuProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.click_new_component_math_book_menu_pro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClickNewComponentMathBookMenuProBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go through the root passed in, so any root that contains these three IDs binds,
    // whichever layout it came from.
    missingId: {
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

      id = R.id.tab_more;
      ClickReadTabView tabMore = rootView.findViewById(id);
      if (tabMore == null) {
        break missingId;
      }

      // Reached only when all three views exist; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ClickNewComponentMathBookMenuProBinding((ConstraintLayout) rootView, tabBg,
          tabCatalog, tabMore);
    }
    // id keeps the ID whose lookup broke out of the block, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

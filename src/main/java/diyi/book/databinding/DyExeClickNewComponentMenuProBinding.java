/*
 * Wraps a layout with a ConstraintLayout root that holds two guidelines, a background ImageView
 * and five ClickReadTabView tabs, and exposes each of them as a final field. Both inflate
 * overloads hand the new root to bind, which resolves the children in a fixed order. It returns
 * the holder only when all eight are found. The first missing child ends the search and is
 * reported by resource name in a NullPointerException. The root itself is never looked up; it is
 * only cast when the holder is built.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import diyi.book.R;

import jalrorix.booksdk.view.ClickReadTabView;

public final class DyExeClickNewComponentMenuProBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final ClickReadTabView tabAnswer;

  @NonNull
  public final ImageView tabBg;

  @NonNull
  public final ClickReadTabView tabCatalog;

  @NonNull
  public final ClickReadTabView tabCuoti;

  @NonNull
  public final ClickReadTabView tabDayin;

  @NonNull
  public final ClickReadTabView tabMore;

  private DyExeClickNewComponentMenuProBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull ClickReadTabView tabAnswer, @NonNull ImageView tabBg,
      @NonNull ClickReadTabView tabCatalog, @NonNull ClickReadTabView tabCuoti,
      @NonNull ClickReadTabView tabDayin, @NonNull ClickReadTabView tabMore) {
    this.rootView = rootView;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.tabAnswer = tabAnswer;
    this.tabBg = tabBg;
    this.tabCatalog = tabCatalog;
    this.tabCuoti = tabCuoti;
    this.tabDayin = tabDayin;
    this.tabMore = tabMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DyExeClickNewComponentMenuProBinding inflate(@NonNull LayoutInflater inflater) {
    // This behaves the same as inflate(inflater, null, false): with no parent there are no
    // container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DyExeClickNewComponentMenuProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned View is the layout root that bind expects.
    // With true, inflate would return parent instead, and bind would then search and cast the
    // container rather than this layout.
    View root = inflater.inflate(R.layout.dy_exe_click_new_component_menu_pro, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DyExeClickNewComponentMenuProBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before calling findViewById, so a break leaves id pointing at the child
    // that was absent. The order of the blocks decides which missing child is named when several
    // are absent; for example, with tab_bg and tab_more both gone, tab_bg is reported.
    missingId: {
      id = R.id.guideline_left;
      // findViewById searches the root and all of its descendants, so these children may sit at
      // any depth in the layout.
      Guideline guidelineLeft = rootView.findViewById(id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline guidelineRight = rootView.findViewById(id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.tab_answer;
      ClickReadTabView tabAnswer = rootView.findViewById(id);
      if (tabAnswer == null) {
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

      id = R.id.tab_cuoti;
      ClickReadTabView tabCuoti = rootView.findViewById(id);
      if (tabCuoti == null) {
        break missingId;
      }

      id = R.id.tab_dayin;
      ClickReadTabView tabDayin = rootView.findViewById(id);
      if (tabDayin == null) {
        break missingId;
      }

      id = R.id.tab_more;
      ClickReadTabView tabMore = rootView.findViewById(id);
      if (tabMore == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; a root of another type fails with a
      // ClassCastException, and only after all eight lookups have succeeded.
      return new DyExeClickNewComponentMenuProBinding((ConstraintLayout) rootView, guidelineLeft,
          guidelineRight, tabAnswer, tabBg, tabCatalog, tabCuoti, tabDayin, tabMore);
    }
    // getResourceName maps the remembered id back to its resource name so the message identifies
    // which child was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

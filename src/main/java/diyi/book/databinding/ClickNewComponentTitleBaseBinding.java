/*
 * Exposes the click_new_component_title_base layout as typed fields: a back tab, four menu tabs, a
 * redCycle view and the root. inflate builds the tree and hands its root to bind. bind looks up
 * six children by id and throws on the first one missing. It does not look up clRoot; clRoot is
 * the root itself, cast to ConstraintLayout, so clRoot and getRoot() return the same object.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import diyi.book.R;


import jalrorix.booksdk.view.ClickReadTabView;

public final class ClickNewComponentTitleBaseBinding implements ViewBinding {
  /**
   * Same object as clRoot; kept separately to back getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ClickReadTabView back;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ClickReadTabView menu1;

  @NonNull
  public final ClickReadTabView menu2;

  @NonNull
  public final ClickReadTabView menu3;

  @NonNull
  public final ClickReadTabView menu4;

  @NonNull
  public final View redCycle;

  /**
   * Private; bind supplies every argument, with clRoot and rootView always the same view.
   */
  private ClickNewComponentTitleBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClickReadTabView back, @NonNull ConstraintLayout clRoot,
      @NonNull ClickReadTabView menu1, @NonNull ClickReadTabView menu2,
      @NonNull ClickReadTabView menu3, @NonNull ClickReadTabView menu4, @NonNull View redCycle) {
    this.rootView = rootView;
    this.back = back;
    this.clRoot = clRoot;
    this.menu1 = menu1;
    this.menu2 = menu2;
    this.menu3 = menu3;
    this.menu4 = menu4;
    this.redCycle = redCycle;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and false, so the root stays detached.
   */
  @NonNull
  public static ClickNewComponentTitleBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClickNewComponentTitleBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params here; attachment happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.click_new_component_title_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run as back, menu1 to menu4, then redCycle; an id bound to a view of another class
   * throws ClassCastException at its assignment.
   */
  @NonNull
  public static ClickNewComponentTitleBaseBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.back;
      ClickReadTabView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      // The root is cast here, after back is found but before the menus, so a non-ConstraintLayout
      // root fails with ClassCastException before any menu is checked.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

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

      id = R.id.redCycle;
      View redCycle = rootView.findViewById(id);
      if (redCycle == null) {
        break missingId;
      }

      // rootView is cast again even though clRoot already holds it; both arguments end up as the
      // same object.
      return new ClickNewComponentTitleBaseBinding((ConstraintLayout) rootView, back, clRoot, menu1,
          menu2, menu3, menu4, redCycle);
    }
    // id names the last lookup attempted; for a missing menu3, the message ends in id/menu3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

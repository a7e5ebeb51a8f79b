/*
 * Holds the menu layout's root ConstraintLayout and its five required children as typed final
 * fields. Callers either use inflate, which creates the layout and passes its root to bind, or
 * call bind on a root that is already inflated. bind resolves the children by id in a fixed order
 * and stops at the first one that is absent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import diyi.book.R;

public final class ListenBookMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeMenu;

  @NonNull
  public final ConstraintLayout dialogCL;

  @NonNull
  public final RecyclerView menuRecycleView;

  @NonNull
  public final TextView menuTitle;

  @NonNull
  public final View topLine;

  private ListenBookMenuLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeMenu, @NonNull ConstraintLayout dialogCL,
      @NonNull RecyclerView menuRecycleView, @NonNull TextView menuTitle, @NonNull View topLine) {
    this.rootView = rootView;
    this.closeMenu = closeMenu;
    this.dialogCL = dialogCL;
    this.menuRecycleView = menuRecycleView;
    this.menuTitle = menuTitle;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListenBookMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, so the root carries no layout
    // params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListenBookMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listen_book_menu_layout, parent, false);
    if (attachToParent) {
      // Attaching is done here rather than by the inflater, so the same bind call runs whether or
      // not the caller asked to attach.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListenBookMenuLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order closeMenu, dialogCL, menuRecycleView, menuTitle, topLine. If
      // several are absent, the exception reports only the first of them in this order.
      id = R.id.closeMenu;
      ImageView closeMenu = rootView.findViewById(id);
      if (closeMenu == null) {
        break missingId;
      }

      id = R.id.dialogCL;
      ConstraintLayout dialogCL = rootView.findViewById(id);
      if (dialogCL == null) {
        break missingId;
      }

      id = R.id.menuRecycleView;
      RecyclerView menuRecycleView = rootView.findViewById(id);
      if (menuRecycleView == null) {
        break missingId;
      }

      id = R.id.menuTitle;
      TextView menuTitle = rootView.findViewById(id);
      if (menuTitle == null) {
        break missingId;
      }

      id = R.id.topLine;
      View topLine = rootView.findViewById(id);
      if (topLine == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed. A root that is not a ConstraintLayout
      // therefore fails with ClassCastException only once every child id has been found.
      return new ListenBookMenuLayoutBinding((ConstraintLayout) rootView, closeMenu, dialogCL,
          menuRecycleView, menuTitle, topLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

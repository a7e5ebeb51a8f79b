/*
 * Binds a materials menu of three tab views and an inner menuParent container under a
 * ConstraintLayout root. inflate builds the tree and passes the root to bind. bind finds the four
 * children by id and throws a NullPointerException naming the first missing one; otherwise every
 * field is non-null.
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

public final class DyMenuMaterialsComponentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ClickReadTabView materialsMenu;

  @NonNull
  public final ClickReadTabView materialsPrint;

  @NonNull
  public final ClickReadTabView materialsShare;

  /**
   * Unlike the root fields in the sibling bindings, this one is found by id, so the layout must
   * give some view the menuParent id.
   */
  @NonNull
  public final ConstraintLayout menuParent;

  private DyMenuMaterialsComponentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClickReadTabView materialsMenu, @NonNull ClickReadTabView materialsPrint,
      @NonNull ClickReadTabView materialsShare, @NonNull ConstraintLayout menuParent) {
    this.rootView = rootView;
    this.materialsMenu = materialsMenu;
    this.materialsPrint = materialsPrint;
    this.materialsShare = materialsShare;
    this.menuParent = menuParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DyMenuMaterialsComponentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DyMenuMaterialsComponentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the view handed to bind is always this layout's own root; when
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.dy_menu_materials_component_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DyMenuMaterialsComponentLayoutBinding bind(@NonNull View rootView) {
    // Lookup order is materialsMenu, materialsPrint, materialsShare, menuParent. If both
    // materialsPrint and menuParent are missing, the error names only materialsPrint.
    int id;
    missingId: {
      id = R.id.materialsMenu;
      ClickReadTabView materialsMenu = rootView.findViewById(id);
      if (materialsMenu == null) {
        break missingId;
      }

      id = R.id.materialsPrint;
      ClickReadTabView materialsPrint = rootView.findViewById(id);
      if (materialsPrint == null) {
        break missingId;
      }

      id = R.id.materialsShare;
      ClickReadTabView materialsShare = rootView.findViewById(id);
      if (materialsShare == null) {
        break missingId;
      }

      id = R.id.menuParent;
      ConstraintLayout menuParent = rootView.findViewById(id);
      if (menuParent == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a missing id is reported ahead of a
      // wrong root type.
      return new DyMenuMaterialsComponentLayoutBinding((ConstraintLayout) rootView, materialsMenu,
          materialsPrint, materialsShare, menuParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

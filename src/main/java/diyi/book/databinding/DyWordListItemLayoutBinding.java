/*
 * Gives typed access to the eight child views of one inflated word-list item layout whose root is
 * a ConstraintLayout. inflate builds the tree and hands it to bind; bind finds each child by ID in
 * a fixed order, throws at the first one absent, and otherwise creates the binding. Passing a
 * parent with attachToParent false gives the root layout params from that parent without adding
 * it, for containers that add child views themselves.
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
import androidx.viewbinding.ViewBinding;

import diyi.book.R;

public final class DyWordListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemNoopen;

  @NonNull
  public final TextView itemTv;

  /**
   * Typed only as View, so any view class under that ID satisfies the lookup.
   */
  @NonNull
  public final View spaceline;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final ImageView unitIcon;

  @NonNull
  public final ConstraintLayout unitLayout;

  @NonNull
  public final TextView unitTv;

  /**
   * Private so only bind can create instances, and only after every lookup has returned a non-null
   * view.
   */
  private DyWordListItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemImage, @NonNull TextView itemNoopen, @NonNull TextView itemTv,
      @NonNull View spaceline, @NonNull ConstraintLayout titleLayout,
      @NonNull ImageView unitIcon, @NonNull ConstraintLayout unitLayout,
      @NonNull TextView unitTv) {
    this.rootView = rootView;
    this.itemImage = itemImage;
    this.itemNoopen = itemNoopen;
    this.itemTv = itemTv;
    this.spaceline = spaceline;
    this.titleLayout = titleLayout;
    this.unitIcon = unitIcon;
    this.unitLayout = unitLayout;
    this.unitTv = unitTv;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DyWordListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created without container layout params and attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DyWordListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true the view is attached by the
    // addView call below instead.
    View root = inflater.inflate(R.layout.dy_word_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DyWordListItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID before searching, so a break leaves id on the first absent view.
    // If item_tv and unitTv were both absent, the message would name item_tv.
    missingId: {
      id = R.id.item_image;
      ImageView itemImage = rootView.findViewById(id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_noopen;
      TextView itemNoopen = rootView.findViewById(id);
      if (itemNoopen == null) {
        break missingId;
      }

      id = R.id.item_tv;
      TextView itemTv = rootView.findViewById(id);
      if (itemTv == null) {
        break missingId;
      }

      id = R.id.spaceline;
      View spaceline = rootView.findViewById(id);
      if (spaceline == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ConstraintLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.unit_icon;
      ImageView unitIcon = rootView.findViewById(id);
      if (unitIcon == null) {
        break missingId;
      }

      id = R.id.unit_layout;
      ConstraintLayout unitLayout = rootView.findViewById(id);
      if (unitLayout == null) {
        break missingId;
      }

      id = R.id.unitTv;
      TextView unitTv = rootView.findViewById(id);
      if (unitTv == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The root is cast here, so a root that is not
      // a ConstraintLayout throws ClassCastException only after every child has been found.
      return new DyWordListItemLayoutBinding((ConstraintLayout) rootView, itemImage, itemNoopen,
          itemTv, spaceline, titleLayout, unitIcon, unitLayout, unitTv);
    }
    // Converts the ID left by the failed lookup into its resource name, so the exception names the
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

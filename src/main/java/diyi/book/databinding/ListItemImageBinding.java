/*
 * Gives typed access to the list_item_image layout: a FrameLayout root holding a CheckBox, an
 * ImageView and a plain View. inflate reads the layout and delegates to bind. bind checks
 * checkmark, image and mask in that order and constructs the binding only once all three are
 * present.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import diyi.book.R;

public final class ListItemImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox checkmark;

  @NonNull
  public final ImageView image;

  @NonNull
  public final View mask;

  /**
   * Private, so each instance comes out of bind with all three children already checked as
   * non-null.
   */
  private ListItemImageBinding(@NonNull FrameLayout rootView, @NonNull CheckBox checkmark,
      @NonNull ImageView image, @NonNull View mask) {
    this.rootView = rootView;
    this.checkmark = checkmark;
    this.image = image;
    this.mask = mask;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with the parent used only for layout params. A true attachToParent with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.list_item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checkmark;
      CheckBox checkmark = rootView.findViewById(id);
      if (checkmark == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // mask is typed as a plain View, so a view of any class with this id passes. checkmark and
      // image must be a CheckBox and an ImageView, or their assignments throw a
      // ClassCastException.
      id = R.id.mask;
      View mask = rootView.findViewById(id);
      if (mask == null) {
        break missingId;
      }

      return new ListItemImageBinding((FrameLayout) rootView, checkmark, image, mask);
    }
    // id holds the first lookup that failed, so if all three are missing only checkmark is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds layout_thumbnail_item2 to a holder with a RelativeLayout root, an ImageView image and two
 * TextViews, selector and text. inflate produces the tree. bind checks image, selector and text in
 * that order and throws on the first missing one.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import diyi.book.R;


public final class LayoutThumbnailItem2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * Typed as a TextView, unlike the plain View held under the same id by
   * LayoutThumbnailItemBinding. Code handling one holder's selector cannot assume the other's
   * type.
   */
  @NonNull
  public final TextView selector;

  @NonNull
  public final TextView text;

  private LayoutThumbnailItem2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull TextView selector, @NonNull TextView text) {
    this.rootView = rootView;
    this.image = image;
    this.selector = selector;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutThumbnailItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutThumbnailItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params; addView below attaches the root, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_thumbnail_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutThumbnailItem2Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing view is reported by its id.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.selector;
      // A view with the selector id that is not a TextView throws ClassCastException on this
      // assignment.
      TextView selector = rootView.findViewById(id);
      if (selector == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // All three lookups returned non-null views by this point. The root cast fails with
      // ClassCastException unless it is a RelativeLayout.
      return new LayoutThumbnailItem2Binding((RelativeLayout) rootView, image, selector, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

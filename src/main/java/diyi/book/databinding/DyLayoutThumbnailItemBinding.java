/*
 * Binds a thumbnail item view, with its image, selector view and caption text, into typed fields.
 * inflate builds the tree from the layout resource and passes the root to bind, which looks up the
 * three children by id and throws a NullPointerException naming the first missing one.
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

public final class DyLayoutThumbnailItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * Typed as a plain View, so callers get only the base View API for it without a cast.
   */
  @NonNull
  public final View selector;

  @NonNull
  public final TextView text;

  private DyLayoutThumbnailItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull View selector, @NonNull TextView text) {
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
  public static DyLayoutThumbnailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DyLayoutThumbnailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so bind always receives this layout's RelativeLayout root; the
    // optional addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.dy_layout_thumbnail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DyLayoutThumbnailItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.selector;
      View selector = rootView.findViewById(id);
      if (selector == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all three lookups succeed, so a missing
      // child is reported before a wrong root type.
      return new DyLayoutThumbnailItemBinding((RelativeLayout) rootView, image, selector, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to a thumbnail item layout: a ConstraintLayout root holding two
 * CropAspectRatioImageView children, image and shadow. inflate builds the tree and passes it to
 * bind, which must find both children by id or throw.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalrorix.commonlib.view.CropAspectRatioImageView;

import diyi.book.R;

public final class BookPageThumbItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CropAspectRatioImageView image;

  @NonNull
  public final CropAspectRatioImageView shadow;

  private BookPageThumbItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CropAspectRatioImageView image, @NonNull CropAspectRatioImageView shadow) {
    this.rootView = rootView;
    this.image = image;
    this.shadow = shadow;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookPageThumbItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater builds no layout params for the root, and the root is added
    // to no view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookPageThumbItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the branch below rather than the inflater, so attachToParent true with
    // a null parent fails with NullPointerException at addView.
    View root = inflater.inflate(R.layout.book_page_thumb_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookPageThumbItemBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out to the error below, naming its id.
    int id;
    missingId: {
      // image is checked before shadow, so when both are absent the error names image.
      id = R.id.image;
      CropAspectRatioImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.shadow;
      CropAspectRatioImageView shadow = rootView.findViewById(id);
      if (shadow == null) {
        break missingId;
      }

      return new BookPageThumbItemBinding((ConstraintLayout) rootView, image, shadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

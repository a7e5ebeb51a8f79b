/*
 * Binds the dialog_with_big_image layout, whose ConstraintLayout root is exposed both through
 * getRoot and as bigImageBg, to two image views. inflate builds the tree and calls bind. bind
 * finds close_large and then image_large, throwing with the name of the first absent id.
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

public final class DialogWithBigImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bigImageBg;

  @NonNull
  public final ImageView closeLarge;

  @NonNull
  public final ImageView imageLarge;

  private DialogWithBigImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bigImageBg, @NonNull ImageView closeLarge,
      @NonNull ImageView imageLarge) {
    this.rootView = rootView;
    this.bigImageBg = bigImageBg;
    this.closeLarge = closeLarge;
    this.imageLarge = imageLarge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithBigImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithBigImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent if one is given. Attaching is done by addView, which needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_with_big_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithBigImageBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      // Taken from the root with no id lookup, so this cast is where a root that is not a
      // ConstraintLayout fails, with ClassCastException.
      ConstraintLayout bigImageBg = (ConstraintLayout) rootView;

      id = R.id.close_large;
      ImageView closeLarge = rootView.findViewById(id);
      if (closeLarge == null) {
        break missingId;
      }

      id = R.id.image_large;
      ImageView imageLarge = rootView.findViewById(id);
      if (imageLarge == null) {
        break missingId;
      }

      return new DialogWithBigImageBinding((ConstraintLayout) rootView, bigImageBg, closeLarge,
          imageLarge);
    }
    // id still holds the failed lookup here. With close_large present and image_large absent, the
    // message names image_large.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

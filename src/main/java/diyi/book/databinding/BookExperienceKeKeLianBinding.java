/*
 * Gives typed access to a layout whose ConstraintLayout root holds two image views, imgMina and
 * tvBg. inflate builds the tree and hands it to bind, which finds both images by id and fails on
 * the first one absent.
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

public final class BookExperienceKeKeLianBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgMina;

  @NonNull
  public final ImageView tvBg;

  private BookExperienceKeKeLianBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgMina, @NonNull ImageView tvBg) {
    this.rootView = rootView;
    this.imgMina = imgMina;
    this.tvBg = tvBg;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookExperienceKeKeLianBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookExperienceKeKeLianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for the root's layout params. Attaching happens below, so
    // attachToParent true requires parent to be non-null.
    View root = inflater.inflate(R.layout.book_experience_ke_ke_lian, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookExperienceKeKeLianBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out to the error below, naming its id.
    int id;
    missingId: {
      // imgMina is searched before tvBg, so if both are absent the error names img_mina.
      id = R.id.img_mina;
      ImageView imgMina = rootView.findViewById(id);
      if (imgMina == null) {
        break missingId;
      }

      id = R.id.tv_bg;
      ImageView tvBg = rootView.findViewById(id);
      if (tvBg == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a ConstraintLayout.
      return new BookExperienceKeKeLianBinding((ConstraintLayout) rootView, imgMina, tvBg);
    }
    // The message carries the full resource name of whichever id was assigned last before the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the more_chinese_comp_layout layout, exposing an ImageView and a TextView under a
 * ConstraintLayout root. Inflation passes the root to bind, which looks up gif_img, then tv, and
 * builds the binding. If either is absent, it throws with the name of the first id it failed to
 * find.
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

public final class MoreChineseCompLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView gifImg;

  @NonNull
  public final TextView tv;

  private MoreChineseCompLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView gifImg, @NonNull TextView tv) {
    this.rootView = rootView;
    this.gifImg = gifImg;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreChineseCompLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreChineseCompLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens on the next lines, and addView
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.more_chinese_comp_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreChineseCompLayoutBinding bind(@NonNull View rootView) {
    // On the first required view that is missing, leave the block and report its id.
    int id;
    // Example: if both views are absent, only gif_img is searched and reported, because the break
    // skips the tv lookup.
    missingId: {
      id = R.id.gif_img;
      ImageView gifImg = rootView.findViewById(id);
      if (gifImg == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new MoreChineseCompLayoutBinding((ConstraintLayout) rootView, gifImg, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

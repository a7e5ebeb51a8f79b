/*
 * Gives typed access to a layout with a ConstraintLayout root holding an image view, gifImg, and a
 * text view. inflate builds the tree and hands it to bind, which looks both up by id and throws if
 * either is absent.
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

public final class ChineseCompLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView gifImg;

  @NonNull
  public final TextView tv;

  private ChineseCompLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView gifImg,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.gifImg = gifImg;
    this.tv = tv;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChineseCompLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChineseCompLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for the root's layout params only. The branch below attaches, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.chinese_comp_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChineseCompLayoutBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out to the error below, naming its id.
    int id;
    missingId: {
      // gifImg is looked up first, so if both children are absent the error names gif_img.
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

      // The cast fails with ClassCastException when the root is not a ConstraintLayout.
      return new ChineseCompLayoutBinding((ConstraintLayout) rootView, gifImg, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

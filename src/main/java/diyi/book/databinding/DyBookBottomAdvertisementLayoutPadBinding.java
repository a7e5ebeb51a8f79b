/*
 * Wraps an inflated advertisement pad layout and gives typed, non-null access to its root
 * ConstraintLayout and three children: two ImageViews and a RoundImageView. Either inflate
 * overload reads the layout resource and passes the root to bind. bind looks up each child by id
 * and either builds the binding or throws, naming the first id it could not find. rootView_ and
 * rootView both end up holding the same root view.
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

import com.brirafen.view.image.RoundImageView;

import diyi.book.R;

public final class DyBookBottomAdvertisementLayoutPadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ImageView bgIcon;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final RoundImageView imageResource;

  @NonNull
  public final ConstraintLayout rootView;

  private DyBookBottomAdvertisementLayoutPadBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ImageView bgIcon, @NonNull ImageView closeIcon, @NonNull RoundImageView imageResource,
      @NonNull ConstraintLayout rootView) {
    this.rootView_ = rootView_;
    this.bgIcon = bgIcon;
    this.closeIcon = closeIcon;
    this.imageResource = imageResource;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static DyBookBottomAdvertisementLayoutPadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DyBookBottomAdvertisementLayoutPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without attaching the view. Attaching happens on the next line, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.dy_book_bottom_advertisement_layout_pad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DyBookBottomAdvertisementLayoutPadBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.bgIcon;
      ImageView bgIcon = rootView.findViewById(id);
      if (bgIcon == null) {
        break missingId;
      }

      id = R.id.closeIcon;
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.imageResource;
      RoundImageView imageResource = rootView.findViewById(id);
      if (imageResource == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here and again in the constructor call. A root of any
      // other type throws ClassCastException instead of the missing-view NullPointerException.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      return new DyBookBottomAdvertisementLayoutPadBinding((ConstraintLayout) rootView, bgIcon,
          closeIcon, imageResource, rootView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

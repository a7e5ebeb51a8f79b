/*
 * Binds the dy_book_bottom_advertisement_layout views into final fields: two ImageViews, a
 * RoundImageView and the root ConstraintLayout. Inflate inflates the layout without attaching,
 * optionally adds it to parent, and passes the root to bind. Bind looks up each id in order and
 * throws a NullPointerException naming the first missing resource. getRoot and the public rootView
 * field return the same cast root.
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

public final class DyBookBottomAdvertisementLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ImageView bgIcon;

  @NonNull
  public final ImageView closeIcon;

  /**
   * Declared as RoundImageView, so the view under imageResource must be that class or a subclass.
   * Otherwise bind fails with ClassCastException rather than the missing-view message.
   */
  @NonNull
  public final RoundImageView imageResource;

  @NonNull
  public final ConstraintLayout rootView;

  private DyBookBottomAdvertisementLayoutBinding(@NonNull ConstraintLayout rootView_,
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
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static DyBookBottomAdvertisementLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DyBookBottomAdvertisementLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that bind gets the layout root, not parent. With
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dy_book_bottom_advertisement_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DyBookBottomAdvertisementLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a failed lookup can report the missing id.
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

      // The root is cast without an id lookup. A non-ConstraintLayout root throws
      // ClassCastException here, after all three lookups have passed.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      return new DyBookBottomAdvertisementLayoutBinding((ConstraintLayout) rootView, bgIcon,
          closeIcon, imageResource, rootView1);
    }
    // Reached only by a break, when id holds the first id whose lookup returned null, for example
    // R.id.closeIcon if bgIcon was found but closeIcon was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

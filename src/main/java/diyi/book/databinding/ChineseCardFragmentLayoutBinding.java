/*
 * Gives typed access to a card layout: a ConstraintLayout root holding two plain views,
 * backBgBottom and backBgTop, an image, backImg, and a FrameLayout, containerLayout. inflate
 * builds the tree and passes it to bind. bind finds the four children by id in that order and
 * throws naming the first one missing. Callers then read the fields directly.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import diyi.book.R;

public final class ChineseCardFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so no widget-specific methods are reachable from this field without a
   * cast.
   */
  @NonNull
  public final View backBgBottom;

  @NonNull
  public final View backBgTop;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final FrameLayout containerLayout;

  private ChineseCardFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backBgBottom, @NonNull View backBgTop, @NonNull ImageView backImg,
      @NonNull FrameLayout containerLayout) {
    this.rootView = rootView;
    this.backBgBottom = backBgBottom;
    this.backBgTop = backBgTop;
    this.backImg = backImg;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChineseCardFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChineseCardFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for the root's layout params. Attaching is done below, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.chinese_card_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChineseCardFragmentLayoutBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out to the error below, naming its id.
    int id;
    missingId: {
      id = R.id.back_bg_bottom;
      View backBgBottom = rootView.findViewById(id);
      if (backBgBottom == null) {
        break missingId;
      }

      id = R.id.back_bg_top;
      View backBgTop = rootView.findViewById(id);
      if (backBgTop == null) {
        break missingId;
      }

      id = R.id.back_img;
      ImageView backImg = rootView.findViewById(id);
      if (backImg == null) {
        break missingId;
      }

      // Last lookup: an error naming container_layout means all three earlier views were found.
      id = R.id.container_layout;
      FrameLayout containerLayout = rootView.findViewById(id);
      if (containerLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ChineseCardFragmentLayoutBinding((ConstraintLayout) rootView, backBgBottom,
          backBgTop, backImg, containerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

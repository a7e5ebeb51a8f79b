/*
 * Gives typed access to a layout whose FrameLayout root holds a ConstraintLayout, a close image, a
 * CardView, a Guideline and a plain view. inflate builds the tree and hands it to bind. bind finds
 * five children by id in field order and throws naming the first one missing. chineseRootLayout is
 * not searched for: it is the root itself, so it and getRoot always return the same object.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import diyi.book.R;

public final class ChineseDetailCompLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout chineseContentLayout;

  /**
   * Holds the root view itself, not a child, so changes made through it apply to the whole layout.
   */
  @NonNull
  public final FrameLayout chineseRootLayout;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final CardView contentLayout;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final View line;

  private ChineseDetailCompLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout chineseContentLayout, @NonNull FrameLayout chineseRootLayout,
      @NonNull ImageView closeImg, @NonNull CardView contentLayout, @NonNull Guideline guideLine,
      @NonNull View line) {
    this.rootView = rootView;
    this.chineseContentLayout = chineseContentLayout;
    this.chineseRootLayout = chineseRootLayout;
    this.closeImg = closeImg;
    this.contentLayout = contentLayout;
    this.guideLine = guideLine;
    this.line = line;
  }

  @Override
  @NonNull
  public final FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChineseDetailCompLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChineseDetailCompLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for the root's layout params. Attaching is done below, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.chinese_detail_comp_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChineseDetailCompLayoutBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out to the error below, naming its id.
    int id;
    missingId: {
      id = R.id.chinese_content_layout;
      ConstraintLayout chineseContentLayout = rootView.findViewById(id);
      if (chineseContentLayout == null) {
        break missingId;
      }

      // No lookup or null check here: the root is used as this view. The layout root must
      // therefore be a FrameLayout, or this cast throws ClassCastException before any later view
      // is checked.
      FrameLayout chineseRootLayout = (FrameLayout) rootView;

      id = R.id.close_img;
      ImageView closeImg = rootView.findViewById(id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.content_layout;
      CardView contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.guide_line;
      Guideline guideLine = rootView.findViewById(id);
      if (guideLine == null) {
        break missingId;
      }

      // Last check: an error naming line means the four earlier lookups succeeded.
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      return new ChineseDetailCompLayoutBinding((FrameLayout) rootView, chineseContentLayout,
          chineseRootLayout, closeImg, contentLayout, guideLine, line);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

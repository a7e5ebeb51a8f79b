/*
 * Binds the five required children of the dy_purchase_float_view layout, whose root is a
 * ConstraintLayout, to final fields. The inflate overloads inflate the layout without attaching,
 * optionally add it to the parent, and delegate to bind. bind throws for the first child it cannot
 * find.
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
import com.brirafen.view.book.BookCoverView;

public final class DyPurchaseFloatViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BookCoverView bookCover;

  /**
   * bookView and expandView are nested ConstraintLayouts found by id. They are separate objects
   * from the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout bookView;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final ConstraintLayout expandView;

  @NonNull
  public final ImageView foldView;

  private DyPurchaseFloatViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull BookCoverView bookCover, @NonNull ConstraintLayout bookView,
      @NonNull ImageView closeView, @NonNull ConstraintLayout expandView,
      @NonNull ImageView foldView) {
    this.rootView = rootView;
    this.bookCover = bookCover;
    this.bookView = bookView;
    this.closeView = closeView;
    this.expandView = expandView;
    this.foldView = foldView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DyPurchaseFloatViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DyPurchaseFloatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root rather than parent.
    // Attaching happens by hand on the next lines.
    View root = inflater.inflate(R.layout.dy_purchase_float_view, parent, false);
    // A null parent with attachToParent true fails with NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DyPurchaseFloatViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and each stores its id first. For example, a missing closeView is
    // the one reported even if expandView and foldView are also absent.
    missingId: {
      id = R.id.bookCover;
      BookCoverView bookCover = rootView.findViewById(id);
      if (bookCover == null) {
        break missingId;
      }

      id = R.id.bookView;
      ConstraintLayout bookView = rootView.findViewById(id);
      if (bookView == null) {
        break missingId;
      }

      id = R.id.closeView;
      ImageView closeView = rootView.findViewById(id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.expandView;
      ConstraintLayout expandView = rootView.findViewById(id);
      if (expandView == null) {
        break missingId;
      }

      id = R.id.foldView;
      ImageView foldView = rootView.findViewById(id);
      if (foldView == null) {
        break missingId;
      }

      // The root's ConstraintLayout cast is only checked here, once all five lookups have
      // succeeded.
      return new DyPurchaseFloatViewBinding((ConstraintLayout) rootView, bookCover, bookView,
          closeView, expandView, foldView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

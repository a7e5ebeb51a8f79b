/*
 * Binds a layout whose root is a ConstraintLayout and whose single required child is the ImageView
 * with id item. inflate creates the root and calls bind, which returns the binding or throws if
 * that child is absent.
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

public final class ListitemPrintPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView item;

  private ListitemPrintPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView item) {
    this.rootView = rootView;
    this.item = item;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemPrintPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false gives the root layout params from that parent while
   * leaving it detached. This suits callers that add the view themselves.
   */
  @NonNull
  public static ListitemPrintPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listitem_print_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemPrintPreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item;
      ImageView item = rootView.findViewById(id);
      if (item == null) {
        break missingId;
      }

      // The root is cast only after the child is found, so a root that is not a ConstraintLayout
      // fails here with ClassCastException.
      return new ListitemPrintPreviewBinding((ConstraintLayout) rootView, item);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the title text and underIcon image of the
 * dialog_listen_book_daily_selection_item_layout layout, whose root is a ConstraintLayout. The
 * inflate overloads create the tree and call bind. bind finds both views in order and either
 * builds the holder or throws, naming the first missing ID.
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

public final class DialogListenBookDailySelectionItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView underIcon;

  /**
   * Private, so every instance comes from bind with both views already checked for null.
   */
  private DialogListenBookDailySelectionItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView title, @NonNull ImageView underIcon) {
    this.rootView = rootView;
    this.title = title;
    this.underIcon = underIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListenBookDailySelectionItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListenBookDailySelectionItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; parent only supplies layout params, and it must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_listen_book_daily_selection_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListenBookDailySelectionItemLayoutBinding bind(@NonNull View rootView) {
    // On the first required view that is missing, break out and report its ID.
    int id;
    // id is set before each lookup, so if title is found but underIcon is not, the exception names
    // underIcon.
    missingId: {
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.underIcon;
      ImageView underIcon = rootView.findViewById(id);
      if (underIcon == null) {
        break missingId;
      }

      // Requires the root view itself to be a ConstraintLayout, or the cast throws
      // ClassCastException.
      return new DialogListenBookDailySelectionItemLayoutBinding((ConstraintLayout) rootView, title,
          underIcon);
    }
    // Only reached through a break; the numeric ID becomes its resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to a list item layout whose root is a SquareView holding one text view,
 * itemTv. inflate builds the tree and passes it to bind, which finds itemTv by id or throws naming
 * item_tv.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import diyi.book.R;

import jalrorix.booksdk.view.SquareView;

public final class ChineseCompListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final SquareView rootView;

  @NonNull
  public final TextView itemTv;

  private ChineseCompListItemLayoutBinding(@NonNull SquareView rootView, @NonNull TextView itemTv) {
    this.rootView = rootView;
    this.itemTv = itemTv;
  }

  @Override
  @NonNull
  public final SquareView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChineseCompListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChineseCompListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies the root's layout params. Attaching happens below, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.chinese_comp_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChineseCompListItemLayoutBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out to the error below, naming its id.
    int id;
    missingId: {
      id = R.id.item_tv;
      TextView itemTv = rootView.findViewById(id);
      if (itemTv == null) {
        break missingId;
      }

      // A root of any other type fails this cast with ClassCastException.
      return new ChineseCompListItemLayoutBinding((SquareView) rootView, itemTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the submit error item layout: a RelativeLayout root with a TextView under list_item and a
 * check ImageView under list_item_check. bind looks up those two ids and then exposes the root a
 * second time as rlRoot. getRoot() and rlRoot always refer to the same RelativeLayout.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import diyi.book.R;

public final class ItemSubmitErrorViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView listItem;

  @NonNull
  public final ImageView listItemCheck;

  @NonNull
  public final RelativeLayout rlRoot;

  private ItemSubmitErrorViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView listItem,
      @NonNull ImageView listItemCheck, @NonNull RelativeLayout rlRoot) {
    this.rootView = rootView;
    this.listItem = listItem;
    this.listItemCheck = listItemCheck;
    this.rlRoot = rlRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubmitErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubmitErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and the binding is built from the inflated root.
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_submit_error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubmitErrorViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.list_item;
      TextView listItem = (TextView) rootView.findViewById(id);
      if (listItem == null) {
        break missingId;
      }
      id = R.id.list_item_check;
      ImageView listItemCheck = (ImageView) rootView.findViewById(id);
      if (listItemCheck == null) {
        break missingId;
      }
      // rlRoot is not searched for by id, because the root element fills that role. No
      // missing-view error can come from it, and a root that is not a RelativeLayout fails the
      // cast instead.
      RelativeLayout rlRoot = (RelativeLayout) rootView;
      return new ItemSubmitErrorViewBinding((RelativeLayout) rootView, listItem, listItemCheck,
          rlRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

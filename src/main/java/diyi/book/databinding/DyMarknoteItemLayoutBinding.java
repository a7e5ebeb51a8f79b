/*
 * Binds a note item row: content, delete and edit labels, a yinyong label, and the root layout.
 * inflate creates the tree and hands it to bind, which finds each child by id and throws a
 * NullPointerException naming the first absent one. The root is stored twice, in a private field
 * returned by getRoot and in a public field named rootView, and both refer to the same object.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import diyi.book.R;

public final class DyMarknoteItemLayoutBinding implements ViewBinding {
  /**
   * The trailing underscore keeps this private root separate from the public rootView field;
   * getRoot returns this one.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView delTv;

  @NonNull
  public final TextView editTv;

  /**
   * Filled from the cast root in bind, not from an id lookup, so it is the same object as
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView yinyong;

  private DyMarknoteItemLayoutBinding(@NonNull ConstraintLayout rootView_,
      @NonNull TextView contentTv, @NonNull TextView delTv, @NonNull TextView editTv,
      @NonNull ConstraintLayout rootView, @NonNull TextView yinyong) {
    this.rootView_ = rootView_;
    this.contentTv = contentTv;
    this.delTv = delTv;
    this.editTv = editTv;
    this.rootView = rootView;
    this.yinyong = yinyong;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static DyMarknoteItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DyMarknoteItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so bind always gets the layout's own root; when attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.dy_marknote_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DyMarknoteItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contentTv;
      TextView contentTv = rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.delTv;
      TextView delTv = rootView.findViewById(id);
      if (delTv == null) {
        break missingId;
      }

      id = R.id.editTv;
      TextView editTv = rootView.findViewById(id);
      if (editTv == null) {
        break missingId;
      }

      // Cast before the yinyong lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before that id is checked.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.yinyong;
      TextView yinyong = rootView.findViewById(id);
      if (yinyong == null) {
        break missingId;
      }

      // The first argument and rootView_ are the same object, and together they fill both root
      // fields.
      return new DyMarknoteItemLayoutBinding((ConstraintLayout) rootView, contentTv, delTv, editTv,
          rootView_, yinyong);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

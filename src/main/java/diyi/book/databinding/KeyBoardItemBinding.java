/*
 * Binds one key of a keyboard item layout: a ConstraintLayout root with a delete ImageView and a
 * label TextView. bind finds key_del and then keyboard_tv, throwing on the first one absent. It
 * stores the root twice, privately for getRoot() and publicly as rootView, and both always point
 * to the same layout.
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

public final class KeyBoardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView keyDel;

  @NonNull
  public final TextView keyboardTv;

  /**
   * Same object as rootLayout and the result of getRoot(), because the root is stored under both
   * names.
   */
  @NonNull
  public final ConstraintLayout rootView;

  private KeyBoardItemBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView keyDel,
      @NonNull TextView keyboardTv, @NonNull ConstraintLayout rootView) {
    this.rootLayout = rootLayout;
    this.keyDel = keyDel;
    this.keyboardTv = keyboardTv;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static KeyBoardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyBoardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the key root as the result. The parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.key_board_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyBoardItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.key_del;
      ImageView keyDel = (ImageView) rootView.findViewById(id);
      if (keyDel == null) {
        break missingId;
      }
      id = R.id.keyboard_tv;
      TextView keyboardTv = (TextView) rootView.findViewById(id);
      if (keyboardTv == null) {
        break missingId;
      }
      // The root element is both the container and the public rootView field, so it is cast once
      // and passed for both constructor arguments.
      ConstraintLayout layout = (ConstraintLayout) rootView;
      return new KeyBoardItemBinding(layout, keyDel, keyboardTv, layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

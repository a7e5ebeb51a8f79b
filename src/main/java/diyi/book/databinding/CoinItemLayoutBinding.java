/*
 * Binds R.layout.coin_item_layout, a ConstraintLayout root holding two TextViews. The root is
 * exposed both through getRoot(), via the private rootView_, and through the public rootView
 * field; bind assigns the same object to both. bind finds the two children in order and throws
 * NullPointerException naming the first missing id. Otherwise it builds a binding whose fields
 * never change.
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

public final class CoinItemLayoutBinding implements ViewBinding {
  /**
   * The trailing underscore keeps this apart from the public rootView field, which holds the same
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final TextView energy;

  @NonNull
  public final TextView name;

  /**
   * Not a looked-up child: bind stores the root view itself here.
   */
  @NonNull
  public final ConstraintLayout rootView;

  private CoinItemLayoutBinding(@NonNull ConstraintLayout rootView_, @NonNull TextView energy,
      @NonNull TextView name, @NonNull ConstraintLayout rootView) {
    this.rootView_ = rootView_;
    this.energy = energy;
    this.name = name;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static CoinItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoinItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so root is the inflated layout, then adds it by hand if asked; a
    // null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.coin_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoinItemLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; the id of the first missing one is reported.
    int id;
    // Breaking out leaves id on the child that was not found, and only a complete lookup returns
    // from inside the block.
    missingId: {
      id = R.id.energy;
      TextView energy = rootView.findViewById(id);
      if (energy == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // This cast runs after both lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      // The first and last arguments are the same object, so their order makes no difference.
      return new CoinItemLayoutBinding((ConstraintLayout) rootView, energy, name, rootView_);
    }
    // The message carries the resource name of the first id not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

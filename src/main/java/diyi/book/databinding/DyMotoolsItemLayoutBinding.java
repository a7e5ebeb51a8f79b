/*
 * Binds a tool item: a corner image, a wrapping relative layout, a state image, a name label, and
 * the root. inflate builds the tree from the layout resource and passes the root to bind. bind
 * resolves the four children by id and throws a NullPointerException naming the first missing one.
 * The root is stored in a private field for getRoot and again in a public rootView field, and both
 * hold the same object.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brirafen.view.image.ImageStateView;

import diyi.book.R;

public final class DyMotoolsItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ImageView cornerIcon;

  @NonNull
  public final RelativeLayout lly;

  @NonNull
  public final ImageStateView moreIcon;

  @NonNull
  public final TextView moreName;

  /**
   * Filled from the cast root in bind, not by id, so it equals getRoot().
   */
  @NonNull
  public final ConstraintLayout rootView;

  private DyMotoolsItemLayoutBinding(@NonNull ConstraintLayout rootView_, @NonNull ImageView cornerIcon,
      @NonNull RelativeLayout lly, @NonNull ImageStateView moreIcon, @NonNull TextView moreName,
      @NonNull ConstraintLayout rootView) {
    this.rootView_ = rootView_;
    this.cornerIcon = cornerIcon;
    this.lly = lly;
    this.moreIcon = moreIcon;
    this.moreName = moreName;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static DyMotoolsItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DyMotoolsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so bind receives this layout's own root; with attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.dy_motools_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DyMotoolsItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cornerIcon;
      ImageView cornerIcon = rootView.findViewById(id);
      if (cornerIcon == null) {
        break missingId;
      }

      id = R.id.lly;
      RelativeLayout lly = rootView.findViewById(id);
      if (lly == null) {
        break missingId;
      }

      id = R.id.moreIcon;
      ImageStateView moreIcon = rootView.findViewById(id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.moreName;
      TextView moreName = rootView.findViewById(id);
      if (moreName == null) {
        break missingId;
      }

      // Here the cast comes after all lookups, so a missing child is reported before a wrong root
      // type surfaces as a ClassCastException.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      return new DyMotoolsItemLayoutBinding((ConstraintLayout) rootView, cornerIcon, lly, moreIcon,
          moreName, rootView_);
    }
    // id holds the id of the lookup that returned null, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

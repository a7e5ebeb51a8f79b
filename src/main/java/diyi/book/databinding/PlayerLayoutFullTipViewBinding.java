/*
 * Exposes the full-screen tip layout's icon, inner layout and text as typed fields on a
 * ConstraintLayout root. inflate creates the tree and delegates to bind, which resolves three ids
 * in turn and throws a NullPointerException naming the first absent one. No other state is held.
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

public final class PlayerLayoutFullTipViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView fullIcon;

  @NonNull
  public final ConstraintLayout fullLayout;

  @NonNull
  public final TextView fullText;

  private PlayerLayoutFullTipViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView fullIcon, @NonNull ConstraintLayout fullLayout,
      @NonNull TextView fullText) {
    this.rootView = rootView;
    this.fullIcon = fullIcon;
    this.fullLayout = fullLayout;
    this.fullText = fullText;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerLayoutFullTipViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerLayoutFullTipViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.player_layout_full_tip_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerLayoutFullTipViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the view that was not found.
    int id;
    missingId: {
      id = R.id.fullIcon;
      ImageView fullIcon = rootView.findViewById(id);
      if (fullIcon == null) {
        break missingId;
      }

      // fullLayout is found by id like the others, so it is a field separate from the root
      // returned by getRoot(), unless the root itself carries this id, because findViewById also
      // checks the view it is called on.
      id = R.id.fullLayout;
      ConstraintLayout fullLayout = rootView.findViewById(id);
      if (fullLayout == null) {
        break missingId;
      }

      id = R.id.fullText;
      TextView fullText = rootView.findViewById(id);
      if (fullText == null) {
        break missingId;
      }

      return new PlayerLayoutFullTipViewBinding((ConstraintLayout) rootView, fullIcon, fullLayout,
          fullText);
    }
    // Reached only through a break, so id still holds the failed lookup: with fullIcon present and
    // fullLayout absent, id equals R.id.fullLayout and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

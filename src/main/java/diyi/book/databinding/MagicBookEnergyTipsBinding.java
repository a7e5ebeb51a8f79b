/*
 * Binds the energy tips layout: its root ConstraintLayout and one required TextView found by the
 * id tv_energy_tips. inflate builds the view tree and delegates to bind, which throws an exception
 * naming that id if it is absent.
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

public final class MagicBookEnergyTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clRoot is the root view itself, not a separate child, so clRoot and getRoot return the same
   * object.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final TextView tvEnergyTips;

  private MagicBookEnergyTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull TextView tvEnergyTips) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.tvEnergyTips = tvEnergyTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MagicBookEnergyTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MagicBookEnergyTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.magic_book_energy_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MagicBookEnergyTipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than with the missing-id message.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.tv_energy_tips;
      TextView tvEnergyTips = rootView.findViewById(id);
      if (tvEnergyTips == null) {
        break missingId;
      }

      return new MagicBookEnergyTipsBinding((ConstraintLayout) rootView, clRoot, tvEnergyTips);
    }
    // Reachable only when tv_energy_tips is missing, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

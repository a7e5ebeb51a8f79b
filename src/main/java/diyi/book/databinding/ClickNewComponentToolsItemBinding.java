/*
 * Binds one tool-item layout, exposing its image, two text views and a plain View alongside the
 * ConstraintLayout root. The inflate overloads build the tree and pass its root to bind, which
 * checks the four IDs in turn. bind either returns a fully filled instance or throws a
 * NullPointerException naming the first ID it could not find.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import diyi.book.R;

public final class ClickNewComponentToolsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivToolItem;

  @NonNull
  public final TextView medalNum;

  @NonNull
  public final View redCycle;

  @NonNull
  public final TextView tvToolItem;

  private ClickNewComponentToolsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivToolItem, @NonNull TextView medalNum, @NonNull View redCycle,
      @NonNull TextView tvToolItem) {
    this.rootView = rootView;
    this.ivToolItem = ivToolItem;
    this.medalNum = medalNum;
    this.redCycle = redCycle;
    this.tvToolItem = tvToolItem;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClickNewComponentToolsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClickNewComponentToolsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.click_new_component_tools_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only entry point that builds an instance; the private constructor is never called with a
   * missing view.
   */
  @NonNull
  public static ClickNewComponentToolsItemBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block skips the constructor. id still holds the ID that returned
    // null.
    missingId: {
      id = R.id.iv_tool_item;
      AppCompatImageView ivToolItem = rootView.findViewById(id);
      if (ivToolItem == null) {
        break missingId;
      }

      id = R.id.medal_num;
      TextView medalNum = rootView.findViewById(id);
      if (medalNum == null) {
        break missingId;
      }

      id = R.id.redCycle;
      View redCycle = rootView.findViewById(id);
      if (redCycle == null) {
        break missingId;
      }

      id = R.id.tv_tool_item;
      TextView tvToolItem = rootView.findViewById(id);
      if (tvToolItem == null) {
        break missingId;
      }

      // The root passed in must itself be a ConstraintLayout, or this cast throws a
      // ClassCastException.
      return new ClickNewComponentToolsItemBinding((ConstraintLayout) rootView, ivToolItem,
          medalNum, redCycle, tvToolItem);
    }
    // Example: if iv_tool_item and medal_num resolve but redCycle does not, the message reports
    // redCycle's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

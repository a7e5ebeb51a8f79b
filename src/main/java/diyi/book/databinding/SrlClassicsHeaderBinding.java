/*
 * Keeps typed references to the five views of srl_classics_header, including a LinearLayout
 * container. The only inflate adds the layout into a required parent and binds that parent, so
 * getRoot returns the caller's container and not a view from the layout. bind looks the views up
 * by id in a fixed order and throws a NullPointerException naming the first one it cannot find.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import diyi.book.R;

public final class SrlClassicsHeaderBinding implements ViewBinding {
  /**
   * Whatever view bind received; after inflate this is the parent, typed as a plain View so no
   * cast is needed.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView srlClassicsArrow;

  /**
   * The only container field here; it is found by id like the others, so it must sit somewhere
   * within the root's tree.
   */
  @NonNull
  public final LinearLayout srlClassicsCenter;

  @NonNull
  public final ImageView srlClassicsProgress;

  @NonNull
  public final TextView srlClassicsTitle;

  @NonNull
  public final TextView srlClassicsUpdate;

  private SrlClassicsHeaderBinding(@NonNull View rootView, @NonNull ImageView srlClassicsArrow,
      @NonNull LinearLayout srlClassicsCenter, @NonNull ImageView srlClassicsProgress,
      @NonNull TextView srlClassicsTitle, @NonNull TextView srlClassicsUpdate) {
    this.rootView = rootView;
    this.srlClassicsArrow = srlClassicsArrow;
    this.srlClassicsCenter = srlClassicsCenter;
    this.srlClassicsProgress = srlClassicsProgress;
    this.srlClassicsTitle = srlClassicsTitle;
    this.srlClassicsUpdate = srlClassicsUpdate;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SrlClassicsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check is explicit because @NonNull is not enforced at run time; it fails with the
    // message "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root this inflate overload attaches the new views to parent at once.
    inflater.inflate(R.layout.srl_classics_header, parent);
    // Binds parent rather than an inflated root, since the views now live directly under it.
    return bind(parent);
  }

  @NonNull
  public static SrlClassicsHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    // Each id is assigned just before its lookup, so on the first null the block exits with that
    // id and skips the remaining searches.
    missingId: {
      id = R.id.srl_classics_arrow;
      ImageView srlClassicsArrow = rootView.findViewById(id);
      if (srlClassicsArrow == null) {
        break missingId;
      }

      id = R.id.srl_classics_center;
      LinearLayout srlClassicsCenter = rootView.findViewById(id);
      if (srlClassicsCenter == null) {
        break missingId;
      }

      id = R.id.srl_classics_progress;
      ImageView srlClassicsProgress = rootView.findViewById(id);
      if (srlClassicsProgress == null) {
        break missingId;
      }

      id = R.id.srl_classics_title;
      TextView srlClassicsTitle = rootView.findViewById(id);
      if (srlClassicsTitle == null) {
        break missingId;
      }

      id = R.id.srl_classics_update;
      TextView srlClassicsUpdate = rootView.findViewById(id);
      if (srlClassicsUpdate == null) {
        break missingId;
      }

      return new SrlClassicsHeaderBinding(rootView, srlClassicsArrow, srlClassicsCenter,
          srlClassicsProgress, srlClassicsTitle, srlClassicsUpdate);
    }
    // For example, a layout lacking srl_classics_update fails here with a message ending in
    // id/srl_classics_update.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

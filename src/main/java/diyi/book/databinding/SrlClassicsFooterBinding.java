/*
 * Gives typed access to the three views of srl_classics_footer. inflate adds the layout's views
 * into the supplied parent and binds that parent, so the root is the caller's container. bind
 * finds the three ids in order and throws, naming the first one missing.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import diyi.book.R;

public final class SrlClassicsFooterBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView srlClassicsArrow;

  /**
   * Found by the progress id but typed as ImageView, so only image calls apply.
   */
  @NonNull
  public final ImageView srlClassicsProgress;

  @NonNull
  public final TextView srlClassicsTitle;

  private SrlClassicsFooterBinding(@NonNull View rootView, @NonNull ImageView srlClassicsArrow,
      @NonNull ImageView srlClassicsProgress, @NonNull TextView srlClassicsTitle) {
    this.rootView = rootView;
    this.srlClassicsArrow = srlClassicsArrow;
    this.srlClassicsProgress = srlClassicsProgress;
    this.srlClassicsTitle = srlClassicsTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SrlClassicsFooterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null at run time, so the check is explicit; without it
    // inflation would return a detached view and bind would then fail on the null parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.srl_classics_footer, parent);
    // The returned root is parent itself, so getRoot hands back the caller's container.
    return bind(parent);
  }

  @NonNull
  public static SrlClassicsFooterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    // Runs arrow, progress, title in that order; id names whichever lookup failed first, and later
    // lookups are skipped.
    missingId: {
      id = R.id.srl_classics_arrow;
      ImageView srlClassicsArrow = rootView.findViewById(id);
      if (srlClassicsArrow == null) {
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

      return new SrlClassicsFooterBinding(rootView, srlClassicsArrow, srlClassicsProgress,
          srlClassicsTitle);
    }
    // The resource name makes the exception identify the view, for example ending in
    // id/srl_classics_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

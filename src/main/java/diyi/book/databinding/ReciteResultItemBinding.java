/*
 * Holds the four child views of a recite_result_item layout, each found once by id. inflate
 * creates the layout either detached or added to a parent and passes its root to bind. bind either
 * returns a holder with every reference filled or throws, naming the first id it could not find,
 * and it requires a ConstraintLayout root.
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

import com.brirafen.view.view.MaxHeightRecyclerView;

import diyi.book.R;

public final class ReciteResultItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final MaxHeightRecyclerView reciteResultRv;

  @NonNull
  public final TextView tvIndex;

  /**
   * Bound as an ImageView, so only image calls apply to it.
   */
  @NonNull
  public final ImageView tvScore;

  private ReciteResultItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivRecord,
      @NonNull MaxHeightRecyclerView reciteResultRv, @NonNull TextView tvIndex,
      @NonNull ImageView tvScore) {
    this.rootView = rootView;
    this.ivRecord = ivRecord;
    this.reciteResultRv = reciteResultRv;
    this.tvIndex = tvIndex;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReciteResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReciteResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the root is added below only when asked, which keeps the
    // binding rooted at the layout itself rather than at the parent.
    View root = inflater.inflate(R.layout.recite_result_item, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReciteResultItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    // Lookups run ivRecord, recite_result_rv, tvIndex, tvScore; id always holds the current
    // lookup's id, so the first null breaks out with it and later views are not searched.
    missingId: {
      id = R.id.ivRecord;
      ImageView ivRecord = rootView.findViewById(id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.recite_result_rv;
      MaxHeightRecyclerView reciteResultRv = rootView.findViewById(id);
      if (reciteResultRv == null) {
        break missingId;
      }

      id = R.id.tvIndex;
      TextView tvIndex = rootView.findViewById(id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tvScore;
      ImageView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      // Fails with ClassCastException when rootView is not a ConstraintLayout.
      return new ReciteResultItemBinding((ConstraintLayout) rootView, ivRecord, reciteResultRv,
          tvIndex, tvScore);
    }
    // The full resource name, ending in id/tvIndex when that view is absent, makes the thrown
    // message identify the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

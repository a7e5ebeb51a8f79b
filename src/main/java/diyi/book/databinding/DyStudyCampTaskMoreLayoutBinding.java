/*
 * Exposes the single child view of an inflated layout that has a ConstraintLayout root. Both
 * inflate methods end in bind, which finds that child by ID or throws an exception naming the ID.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import diyi.book.R;

import jalrorix.booksdk.view.DirectoryFloatActionButton;

public final class DyStudyCampTaskMoreLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DirectoryFloatActionButton studyCampMore;

  private DyStudyCampTaskMoreLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull DirectoryFloatActionButton studyCampMore) {
    this.rootView = rootView;
    this.studyCampMore = studyCampMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DyStudyCampTaskMoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DyStudyCampTaskMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets the layout root. addView then attaches it, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dy_study_camp_task_more_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DyStudyCampTaskMoreLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its ID.
    int id;
    // With only one lookup, id can only be R.id.studyCampMore when a break leaves the block.
    missingId: {
      id = R.id.studyCampMore;
      DirectoryFloatActionButton studyCampMore =
          (DirectoryFloatActionButton) rootView.findViewById(id);
      if (studyCampMore == null) {
        break missingId;
      }

      // The root is cast only here, after the child lookup, so a root of another type gives a
      // ClassCastException instead of the missing-view message.
      return new DyStudyCampTaskMoreLayoutBinding((ConstraintLayout) rootView, studyCampMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the single chapterName TextView of study_camp_task_item_title_layout under its
 * ConstraintLayout root, reached through inflate or through bind on an existing view.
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

public final class StudyCampTaskItemTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chapterName;

  private StudyCampTaskItemTitleLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chapterName) {
    this.rootView = rootView;
    this.chapterName = chapterName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyCampTaskItemTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyCampTaskItemTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below, so the returned view is the layout root;
    // attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.study_camp_task_item_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyCampTaskItemTitleLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up ID so the code after the labeled block can name it; with a
    // single lookup, that is always chapterName.
    int id;
    missingId: {
      id = R.id.chapterName;
      TextView chapterName = rootView.findViewById(id);
      if (chapterName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new StudyCampTaskItemTitleLayoutBinding((ConstraintLayout) rootView, chapterName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Ties the four child views of video_question_light_result_item_layout to public final fields: two
 * ImageViews, a RollingTextView and a StrokeTextView. inflate creates the tree and forwards its
 * root to bind. bind checks each ID in turn and either builds the binding or throws, naming the
 * first missing view.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brirafen.view.view.StrokeTextView;
import com.yy.mobile.rollingtextview.RollingTextView;

import diyi.book.R;

public final class VideoQuestionLightResultItemLayoutBinding implements ViewBinding {
  /**
   * This is the same object getRoot returns; callers reach the item's outer layout through that
   * method, since there is no public field for it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView countBg;

  @NonNull
  public final ImageView nameBg;

  @NonNull
  public final RollingTextView resultCount;

  @NonNull
  public final StrokeTextView resultName;

  private VideoQuestionLightResultItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView countBg, @NonNull ImageView nameBg, @NonNull RollingTextView resultCount,
      @NonNull StrokeTextView resultName) {
    this.rootView = rootView;
    this.countBg = countBg;
    this.nameBg = nameBg;
    this.resultCount = resultCount;
    this.resultName = resultName;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoQuestionLightResultItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoQuestionLightResultItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent by the code below rather than by the inflater, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.video_question_light_result_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoQuestionLightResultItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order countBg, nameBg, resultCount, resultName; when several are absent,
    // only the first in this order is reported.
    missingId: {
      id = R.id.countBg;
      ImageView countBg = rootView.findViewById(id);
      if (countBg == null) {
        break missingId;
      }

      id = R.id.nameBg;
      ImageView nameBg = rootView.findViewById(id);
      if (nameBg == null) {
        break missingId;
      }

      id = R.id.resultCount;
      RollingTextView resultCount = rootView.findViewById(id);
      if (resultCount == null) {
        break missingId;
      }

      id = R.id.resultName;
      StrokeTextView resultName = rootView.findViewById(id);
      if (resultName == null) {
        break missingId;
      }

      // This is reached only when all four lookups succeed; the cast needs the layout's top
      // element to be a ConstraintLayout.
      return new VideoQuestionLightResultItemLayoutBinding((ConstraintLayout) rootView, countBg,
          nameBg, resultCount, resultName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds references into a layout with a ConstraintLayout root made of a ClickReadTabView, three
 * RecordScoreTextViews, a TextView and an AppCompatTextView, each kept in a final field. Both
 * inflate overloads pass the fresh root to bind. bind looks up the six views by id in a fixed
 * order and builds the holder only when all of them are found. The first id that yields no view
 * ends the search, and its resource name goes into the NullPointerException thrown at the end.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalrorix.commonlib.view.RecordScoreTextView;

import diyi.book.R;

import jalrorix.booksdk.view.ClickReadTabView;

public final class DyFollowReadEvaluationErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ClickReadTabView followReadResultIcClose;

  @NonNull
  public final RecordScoreTextView followReadTvAccuracy;

  @NonNull
  public final TextView followReadTvAgain;

  @NonNull
  public final AppCompatTextView followReadTvError;

  @NonNull
  public final RecordScoreTextView followReadTvFluency;

  @NonNull
  public final RecordScoreTextView followReadTvIntegrity;

  /**
   * The three RecordScoreTextView parameters share a type, so bind must pass accuracy, fluency and
   * integrity in exactly these positions; swapping them compiles but binds the wrong views.
   */
  private DyFollowReadEvaluationErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClickReadTabView followReadResultIcClose,
      @NonNull RecordScoreTextView followReadTvAccuracy, @NonNull TextView followReadTvAgain,
      @NonNull AppCompatTextView followReadTvError, @NonNull RecordScoreTextView followReadTvFluency,
      @NonNull RecordScoreTextView followReadTvIntegrity) {
    this.rootView = rootView;
    this.followReadResultIcClose = followReadResultIcClose;
    this.followReadTvAccuracy = followReadTvAccuracy;
    this.followReadTvAgain = followReadTvAgain;
    this.followReadTvError = followReadTvError;
    this.followReadTvFluency = followReadTvFluency;
    this.followReadTvIntegrity = followReadTvIntegrity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DyFollowReadEvaluationErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DyFollowReadEvaluationErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root for bind. A true
    // attachToParent needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.dy_follow_read_evaluation_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DyFollowReadEvaluationErrorBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set just before each findViewById, a break leaves the failing id in it. If
    // follow_read_tv_again and follow_read_tv_error were both absent, only follow_read_tv_again
    // would be named.
    missingId: {
      id = R.id.follow_read_result_ic_close;
      ClickReadTabView followReadResultIcClose = rootView.findViewById(id);
      if (followReadResultIcClose == null) {
        break missingId;
      }

      id = R.id.follow_read_tv_accuracy;
      RecordScoreTextView followReadTvAccuracy = rootView.findViewById(id);
      if (followReadTvAccuracy == null) {
        break missingId;
      }

      id = R.id.follow_read_tv_again;
      TextView followReadTvAgain = rootView.findViewById(id);
      if (followReadTvAgain == null) {
        break missingId;
      }

      id = R.id.follow_read_tv_error;
      AppCompatTextView followReadTvError = rootView.findViewById(id);
      if (followReadTvError == null) {
        break missingId;
      }

      id = R.id.follow_read_tv_fluency;
      RecordScoreTextView followReadTvFluency = rootView.findViewById(id);
      if (followReadTvFluency == null) {
        break missingId;
      }

      id = R.id.follow_read_tv_integrity;
      RecordScoreTextView followReadTvIntegrity = rootView.findViewById(id);
      if (followReadTvIntegrity == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root and runs only after all six lookups have
      // succeeded.
      return new DyFollowReadEvaluationErrorBinding((ConstraintLayout) rootView,
          followReadResultIcClose, followReadTvAccuracy, followReadTvAgain, followReadTvError,
          followReadTvFluency, followReadTvIntegrity);
    }
    // getResourceName converts the remembered id into its resource name so the message points at
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

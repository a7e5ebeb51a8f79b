/*
 * Gives typed access to the views of the follow_read_evaluation_error layout under a
 * ConstraintLayout root. Both inflate overloads build the tree and pass it to bind, which looks up
 * each required child by id and builds the binding only when none is missing. Otherwise bind
 * throws NullPointerException naming the first absent id. Several ids here also appear in the
 * follow_read_evaluation_result layout, but each binding searches only the tree it is given, so
 * the two never share views.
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

public final class FollowReadEvaluationErrorBinding implements ViewBinding {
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
   * Private, so only bind creates instances, and only after every lookup returned a view.
   */
  private FollowReadEvaluationErrorBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * Returns the ConstraintLayout that bind cast from the view it was given.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowReadEvaluationErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout params are dropped until the caller adds
    // it with its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowReadEvaluationErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the root itself. When attachToParent is true the
    // root is added below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.follow_read_evaluation_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowReadEvaluationErrorBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first one missing is reported by its id.
    int id;
    // Each failed check leaves this block with id set to the id just tried. Only a full pass
    // reaches the return, so the lines after the block run only on failure.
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

      // Casting only after all lookups means a layout whose root is not a ConstraintLayout still
      // fails with a missing-view error first, if any view is absent.
      return new FollowReadEvaluationErrorBinding((ConstraintLayout) rootView,
          followReadResultIcClose, followReadTvAccuracy, followReadTvAgain, followReadTvError,
          followReadTvFluency, followReadTvIntegrity);
    }
    // Example: if follow_read_tv_fluency and follow_read_tv_integrity are both absent, the break
    // happens at fluency. Only that id's full resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the dy_follow_read_new_evaluation_result layout to typed, final fields. The
 * inflate overloads build the tree and pass its root to bind. bind looks up each required id in
 * order and reaches the private constructor only when every one is found. Instances cannot change
 * their fields after construction. Each field refers to the live view in the tree. A missing id
 * stops binding with a NullPointerException that names that id. A root that is not a
 * ConstraintLayout fails only at the final cast.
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
import com.jalrorix.commonlib.view.RecordScoreTextView;

import core.book.view.DyStarScoreView;

import diyi.book.R;

import jalrorix.booksdk.view.ClickReadTabView;

public final class DyFollowReadNewEvaluationResultBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is the view given to bind, cast rather than looked up by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgView;

  @NonNull
  public final View emptyView;

  @NonNull
  public final ImageView evaluationAgain;

  /**
   * Each of the three ImageView fields has a ConstraintLayout field with a matching name. Both of
   * each pair are found separately by id, and nothing here links one to the other.
   */
  @NonNull
  public final ConstraintLayout evaluationAgainLayout;

  @NonNull
  public final ImageView evaluationRecord;

  @NonNull
  public final ConstraintLayout evaluationRecordLayout;

  @NonNull
  public final ImageView evaluationScoreAll;

  @NonNull
  public final ConstraintLayout evaluationScoreAllLayout;

  @NonNull
  public final ClickReadTabView followReadResultIcClose;

  @NonNull
  public final MaxHeightRecyclerView followReadResultRecycler;

  @NonNull
  public final RecordScoreTextView followReadTvAccuracy;

  @NonNull
  public final RecordScoreTextView followReadTvFluency;

  @NonNull
  public final RecordScoreTextView followReadTvIntegrity;

  @NonNull
  public final DyStarScoreView longScore;

  @NonNull
  public final TextView nextEvaluation;

  @NonNull
  public final TextView preEvaluation;

  @NonNull
  public final View view1;

  /**
   * Called only from bind once all views are known to exist. It stores references and does no
   * checking.
   */
  private DyFollowReadNewEvaluationResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgView, @NonNull View emptyView, @NonNull ImageView evaluationAgain,
      @NonNull ConstraintLayout evaluationAgainLayout, @NonNull ImageView evaluationRecord,
      @NonNull ConstraintLayout evaluationRecordLayout, @NonNull ImageView evaluationScoreAll,
      @NonNull ConstraintLayout evaluationScoreAllLayout,
      @NonNull ClickReadTabView followReadResultIcClose,
      @NonNull MaxHeightRecyclerView followReadResultRecycler,
      @NonNull RecordScoreTextView followReadTvAccuracy,
      @NonNull RecordScoreTextView followReadTvFluency,
      @NonNull RecordScoreTextView followReadTvIntegrity, @NonNull DyStarScoreView longScore,
      @NonNull TextView nextEvaluation, @NonNull TextView preEvaluation, @NonNull View view1) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.emptyView = emptyView;
    this.evaluationAgain = evaluationAgain;
    this.evaluationAgainLayout = evaluationAgainLayout;
    this.evaluationRecord = evaluationRecord;
    this.evaluationRecordLayout = evaluationRecordLayout;
    this.evaluationScoreAll = evaluationScoreAll;
    this.evaluationScoreAllLayout = evaluationScoreAllLayout;
    this.followReadResultIcClose = followReadResultIcClose;
    this.followReadResultRecycler = followReadResultRecycler;
    this.followReadTvAccuracy = followReadTvAccuracy;
    this.followReadTvFluency = followReadTvFluency;
    this.followReadTvIntegrity = followReadTvIntegrity;
    this.longScore = longScore;
    this.nextEvaluation = nextEvaluation;
    this.preEvaluation = preEvaluation;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DyFollowReadNewEvaluationResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DyFollowReadNewEvaluationResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false lets the inflater make layout params for that parent's
    // type without attaching. The addView below then attaches once. A true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.dy_follow_read_new_evaluation_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach, so a missing id throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static DyFollowReadNewEvaluationResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the return and reaches the throw, with id left at the
    // lookup that failed. Example: if evaluationRecordLayout is absent, the six lookups before it
    // succeed, id stays at R.id.evaluationRecordLayout, and only that name is reported even if
    // later ids are also absent.
    missingId: {
      id = R.id.bgView;
      View bgView = rootView.findViewById(id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.emptyView;
      View emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.evaluationAgain;
      // findViewById checks the root and its descendants. The generic return is cast on
      // assignment, so a view of another class under this id throws ClassCastException instead of
      // the missing-view error.
      ImageView evaluationAgain = rootView.findViewById(id);
      if (evaluationAgain == null) {
        break missingId;
      }

      id = R.id.evaluationAgainLayout;
      ConstraintLayout evaluationAgainLayout = rootView.findViewById(id);
      if (evaluationAgainLayout == null) {
        break missingId;
      }

      id = R.id.evaluationRecord;
      ImageView evaluationRecord = rootView.findViewById(id);
      if (evaluationRecord == null) {
        break missingId;
      }

      id = R.id.evaluationRecordLayout;
      ConstraintLayout evaluationRecordLayout = rootView.findViewById(id);
      if (evaluationRecordLayout == null) {
        break missingId;
      }

      id = R.id.evaluationScoreAll;
      ImageView evaluationScoreAll = rootView.findViewById(id);
      if (evaluationScoreAll == null) {
        break missingId;
      }

      id = R.id.evaluationScoreAllLayout;
      ConstraintLayout evaluationScoreAllLayout = rootView.findViewById(id);
      if (evaluationScoreAllLayout == null) {
        break missingId;
      }

      id = R.id.follow_read_result_ic_close;
      ClickReadTabView followReadResultIcClose = rootView.findViewById(id);
      if (followReadResultIcClose == null) {
        break missingId;
      }

      id = R.id.follow_read_result_recycler;
      MaxHeightRecyclerView followReadResultRecycler = rootView.findViewById(id);
      if (followReadResultRecycler == null) {
        break missingId;
      }

      id = R.id.follow_read_tv_accuracy;
      RecordScoreTextView followReadTvAccuracy = rootView.findViewById(id);
      if (followReadTvAccuracy == null) {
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

      id = R.id.long_score;
      DyStarScoreView longScore = rootView.findViewById(id);
      if (longScore == null) {
        break missingId;
      }

      id = R.id.nextEvaluation;
      TextView nextEvaluation = rootView.findViewById(id);
      if (nextEvaluation == null) {
        break missingId;
      }

      id = R.id.preEvaluation;
      TextView preEvaluation = rootView.findViewById(id);
      if (preEvaluation == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      // Reached only after every lookup found a view. The root cast here throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new DyFollowReadNewEvaluationResultBinding((ConstraintLayout) rootView, bgView,
          emptyView, evaluationAgain, evaluationAgainLayout, evaluationRecord,
          evaluationRecordLayout, evaluationScoreAll, evaluationScoreAllLayout,
          followReadResultIcClose, followReadResultRecycler, followReadTvAccuracy,
          followReadTvFluency, followReadTvIntegrity, longScore, nextEvaluation, preEvaluation,
          view1);
    }
    // Turns the failed numeric id into its package:type/name resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the seven child views of the dy_click_new_component_follow_digital layout to typed,
 * non-null fields. inflate builds the layout without attaching it, optionally adds it to the given
 * parent, and passes the root to bind. bind looks up each view by ID in order. It either returns a
 * complete instance or throws, naming the first ID it could not find. The root is cast to
 * ConstraintLayout.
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

import core.book.view.DyFollowReadEvaluationBg;
import core.book.view.DyFollowReadEvaluationWidgets;
import core.book.view.DyFollowResultView;

import diyi.book.R;

import diyi.book.views.DyScoreGroup;

public final class DyClickNewComponentFollowDigitalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DyFollowReadEvaluationWidgets followReadEvaluation;

  @NonNull
  public final DyFollowReadEvaluationBg followReadEvaluationBg;

  @NonNull
  public final DyFollowResultView manyFollowReadEvaluationResult;

  @NonNull
  public final ImageView quitImg;

  @NonNull
  public final TextView quitTxt;

  @NonNull
  public final DyScoreGroup resultScoreGroup;

  /**
   * Typed as plain View, so any view class under top_space is accepted. The other fields' declared
   * types are checked by the cast when they are assigned.
   */
  @NonNull
  public final View topSpace;

  private DyClickNewComponentFollowDigitalBinding(@NonNull ConstraintLayout rootView,
      @NonNull DyFollowReadEvaluationWidgets followReadEvaluation,
      @NonNull DyFollowReadEvaluationBg followReadEvaluationBg,
      @NonNull DyFollowResultView manyFollowReadEvaluationResult, @NonNull ImageView quitImg,
      @NonNull TextView quitTxt, @NonNull DyScoreGroup resultScoreGroup, @NonNull View topSpace) {
    this.rootView = rootView;
    this.followReadEvaluation = followReadEvaluation;
    this.followReadEvaluationBg = followReadEvaluationBg;
    this.manyFollowReadEvaluationResult = manyFollowReadEvaluationResult;
    this.quitImg = quitImg;
    this.quitTxt = quitTxt;
    this.resultScoreGroup = resultScoreGroup;
    this.topSpace = topSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DyClickNewComponentFollowDigitalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so placing the returned root is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DyClickNewComponentFollowDigitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. Attaching is done separately, so
    // the layout's own root is what reaches bind.
    View root = inflater.inflate(R.layout.dy_click_new_component_follow_digital, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DyClickNewComponentFollowDigitalBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID for the error message.
    int id;
    missingId: {
      id = R.id.follow_read_evaluation;
      // A view found under this ID but of another class throws ClassCastException on assignment,
      // before the null check.
      DyFollowReadEvaluationWidgets followReadEvaluation = rootView.findViewById(id);
      if (followReadEvaluation == null) {
        break missingId;
      }

      id = R.id.follow_read_evaluation_bg;
      DyFollowReadEvaluationBg followReadEvaluationBg = rootView.findViewById(id);
      if (followReadEvaluationBg == null) {
        break missingId;
      }

      // Looks up many_follow_read_evaluation_result, not the follow_read_evaluation_result ID the
      // other follow binding uses. A layout must define this exact ID for the binding to succeed.
      id = R.id.many_follow_read_evaluation_result;
      DyFollowResultView manyFollowReadEvaluationResult = rootView.findViewById(id);
      if (manyFollowReadEvaluationResult == null) {
        break missingId;
      }

      id = R.id.quit_img;
      ImageView quitImg = rootView.findViewById(id);
      if (quitImg == null) {
        break missingId;
      }

      id = R.id.quit_txt;
      TextView quitTxt = rootView.findViewById(id);
      if (quitTxt == null) {
        break missingId;
      }

      id = R.id.result_score_group;
      DyScoreGroup resultScoreGroup = rootView.findViewById(id);
      if (resultScoreGroup == null) {
        break missingId;
      }

      id = R.id.top_space;
      View topSpace = rootView.findViewById(id);
      if (topSpace == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null; the cast requires the root to be a
      // ConstraintLayout.
      return new DyClickNewComponentFollowDigitalBinding((ConstraintLayout) rootView,
          followReadEvaluation, followReadEvaluationBg, manyFollowReadEvaluationResult, quitImg,
          quitTxt, resultScoreGroup, topSpace);
    }
    // The message carries the name of whichever ID was assigned last. For example, if quit_img is
    // found but quit_txt is not, the error names quit_txt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

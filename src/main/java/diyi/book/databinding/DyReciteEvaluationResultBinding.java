/*
 * Gives callers typed access to the views of the dy_recite_evaluation_result layout without their
 * own lookups. The inflate overloads inflate without attaching, attach by hand when asked and end
 * in bind. bind looks up every child by id in field order and throws for the first that is absent.
 * It casts the root to ConstraintLayout only after all lookups succeed, so a binding it returns
 * has no null field.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.brirafen.view.view.MaxHeightRecyclerView;
import com.jalrorix.commonlib.view.RecordScoreTextView;
import com.jalrorix.commonlib.view.StarScoreView;

import diyi.book.R;

import jalrorix.booksdk.view.ClickReadTabView;

/**
 * Binding for dy_recite_evaluation_result, which has fifteen required children under a
 * ConstraintLayout root. Its MaxHeightRecyclerView and StarScoreView come from
 * com.jalrorix.commonlib, not the types used by the follow-result binding.
 */
public final class DyReciteEvaluationResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAll;

  @NonNull
  public final ConstraintLayout clRecord;

  /**
   * A ConstraintLayout Group: visibility set on it is applied to every view it references. The
   * views it groups can therefore be shown or hidden together through this one field.
   */
  @NonNull
  public final Group descriptionGroup;

  @NonNull
  public final ClickReadTabView followReadResultIcClose;

  /**
   * The three RecordScoreTextView fields come from com.jalrorix.commonlib, the same library as
   * longScore's StarScoreView.
   */
  @NonNull
  public final RecordScoreTextView followReadTvAccuracy;

  @NonNull
  public final RecordScoreTextView followReadTvFluency;

  @NonNull
  public final RecordScoreTextView followReadTvIntegrity;

  @NonNull
  public final ImageView ivSeeAll;

  @NonNull
  public final TextView longRecord;

  @NonNull
  public final ImageView longRecordPlayIcon;

  /**
   * Typed as com.brirafen.view.view.MaxHeightRecyclerView, the class this file imports. It is the
   * same class the follow-result binding uses for followRecycleView.
   */
  @NonNull
  public final MaxHeightRecyclerView longRecycler;

  @NonNull
  public final StarScoreView longScore;

  @NonNull
  public final ImageView reciteRecordNature;

  @NonNull
  public final TextView tvSeeAll;

  @NonNull
  public final View vInterval;

  private DyReciteEvaluationResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAll, @NonNull ConstraintLayout clRecord,
      @NonNull Group descriptionGroup, @NonNull ClickReadTabView followReadResultIcClose,
      @NonNull RecordScoreTextView followReadTvAccuracy,
      @NonNull RecordScoreTextView followReadTvFluency,
      @NonNull RecordScoreTextView followReadTvIntegrity, @NonNull ImageView ivSeeAll,
      @NonNull TextView longRecord, @NonNull ImageView longRecordPlayIcon,
      @NonNull MaxHeightRecyclerView longRecycler, @NonNull StarScoreView longScore,
      @NonNull ImageView reciteRecordNature, @NonNull TextView tvSeeAll, @NonNull View vInterval) {
    this.rootView = rootView;
    this.clAll = clAll;
    this.clRecord = clRecord;
    this.descriptionGroup = descriptionGroup;
    this.followReadResultIcClose = followReadResultIcClose;
    this.followReadTvAccuracy = followReadTvAccuracy;
    this.followReadTvFluency = followReadTvFluency;
    this.followReadTvIntegrity = followReadTvIntegrity;
    this.ivSeeAll = ivSeeAll;
    this.longRecord = longRecord;
    this.longRecordPlayIcon = longRecordPlayIcon;
    this.longRecycler = longRecycler;
    this.longScore = longScore;
    this.reciteRecordNature = reciteRecordNature;
    this.tvSeeAll = tvSeeAll;
    this.vInterval = vInterval;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DyReciteEvaluationResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DyReciteEvaluationResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root rather than parent. parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.dy_recite_evaluation_result, parent, false);
    // Requires a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DyReciteEvaluationResultBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before calling findViewById, so a break leaves id naming the
    // missing view. For example, if clRecord and vInterval are both absent, only clRecord is
    // reported, because lookups stop at the first failure.
    missingId: {
      id = R.id.clAll;
      ConstraintLayout clAll = rootView.findViewById(id);
      if (clAll == null) {
        break missingId;
      }

      id = R.id.clRecord;
      ConstraintLayout clRecord = rootView.findViewById(id);
      if (clRecord == null) {
        break missingId;
      }

      id = R.id.description_group;
      Group descriptionGroup = rootView.findViewById(id);
      if (descriptionGroup == null) {
        break missingId;
      }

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

      id = R.id.ivSeeAll;
      ImageView ivSeeAll = rootView.findViewById(id);
      if (ivSeeAll == null) {
        break missingId;
      }

      id = R.id.long_record;
      TextView longRecord = rootView.findViewById(id);
      if (longRecord == null) {
        break missingId;
      }

      id = R.id.long_record_play_icon;
      ImageView longRecordPlayIcon = rootView.findViewById(id);
      if (longRecordPlayIcon == null) {
        break missingId;
      }

      // findViewById casts to the declared field type at the assignment. A view under
      // long_recycler that is not a com.brirafen MaxHeightRecyclerView therefore throws
      // ClassCastException before the null check.
      id = R.id.long_recycler;
      // This must be the commonlib MaxHeightRecyclerView. A layout using the com.brirafen class of the
      // same name fails with ClassCastException at this assignment.
      MaxHeightRecyclerView longRecycler = rootView.findViewById(id);
      if (longRecycler == null) {
        break missingId;
      }

      id = R.id.long_score;
      StarScoreView longScore = rootView.findViewById(id);
      if (longScore == null) {
        break missingId;
      }

      id = R.id.recite_record_nature;
      ImageView reciteRecordNature = rootView.findViewById(id);
      if (reciteRecordNature == null) {
        break missingId;
      }

      id = R.id.tvSeeAll;
      TextView tvSeeAll = rootView.findViewById(id);
      if (tvSeeAll == null) {
        break missingId;
      }

      id = R.id.vInterval;
      View vInterval = rootView.findViewById(id);
      if (vInterval == null) {
        break missingId;
      }

      // Unlike the follow-result and quick-enter bindings, no field here aliases the root. clAll
      // and clRecord are children found by id, and the root's ConstraintLayout cast is first
      // checked here.
      return new DyReciteEvaluationResultBinding((ConstraintLayout) rootView, clAll, clRecord,
          descriptionGroup, followReadResultIcClose, followReadTvAccuracy, followReadTvFluency,
          followReadTvIntegrity, ivSeeAll, longRecord, longRecordPlayIcon, longRecycler, longScore,
          reciteRecordNature, tvSeeAll, vInterval);
    }
    // getResourceName renders the id as package:type/name for the message. The exception type is
    // NullPointerException although nothing null is dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

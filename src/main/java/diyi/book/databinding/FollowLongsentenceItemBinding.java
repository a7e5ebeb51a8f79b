/*
 * Binds the follow_longsentence_item layout: bind searches a ConstraintLayout root for seventeen
 * child views by ID and stores them, together with the root, in public final fields. The root is
 * reachable through getRoot, backed by the private rootView_, and also through the public rootView
 * field; bind sets both from the same view. The inflate overloads build the layout unattached,
 * optionally add it to a parent, and hand it to bind, so bind is where every ID is resolved. The
 * first missing ID aborts binding with a NullPointerException naming it.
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

import jalrorix.booksdk.view.FollowLongEvaluationWidgets;

public final class FollowLongsentenceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final FollowLongEvaluationWidgets followNewEvaluation;

  @NonNull
  public final RecordScoreTextView followReadTvAccuracy;

  @NonNull
  public final RecordScoreTextView followReadTvFluency;

  @NonNull
  public final RecordScoreTextView followReadTvIntegrity;

  @NonNull
  public final View guide1;

  @NonNull
  public final TextView longAgain;

  @NonNull
  public final Group longGroup;

  @NonNull
  public final TextView longRecord;

  @NonNull
  public final ImageView longRecordPlayIcon;

  @NonNull
  public final ImageView longRecordVoice;

  @NonNull
  public final MaxHeightRecyclerView longRecycler;

  @NonNull
  public final StarScoreView longScore;

  /**
   * Not found by ID: bind fills it with the bound root itself, cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Group scoreExpandGroup;

  @NonNull
  public final MaxHeightRecyclerView scoreTitleRv;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final ImageView tvScore;

  /**
   * The first and fourteenth parameters receive the same object from bind. Every other parameter
   * is a view that bind has already checked for null.
   */
  private FollowLongsentenceItemBinding(@NonNull ConstraintLayout rootView_,
      @NonNull FollowLongEvaluationWidgets followNewEvaluation,
      @NonNull RecordScoreTextView followReadTvAccuracy,
      @NonNull RecordScoreTextView followReadTvFluency,
      @NonNull RecordScoreTextView followReadTvIntegrity, @NonNull View guide1,
      @NonNull TextView longAgain, @NonNull Group longGroup, @NonNull TextView longRecord,
      @NonNull ImageView longRecordPlayIcon, @NonNull ImageView longRecordVoice,
      @NonNull MaxHeightRecyclerView longRecycler, @NonNull StarScoreView longScore,
      @NonNull ConstraintLayout rootView, @NonNull Group scoreExpandGroup,
      @NonNull MaxHeightRecyclerView scoreTitleRv, @NonNull TextView title,
      @NonNull TextView tvIndex, @NonNull ImageView tvScore) {
    this.rootView_ = rootView_;
    this.followNewEvaluation = followNewEvaluation;
    this.followReadTvAccuracy = followReadTvAccuracy;
    this.followReadTvFluency = followReadTvFluency;
    this.followReadTvIntegrity = followReadTvIntegrity;
    this.guide1 = guide1;
    this.longAgain = longAgain;
    this.longGroup = longGroup;
    this.longRecord = longRecord;
    this.longRecordPlayIcon = longRecordPlayIcon;
    this.longRecordVoice = longRecordVoice;
    this.longRecycler = longRecycler;
    this.longScore = longScore;
    this.rootView = rootView;
    this.scoreExpandGroup = scoreExpandGroup;
    this.scoreTitleRv = scoreTitleRv;
    this.title = title;
    this.tvIndex = tvIndex;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    // Returns the view passed to bind, which is also what the public rootView field holds.
    return rootView_;
  }

  @NonNull
  public static FollowLongsentenceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowLongsentenceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the item's own root. bind needs that
    // root, and attaching is left to the step below.
    View root = inflater.inflate(R.layout.follow_longsentence_item, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true needs a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowLongsentenceItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    // The seventeen lookups run in a fixed order and stop at the first null, so if several views
    // are missing, only the earliest in this order is reported.
    missingId: {
      id = R.id.follow_new_evaluation;
      FollowLongEvaluationWidgets followNewEvaluation = rootView.findViewById(id);
      if (followNewEvaluation == null) {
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

      id = R.id.guide1;
      View guide1 = rootView.findViewById(id);
      if (guide1 == null) {
        break missingId;
      }

      id = R.id.long_again;
      TextView longAgain = rootView.findViewById(id);
      if (longAgain == null) {
        break missingId;
      }

      id = R.id.long_group;
      Group longGroup = rootView.findViewById(id);
      if (longGroup == null) {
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

      id = R.id.long_record_voice;
      ImageView longRecordVoice = rootView.findViewById(id);
      if (longRecordVoice == null) {
        break missingId;
      }

      id = R.id.long_recycler;
      MaxHeightRecyclerView longRecycler = rootView.findViewById(id);
      if (longRecycler == null) {
        break missingId;
      }

      id = R.id.long_score;
      StarScoreView longScore = rootView.findViewById(id);
      if (longScore == null) {
        break missingId;
      }

      // Cast after the first twelve lookups. A root of another type throws ClassCastException here
      // once those twelve views are found, before score_expand_group and the rest are checked.
      // Inside bind, the name rootView refers to the plain View parameter, not to the field.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.score_expand_group;
      Group scoreExpandGroup = rootView.findViewById(id);
      if (scoreExpandGroup == null) {
        break missingId;
      }

      id = R.id.score_title_rv;
      MaxHeightRecyclerView scoreTitleRv = rootView.findViewById(id);
      if (scoreTitleRv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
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

      // The explicit cast and rootLayout are the same reference, so rootView_ and the public
      // rootView field end up identical.
      return new FollowLongsentenceItemBinding((ConstraintLayout) rootView, followNewEvaluation,
          followReadTvAccuracy, followReadTvFluency, followReadTvIntegrity, guide1, longAgain,
          longGroup, longRecord, longRecordPlayIcon, longRecordVoice, longRecycler, longScore,
          rootLayout, scoreExpandGroup, scoreTitleRv, title, tvIndex, tvScore);
    }
    // id holds the ID of the failed lookup. For example, if only tvIndex is absent, fifteen
    // lookups pass, the sixteenth returns null, and tvIndex's full resource name fills the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed, final references to the views of the dy_follow_read_evaluation_result layout, so
 * callers can reach them without doing their own lookups. Every instance is built through bind.
 * The inflate overloads build the tree from that layout and pass its root to bind. bind finds each
 * required id under that root and calls the private constructor only when all of them are present.
 * The fields point at the same objects as the inflated tree, so changes made through a field show
 * in that tree.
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

import core.book.view.DyStarScoreView;

import diyi.book.R;

import jalrorix.booksdk.view.ClickReadTabView;

public final class DyFollowReadEvaluationResultBinding implements ViewBinding {
  /**
   * The inflated layout root, exposed only through getRoot. bind gets it by casting the view it
   * was given rather than by an id lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgView;

  /**
   * A ConstraintLayout Group draws nothing itself. It applies its visibility to the views it
   * references, so setting it hides or shows that set of views together.
   */
  @NonNull
  public final Group descriptionGroup;

  @NonNull
  public final View emptyView;

  @NonNull
  public final ClickReadTabView followReadResultIcClose;

  @NonNull
  public final MaxHeightRecyclerView followReadResultRecycler;

  @NonNull
  public final RecordScoreTextView followReadTvAccuracy;

  @NonNull
  public final TextView followReadTvAgain;

  @NonNull
  public final RecordScoreTextView followReadTvFluency;

  @NonNull
  public final RecordScoreTextView followReadTvIntegrity;

  @NonNull
  public final TextView longRecord;

  @NonNull
  public final ImageView longRecordPlayIcon;

  @NonNull
  public final ImageView longRecordVoice;

  @NonNull
  public final DyStarScoreView longScore;

  @NonNull
  public final Group recordGroup;

  @NonNull
  public final View view1;

  /**
   * Private, so bind is the only caller, and bind has already proved that every argument exists.
   * The constructor only stores the references.
   */
  private DyFollowReadEvaluationResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgView, @NonNull Group descriptionGroup, @NonNull View emptyView,
      @NonNull ClickReadTabView followReadResultIcClose,
      @NonNull MaxHeightRecyclerView followReadResultRecycler,
      @NonNull RecordScoreTextView followReadTvAccuracy, @NonNull TextView followReadTvAgain,
      @NonNull RecordScoreTextView followReadTvFluency,
      @NonNull RecordScoreTextView followReadTvIntegrity, @NonNull TextView longRecord,
      @NonNull ImageView longRecordPlayIcon, @NonNull ImageView longRecordVoice,
      @NonNull DyStarScoreView longScore, @NonNull Group recordGroup, @NonNull View view1) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.descriptionGroup = descriptionGroup;
    this.emptyView = emptyView;
    this.followReadResultIcClose = followReadResultIcClose;
    this.followReadResultRecycler = followReadResultRecycler;
    this.followReadTvAccuracy = followReadTvAccuracy;
    this.followReadTvAgain = followReadTvAgain;
    this.followReadTvFluency = followReadTvFluency;
    this.followReadTvIntegrity = followReadTvIntegrity;
    this.longRecord = longRecord;
    this.longRecordPlayIcon = longRecordPlayIcon;
    this.longRecordVoice = longRecordVoice;
    this.longScore = longScore;
    this.recordGroup = recordGroup;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DyFollowReadEvaluationResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DyFollowReadEvaluationResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from the parent's type without adding it. The attach below then happens exactly once. When
    // attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.dy_follow_read_evaluation_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. If a required id is missing, the exception is thrown after the
    // root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static DyFollowReadEvaluationResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break from this labeled block skips the return and falls through to the throw below, with
    // id still holding the id that failed. Example: if bgView is found but description_group is
    // not, id is left at R.id.description_group and that name is reported. Lookups stop at the
    // first miss, so only one missing name is ever reported.
    missingId: {
      id = R.id.bgView;
      // findViewById searches the root and its descendants. The generic assignment inserts a cast,
      // so a view of the wrong class under this id throws ClassCastException instead of the
      // missing-view error.
      View bgView = rootView.findViewById(id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.description_group;
      Group descriptionGroup = rootView.findViewById(id);
      if (descriptionGroup == null) {
        break missingId;
      }

      id = R.id.emptyView;
      View emptyView = rootView.findViewById(id);
      if (emptyView == null) {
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

      id = R.id.follow_read_tv_again;
      TextView followReadTvAgain = rootView.findViewById(id);
      if (followReadTvAgain == null) {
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

      id = R.id.long_score;
      DyStarScoreView longScore = rootView.findViewById(id);
      if (longScore == null) {
        break missingId;
      }

      id = R.id.record_group;
      Group recordGroup = rootView.findViewById(id);
      if (recordGroup == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The root cast throws ClassCastException here if
      // the root is not a ConstraintLayout, after all child lookups have run.
      return new DyFollowReadEvaluationResultBinding((ConstraintLayout) rootView, bgView,
          descriptionGroup, emptyView, followReadResultIcClose, followReadResultRecycler,
          followReadTvAccuracy, followReadTvAgain, followReadTvFluency, followReadTvIntegrity,
          longRecord, longRecordPlayIcon, longRecordVoice, longScore, recordGroup, view1);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

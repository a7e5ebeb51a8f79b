/*
 * Gives typed access to the views of the follow_read_evaluation_result layout under a
 * ConstraintLayout root. Both inflate overloads create the tree and pass it to bind. bind looks up
 * each required child by id in a fixed order and constructs the binding only when every one is
 * present. On the first absent id it throws NullPointerException with that id's resource name.
 * Instances keep only the found references, and callers read them through the public final fields.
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

public final class FollowReadEvaluationResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any widget carrying this id passes the lookup.
   */
  @NonNull
  public final View bgView;

  /**
   * A ConstraintLayout Group is a helper that applies visibility changes to the views it
   * references. bind only requires that it exists.
   */
  @NonNull
  public final Group descriptionGroup;

  /**
   * Also a plain View; its widget type is not checked.
   */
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
  public final StarScoreView longScore;

  @NonNull
  public final Group recordGroup;

  @NonNull
  public final View view1;

  /**
   * Private, so every instance comes from bind after all of its lookups have succeeded.
   */
  private FollowReadEvaluationResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgView, @NonNull Group descriptionGroup, @NonNull View emptyView,
      @NonNull ClickReadTabView followReadResultIcClose,
      @NonNull MaxHeightRecyclerView followReadResultRecycler,
      @NonNull RecordScoreTextView followReadTvAccuracy, @NonNull TextView followReadTvAgain,
      @NonNull RecordScoreTextView followReadTvFluency,
      @NonNull RecordScoreTextView followReadTvIntegrity, @NonNull TextView longRecord,
      @NonNull ImageView longRecordPlayIcon, @NonNull ImageView longRecordVoice,
      @NonNull StarScoreView longScore, @NonNull Group recordGroup, @NonNull View view1) {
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

  /**
   * Returns the root bind cast to ConstraintLayout, narrowing the ViewBinding return type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowReadEvaluationResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are dropped until the caller adds
    // it with params of its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowReadEvaluationResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the root that bind needs. Attaching happens
    // below, and parent must then be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.follow_read_evaluation_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowReadEvaluationResultBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first one missing is reported by its id.
    int id;
    // Each failed check breaks out with id still naming the view just sought. Only a complete pass
    // returns from inside, so the code after the block is the failure path.
    missingId: {
      id = R.id.bgView;
      View bgView = rootView.findViewById(id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.description_group;
      // Found by id like any child view; findViewById searches the passed view and its
      // descendants.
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
      // Found by its id alone; findViewById gives back whatever view holds it.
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
      StarScoreView longScore = rootView.findViewById(id);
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

      // The cast comes last, so an absent view is reported before a root of the wrong type could
      // raise ClassCastException.
      return new FollowReadEvaluationResultBinding((ConstraintLayout) rootView, bgView,
          descriptionGroup, emptyView, followReadResultIcClose, followReadResultRecycler,
          followReadTvAccuracy, followReadTvAgain, followReadTvFluency, followReadTvIntegrity,
          longRecord, longRecordPlayIcon, longRecordVoice, longScore, recordGroup, view1);
    }
    // Example: if long_record_voice is absent, the lookups before it succeed and the block is left
    // there. The message names long_record_voice, and long_score, record_group and view1 are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

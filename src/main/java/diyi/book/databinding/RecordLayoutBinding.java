/*
 * Keeps typed references to the recording panel views of record_layout. Unlike a detached layout,
 * inflate adds the layout's views straight into the given parent and then binds the parent itself,
 * so the binding's root is that parent rather than a view from the layout. bind searches below the
 * root for fourteen required ids and throws on the first one missing. The root is kept as any View
 * and never cast, so any container works as long as it holds all the ids.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.carlos.voiceline.mylibrary.VoiceLineView;
import com.jalrorix.commonlib.view.NewRecordView;
import com.jalrorix.commonlib.view.RecordScoreTextView;
import com.jalrorix.commonlib.view.StarScoreView;

import diyi.book.R;

public final class RecordLayoutBinding implements ViewBinding {
  /**
   * Plain View rather than a layout class, since it is the parent passed to inflate or whatever
   * view was given to bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView imgRecordPlay;

  @NonNull
  public final AppCompatImageView recordIcon;

  @NonNull
  public final AppCompatImageView recordIconCover;

  /**
   * Typed as the nested RecordProgress class of NewRecordView; the view found under
   * record_progress must be that type or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final NewRecordView.RecordProgress recordProgress;

  @NonNull
  public final View recordScoreLineLeft;

  @NonNull
  public final View recordScoreLineRight;

  @NonNull
  public final VoiceLineView recordVoiceLine;

  @NonNull
  public final RecordScoreTextView tvRecordAccuracy;

  @NonNull
  public final RecordScoreTextView tvRecordFluency;

  @NonNull
  public final RecordScoreTextView tvRecordIntegrity;

  @NonNull
  public final TextView tvRecordMind;

  @NonNull
  public final StarScoreView tvRecordScore;

  /**
   * A ConstraintLayout Group, which applies visibility to the views it references rather than
   * holding children itself.
   */
  @NonNull
  public final Group tvRecordScoreGroup;

  @NonNull
  public final TextView tvRecordScoreType;

  /**
   * Private; instances come only from bind after every lookup has succeeded.
   */
  private RecordLayoutBinding(@NonNull View rootView, @NonNull AppCompatImageView imgRecordPlay,
      @NonNull AppCompatImageView recordIcon, @NonNull AppCompatImageView recordIconCover,
      @NonNull NewRecordView.RecordProgress recordProgress, @NonNull View recordScoreLineLeft,
      @NonNull View recordScoreLineRight, @NonNull VoiceLineView recordVoiceLine,
      @NonNull RecordScoreTextView tvRecordAccuracy, @NonNull RecordScoreTextView tvRecordFluency,
      @NonNull RecordScoreTextView tvRecordIntegrity, @NonNull TextView tvRecordMind,
      @NonNull StarScoreView tvRecordScore, @NonNull Group tvRecordScoreGroup,
      @NonNull TextView tvRecordScoreType) {
    this.rootView = rootView;
    this.imgRecordPlay = imgRecordPlay;
    this.recordIcon = recordIcon;
    this.recordIconCover = recordIconCover;
    this.recordProgress = recordProgress;
    this.recordScoreLineLeft = recordScoreLineLeft;
    this.recordScoreLineRight = recordScoreLineRight;
    this.recordVoiceLine = recordVoiceLine;
    this.tvRecordAccuracy = tvRecordAccuracy;
    this.tvRecordFluency = tvRecordFluency;
    this.tvRecordIntegrity = tvRecordIntegrity;
    this.tvRecordMind = tvRecordMind;
    this.tvRecordScore = tvRecordScore;
    this.tvRecordScoreGroup = tvRecordScoreGroup;
    this.tvRecordScoreType = tvRecordScoreType;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the parent from inflate, not a view of record_layout, so removing this root removes
    // the caller's container.
    return rootView;
  }

  @NonNull
  public static RecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not checked at run time, so this explicit check fails early with
    // the message "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this inflate overload attaches the new views to parent immediately,
    // so this class offers no detached variant.
    inflater.inflate(R.layout.record_layout, parent);
    // Binding parent works because the views were just added under it; if parent already held
    // another view with one of these ids, the first match in the search is the one bound.
    return bind(parent);
  }

  @NonNull
  public static RecordLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    // id is reassigned before every lookup, so the block exits carrying the id of the first of the
    // fourteen views, in the order below, that is absent.
    missingId: {
      id = R.id.img_record_play;
      AppCompatImageView imgRecordPlay = rootView.findViewById(id);
      if (imgRecordPlay == null) {
        break missingId;
      }

      id = R.id.record_icon;
      AppCompatImageView recordIcon = rootView.findViewById(id);
      if (recordIcon == null) {
        break missingId;
      }

      id = R.id.record_icon_cover;
      AppCompatImageView recordIconCover = rootView.findViewById(id);
      if (recordIconCover == null) {
        break missingId;
      }

      id = R.id.record_progress;
      NewRecordView.RecordProgress recordProgress = rootView.findViewById(id);
      if (recordProgress == null) {
        break missingId;
      }

      id = R.id.record_score_line_left;
      View recordScoreLineLeft = rootView.findViewById(id);
      if (recordScoreLineLeft == null) {
        break missingId;
      }

      id = R.id.record_score_line_right;
      View recordScoreLineRight = rootView.findViewById(id);
      if (recordScoreLineRight == null) {
        break missingId;
      }

      id = R.id.record_voice_line;
      VoiceLineView recordVoiceLine = rootView.findViewById(id);
      if (recordVoiceLine == null) {
        break missingId;
      }

      id = R.id.tv_record_accuracy;
      RecordScoreTextView tvRecordAccuracy = rootView.findViewById(id);
      if (tvRecordAccuracy == null) {
        break missingId;
      }

      id = R.id.tv_record_fluency;
      RecordScoreTextView tvRecordFluency = rootView.findViewById(id);
      if (tvRecordFluency == null) {
        break missingId;
      }

      id = R.id.tv_record_integrity;
      RecordScoreTextView tvRecordIntegrity = rootView.findViewById(id);
      if (tvRecordIntegrity == null) {
        break missingId;
      }

      id = R.id.tv_record_mind;
      TextView tvRecordMind = rootView.findViewById(id);
      if (tvRecordMind == null) {
        break missingId;
      }

      id = R.id.tv_record_score;
      StarScoreView tvRecordScore = rootView.findViewById(id);
      if (tvRecordScore == null) {
        break missingId;
      }

      id = R.id.tv_record_score_group;
      Group tvRecordScoreGroup = rootView.findViewById(id);
      if (tvRecordScoreGroup == null) {
        break missingId;
      }

      id = R.id.tv_record_score_type;
      TextView tvRecordScoreType = rootView.findViewById(id);
      if (tvRecordScoreType == null) {
        break missingId;
      }

      // No cast is needed because the root is kept as a plain View.
      return new RecordLayoutBinding(rootView, imgRecordPlay, recordIcon, recordIconCover,
          recordProgress, recordScoreLineLeft, recordScoreLineRight, recordVoiceLine,
          tvRecordAccuracy, tvRecordFluency, tvRecordIntegrity, tvRecordMind, tvRecordScore,
          tvRecordScoreGroup, tvRecordScoreType);
    }
    // Converts the id to its resource name, so a missing record_voice_line produces a message
    // ending in id/record_voice_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

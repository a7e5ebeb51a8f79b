/*
 * Binds the video_question_evaluation_question_view_layout layout to eight typed view fields,
 * including an EvaluationResultDialogView and a VoiceRecordView. inflate creates the tree,
 * optionally adds it to a parent, and passes it to bind. bind checks each id in a fixed order and
 * stops at the first absent one with a NullPointerException naming it; otherwise it returns an
 * instance. The fields are final and set once, so a binding cannot be pointed at another tree.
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

import com.airbnb.lottie.LottieAnimationView;

import diyi.book.R;
import diyi.book.videoQuestion.view.EvaluationResultDialogView;
import diyi.book.videoQuestion.view.VoiceRecordView;

/**
 * Implementing ViewBinding lets code that handles any binding ask for the root through getRoot.
 */
public final class VideoQuestionEvaluationQuestionViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bottomBackground;

  @NonNull
  public final TextView bottomTips;

  @NonNull
  public final LottieAnimationView guideLottie;

  @NonNull
  public final LottieAnimationView leftWaveLottie;

  /**
   * The view with this id must be an EvaluationResultDialogView. findViewById's result is cast at
   * bind's assignment, so a view of another class throws ClassCastException.
   */
  @NonNull
  public final EvaluationResultDialogView resultView;

  @NonNull
  public final LottieAnimationView rightWaveLottie;

  @NonNull
  public final VoiceRecordView voiceRecordView;

  @NonNull
  public final ConstraintLayout voiceRecordViewParent;

  /**
   * The constructor is private; bind is its sole caller and passes only non-null views.
   */
  private VideoQuestionEvaluationQuestionViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bottomBackground, @NonNull TextView bottomTips,
      @NonNull LottieAnimationView guideLottie, @NonNull LottieAnimationView leftWaveLottie,
      @NonNull EvaluationResultDialogView resultView,
      @NonNull LottieAnimationView rightWaveLottie, @NonNull VoiceRecordView voiceRecordView,
      @NonNull ConstraintLayout voiceRecordViewParent) {
    this.rootView = rootView;
    this.bottomBackground = bottomBackground;
    this.bottomTips = bottomTips;
    this.guideLottie = guideLottie;
    this.leftWaveLottie = leftWaveLottie;
    this.resultView = resultView;
    this.rightWaveLottie = rightWaveLottie;
    this.voiceRecordView = voiceRecordView;
    this.voiceRecordViewParent = voiceRecordViewParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoQuestionEvaluationQuestionViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This convenience form uses no parent and does no attaching, so the caller must add getRoot
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoQuestionEvaluationQuestionViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the layout root, which bind casts; the
    // parent, if any, only supplies LayoutParams for it.
    View root = inflater.inflate(R.layout.video_question_evaluation_question_view_layout, parent, false);
    // A non-null parent is required when the flag is true. The root is attached before bind, so a
    // failed bind leaves it in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoQuestionEvaluationQuestionViewLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Example: if only voiceRecordView is absent, the first six lookups succeed, id ends as
    // R.id.voiceRecordView, and voiceRecordViewParent is never searched.
    missingId: {
      id = R.id.bottomBackground;
      ImageView bottomBackground = rootView.findViewById(id);
      if (bottomBackground == null) {
        break missingId;
      }

      id = R.id.bottomTips;
      TextView bottomTips = rootView.findViewById(id);
      if (bottomTips == null) {
        break missingId;
      }

      id = R.id.guideLottie;
      LottieAnimationView guideLottie = rootView.findViewById(id);
      if (guideLottie == null) {
        break missingId;
      }

      id = R.id.leftWaveLottie;
      LottieAnimationView leftWaveLottie = rootView.findViewById(id);
      if (leftWaveLottie == null) {
        break missingId;
      }

      id = R.id.resultView;
      EvaluationResultDialogView resultView = rootView.findViewById(id);
      if (resultView == null) {
        break missingId;
      }

      id = R.id.rightWaveLottie;
      LottieAnimationView rightWaveLottie = rootView.findViewById(id);
      if (rightWaveLottie == null) {
        break missingId;
      }

      id = R.id.voiceRecordView;
      VoiceRecordView voiceRecordView = rootView.findViewById(id);
      if (voiceRecordView == null) {
        break missingId;
      }

      id = R.id.voiceRecordViewParent;
      ConstraintLayout voiceRecordViewParent = rootView.findViewById(id);
      if (voiceRecordViewParent == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout or this cast throws ClassCastException.
      return new VideoQuestionEvaluationQuestionViewLayoutBinding((ConstraintLayout) rootView,
          bottomBackground, bottomTips, guideLottie, leftWaveLottie, resultView, rightWaveLottie,
          voiceRecordView, voiceRecordViewParent);
    }
    // getResourceName gives the package:id/name string for the id that caused the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

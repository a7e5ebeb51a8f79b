/*
 * Gives typed, final access to the views of one practice item: an icon, a WsShapeTextView, count,
 * progress and title texts, a progress bar and a Space. inflate creates the view tree from
 * item_real_question_practice and passes its root to bind. bind looks up all seven children by id,
 * stops at the first missing one, and otherwise calls the private constructor. Each instance keeps
 * the root it was built from, and getRoot returns it for the caller to place or reuse.
 */
package com.syvora.online53.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.online53.R;
import com.syvora.shape.WsShapeTextView;

public final class ItemRealQuestionPracticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView acivIcPractice;

  @NonNull
  public final WsShapeTextView actvPracticeBtn;

  @NonNull
  public final AppCompatTextView actvPracticeCount;

  @NonNull
  public final AppCompatTextView actvPracticeProgress;

  @NonNull
  public final AppCompatTextView actvTitle;

  @NonNull
  public final ContentLoadingProgressBar pbProgress;

  @NonNull
  public final Space sBottom;

  /**
   * Only bind calls this, and only after every argument has passed its null check, so the NonNull
   * fields hold in every instance.
   */
  private ItemRealQuestionPracticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView acivIcPractice, @NonNull WsShapeTextView actvPracticeBtn,
      @NonNull AppCompatTextView actvPracticeCount, @NonNull AppCompatTextView actvPracticeProgress,
      @NonNull AppCompatTextView actvTitle, @NonNull ContentLoadingProgressBar pbProgress,
      @NonNull Space sBottom) {
    this.rootView = rootView;
    this.acivIcPractice = acivIcPractice;
    this.actvPracticeBtn = actvPracticeBtn;
    this.actvPracticeCount = actvPracticeCount;
    this.actvPracticeProgress = actvPracticeProgress;
    this.actvTitle = actvTitle;
    this.pbProgress = pbProgress;
    this.sBottom = sBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRealQuestionPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching. The returned root is
    // detached and the caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRealQuestionPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout parameters. It receives the root below through addView when
    // attachToParent is set, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_real_question_practice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRealQuestionPracticeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The seven checks follow field-name order, not layout order. With both pb_progress and
    // s_bottom removed from the layout, the block is left at the pb_progress check, so that id is
    // the one reported and s_bottom is never tried.
    missingId: {
      id = R.id.aciv_ic_practice;
      AppCompatImageView acivIcPractice = ViewBindings.findChildViewById(rootView, id);
      if (acivIcPractice == null) {
        break missingId;
      }

      id = R.id.actv_practice_btn;
      WsShapeTextView actvPracticeBtn = ViewBindings.findChildViewById(rootView, id);
      if (actvPracticeBtn == null) {
        break missingId;
      }

      id = R.id.actv_practice_count;
      AppCompatTextView actvPracticeCount = ViewBindings.findChildViewById(rootView, id);
      if (actvPracticeCount == null) {
        break missingId;
      }

      id = R.id.actv_practice_progress;
      AppCompatTextView actvPracticeProgress = ViewBindings.findChildViewById(rootView, id);
      if (actvPracticeProgress == null) {
        break missingId;
      }

      id = R.id.actv_title;
      AppCompatTextView actvTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvTitle == null) {
        break missingId;
      }

      id = R.id.pb_progress;
      ContentLoadingProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.s_bottom;
      Space sBottom = ViewBindings.findChildViewById(rootView, id);
      if (sBottom == null) {
        break missingId;
      }

      return new ItemRealQuestionPracticeBinding((ConstraintLayout) rootView, acivIcPractice,
          actvPracticeBtn, actvPracticeCount, actvPracticeProgress, actvTitle, pbProgress, sBottom);
    }
    // This is reached only through a break, so id is the lookup that failed. getResourceName turns
    // it into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

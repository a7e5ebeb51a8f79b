/*
 * Binds the study camp task layout's views to typed fields, either by inflating that layout or by
 * searching a given root for each required id. inflate always ends in bind, which looks up
 * eighteen children in a fixed order and stops at the first missing one with an exception naming
 * its id. One field, taskParentView, is not looked up: it is the root itself, cast to
 * ConstraintLayout. So taskParentView and getRoot return the same view. After construction, every
 * field is final and never reassigned.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.brirafen.view.view.MaxHeightRecyclerView;

import diyi.book.R;

/**
 * Exposes each child as a public final field so callers skip findViewById.
 */
public final class ActivityStudyCampTaskLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline is found and checked like any other child, so the layout must define it under this
   * id.
   */
  @NonNull
  public final Guideline TopLine;

  @NonNull
  public final ConstraintLayout allTask;

  @NonNull
  public final TextView campTitle;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ConstraintLayout emptyView;

  @NonNull
  public final ImageView emptyViewIcon;

  @NonNull
  public final TextView emptyViewTxt;

  @NonNull
  public final View firstBg;

  @NonNull
  public final View lastBg;

  @NonNull
  public final TextView nextBtn;

  @NonNull
  public final ImageView nextBtnBg;

  @NonNull
  public final TextView prevBtn;

  @NonNull
  public final ImageView prevBtnBg;

  @NonNull
  public final View shadowBg;

  @NonNull
  public final TextView subTitle;

  /**
   * Assigned from the root in bind rather than by lookup, so it can never trigger the missing-id
   * path.
   */
  @NonNull
  public final ConstraintLayout taskParentView;

  @NonNull
  public final MaxHeightRecyclerView taskRecycleView;

  @NonNull
  public final ConstraintLayout taskRootView;

  @NonNull
  public final ImageView topImage;

  /**
   * Private so that instances only come from bind, which has already rejected null views.
   */
  private ActivityStudyCampTaskLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline TopLine, @NonNull ConstraintLayout allTask, @NonNull TextView campTitle,
      @NonNull ImageView closeIcon, @NonNull ConstraintLayout emptyView,
      @NonNull ImageView emptyViewIcon, @NonNull TextView emptyViewTxt, @NonNull View firstBg,
      @NonNull View lastBg, @NonNull TextView nextBtn, @NonNull ImageView nextBtnBg,
      @NonNull TextView prevBtn, @NonNull ImageView prevBtnBg, @NonNull View shadowBg,
      @NonNull TextView subTitle, @NonNull ConstraintLayout taskParentView,
      @NonNull MaxHeightRecyclerView taskRecycleView, @NonNull ConstraintLayout taskRootView,
      @NonNull ImageView topImage) {
    this.rootView = rootView;
    this.TopLine = TopLine;
    this.allTask = allTask;
    this.campTitle = campTitle;
    this.closeIcon = closeIcon;
    this.emptyView = emptyView;
    this.emptyViewIcon = emptyViewIcon;
    this.emptyViewTxt = emptyViewTxt;
    this.firstBg = firstBg;
    this.lastBg = lastBg;
    this.nextBtn = nextBtn;
    this.nextBtnBg = nextBtnBg;
    this.prevBtn = prevBtn;
    this.prevBtnBg = prevBtnBg;
    this.shadowBg = shadowBg;
    this.subTitle = subTitle;
    this.taskParentView = taskParentView;
    this.taskRecycleView = taskRecycleView;
    this.taskRootView = taskRootView;
    this.topImage = topImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudyCampTaskLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: no container layout params, no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudyCampTaskLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The root is added by hand below instead, and
    // parent must be non-null when the flag is true.
    View root = inflater.inflate(R.layout.activity_study_camp_task_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudyCampTaskLayoutBinding bind(@NonNull View rootView) {
    // Outlives the labelled block so the failing id is still known after a break.
    int id;
    // Any null lookup breaks out here, skipping construction and falling through to the exception
    // below.
    missingId: {
      id = R.id.TopLine;
      Guideline TopLine = rootView.findViewById(id);
      if (TopLine == null) {
        break missingId;
      }

      id = R.id.allTask;
      ConstraintLayout allTask = rootView.findViewById(id);
      if (allTask == null) {
        break missingId;
      }

      id = R.id.campTitle;
      TextView campTitle = rootView.findViewById(id);
      if (campTitle == null) {
        break missingId;
      }

      id = R.id.closeIcon;
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.emptyView;
      ConstraintLayout emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.emptyViewIcon;
      ImageView emptyViewIcon = rootView.findViewById(id);
      if (emptyViewIcon == null) {
        break missingId;
      }

      id = R.id.emptyViewTxt;
      TextView emptyViewTxt = rootView.findViewById(id);
      if (emptyViewTxt == null) {
        break missingId;
      }

      id = R.id.firstBg;
      View firstBg = rootView.findViewById(id);
      if (firstBg == null) {
        break missingId;
      }

      id = R.id.lastBg;
      View lastBg = rootView.findViewById(id);
      if (lastBg == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      TextView nextBtn = rootView.findViewById(id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.nextBtnBg;
      ImageView nextBtnBg = rootView.findViewById(id);
      if (nextBtnBg == null) {
        break missingId;
      }

      id = R.id.prevBtn;
      TextView prevBtn = rootView.findViewById(id);
      if (prevBtn == null) {
        break missingId;
      }

      id = R.id.prevBtnBg;
      ImageView prevBtnBg = rootView.findViewById(id);
      if (prevBtnBg == null) {
        break missingId;
      }

      id = R.id.shadowBg;
      View shadowBg = rootView.findViewById(id);
      if (shadowBg == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      // The root is this view, so no lookup or null check is needed. A non-ConstraintLayout root
      // throws ClassCastException here, before the remaining lookups run.
      ConstraintLayout taskParentView = (ConstraintLayout) rootView;

      id = R.id.taskRecycleView;
      MaxHeightRecyclerView taskRecycleView = rootView.findViewById(id);
      if (taskRecycleView == null) {
        break missingId;
      }

      id = R.id.taskRootView;
      ConstraintLayout taskRootView = rootView.findViewById(id);
      if (taskRootView == null) {
        break missingId;
      }

      id = R.id.topImage;
      ImageView topImage = rootView.findViewById(id);
      if (topImage == null) {
        break missingId;
      }

      // The root is cast again here for the rootView field; it is the same object as
      // taskParentView.
      return new ActivityStudyCampTaskLayoutBinding((ConstraintLayout) rootView, TopLine, allTask,
          campTitle, closeIcon, emptyView, emptyViewIcon, emptyViewTxt, firstBg, lastBg, nextBtn,
          nextBtnBg, prevBtn, prevBtnBg, shadowBg, subTitle, taskParentView, taskRecycleView,
          taskRootView, topImage);
    }
    // Only reached after a break. The message carries the resource name of the first id that was
    // not found, for example the one for topImage if only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

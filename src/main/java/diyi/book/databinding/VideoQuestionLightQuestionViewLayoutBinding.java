/*
 * Ties the views of the video_question_light_question_view_layout layout to typed public fields so
 * callers skip repeated findViewById calls. inflate builds the view tree and hands its root to
 * bind. bind looks up six child views by ID, stops at the first one it cannot find and throws.
 * Otherwise it passes them with the root to the private constructor, and the object only holds
 * those references.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import diyi.book.R;

public final class VideoQuestionLightQuestionViewLayoutBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which satisfies the ViewBinding contract with the
   * ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bottomBackground;

  @NonNull
  public final ConstraintLayout bottomLight;

  @NonNull
  public final FrameLayout icebergLaunch;

  @NonNull
  public final RecyclerView lightRecycleView;

  @NonNull
  public final RecyclerView lightResultRecycleView;

  @NonNull
  public final ConstraintLayout topLight;

  private VideoQuestionLightQuestionViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bottomBackground, @NonNull ConstraintLayout bottomLight,
      @NonNull FrameLayout icebergLaunch, @NonNull RecyclerView lightRecycleView,
      @NonNull RecyclerView lightResultRecycleView, @NonNull ConstraintLayout topLight) {
    this.rootView = rootView;
    this.bottomBackground = bottomBackground;
    this.bottomLight = bottomLight;
    this.icebergLaunch = icebergLaunch;
    this.lightRecycleView = lightRecycleView;
    this.lightResultRecycleView = lightResultRecycleView;
    this.topLight = topLight;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoQuestionLightQuestionViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Has no parent, so the root gets no layout params from one and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoQuestionLightQuestionViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can derive layout params from
    // the parent's type while attaching is left to addView below. That means parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.video_question_light_question_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoQuestionLightQuestionViewLayoutBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after a break leaves the labelled block, it still
    // names the view that was not found.
    int id;
    missingId: {
      id = R.id.bottomBackground;
      ImageView bottomBackground = rootView.findViewById(id);
      if (bottomBackground == null) {
        break missingId;
      }

      id = R.id.bottomLight;
      ConstraintLayout bottomLight = rootView.findViewById(id);
      if (bottomLight == null) {
        break missingId;
      }

      id = R.id.icebergLaunch;
      FrameLayout icebergLaunch = rootView.findViewById(id);
      if (icebergLaunch == null) {
        break missingId;
      }

      id = R.id.lightRecycleView;
      RecyclerView lightRecycleView = rootView.findViewById(id);
      if (lightRecycleView == null) {
        break missingId;
      }

      id = R.id.lightResultRecycleView;
      RecyclerView lightResultRecycleView = rootView.findViewById(id);
      if (lightResultRecycleView == null) {
        break missingId;
      }

      id = R.id.topLight;
      ConstraintLayout topLight = rootView.findViewById(id);
      if (topLight == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other type throws
      // ClassCastException here instead.
      return new VideoQuestionLightQuestionViewLayoutBinding((ConstraintLayout) rootView,
          bottomBackground, bottomLight, icebergLaunch, lightRecycleView, lightResultRecycleView,
          topLight);
    }
    // Example: if only topLight is absent, the first five lookups pass and the message ends with
    // the resource name of topLight.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

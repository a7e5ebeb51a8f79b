/*
 * Binds the dy_click_new_component_title_camp_all layout: its ConstraintLayout root plus seven
 * views, among them a Lottie animation view, a BezierView and two nested ConstraintLayouts.
 * Instances come only from bind, which is called directly or through either inflate overload. It
 * looks up every id in a fixed order and throws a NullPointerException naming the first one
 * missing. Fields are public final, so callers read views straight off the binding.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import diyi.book.R;
import app.book.helper.DyTitleOutShadowView;

import jalrorix.booksdk.view.BezierView;
import jalrorix.booksdk.view.ClickReadTabView;

public final class DyClickNewComponentTitleCampAllBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ClickReadTabView back;

  @NonNull
  public final DyTitleOutShadowView ballGroupBgView;

  @NonNull
  public final BezierView bezierView;

  /**
   * Looked up by the cl_root id. If the root view itself carries that id, findViewById returns the
   * root, and this becomes the same object as getRoot().
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final LottieAnimationView taskLottie;

  @NonNull
  public final ConstraintLayout titlebarlayout;

  @NonNull
  public final ImageView topScroll;

  /**
   * Private, so instances only come from bind after every lookup has succeeded.
   */
  private DyClickNewComponentTitleCampAllBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClickReadTabView back, @NonNull DyTitleOutShadowView ballGroupBgView,
      @NonNull BezierView bezierView, @NonNull ConstraintLayout clRoot,
      @NonNull LottieAnimationView taskLottie, @NonNull ConstraintLayout titlebarlayout,
      @NonNull ImageView topScroll) {
    this.rootView = rootView;
    this.back = back;
    this.ballGroupBgView = ballGroupBgView;
    this.bezierView = bezierView;
    this.clRoot = clRoot;
    this.taskLottie = taskLottie;
    this.titlebarlayout = titlebarlayout;
    this.topScroll = topScroll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DyClickNewComponentTitleCampAllBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so no container layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DyClickNewComponentTitleCampAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. When attachToParent is true, it must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.dy_click_new_component_title_camp_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DyClickNewComponentTitleCampAllBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The first null ends the block early, so with several views missing only the earliest in this
    // order is reported.
    missingId: {
      id = R.id.back;
      ClickReadTabView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.ball_group_bg_view;
      DyTitleOutShadowView ballGroupBgView = rootView.findViewById(id);
      if (ballGroupBgView == null) {
        break missingId;
      }

      id = R.id.bezier_view;
      BezierView bezierView = rootView.findViewById(id);
      if (bezierView == null) {
        break missingId;
      }

      id = R.id.cl_root;
      ConstraintLayout clRoot = rootView.findViewById(id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.taskLottie;
      LottieAnimationView taskLottie = rootView.findViewById(id);
      if (taskLottie == null) {
        break missingId;
      }

      id = R.id.titlebarlayout;
      ConstraintLayout titlebarlayout = rootView.findViewById(id);
      if (titlebarlayout == null) {
        break missingId;
      }

      id = R.id.top_scroll;
      ImageView topScroll = rootView.findViewById(id);
      if (topScroll == null) {
        break missingId;
      }

      // Reached only when all seven views were found. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new DyClickNewComponentTitleCampAllBinding((ConstraintLayout) rootView, back,
          ballGroupBgView, bezierView, clRoot, taskLottie, titlebarlayout, topScroll);
    }
    // Converts the id of the failed lookup into its "package:type/entry" resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

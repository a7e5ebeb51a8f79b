/*
 * Binds the dy_click_new_component_title_camp layout using the same view ids, field types and
 * lookup order as the TitleCampAll binding. Only the inflated layout resource differs. Because
 * both bindings resolve ids through the shared R class, a view such as back uses the same numeric
 * id in either layout. inflate and bind behave as they do there: bind checks each id in turn, and
 * the first missing one aborts with a NullPointerException carrying its resource name.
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

public final class DyClickNewComponentTitleCampBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ClickReadTabView back;

  @NonNull
  public final DyTitleOutShadowView ballGroupBgView;

  @NonNull
  public final BezierView bezierView;

  /**
   * If the root itself has the cl_root id, findViewById returns the root, so this field can be the
   * same object getRoot() returns.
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
   * Private; bind calls it only after every lookup returned a view.
   */
  private DyClickNewComponentTitleCampBinding(@NonNull ConstraintLayout rootView,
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
  public static DyClickNewComponentTitleCampBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller places getRoot() in a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DyClickNewComponentTitleCampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps parent-based layout params. A true
    // attachToParent then requires parent to be non-null for addView.
    View root = inflater.inflate(R.layout.dy_click_new_component_title_camp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DyClickNewComponentTitleCampBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each failed lookup breaks out with id still set, and this is what makes the message below
    // name the right view.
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

      // Returns from inside the block on success. The cast requires a ConstraintLayout root and
      // raises ClassCastException otherwise.
      return new DyClickNewComponentTitleCampBinding((ConstraintLayout) rootView, back,
          ballGroupBgView, bezierView, clRoot, taskLottie, titlebarlayout, topScroll);
    }
    // Builds the readable "package:type/entry" name of the missing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the views of the dy_click_new_component_energy_pro layout: fourteen children found by id,
 * including two RollingTextView counters, a BezierView, a ProgressBar and a ConstraintLayout
 * Group, plus the root, which doubles as clRoot. Construction always goes through bind, either
 * directly or from an inflate overload, which inflates the layout without attaching and adds it to
 * the parent only when asked. bind checks the children in declaration order and stops at the first
 * missing one, throwing a NullPointerException with that id's resource name. A root that is not a
 * ConstraintLayout fails with a ClassCastException once bind reaches the clRoot step.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.yy.mobile.rollingtextview.RollingTextView;

import diyi.book.R;

import jalrorix.booksdk.view.BezierView;

/**
 * Binds dy_click_new_component_energy_pro.
 */
public final class DyClickNewComponentEnergyProBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View ballGroupBgView;

  @NonNull
  public final BezierView bezierView;

  /**
   * Not looked up: bind assigns the root view here, so clRoot and getRoot() return the same
   * object.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView tanhaoiv;

  @NonNull
  public final ImageView tanhaoivphone;

  @NonNull
  public final ImageView target;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView today1;

  @NonNull
  public final View todayBg;

  @NonNull
  public final RollingTextView todayText;

  @NonNull
  public final ImageView topScroll;

  @NonNull
  public final RollingTextView totalText;

  @NonNull
  public final TextView totalTxt;

  /**
   * A ConstraintLayout helper rather than a container; bind only checks that a view with this id
   * exists in the tree.
   */
  @NonNull
  public final Group viewGroup;

  /**
   * Private: only bind creates instances, after every lookup has succeeded, so none of the sixteen
   * arguments is null.
   */
  private DyClickNewComponentEnergyProBinding(@NonNull ConstraintLayout rootView,
      @NonNull View ballGroupBgView, @NonNull BezierView bezierView,
      @NonNull ConstraintLayout clRoot, @NonNull ProgressBar progressBar,
      @NonNull ImageView tanhaoiv, @NonNull ImageView tanhaoivphone, @NonNull ImageView target,
      @NonNull TextView tips, @NonNull TextView today1, @NonNull View todayBg,
      @NonNull RollingTextView todayText, @NonNull ImageView topScroll,
      @NonNull RollingTextView totalText, @NonNull TextView totalTxt,
      @NonNull Group viewGroup) {
    this.rootView = rootView;
    this.ballGroupBgView = ballGroupBgView;
    this.bezierView = bezierView;
    this.clRoot = clRoot;
    this.progressBar = progressBar;
    this.tanhaoiv = tanhaoiv;
    this.tanhaoivphone = tanhaoivphone;
    this.target = target;
    this.tips = tips;
    this.today1 = today1;
    this.todayBg = todayBg;
    this.todayText = todayText;
    this.topScroll = topScroll;
    this.totalText = totalText;
    this.totalTxt = totalTxt;
    this.viewGroup = viewGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DyClickNewComponentEnergyProBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DyClickNewComponentEnergyProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the inflater returns the layout root, not the parent,
    // which is what bind expects.
    View root = inflater.inflate(R.layout.dy_click_new_component_energy_pro, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DyClickNewComponentEnergyProBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Control leaves this block only by returning a binding or through a break; a layout lacking
    // tips, for example, leaves id at R.id.tips, and the message below names that id.
    missingId: {
      id = R.id.ball_group_bg_view;
      View ballGroupBgView = rootView.findViewById(id);
      if (ballGroupBgView == null) {
        break missingId;
      }

      id = R.id.bezier_view;
      BezierView bezierView = rootView.findViewById(id);
      if (bezierView == null) {
        break missingId;
      }

      // The root is taken as clRoot by a cast instead of a lookup; a non-ConstraintLayout root
      // throws ClassCastException here, but only after ball_group_bg_view and bezier_view were
      // found.
      ConstraintLayout clRoot2 = (ConstraintLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tanhaoiv;
      ImageView tanhaoiv = rootView.findViewById(id);
      if (tanhaoiv == null) {
        break missingId;
      }

      id = R.id.tanhaoivphone;
      ImageView tanhaoivphone = rootView.findViewById(id);
      if (tanhaoivphone == null) {
        break missingId;
      }

      id = R.id.target;
      ImageView target = rootView.findViewById(id);
      if (target == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.today1;
      TextView today1 = rootView.findViewById(id);
      if (today1 == null) {
        break missingId;
      }

      id = R.id.todayBg;
      View todayBg = rootView.findViewById(id);
      if (todayBg == null) {
        break missingId;
      }

      id = R.id.todayText;
      RollingTextView todayText = rootView.findViewById(id);
      if (todayText == null) {
        break missingId;
      }

      id = R.id.top_scroll;
      ImageView topScroll = rootView.findViewById(id);
      if (topScroll == null) {
        break missingId;
      }

      id = R.id.totalText;
      RollingTextView totalText = rootView.findViewById(id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.totalTxt;
      TextView totalTxt = rootView.findViewById(id);
      if (totalTxt == null) {
        break missingId;
      }

      id = R.id.view_group;
      Group viewGroup = rootView.findViewById(id);
      if (viewGroup == null) {
        break missingId;
      }

      // The root is cast again here and is the same object already passed as clRoot2.
      return new DyClickNewComponentEnergyProBinding((ConstraintLayout) rootView, ballGroupBgView,
          bezierView, clRoot2, progressBar, tanhaoiv, tanhaoivphone, target, tips, today1, todayBg,
          todayText, topScroll, totalText, totalTxt, viewGroup);
    }
    // Reached only through a break above, with id holding the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

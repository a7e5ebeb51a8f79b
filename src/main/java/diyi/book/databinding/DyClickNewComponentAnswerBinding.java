/*
 * Binds the dy_click_new_component_answer layout: the root ConstraintLayout plus five required
 * children, among them a ClickReadTabView and a Space. Both inflate overloads inflate the layout
 * detached and funnel into bind, which looks up the children by id one after another and throws a
 * NullPointerException naming the first id it cannot find. Nothing is cached between calls; each
 * call builds a new binding over whatever tree it is given.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import diyi.book.R;

import jalrorix.booksdk.view.ClickReadTabView;

public final class DyClickNewComponentAnswerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ImageView ivMode;

  @NonNull
  public final ImageView tabBg;

  @NonNull
  public final ClickReadTabView tabQuitAnswer;

  @NonNull
  public final Space topSpace;

  /**
   * Private, so instances come only from bind, which passes arguments only after every lookup has
   * returned non-null.
   */
  private DyClickNewComponentAnswerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull ImageView ivMode, @NonNull ImageView tabBg,
      @NonNull ClickReadTabView tabQuitAnswer, @NonNull Space topSpace) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.ivMode = ivMode;
    this.tabBg = tabBg;
    this.tabQuitAnswer = tabQuitAnswer;
    this.topSpace = topSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DyClickNewComponentAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DyClickNewComponentAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the return value the layout root instead of the
    // parent; attaching is done by hand below so bind sees the same kind of input either way.
    View root = inflater.inflate(R.layout.dy_click_new_component_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DyClickNewComponentAnswerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The lookups run in field order and the first null ends the search, so if several views are
    // missing only the earliest one is reported.
    missingId: {
      id = R.id.clBottom;
      ConstraintLayout clBottom = rootView.findViewById(id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.iv_mode;
      ImageView ivMode = rootView.findViewById(id);
      if (ivMode == null) {
        break missingId;
      }

      id = R.id.tab_bg;
      ImageView tabBg = rootView.findViewById(id);
      if (tabBg == null) {
        break missingId;
      }

      id = R.id.tab_quit_answer;
      ClickReadTabView tabQuitAnswer = rootView.findViewById(id);
      if (tabQuitAnswer == null) {
        break missingId;
      }

      id = R.id.top_space;
      Space topSpace = rootView.findViewById(id);
      if (topSpace == null) {
        break missingId;
      }

      // Root cast to ConstraintLayout; a different root type throws ClassCastException rather than
      // the NullPointerException below.
      return new DyClickNewComponentAnswerBinding((ConstraintLayout) rootView, clBottom, ivMode,
          tabBg, tabQuitAnswer, topSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

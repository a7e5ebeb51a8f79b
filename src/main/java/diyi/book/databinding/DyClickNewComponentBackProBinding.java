/*
 * Binds the dy_click_new_component_back_pro layout, whose root ConstraintLayout also serves as the
 * clRoot field. bind looks up back and topScroll by id and throws, naming the missing id, if
 * either is absent. The inflate overloads inflate the layout detached, attach it when asked and
 * then call bind.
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

import diyi.book.R;

import jalrorix.booksdk.view.ClickReadTabView;

public final class DyClickNewComponentBackProBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ClickReadTabView back;

  /**
   * Refers to the same object as rootView, because bind fills it from the root rather than by an
   * id lookup.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView topScroll;

  private DyClickNewComponentBackProBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClickReadTabView back, @NonNull ConstraintLayout clRoot, @NonNull ImageView topScroll) {
    this.rootView = rootView;
    this.back = back;
    this.clRoot = clRoot;
    this.topScroll = topScroll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DyClickNewComponentBackProBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DyClickNewComponentBackProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dy_click_new_component_back_pro, parent, false);
    // A null parent with attachToParent true throws a NullPointerException here, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DyClickNewComponentBackProBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.back;
      ClickReadTabView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      // No id lookup here: the root view is reused, so if it is not a ConstraintLayout this cast
      // throws ClassCastException after back was found but before top_scroll is checked.
      ConstraintLayout clRoot2 = (ConstraintLayout) rootView;

      id = R.id.top_scroll;
      ImageView topScroll = rootView.findViewById(id);
      if (topScroll == null) {
        break missingId;
      }

      return new DyClickNewComponentBackProBinding((ConstraintLayout) rootView, back, clRoot2,
          topScroll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

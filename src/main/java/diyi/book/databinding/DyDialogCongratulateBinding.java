/*
 * Gives typed access to the views of the dy_dialog_congratulate layout: a content container, a
 * Lottie animation, and a title and a subtitle, the subtitle inside its own container. Both
 * inflate overloads feed the new root to bind, which looks each child up by id. Only once all are
 * found does bind construct the binding. The root field and getRoot() return the same
 * ConstraintLayout.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import diyi.book.R;


public final class DyDialogCongratulateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final LottieAnimationView lottieView;

  /**
   * Filled by casting the root view rather than by an id lookup, so it is the same object that
   * getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final ConstraintLayout subTitleLayout;

  @NonNull
  public final TextView title;

  private DyDialogCongratulateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull LottieAnimationView lottieView,
      @NonNull ConstraintLayout root, @NonNull TextView subTitle,
      @NonNull ConstraintLayout subTitleLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.lottieView = lottieView;
    this.root = root;
    this.subTitle = subTitle;
    this.subTitleLayout = subTitleLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DyDialogCongratulateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated unattached even when a parent is given, so the binding wraps the layout
   * root and not the parent. addView then attaches it, which needs a non-null parent whenever
   * attachToParent is true.
   */
  @NonNull
  public static DyDialogCongratulateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dy_dialog_congratulate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DyDialogCongratulateBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept in id.
    int id;
    // Checks content, lottieView, subTitle, subTitleLayout and title in that order. The first null
    // stops the search and leaves its id for the error below; for example, a layout lacking only
    // title reports title.
    missingId: {
      id = R.id.content;
      ConstraintLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.lottieView;
      LottieAnimationView lottieView = rootView.findViewById(id);
      if (lottieView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException. That can only
      // happen after content and lottieView were found.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.subTitle;
      TextView subTitle = rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.subTitleLayout;
      ConstraintLayout subTitleLayout = rootView.findViewById(id);
      if (subTitleLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new DyDialogCongratulateBinding((ConstraintLayout) rootView, content, lottieView, root,
          subTitle, subTitleLayout, title);
    }
    // The exception message names only the first missing id, even if later ones are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

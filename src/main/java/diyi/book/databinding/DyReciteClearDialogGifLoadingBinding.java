/*
 * Binds the loading_anim and tv_skip ImageViews of the dy_recite_clear_dialog_gif_loading layout
 * under a ConstraintLayout root. inflate inflates without attaching, adds the root to parent on
 * request, then calls bind. bind throws, naming whichever of the two ids is missing first.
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

public final class DyReciteClearDialogGifLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView loadingAnim;

  /**
   * Typed ImageView, so the view under tv_skip must be an ImageView or a subclass, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final ImageView tvSkip;

  private DyReciteClearDialogGifLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView loadingAnim, @NonNull ImageView tvSkip) {
    this.rootView = rootView;
    this.loadingAnim = loadingAnim;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DyReciteClearDialogGifLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DyReciteClearDialogGifLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes this return the layout root even with a parent. attachToParent true
    // with a null parent throws NullPointerException below.
    View root = inflater.inflate(R.layout.dy_recite_clear_dialog_gif_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DyReciteClearDialogGifLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loading_anim;
      ImageView loadingAnim = rootView.findViewById(id);
      if (loadingAnim == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      ImageView tvSkip = rootView.findViewById(id);
      if (tvSkip == null) {
        break missingId;
      }

      // The root's ConstraintLayout cast is checked only here, after both lookups succeed.
      return new DyReciteClearDialogGifLoadingBinding((ConstraintLayout) rootView, loadingAnim,
          tvSkip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dy_dialog_simple_gif_loading layout, whose FrameLayout root holds one ImageView,
 * loading_anim. Each inflate overload passes the root to bind, which throws naming loading_anim if
 * it is absent.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import diyi.book.R;


public final class DyDialogSimpleGifLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView loadingAnim;

  private DyDialogSimpleGifLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView loadingAnim) {
    this.rootView = rootView;
    this.loadingAnim = loadingAnim;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DyDialogSimpleGifLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached and then adds the view to parent only on request. attachToParent set to
   * true needs a non-null parent.
   */
  @NonNull
  public static DyDialogSimpleGifLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dy_dialog_simple_gif_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DyDialogSimpleGifLoadingBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept in id.
    int id;
    missingId: {
      id = R.id.loading_anim;
      ImageView loadingAnim = rootView.findViewById(id);
      if (loadingAnim == null) {
        break missingId;
      }

      // The FrameLayout cast is checked only here, after loading_anim was found. A root of another
      // class throws ClassCastException.
      return new DyDialogSimpleGifLoadingBinding((FrameLayout) rootView, loadingAnim);
    }
    // The only break is for loading_anim, so this message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

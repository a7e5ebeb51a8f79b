/*
 * Wraps the layout_camera_fragment layout, whose only bound view is its FrameLayout root. The
 * inflate overloads build the tree and pass the root to bind, which does no child lookups and
 * reuses the root as cameraFrame.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import diyi.book.R;

public final class LayoutCameraFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Always the same object as rootView, because bind takes it from the root itself.
   */
  @NonNull
  public final FrameLayout cameraFrame;

  private LayoutCameraFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout cameraFrame) {
    this.rootView = rootView;
    this.cameraFrame = cameraFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCameraFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCameraFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_camera_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCameraFragmentBinding bind(@NonNull View rootView) {
    // Only a null root is checked here; with no children to look up, no missing-id error can
    // occur.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException at this cast.
    FrameLayout cameraFrame = (FrameLayout) rootView;

    return new LayoutCameraFragmentBinding((FrameLayout) rootView, cameraFrame);
  }
}

/*
 * Wraps a layout whose root FrameLayout is the only view it binds, exposed both through getRoot
 * and as overRootParent.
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

public final class DyComponentAudioLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout overRootParent;

  private DyComponentAudioLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout overRootParent) {
    this.rootView = rootView;
    this.overRootParent = overRootParent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DyComponentAudioLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DyComponentAudioLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dy_component_audio_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DyComponentAudioLayoutBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null rootView would produce a binding
    // whose fields are null. The check turns that into an immediate NullPointerException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed, so this bind cannot fail with the missing-id message. A root of
    // another type fails here with ClassCastException.
    FrameLayout overRootParent = (FrameLayout) rootView;

    return new DyComponentAudioLayoutBinding((FrameLayout) rootView, overRootParent);
  }
}

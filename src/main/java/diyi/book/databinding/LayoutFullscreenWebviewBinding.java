/*
 * Gathers the four views of the full-screen web view layout, whose root is a RelativeLayout, into
 * a binding. inflate creates the layout and sends its root to bind. bind finds frameLayout,
 * segmentControl, statusBarPlaceholder and viewPager by id and passes them to the private
 * constructor. A missing id stops the lookups and throws with that id's resource name, so a
 * binding never holds a null view.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrorix.commonlib.view.HackyViewPager;
import com.sevenheaven.segmentcontrol.SegmentControl;

import diyi.book.R;

/**
 * Implements ViewBinding, so getRoot returns the RelativeLayout root typed precisely, and the four
 * public final fields give direct access to its children.
 */
public final class LayoutFullscreenWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final SegmentControl segmentControl;

  @NonNull
  public final View statusBarPlaceholder;

  @NonNull
  public final HackyViewPager viewPager;

  /**
   * Only bind calls this constructor, after each lookup has succeeded; it stores the references
   * without checking them again.
   */
  private LayoutFullscreenWebviewBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull SegmentControl segmentControl,
      @NonNull View statusBarPlaceholder, @NonNull HackyViewPager viewPager) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.segmentControl = segmentControl;
    this.statusBarPlaceholder = statusBarPlaceholder;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFullscreenWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFullscreenWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind always runs on the layout's own root. Attaching
    // afterwards on request needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_fullscreen_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFullscreenWebviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The first null lookup exits the labeled block, skipping the remaining lookups and the
    // return. id then identifies the missing view: if only view_pager is absent, id equals
    // R.id.view_pager at the throw.
    missingId: {
      id = R.id.frameLayout;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.segment_control;
      SegmentControl segmentControl = rootView.findViewById(id);
      if (segmentControl == null) {
        break missingId;
      }

      id = R.id.status_bar_placeholder;
      View statusBarPlaceholder = rootView.findViewById(id);
      if (statusBarPlaceholder == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // HackyViewPager is a custom class from a shared library module. A view with this id but a
      // different class fails at this cast with ClassCastException.
      HackyViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed. The RelativeLayout cast is the sole check on the
      // root's type.
      return new LayoutFullscreenWebviewBinding((RelativeLayout) rootView, frameLayout,
          segmentControl, statusBarPlaceholder, viewPager);
    }
    // The message uses the resource name of the first missing id, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the single-view layout activity_fullscreen_webview, whose root is a
 * CustomTopRelativeLayoutV19 that is also exposed as content. inflate builds the layout and hands
 * its root to bind, which checks for null and casts. No child lookups are done, so binding cannot
 * fail on a missing id.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrorix.commonlib.view.CustomTopRelativeLayoutV19;

import diyi.book.R;

public final class ActivityFullscreenWebviewBinding implements ViewBinding {
  @NonNull
  private final CustomTopRelativeLayoutV19 rootView;

  @NonNull
  public final CustomTopRelativeLayoutV19 content;

  private ActivityFullscreenWebviewBinding(@NonNull CustomTopRelativeLayoutV19 rootView,
      @NonNull CustomTopRelativeLayoutV19 content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public CustomTopRelativeLayoutV19 getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullscreenWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullscreenWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; a true attachToParent with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.activity_fullscreen_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullscreenWebviewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // content and rootView refer to the same object; a root of any other type throws
    // ClassCastException.
    CustomTopRelativeLayoutV19 content = (CustomTopRelativeLayoutV19) rootView;

    return new ActivityFullscreenWebviewBinding((CustomTopRelativeLayoutV19) rootView, content);
  }
}

/*
 * Binds the common_emoj_widget_emojicon_tab_bar layout: a LinearLayout root holding a
 * HorizontalScrollView, a TextView with id send_btn and a LinearLayout with id tab_container. Both
 * inflate overloads inflate the layout and pass its root to bind. bind looks the three views up in
 * that order and builds a binding whose fields never change, or throws a NullPointerException
 * naming the first id it could not find.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import diyi.book.R;

public final class CommonEmojWidgetEmojiconTabBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final TextView sendBtn;

  @NonNull
  public final LinearLayout tabContainer;

  private CommonEmojWidgetEmojiconTabBarBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalScrollView scrollView, @NonNull TextView sendBtn,
      @NonNull LinearLayout tabContainer) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.sendBtn = sendBtn;
    this.tabContainer = tabContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonEmojWidgetEmojiconTabBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonEmojWidgetEmojiconTabBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the inflated root, not the parent. The addView that
    // follows needs parent to be non-null.
    View root = inflater.inflate(R.layout.common_emoj_widget_emojicon_tab_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonEmojWidgetEmojiconTabBarBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.scroll_view;
      HorizontalScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.send_btn;
      TextView sendBtn = rootView.findViewById(id);
      if (sendBtn == null) {
        break missingId;
      }

      // findViewById searches the whole subtree, so tab_container is found whether it sits
      // directly under the root or inside the scroll view.
      id = R.id.tab_container;
      LinearLayout tabContainer = rootView.findViewById(id);
      if (tabContainer == null) {
        break missingId;
      }

      return new CommonEmojWidgetEmojiconTabBarBinding((LinearLayout) rootView, scrollView, sendBtn,
          tabContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

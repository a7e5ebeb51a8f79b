/*
 * Binds the common_emoj_widget_emojicon layout, a LinearLayout root holding a
 * TimEmojiconIndicatorView, a TimEmojiconPagerView and a TimEmojiconScrollTabBar. The inflate
 * overloads inflate the layout and call bind, which resolves those three views by id.
 * llFaceContainer is never looked up: it is the root itself, so llFaceContainer and getRoot()
 * return the same LinearLayout.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brirafen.view.view.emojicon.TimEmojiconIndicatorView;
import com.brirafen.view.view.emojicon.TimEmojiconPagerView;
import com.brirafen.view.view.emojicon.TimEmojiconScrollTabBar;

import diyi.book.R;

public final class CommonEmojWidgetEmojiconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TimEmojiconIndicatorView indicatorView;

  /**
   * Same object as rootView, exposed as a public field beside getRoot.
   */
  @NonNull
  public final LinearLayout llFaceContainer;

  @NonNull
  public final TimEmojiconPagerView pagerView;

  @NonNull
  public final TimEmojiconScrollTabBar tabBar;

  private CommonEmojWidgetEmojiconBinding(@NonNull LinearLayout rootView,
      @NonNull TimEmojiconIndicatorView indicatorView, @NonNull LinearLayout llFaceContainer,
      @NonNull TimEmojiconPagerView pagerView, @NonNull TimEmojiconScrollTabBar tabBar) {
    this.rootView = rootView;
    this.indicatorView = indicatorView;
    this.llFaceContainer = llFaceContainer;
    this.pagerView = pagerView;
    this.tabBar = tabBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonEmojWidgetEmojiconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonEmojWidgetEmojiconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's own root comes back for bind. A true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.common_emoj_widget_emojicon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonEmojWidgetEmojiconBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.indicator_view;
      TimEmojiconIndicatorView indicatorView = rootView.findViewById(id);
      if (indicatorView == null) {
        break missingId;
      }

      // No lookup and no missing-id check here, because the root itself is taken. This step cannot
      // break out, but the cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout llFaceContainer = (LinearLayout) rootView;

      id = R.id.pager_view;
      TimEmojiconPagerView pagerView = rootView.findViewById(id);
      if (pagerView == null) {
        break missingId;
      }

      // The tab bar is checked last. For example, if pager_view and tab_bar are both missing, id
      // holds pager_view at the break and only that name is reported.
      id = R.id.tab_bar;
      TimEmojiconScrollTabBar tabBar = rootView.findViewById(id);
      if (tabBar == null) {
        break missingId;
      }

      return new CommonEmojWidgetEmojiconBinding((LinearLayout) rootView, indicatorView,
          llFaceContainer, pagerView, tabBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds layout_shortcut_tips to a holder with a RelativeLayout root and three required children:
 * two ImageViews and one TextView. The inflate overloads inflate the layout and hand its root to
 * bind. bind looks the children up by id in a fixed order and throws on the first one it cannot
 * find.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import diyi.book.R;


public final class LayoutShortcutTipsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView shortcutClose;

  @NonNull
  public final ImageView shortcutImg;

  @NonNull
  public final TextView shortcutText1;

  private LayoutShortcutTipsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView shortcutClose, @NonNull ImageView shortcutImg,
      @NonNull TextView shortcutText1) {
    this.rootView = rootView;
    this.shortcutClose = shortcutClose;
    this.shortcutImg = shortcutImg;
    this.shortcutText1 = shortcutText1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShortcutTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-supplied layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShortcutTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_shortcut_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShortcutTipsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing view is reported by its id.
    int id;
    missingId: {
      id = R.id.shortcut_close;
      ImageView shortcutClose = rootView.findViewById(id);
      if (shortcutClose == null) {
        break missingId;
      }

      // Reached only after shortcut_close was found. If shortcut_img is missing, id still holds
      // R.id.shortcut_img at the break, and the message names that resource.
      id = R.id.shortcut_img;
      ImageView shortcutImg = rootView.findViewById(id);
      if (shortcutImg == null) {
        break missingId;
      }

      id = R.id.shortcut_text1;
      TextView shortcutText1 = rootView.findViewById(id);
      if (shortcutText1 == null) {
        break missingId;
      }

      // All three children were found, so the constructor gets non-null views. The root cast
      // throws ClassCastException if the passed view is not a RelativeLayout.
      return new LayoutShortcutTipsBinding((RelativeLayout) rootView, shortcutClose, shortcutImg,
          shortcutText1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

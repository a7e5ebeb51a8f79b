/*
 * Binds the more-Chinese component layout and exposes its root ConstraintLayout plus a WebView, a
 * TextView and a generic View as final fields. Both inflate overloads end in the three-argument
 * one, which inflates without attaching, adds the root to the parent on request, and calls bind.
 * bind checks gif_web, tv and v_bg in that order and stops at the first null.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import diyi.book.R;

public final class DyChineseMoreCompLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView gifWeb;

  @NonNull
  public final TextView tv;

  @NonNull
  public final View vBg;

  private DyChineseMoreCompLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView gifWeb, @NonNull TextView tv, @NonNull View vBg) {
    this.rootView = rootView;
    this.gifWeb = gifWeb;
    this.tv = tv;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DyChineseMoreCompLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching means the view is inflated standalone, with no layout params
    // taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DyChineseMoreCompLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dy_chinese_more_comp_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DyChineseMoreCompLayoutBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.gif_web;
      WebView gifWeb = rootView.findViewById(id);
      if (gifWeb == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = rootView.findViewById(id);
      if (vBg == null) {
        break missingId;
      }

      return new DyChineseMoreCompLayoutBinding((ConstraintLayout) rootView, gifWeb, tv, vBg);
    }
    // Only reached through a break, when id holds the first child findViewById did not find. For
    // example, it is R.id.tv when gif_web exists but tv does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

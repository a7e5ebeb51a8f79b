/*
 * Binds the Chinese component layout: a root ConstraintLayout with a WebView, a TextView and a
 * background View. inflate loads the layout, attaches it to the given parent on request, and
 * passes the root to bind. bind fetches the three children in order and either returns a binding
 * whose fields are all non-null or throws a NullPointerException naming the first absent id.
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

public final class DyChineseCompLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView gifWeb;

  @NonNull
  public final TextView tv;

  @NonNull
  public final View vBg;

  private DyChineseCompLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull WebView gifWeb,
      @NonNull TextView tv, @NonNull View vBg) {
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
  public static DyChineseCompLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DyChineseCompLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching, when requested, is done by addView below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dy_chinese_comp_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DyChineseCompLayoutBinding bind(@NonNull View rootView) {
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
      // vBg is typed as View, so the lookup accepts whatever view class carries v_bg.
      View vBg = rootView.findViewById(id);
      if (vBg == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The cast requires the layout root to be a
      // ConstraintLayout.
      return new DyChineseCompLayoutBinding((ConstraintLayout) rootView, gifWeb, tv, vBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

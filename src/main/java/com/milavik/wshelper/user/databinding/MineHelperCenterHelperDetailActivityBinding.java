/*
 * Holds typed references to the views of the mine_helper_center_helper_detail_activity layout,
 * whose root is a LinearLayout. Both inflate overloads funnel into bind, which resolves six
 * required child views by id in a fixed order. It then either returns a binding holding them all
 * or throws, naming the first id that was not found. All fields are final and are set once in the
 * private constructor, which only bind calls, so a binding exists only when every view was
 * present.
 */
package com.milavik.wshelper.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.helper53.widget.WsTopToolBar;
import com.syvora.shape.WsShapeTextView;
import com.milavik.wshelper.user.R;

public final class MineHelperCenterHelperDetailActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WsShapeTextView cai;

  @NonNull
  public final TextView helperTitleTxt;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final WebView richWebview;

  @NonNull
  public final WsTopToolBar titleLayout;

  @NonNull
  public final WsShapeTextView zan;

  private MineHelperCenterHelperDetailActivityBinding(@NonNull LinearLayout rootView,
      @NonNull WsShapeTextView cai, @NonNull TextView helperTitleTxt,
      @NonNull RecyclerView recyclerView, @NonNull WebView richWebview,
      @NonNull WsTopToolBar titleLayout, @NonNull WsShapeTextView zan) {
    this.rootView = rootView;
    this.cai = cai;
    this.helperTitleTxt = helperTitleTxt;
    this.recyclerView = recyclerView;
    this.richWebview = richWebview;
    this.titleLayout = titleLayout;
    this.zan = zan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineHelperCenterHelperDetailActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no layout params from a container; the
    // three-argument form supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineHelperCenterHelperDetailActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because, with true, the inflater would return the parent instead
    // of the inflated layout, and bind needs the layout's own root. The parent is still passed so
    // the root picks up layout params from it.
    View root = inflater.inflate(R.layout.mine_helper_center_helper_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineHelperCenterHelperDetailActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in declaration order and stop at the first miss. For example, if cai and
    // helper_title_txt are found but recyclerView is not, the break leaves id at R.id.recyclerView
    // and the later lookups never run.
    missingId: {
      id = R.id.cai;
      WsShapeTextView cai = ViewBindings.findChildViewById(rootView, id);
      if (cai == null) {
        break missingId;
      }

      id = R.id.helper_title_txt;
      TextView helperTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (helperTitleTxt == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rich_webview;
      WebView richWebview = ViewBindings.findChildViewById(rootView, id);
      if (richWebview == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      WsTopToolBar titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.zan;
      WsShapeTextView zan = ViewBindings.findChildViewById(rootView, id);
      if (zan == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new MineHelperCenterHelperDetailActivityBinding((LinearLayout) rootView, cai,
          helperTitleTxt, recyclerView, richWebview, titleLayout, zan);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

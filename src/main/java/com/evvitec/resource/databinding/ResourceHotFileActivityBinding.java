/*
 * Binds a screen layout whose root is a LinearLayout to ten typed child references. These include
 * a refresh layout with its header and footer, a RecyclerView, a toolbar and several containers.
 * inflate turns the layout resource into views and delegates to bind. bind resolves every child by
 * id, one after another, and only when all are present calls the private constructor that stores
 * them in public final fields.
 */
package com.evvitec.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evvitec.helper53.widget.WsTopToolBar;
import com.evvitec.resource.R;

public final class ResourceHotFileActivityBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which returns it typed as a LinearLayout
   * rather than a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bg;

  @NonNull
  public final TextView downloadBtn;

  @NonNull
  public final LinearLayout downloadContainer;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final ClassicsFooter footer;

  @NonNull
  public final ClassicsHeader header;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLy;

  @NonNull
  public final FrameLayout styleContainer;

  @NonNull
  public final WsTopToolBar toolbar;

  private ResourceHotFileActivityBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout bg,
      @NonNull TextView downloadBtn, @NonNull LinearLayout downloadContainer,
      @NonNull LinearLayout emptyView, @NonNull ClassicsFooter footer,
      @NonNull ClassicsHeader header, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLy, @NonNull FrameLayout styleContainer,
      @NonNull WsTopToolBar toolbar) {
    this.rootView = rootView;
    this.bg = bg;
    this.downloadBtn = downloadBtn;
    this.downloadContainer = downloadContainer;
    this.emptyView = emptyView;
    this.footer = footer;
    this.header = header;
    this.recyclerView = recyclerView;
    this.refreshLy = refreshLy;
    this.styleContainer = styleContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResourceHotFileActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Suits a view that the caller hands to a window or container itself, since nothing is
    // attached and no parent layout params are generated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResourceHotFileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the inflated root itself rather than the
    // parent, which is what bind needs. Attaching is done separately below and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.resource_hot_file_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResourceHotFileActivityBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // The ten lookups run in declaration order, and the first one that returns null breaks out
    // with id naming that view. Both header and footer are required, so a layout that drops either
    // one fails here even if everything else is present.
    missingId: {
      id = R.id.bg;
      FrameLayout bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.downloadBtn;
      TextView downloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadBtn == null) {
        break missingId;
      }

      id = R.id.downloadContainer;
      LinearLayout downloadContainer = ViewBindings.findChildViewById(rootView, id);
      if (downloadContainer == null) {
        break missingId;
      }

      id = R.id.emptyView;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.footer;
      ClassicsFooter footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.header;
      ClassicsHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLy;
      SmartRefreshLayout refreshLy = ViewBindings.findChildViewById(rootView, id);
      if (refreshLy == null) {
        break missingId;
      }

      id = R.id.styleContainer;
      FrameLayout styleContainer = ViewBindings.findChildViewById(rootView, id);
      if (styleContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      WsTopToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The unchecked cast assumes the root is a LinearLayout; any other root throws
      // ClassCastException, and only after all ten lookups have succeeded.
      return new ResourceHotFileActivityBinding((LinearLayout) rootView, bg, downloadBtn,
          downloadContainer, emptyView, footer, header, recyclerView, refreshLy, styleContainer,
          toolbar);
    }
    // getResourceName gives the package-qualified entry name for id, so the message identifies the
    // view by name instead of by a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds v_title_children and exposes a RecyclerView, a WsEmptyView, a RelativeLayout tag
 * container, two TextViews, a CheckedTextView and two plain views. Its field names and types match
 * the detail-page binding exactly; only the layout resource differs. inflate places the layout's
 * views inside the required parent and returns a binding rooted at that parent. bind resolves the
 * eight ids in a fixed order and throws on the first one that is absent.
 */
package com.evvitec.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.helper53.widget.WsEmptyView;
import com.evvitec.resource.R;

public final class VTitleChildrenBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView contentRv;

  @NonNull
  public final WsEmptyView emptyCommentsView;

  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout tagContainer;

  @NonNull
  public final TextView tagNameTv;

  @NonNull
  public final TextView toIntentAllTv;

  @NonNull
  public final CheckedTextView toMoreTv;

  @NonNull
  public final View topHelper;

  private VTitleChildrenBinding(@NonNull View rootView, @NonNull RecyclerView contentRv,
      @NonNull WsEmptyView emptyCommentsView, @NonNull View line,
      @NonNull RelativeLayout tagContainer, @NonNull TextView tagNameTv,
      @NonNull TextView toIntentAllTv, @NonNull CheckedTextView toMoreTv,
      @NonNull View topHelper) {
    this.rootView = rootView;
    this.contentRv = contentRv;
    this.emptyCommentsView = emptyCommentsView;
    this.line = line;
    this.tagContainer = tagContainer;
    this.tagNameTv = tagNameTv;
    this.toIntentAllTv = toIntentAllTv;
    this.toMoreTv = toMoreTv;
    this.topHelper = topHelper;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VTitleChildrenBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException carrying the text "parent" when no parent is given,
    // because the layout has nowhere to be added and bind needs a view to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching happens inside this call since a non-null root is passed without an attach flag;
    // the returned view is parent itself, which is why bind receives parent rather than the
    // inflate result.
    inflater.inflate(R.layout.v_title_children, parent);
    return bind(parent);
  }

  @NonNull
  public static VTitleChildrenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order, and id is overwritten before each one, so after a break it names
    // the view that was missing; if only topHelper is absent, all seven earlier views are found
    // and discarded before the exception reports topHelper.
    missingId: {
      id = R.id.contentRv;
      RecyclerView contentRv = ViewBindings.findChildViewById(rootView, id);
      if (contentRv == null) {
        break missingId;
      }

      id = R.id.emptyCommentsView;
      WsEmptyView emptyCommentsView = ViewBindings.findChildViewById(rootView, id);
      if (emptyCommentsView == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tagContainer;
      RelativeLayout tagContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagContainer == null) {
        break missingId;
      }

      id = R.id.tagNameTv;
      TextView tagNameTv = ViewBindings.findChildViewById(rootView, id);
      if (tagNameTv == null) {
        break missingId;
      }

      id = R.id.toIntentAllTv;
      TextView toIntentAllTv = ViewBindings.findChildViewById(rootView, id);
      if (toIntentAllTv == null) {
        break missingId;
      }

      id = R.id.toMoreTv;
      CheckedTextView toMoreTv = ViewBindings.findChildViewById(rootView, id);
      if (toMoreTv == null) {
        break missingId;
      }

      id = R.id.topHelper;
      View topHelper = ViewBindings.findChildViewById(rootView, id);
      if (topHelper == null) {
        break missingId;
      }

      // No cast is applied to rootView, so the binding accepts whatever container held the eight
      // ids, and getRoot returns exactly that view.
      return new VTitleChildrenBinding(rootView, contentRv, emptyCommentsView, line, tagContainer,
          tagNameTv, toIntentAllTv, toMoreTv, topHelper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

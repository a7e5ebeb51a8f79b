/*
 * Binds the views that v_match_res produces: a RecyclerView, a WsEmptyView, a RelativeLayout tag
 * container, a TextView, a LinearLayout, a CheckedTextView and two plain views. The layout is
 * inflated straight into a required parent, and that parent itself becomes the binding's root, so
 * no separate root view is created. bind searches under the given view for eight ids in a fixed
 * order. It constructs the binding only if all eight are present, and otherwise throws with the
 * first missing id's resource name.
 */
package com.evvitec.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.helper53.widget.WsEmptyView;
import com.evvitec.resource.R;

public final class VMatchResBinding implements ViewBinding {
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

  /**
   * Typed as a LinearLayout here, whereas the detail-page and title-children bindings declare the
   * same id as a TextView, so code written against those fields cannot be reused unchanged.
   */
  @NonNull
  public final LinearLayout toIntentAllTv;

  @NonNull
  public final CheckedTextView toMoreTv;

  @NonNull
  public final View topHelper;

  private VMatchResBinding(@NonNull View rootView, @NonNull RecyclerView contentRv,
      @NonNull WsEmptyView emptyCommentsView, @NonNull View line,
      @NonNull RelativeLayout tagContainer, @NonNull TextView tagNameTv,
      @NonNull LinearLayout toIntentAllTv, @NonNull CheckedTextView toMoreTv,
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
  public static VMatchResBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check turns a null parent into an immediate NullPointerException carrying the
    // text "parent", because the annotation alone does not stop a null at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater adds the inflated views to parent;
    // the return value is ignored because bind then works on parent itself, and each extra call
    // appends another set of children.
    inflater.inflate(R.layout.v_match_res, parent);
    return bind(parent);
  }

  @NonNull
  public static VMatchResBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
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
      LinearLayout toIntentAllTv = ViewBindings.findChildViewById(rootView, id);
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

      // rootView is kept as a plain View with no cast, so any container holding all eight ids,
      // including the parent passed from inflate, is accepted.
      return new VMatchResBinding(rootView, contentRv, emptyCommentsView, line, tagContainer,
          tagNameTv, toIntentAllTv, toMoreTv, topHelper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

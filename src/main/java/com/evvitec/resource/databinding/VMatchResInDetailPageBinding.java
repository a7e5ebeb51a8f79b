/*
 * Binds the views of v_match_res_in_detail_page: the same eight ids as the match-resource binding,
 * but with toIntentAllTv typed as a TextView. inflate requires a parent, adds the layout's views
 * to it and binds against that parent, so getRoot returns the caller's ViewGroup. bind resolves
 * the ids one after another and fails with a NullPointerException naming the first one it cannot
 * find. A view that is found under an id but has a different type instead fails with a
 * ClassCastException when the lookup result is assigned.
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

public final class VMatchResInDetailPageBinding implements ViewBinding {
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

  private VMatchResInDetailPageBinding(@NonNull View rootView, @NonNull RecyclerView contentRv,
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
  public static VMatchResInDetailPageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front with a NullPointerException carrying the text "parent", since
    // the @NonNull annotation is not enforced at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent and returns parent, so the result
    // is discarded and the binding is built on parent; calling this twice on one parent leaves two
    // copies of the views.
    inflater.inflate(R.layout.v_match_res_in_detail_page, parent);
    return bind(parent);
  }

  @NonNull
  public static VMatchResInDetailPageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path while id still
    // holds the failing value; for example, if contentRv and emptyCommentsView resolve but line
    // does not, the message names line's resource.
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

      return new VMatchResInDetailPageBinding(rootView, contentRv, emptyCommentsView, line,
          tagContainer, tagNameTv, toIntentAllTv, toMoreTv, topHelper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

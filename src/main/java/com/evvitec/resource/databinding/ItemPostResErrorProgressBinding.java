/*
 * Binds the item_post_res_error_progress layout, a LinearLayout root with seven required children:
 * one RecyclerView, errorTypeRv, and six TextViews. inflate builds the tree and hands its root to
 * bind, which resolves the children by ID in declaration order. It either returns a binding
 * holding all of them or throws NullPointerException naming the first ID it could not find. The
 * fields are final and public, so callers read the views directly and cannot replace them.
 */
package com.evvitec.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.resource.R;

public final class ItemPostResErrorProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final RecyclerView errorTypeRv;

  @NonNull
  public final TextView postTimeBtn;

  @NonNull
  public final TextView replyTv;

  @NonNull
  public final TextView resName;

  @NonNull
  public final TextView resTypeNameTv;

  @NonNull
  public final TextView statusTv;

  private ItemPostResErrorProgressBinding(@NonNull LinearLayout rootView, @NonNull TextView descTv,
      @NonNull RecyclerView errorTypeRv, @NonNull TextView postTimeBtn, @NonNull TextView replyTv,
      @NonNull TextView resName, @NonNull TextView resTypeNameTv, @NonNull TextView statusTv) {
    this.rootView = rootView;
    this.descTv = descTv;
    this.errorTypeRv = errorTypeRv;
    this.postTimeBtn = postTimeBtn;
    this.replyTv = replyTv;
    this.resName = resName;
    this.resTypeNameTv = resTypeNameTv;
    this.statusTv = statusTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostResErrorProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated standalone, unattached and without a container's layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostResErrorProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_post_res_error_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostResErrorProgressBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // id is reassigned before each lookup, so on a break it holds exactly the ID that came back
    // null; for example, if replyTv is missing, descTv, errorTypeRv and postTimeBtn have been
    // found and id equals R.id.replyTv.
    missingId: {
      id = R.id.descTv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.errorTypeRv;
      // The RecyclerView is only located here; bind sets nothing on it, such as an adapter.
      RecyclerView errorTypeRv = ViewBindings.findChildViewById(rootView, id);
      if (errorTypeRv == null) {
        break missingId;
      }

      id = R.id.postTimeBtn;
      TextView postTimeBtn = ViewBindings.findChildViewById(rootView, id);
      if (postTimeBtn == null) {
        break missingId;
      }

      id = R.id.replyTv;
      TextView replyTv = ViewBindings.findChildViewById(rootView, id);
      if (replyTv == null) {
        break missingId;
      }

      id = R.id.resName;
      TextView resName = ViewBindings.findChildViewById(rootView, id);
      if (resName == null) {
        break missingId;
      }

      id = R.id.resTypeNameTv;
      TextView resTypeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (resTypeNameTv == null) {
        break missingId;
      }

      id = R.id.statusTv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the root must be a LinearLayout or this cast
      // throws ClassCastException.
      return new ItemPostResErrorProgressBinding((LinearLayout) rootView, descTv, errorTypeRv,
          postTimeBtn, replyTv, resName, resTypeNameTv, statusTv);
    }
    // getResourceName converts the failed numeric ID into its name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

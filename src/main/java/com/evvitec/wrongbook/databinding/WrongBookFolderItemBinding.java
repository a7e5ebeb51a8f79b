/*
 * Binds one row of the wrong_book_folder_item layout: the LinearLayout root, also exposed as
 * itemLayout, and the nameTV text view inside it. bind looks up nameTV and throws a
 * NullPointerException naming that id if it is absent. inflate runs the same check right after
 * inflating.
 */
package com.evvitec.wrongbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.wrongbook.R;

public final class WrongBookFolderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root returned by getRoot, because bind assigns the root to both.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView nameTV;

  private WrongBookFolderItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemLayout, @NonNull TextView nameTV) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.nameTV = nameTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WrongBookFolderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WrongBookFolderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against a parent without attaching lets the parent supply layout parameters and
    // leaves attachment to the addView below.
    View root = inflater.inflate(R.layout.wrong_book_folder_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WrongBookFolderItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Taking the root directly needs no lookup and cannot reach the missing-view branch; a root
      // of another type fails here with ClassCastException instead.
      LinearLayout itemLayout = (LinearLayout) rootView;

      id = R.id.nameTV;
      TextView nameTV = ViewBindings.findChildViewById(rootView, id);
      if (nameTV == null) {
        break missingId;
      }

      return new WrongBookFolderItemBinding((LinearLayout) rootView, itemLayout, nameTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

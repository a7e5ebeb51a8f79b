/*
 * Binds the item_sync_practice_list_item layout, a ConstraintLayout root with a WsAppButton, an
 * ImageView and a TextView, to final fields. inflate builds the view and forwards it to bind,
 * which finds the three children by ID. bind throws naming the first missing one instead of
 * returning a partly filled object.
 */
package com.evvitec.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.helper53.widget.WsAppButton;
import com.evvitec.resource.R;

/**
 * 同步练习列表项
 */
public final class ItemSyncPracticeListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WsAppButton gotoPractice;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView title;

  private ItemSyncPracticeListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull WsAppButton gotoPractice, @NonNull ImageView imageView, @NonNull TextView title) {
    this.rootView = rootView;
    this.gotoPractice = gotoPractice;
    this.imageView = imageView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSyncPracticeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSyncPracticeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root that bind expects. When
    // attachToParent is true the root is added manually, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_sync_practice_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSyncPracticeListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the ID just searched, so if gotoPractice exists but imageView does not, the break
    // leaves R.id.imageView and title is never searched.
    missingId: {
      id = R.id.gotoPractice;
      WsAppButton gotoPractice = ViewBindings.findChildViewById(rootView, id);
      if (gotoPractice == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemSyncPracticeListItemBinding((ConstraintLayout) rootView, gotoPractice,
          imageView, title);
    }
    // Resolves the int ID to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the item_wrongbooklist_chapter view tree in a binding with typed fields for a right arrow,
 * a chapter icon, a chapter title and a no-resource text. The inflate overloads turn the layout
 * into a view tree and pass its root to bind. bind resolves each child among the root's
 * descendants in a fixed order and builds the binding only when all four are present. The fields
 * are final, so a binding always refers to the views it was built from.
 */
package com.syvora.online53.databinding;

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

import com.syvora.online53.R;

public final class ItemWrongbooklistChapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final ImageView chapterIcon;

  @NonNull
  public final TextView chapterTitle;

  @NonNull
  public final TextView noResourceText;

  private ItemWrongbooklistChapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowRight, @NonNull ImageView chapterIcon,
      @NonNull TextView chapterTitle, @NonNull TextView noResourceText) {
    this.rootView = rootView;
    this.arrowRight = arrowRight;
    this.chapterIcon = chapterIcon;
    this.chapterTitle = chapterTitle;
    this.noResourceText = noResourceText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWrongbooklistChapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWrongbooklistChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_wrongbooklist_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a child is missing, the exception is thrown with
    // the root already attached to the parent.
    return bind(root);
  }

  @NonNull
  public static ItemWrongbooklistChapterBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failure reports the missing one.
    int id;
    missingId: {
      id = com.syvora.online53.R.id.arrow_right;
      ImageView arrowRight = ViewBindings.findChildViewById(rootView, id);
      if (arrowRight == null) {
        break missingId;
      }

      id = com.syvora.online53.R.id.chapter_icon;
      ImageView chapterIcon = ViewBindings.findChildViewById(rootView, id);
      if (chapterIcon == null) {
        break missingId;
      }

      id = com.syvora.online53.R.id.chapterTitle;
      TextView chapterTitle = ViewBindings.findChildViewById(rootView, id);
      if (chapterTitle == null) {
        break missingId;
      }

      id = com.syvora.online53.R.id.no_resource_text;
      TextView noResourceText = ViewBindings.findChildViewById(rootView, id);
      if (noResourceText == null) {
        break missingId;
      }

      // Example: a layout that has arrow_right and chapter_icon but no chapterTitle breaks out at
      // the third check with id set to chapterTitle. The message then names that view even if
      // no_resource_text is missing too.
      return new ItemWrongbooklistChapterBinding((ConstraintLayout) rootView, arrowRight,
          chapterIcon, chapterTitle, noResourceText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

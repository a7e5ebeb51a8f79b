/*
 * Binds the dialog chapter child item layout. bind finds seven descendants of a LinearLayout root,
 * among them a ConstraintLayout, a nested RecyclerView and three plain views, and only then builds
 * the object. Both inflate overloads end in bind, so a layout without one of these IDs fails at
 * inflation time with an exception naming it.
 */
package com.evvitec.wrongbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.wrongbook.R;

public final class WrongBookDialogChapterChildItemBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout, the class bind casts the root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chapterIV;

  /**
   * Must be a ConstraintLayout. The dialog chapter item binding uses the same ID with a
   * LinearLayout, so the two layouts cannot share one view class for it.
   */
  @NonNull
  public final ConstraintLayout chapterLayout;

  @NonNull
  public final RecyclerView childRecyclerView;

  /**
   * line1, line2 and tmpView are plain View fields, so any view class with their IDs satisfies the
   * lookup.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView titleTV;

  @NonNull
  public final View tmpView;

  private WrongBookDialogChapterChildItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView chapterIV, @NonNull ConstraintLayout chapterLayout,
      @NonNull RecyclerView childRecyclerView, @NonNull View line1, @NonNull View line2,
      @NonNull TextView titleTV, @NonNull View tmpView) {
    this.rootView = rootView;
    this.chapterIV = chapterIV;
    this.chapterLayout = chapterLayout;
    this.childRecyclerView = childRecyclerView;
    this.line1 = line1;
    this.line2 = line2;
    this.titleTV = titleTV;
    this.tmpView = tmpView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WrongBookDialogChapterChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left unattached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WrongBookDialogChapterChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when a parent exists. Attaching is done separately below.
    View root = inflater.inflate(R.layout.wrong_book_dialog_chapter_child_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WrongBookDialogChapterChildItemBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing child view and reports its ID.
    int id;
    // Seven lookups run in field order, each updating id first. If line2 and titleTV are both
    // absent, id still holds R.id.line2 at the break, so only line2 is reported.
    missingId: {
      id = R.id.chapterIV;
      ImageView chapterIV = ViewBindings.findChildViewById(rootView, id);
      if (chapterIV == null) {
        break missingId;
      }

      id = R.id.chapterLayout;
      ConstraintLayout chapterLayout = ViewBindings.findChildViewById(rootView, id);
      if (chapterLayout == null) {
        break missingId;
      }

      id = R.id.childRecyclerView;
      RecyclerView childRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (childRecyclerView == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      id = R.id.tmpView;
      View tmpView = ViewBindings.findChildViewById(rootView, id);
      if (tmpView == null) {
        break missingId;
      }

      // Built only after every lookup returned non-null. Only rootView's descendants are searched,
      // never rootView itself.
      return new WrongBookDialogChapterChildItemBinding((LinearLayout) rootView, chapterIV,
          chapterLayout, childRecyclerView, line1, line2, titleTV, tmpView);
    }
    // Names the missing view by resource name and throws a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the outer chapter item layout, which has the same five children as the inner item plus a
 * view named line, under a RelativeLayout root. inflate parses the layout and delegates to bind.
 * bind looks up the six children in field order and constructs the object only when every one is
 * present. Otherwise it throws and names the first one missing.
 */
package com.evvitec.wrongbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.wrongbook.R;

public final class WrongBookChapterOuterItemBinding implements ViewBinding {
  /**
   * Typed RelativeLayout, so bind's cast fails for any other root class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView chapterTV;

  @NonNull
  public final LinearLayout chapterTitleLayout;

  @NonNull
  public final ImageView expandIV;

  @NonNull
  public final ImageView fooImage;

  /**
   * Typed as plain View, so any widget with this ID matches. The typed fields fail with
   * ClassCastException at assignment if the view found under their ID is of another class.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView recyclerView;

  private WrongBookChapterOuterItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView chapterTV, @NonNull LinearLayout chapterTitleLayout,
      @NonNull ImageView expandIV, @NonNull ImageView fooImage, @NonNull View line,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.chapterTV = chapterTV;
    this.chapterTitleLayout = chapterTitleLayout;
    this.expandIV = expandIV;
    this.fooImage = fooImage;
    this.line = line;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WrongBookChapterOuterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WrongBookChapterOuterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters here. The inflated root, not the parent, goes to
    // bind.
    View root = inflater.inflate(R.layout.wrong_book_chapter_outer_item, parent, false);
    if (attachToParent) {
      // Calls addView on parent, so a null parent with attachToParent true throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WrongBookChapterOuterItemBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing child view and reports its ID.
    int id;
    // Each lookup overwrites id before searching, so the value left after a break identifies the
    // failing view. Six checks run, with line fifth.
    missingId: {
      id = R.id.chapterTV;
      TextView chapterTV = ViewBindings.findChildViewById(rootView, id);
      if (chapterTV == null) {
        break missingId;
      }

      id = R.id.chapterTitleLayout;
      LinearLayout chapterTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (chapterTitleLayout == null) {
        break missingId;
      }

      id = R.id.expandIV;
      ImageView expandIV = ViewBindings.findChildViewById(rootView, id);
      if (expandIV == null) {
        break missingId;
      }

      id = R.id.fooImage;
      ImageView fooImage = ViewBindings.findChildViewById(rootView, id);
      if (fooImage == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only with all six views found. The root is cast to RelativeLayout.
      return new WrongBookChapterOuterItemBinding((RelativeLayout) rootView, chapterTV,
          chapterTitleLayout, expandIV, fooImage, line, recyclerView);
    }
    // The message uses the resource name produced for id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

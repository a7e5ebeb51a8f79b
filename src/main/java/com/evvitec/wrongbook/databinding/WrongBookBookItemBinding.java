/*
 * Holds typed references to the views of the book item layout so callers can reach its text, image
 * and container views without repeated ID lookups. Both inflate overloads parse the layout and
 * pass its root to bind. bind resolves all eight children and only then calls the private
 * constructor. Once built, every field points into the tree returned by getRoot and is never
 * reassigned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.wrongbook.R;

public final class WrongBookBookItemBinding implements ViewBinding {
  /**
   * The layout's top view. bind casts the given view to LinearLayout, so a root of any other class
   * fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView applicableStageTV;

  @NonNull
  public final ImageView bookCoverImg;

  @NonNull
  public final ConstraintLayout bookCoverLayout;

  @NonNull
  public final ImageView collectedTag;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView seriesTV;

  @NonNull
  public final TextView subjectNameTV;

  @NonNull
  public final TextView versionNameTV;

  private WrongBookBookItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView applicableStageTV, @NonNull ImageView bookCoverImg,
      @NonNull ConstraintLayout bookCoverLayout, @NonNull ImageView collectedTag,
      @NonNull LinearLayout contentLayout, @NonNull TextView seriesTV,
      @NonNull TextView subjectNameTV, @NonNull TextView versionNameTV) {
    this.rootView = rootView;
    this.applicableStageTV = applicableStageTV;
    this.bookCoverImg = bookCoverImg;
    this.bookCoverLayout = bookCoverLayout;
    this.collectedTag = collectedTag;
    this.contentLayout = contentLayout;
    this.seriesTV = seriesTV;
    this.subjectNameTV = subjectNameTV;
    this.versionNameTV = versionNameTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WrongBookBookItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WrongBookBookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create layout parameters for it. Attach is always
    // false here, so bind receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.wrong_book_book_item, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WrongBookBookItemBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing child view and reports its ID.
    int id;
    // id is set before each lookup, so after a break it holds the first view not found. For
    // example, if seriesTV and versionNameTV are both absent, only seriesTV is reported, because
    // it is checked first.
    missingId: {
      id = R.id.applicableStageTV;
      TextView applicableStageTV = ViewBindings.findChildViewById(rootView, id);
      if (applicableStageTV == null) {
        break missingId;
      }

      id = R.id.bookCoverImg;
      ImageView bookCoverImg = ViewBindings.findChildViewById(rootView, id);
      if (bookCoverImg == null) {
        break missingId;
      }

      id = R.id.bookCoverLayout;
      ConstraintLayout bookCoverLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookCoverLayout == null) {
        break missingId;
      }

      id = R.id.collectedTag;
      ImageView collectedTag = ViewBindings.findChildViewById(rootView, id);
      if (collectedTag == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.seriesTV;
      TextView seriesTV = ViewBindings.findChildViewById(rootView, id);
      if (seriesTV == null) {
        break missingId;
      }

      id = R.id.subjectNameTV;
      TextView subjectNameTV = ViewBindings.findChildViewById(rootView, id);
      if (subjectNameTV == null) {
        break missingId;
      }

      id = R.id.versionNameTV;
      TextView versionNameTV = ViewBindings.findChildViewById(rootView, id);
      if (versionNameTV == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view. The root itself is never searched,
      // only its descendants.
      return new WrongBookBookItemBinding((LinearLayout) rootView, applicableStageTV, bookCoverImg,
          bookCoverLayout, collectedTag, contentLayout, seriesTV, subjectNameTV, versionNameTV);
    }
    // Converts the numeric ID to its resource name for the message and signals the absent view as
    // a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

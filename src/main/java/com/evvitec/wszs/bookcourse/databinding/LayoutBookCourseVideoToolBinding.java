/*
 * Wraps the layout_book_course_video_tool view tree in one object whose final fields give typed
 * access to its eight named children, so callers avoid repeated id lookups. Both inflate overloads
 * build the tree and pass it to bind, which resolves each child by id in a fixed order and only
 * then calls the private constructor. bind can also be called directly on a tree inflated
 * elsewhere. Because construction happens only after every lookup succeeds, each public field
 * refers to a view once an instance exists.
 */
package com.evvitec.wszs.bookcourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.wszs.bookcourse.R;

public final class LayoutBookCourseVideoToolBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView imgFullVideo;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final ConstraintLayout tmpBg;

  @NonNull
  public final TextView tvTimeEnd;

  @NonNull
  public final TextView tvTimeStart;

  /**
   * Only bind calls this, after every view has passed its null check, so the non-null annotations
   * hold for each instance.
   */
  private LayoutBookCourseVideoToolBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ImageView imgFullVideo, @NonNull ImageView imgPlay, @NonNull ProgressBar progressBar,
      @NonNull AppCompatSeekBar seekBar, @NonNull ConstraintLayout tmpBg,
      @NonNull TextView tvTimeEnd, @NonNull TextView tvTimeStart) {
    this.rootView = rootView;
    this.back = back;
    this.imgFullVideo = imgFullVideo;
    this.imgPlay = imgPlay;
    this.progressBar = progressBar;
    this.seekBar = seekBar;
    this.tmpBg = tmpBg;
    this.tvTimeEnd = tvTimeEnd;
    this.tvTimeStart = tvTimeStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBookCourseVideoToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBookCourseVideoToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true, so here parent only
    // supplies layout parameters and attaching happens explicitly below. With attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.layout_book_course_video_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBookCourseVideoToolBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.back;
      // Each step stores its id in the shared local before looking it up, so a break leaves id
      // naming the view that failed. For example, if back is found but img_full_video is not, the
      // message names img_full_video and the later ids are never checked.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.img_full_video;
      ImageView imgFullVideo = ViewBindings.findChildViewById(rootView, id);
      if (imgFullVideo == null) {
        break missingId;
      }

      id = R.id.img_play;
      ImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.seekBar;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tmpBg;
      ConstraintLayout tmpBg = ViewBindings.findChildViewById(rootView, id);
      if (tmpBg == null) {
        break missingId;
      }

      id = R.id.tv_time_end;
      TextView tvTimeEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeEnd == null) {
        break missingId;
      }

      id = R.id.tv_time_start;
      TextView tvTimeStart = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeStart == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new LayoutBookCourseVideoToolBinding((ConstraintLayout) rootView, back, imgFullVideo,
          imgPlay, progressBar, seekBar, tmpBg, tvTimeEnd, tvTimeStart);
    }
    // Turns the numeric id into its resource name, such as package:id/entry, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

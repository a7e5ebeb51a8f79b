/*
 * Binds the l_play_controllor_view layout, whose views are inflated straight into a parent
 * supplied by the caller, so the binding's root is that parent rather than a view of the layout.
 * The single inflate overload attaches the layout to the parent and then runs bind on the parent.
 * bind resolves fifteen children and throws on the first one missing: two ImageViews, a
 * ConstraintLayout, a LinearLayout, five RadioButtons, a RadioGroup, an AppCompatSeekBar and four
 * TextViews.
 */
package com.evvitec.lib.playback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.lib.playback.R;

public final class LPlayControllorViewBinding implements ViewBinding {
  /**
   * Holds whatever view bind received. After inflate that is the parent ViewGroup, so its type is
   * known here only as View.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout llSeekBar;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RadioButton rb075;

  @NonNull
  public final RadioButton rb100;

  @NonNull
  public final RadioButton rb125;

  @NonNull
  public final RadioButton rb150;

  @NonNull
  public final RadioButton rb200;

  @NonNull
  public final RadioGroup rgSpeed;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvTimeEnd;

  @NonNull
  public final TextView tvTimeStart;

  @NonNull
  public final TextView tvTitle;

  private LPlayControllorViewBinding(@NonNull View rootView, @NonNull ImageView imgPlay,
      @NonNull ImageView ivBack, @NonNull ConstraintLayout llSeekBar,
      @NonNull LinearLayout llTop, @NonNull RadioButton rb075, @NonNull RadioButton rb100,
      @NonNull RadioButton rb125, @NonNull RadioButton rb150, @NonNull RadioButton rb200,
      @NonNull RadioGroup rgSpeed, @NonNull AppCompatSeekBar seekBar, @NonNull TextView tvSpeed,
      @NonNull TextView tvTimeEnd, @NonNull TextView tvTimeStart, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgPlay = imgPlay;
    this.ivBack = ivBack;
    this.llSeekBar = llSeekBar;
    this.llTop = llTop;
    this.rb075 = rb075;
    this.rb100 = rb100;
    this.rb125 = rb125;
    this.rb150 = rb150;
    this.rb200 = rb200;
    this.rgSpeed = rgSpeed;
    this.seekBar = seekBar;
    this.tvSpeed = tvSpeed;
    this.tvTimeEnd = tvTimeEnd;
    this.tvTimeStart = tvTimeStart;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LPlayControllorViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check fails fast with "parent" as the message, because the NonNull annotation
    // is not enforced at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated views to
    // parent. The return value is dropped because bind searches parent directly.
    inflater.inflate(R.layout.l_play_controllor_view, parent);
    // bind searches all of parent's descendants, including any views that were already in parent
    // before this inflate.
    return bind(parent);
  }

  @NonNull
  public static LPlayControllorViewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out; id then names it in the error.
    int id;
    // For example, if rb_125 were absent, rb_075 and rb_100 would be found first. id would hold
    // rb_125 at the break, and the message would name rb_125.
    missingId: {
      id = R.id.img_play;
      ImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_seek_bar;
      ConstraintLayout llSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (llSeekBar == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      // Each of the five RadioButtons is required. Removing any one from the layout makes bind
      // throw rather than leave a field null.
      id = R.id.rb_075;
      RadioButton rb075 = ViewBindings.findChildViewById(rootView, id);
      if (rb075 == null) {
        break missingId;
      }

      id = R.id.rb_100;
      RadioButton rb100 = ViewBindings.findChildViewById(rootView, id);
      if (rb100 == null) {
        break missingId;
      }

      id = R.id.rb_125;
      RadioButton rb125 = ViewBindings.findChildViewById(rootView, id);
      if (rb125 == null) {
        break missingId;
      }

      id = R.id.rb_150;
      RadioButton rb150 = ViewBindings.findChildViewById(rootView, id);
      if (rb150 == null) {
        break missingId;
      }

      id = R.id.rb_200;
      RadioButton rb200 = ViewBindings.findChildViewById(rootView, id);
      if (rb200 == null) {
        break missingId;
      }

      id = R.id.rg_speed;
      RadioGroup rgSpeed = ViewBindings.findChildViewById(rootView, id);
      if (rgSpeed == null) {
        break missingId;
      }

      id = R.id.seekBar;
      // A view with this id whose class is not AppCompatSeekBar or a subclass of it passes the
      // lookup but throws ClassCastException at this assignment.
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Unlike the other bindings, rootView is stored with no cast. bind therefore accepts any
      // root view type that contains all fifteen ids.
      return new LPlayControllorViewBinding(rootView, imgPlay, ivBack, llSeekBar, llTop, rb075,
          rb100, rb125, rb150, rb200, rgSpeed, seekBar, tvSpeed, tvTimeEnd, tvTimeStart, tvTitle);
    }
    // The message carries the resource name of the id held at the break, not its numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

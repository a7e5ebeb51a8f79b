/*
 * Binds the activity_topic_detail layout, whose root is a LinearLayout, to nine typed child
 * fields. These mix platform widgets with custom types such as TopicDetailVideoPlayer,
 * SmartRefreshLayout, WsTopToolBar and LimitTimeSaleNotify. Both inflate overloads end in bind,
 * which must find every child before the private constructor runs; the first missing child stops
 * binding with a NullPointerException that names its ID. The fields are final, so each instance
 * stays tied to the one view tree it was bound from.
 */
package com.syvora.online53.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.online53.R;
import com.syvora.online53.home.ui.topicsearch.TopicDetailVideoPlayer;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evvitec.helper53.widget.WsTopToolBar;
import com.syvora.shape.WsShapeTextView;
import com.evvitec.wshelper.router.service.LimitTimeSaleNotify;

public final class ActivityTopicDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bottomLy;

  @NonNull
  public final WsShapeTextView exchangeButton;

  @NonNull
  public final ImageView img;

  /**
   * Typed as the concrete player class, so callers reach its own methods without a cast. If the
   * view under R.id.myPlayer is of another class, the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final TopicDetailVideoPlayer myPlayer;

  @NonNull
  public final LimitTimeSaleNotify notifyView;

  @NonNull
  public final SmartRefreshLayout refreshLy;

  @NonNull
  public final RecyclerView resultRv;

  @NonNull
  public final TextView tag;

  @NonNull
  public final WsTopToolBar toolbar;

  private ActivityTopicDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bottomLy, @NonNull WsShapeTextView exchangeButton, @NonNull ImageView img,
      @NonNull TopicDetailVideoPlayer myPlayer, @NonNull LimitTimeSaleNotify notifyView,
      @NonNull SmartRefreshLayout refreshLy, @NonNull RecyclerView resultRv, @NonNull TextView tag,
      @NonNull WsTopToolBar toolbar) {
    this.rootView = rootView;
    this.bottomLy = bottomLy;
    this.exchangeButton = exchangeButton;
    this.img = img;
    this.myPlayer = myPlayer;
    this.notifyView = notifyView;
    this.refreshLy = refreshLy;
    this.resultRv = resultRv;
    this.tag = tag;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on. The parent only lets the inflater build matching
    // LayoutParams, and attaching is done below, so bind gets the layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_topic_detail, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopicDetailBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up. After a break it still holds the ID of the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.bottomLy;
      FrameLayout bottomLy = ViewBindings.findChildViewById(rootView, id);
      if (bottomLy == null) {
        // Lookups run in field order, so if img and toolbar are both missing, the message names
        // img, which is checked first.
        break missingId;
      }

      id = R.id.exchangeButton;
      WsShapeTextView exchangeButton = ViewBindings.findChildViewById(rootView, id);
      if (exchangeButton == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.myPlayer;
      TopicDetailVideoPlayer myPlayer = ViewBindings.findChildViewById(rootView, id);
      if (myPlayer == null) {
        break missingId;
      }

      id = R.id.notifyView;
      LimitTimeSaleNotify notifyView = ViewBindings.findChildViewById(rootView, id);
      if (notifyView == null) {
        break missingId;
      }

      id = R.id.refreshLy;
      SmartRefreshLayout refreshLy = ViewBindings.findChildViewById(rootView, id);
      if (refreshLy == null) {
        break missingId;
      }

      id = R.id.resultRv;
      RecyclerView resultRv = ViewBindings.findChildViewById(rootView, id);
      if (resultRv == null) {
        break missingId;
      }

      id = R.id.tag;
      TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.toolbar;
      WsTopToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All nine lookups succeeded. The cast needs the layout root to be a LinearLayout, or it
      // throws ClassCastException.
      return new ActivityTopicDetailBinding((LinearLayout) rootView, bottomLy, exchangeButton, img,
          myPlayer, notifyView, refreshLy, resultRv, tag, toolbar);
    }
    // Resolves the numeric ID to its package:type/entry name so the exception message names the
    // view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

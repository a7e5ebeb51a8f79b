/*
 * Binds the d_search_topic_subject layout. inflate builds the view tree and hands its root to
 * bind, which finds the close image, content list, empty view and title by id and keeps them in
 * final fields. The root LinearLayout is also exposed as bgLayout, so both fields point at one
 * object. Callers place the tree with getRoot and fill it through the public fields. A layout
 * lacking any of the four child ids fails in bind with a NullPointerException naming that id.
 */
package com.syvora.online53.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.online53.R;
import com.evvitec.helper53.widget.WsEmptyView;

public final class DSearchTopicSubjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root rather than searching for it.
   */
  @NonNull
  public final LinearLayout bgLayout;

  @NonNull
  public final ImageView closeIV;

  @NonNull
  public final RecyclerView contentRv;

  @NonNull
  public final WsEmptyView emptyView;

  @NonNull
  public final TextView titleTV;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private DSearchTopicSubjectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bgLayout, @NonNull ImageView closeIV,
      @NonNull RecyclerView contentRv, @NonNull WsEmptyView emptyView,
      @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.closeIV = closeIV;
    this.contentRv = contentRv;
    this.emptyView = emptyView;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DSearchTopicSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DSearchTopicSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from that parent. false
    // keeps the returned view as the layout root that bind expects. The add happens afterward, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.d_search_topic_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DSearchTopicSubjectBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // The root itself is used as bgLayout, so it is cast instead of looked up; a root of another
      // type throws ClassCastException here.
      LinearLayout bgLayout = (LinearLayout) rootView;

      id = R.id.closeIV;
      ImageView closeIV = ViewBindings.findChildViewById(rootView, id);
      if (closeIV == null) {
        break missingId;
      }

      id = R.id.contentRv;
      RecyclerView contentRv = ViewBindings.findChildViewById(rootView, id);
      if (contentRv == null) {
        break missingId;
      }

      id = R.id.emptyView;
      WsEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      return new DSearchTopicSubjectBinding((LinearLayout) rootView, bgLayout, closeIV, contentRv,
          emptyView, titleTV);
    }
    // Example: if closeIV is found but contentRv is absent, id still holds R.id.contentRv and the
    // message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the wrong_book_fragment layout: a LinearLayout root containing a
 * WsTopToolBar, a ViewPager2 and a ZTabLayout. inflate creates the tree and forwards it to bind,
 * which checks the ids toolbar, vp_content and ztb_tab_bar in that order. Field names drop the
 * underscores of the resource ids, so vpContent holds the view with id vp_content and ztbTabBar
 * the one with ztb_tab_bar.
 */
package com.evvitec.wrongbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.syvora.ztablayout.ZTabLayout;
import com.evvitec.helper53.widget.WsTopToolBar;
import com.evvitec.wrongbook.R;

public final class WrongBookFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WsTopToolBar toolbar;

  @NonNull
  public final ViewPager2 vpContent;

  @NonNull
  public final ZTabLayout ztbTabBar;

  private WrongBookFragmentBinding(@NonNull LinearLayout rootView, @NonNull WsTopToolBar toolbar,
      @NonNull ViewPager2 vpContent, @NonNull ZTabLayout ztbTabBar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.vpContent = vpContent;
    this.ztbTabBar = ztbTabBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WrongBookFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WrongBookFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to resolve layout parameters; attaching is left to the explicit
    // addView below.
    View root = inflater.inflate(R.layout.wrong_book_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WrongBookFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The error path reports only the first missing id in the order toolbar, vp_content,
    // ztb_tab_bar. If both the pager and the tab bar are absent, the message names vp_content.
    missingId: {
      id = R.id.toolbar;
      WsTopToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager2 vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      id = R.id.ztb_tab_bar;
      ZTabLayout ztbTabBar = ViewBindings.findChildViewById(rootView, id);
      if (ztbTabBar == null) {
        break missingId;
      }

      return new WrongBookFragmentBinding((LinearLayout) rootView, toolbar, vpContent, ztbTabBar);
    }
    // getResourceName gives the full resource name instead of the raw integer, so the message ends
    // in id/ztb_tab_bar rather than showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

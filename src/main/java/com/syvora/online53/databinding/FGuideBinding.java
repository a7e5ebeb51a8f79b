/*
 * Binds the f_guide layout: a FrameLayout root that is also guideRoot, holding a
 * NoScrollViewPager, a LinearLayout of indicators and a WsAppButton. inflate creates the tree and
 * passes the root to bind. bind casts the root first, then finds guideVp, indicators and toMainBtn
 * by id in that order. A missing child ends in a NullPointerException naming its id. A root that
 * is not a FrameLayout ends in a ClassCastException before any lookup.
 */
package com.syvora.online53.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.online53.R;
import com.evvitec.helper53.widget.NoScrollViewPager;
import com.evvitec.helper53.widget.WsAppButton;

public final class FGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout guideRoot;

  @NonNull
  public final NoScrollViewPager guideVp;

  /**
   * Only the container is bound; any indicator views inside it are not held by this class.
   */
  @NonNull
  public final LinearLayout indicators;

  @NonNull
  public final WsAppButton toMainBtn;

  private FGuideBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout guideRoot,
      @NonNull NoScrollViewPager guideVp, @NonNull LinearLayout indicators,
      @NonNull WsAppButton toMainBtn) {
    this.rootView = rootView;
    this.guideRoot = guideRoot;
    this.guideVp = guideVp;
    this.indicators = indicators;
    this.toMainBtn = toMainBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.f_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FGuideBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // The cast precedes the lookups here, so a wrongly typed root is reported even when children
      // are also missing.
      FrameLayout guideRoot = (FrameLayout) rootView;

      id = R.id.guideVp;
      NoScrollViewPager guideVp = ViewBindings.findChildViewById(rootView, id);
      if (guideVp == null) {
        break missingId;
      }

      id = R.id.indicators;
      LinearLayout indicators = ViewBindings.findChildViewById(rootView, id);
      if (indicators == null) {
        break missingId;
      }

      id = R.id.toMainBtn;
      WsAppButton toMainBtn = ViewBindings.findChildViewById(rootView, id);
      if (toMainBtn == null) {
        break missingId;
      }

      // rootView is passed twice, as the private root and as guideRoot.
      return new FGuideBinding((FrameLayout) rootView, guideRoot, guideVp, indicators, toMainBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

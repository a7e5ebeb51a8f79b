/*
 * Binds the item_resource_small_topic layout. Its ConstraintLayout root holds an included title
 * section, a plain spacer view, a ViewPager2, a shape-drawn background and a ZTabLayout. inflate
 * creates the tree and hands it to bind. bind resolves the five children in a fixed order, wraps
 * the include in its own nested binding, and throws naming the first child it cannot find.
 */
package com.syvora.online53.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.syvora.online53.R;
import com.syvora.ztablayout.ZTabLayout;
import com.syvora.shape.WsShapeView;

public final class ItemResourceSmallTopicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncludeResourceTitleBinding iTitleContainer;

  @NonNull
  public final View vWhiteSpace;

  @NonNull
  public final ViewPager2 vpContent;

  @NonNull
  public final WsShapeView wsvBg;

  @NonNull
  public final ZTabLayout ztlTabTitle;

  private ItemResourceSmallTopicBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeResourceTitleBinding iTitleContainer, @NonNull View vWhiteSpace,
      @NonNull ViewPager2 vpContent, @NonNull WsShapeView wsvBg, @NonNull ZTabLayout ztlTabTitle) {
    this.rootView = rootView;
    this.iTitleContainer = iTitleContainer;
    this.vWhiteSpace = vWhiteSpace;
    this.vpContent = vpContent;
    this.wsvBg = wsvBg;
    this.ztlTabTitle = ztlTabTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResourceSmallTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResourceSmallTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params here. Attaching is a separate step that runs only
    // when attachToParent is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_resource_small_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResourceSmallTopicBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The include is looked up first, so a missing title section is reported even if later
      // children are also absent.
      id = R.id.i_title_container;
      View iTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (iTitleContainer == null) {
        break missingId;
      }
      // The nested binding is created right away. An exception from it propagates before any of
      // the remaining four lookups run.
      IncludeResourceTitleBinding binditITitleContainer = IncludeResourceTitleBinding.bind(iTitleContainer);

      // Typed as a plain View, so any view type under this id satisfies the lookup.
      id = R.id.v_white_space;
      View vWhiteSpace = ViewBindings.findChildViewById(rootView, id);
      if (vWhiteSpace == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager2 vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      id = R.id.wsv_bg;
      WsShapeView wsvBg = ViewBindings.findChildViewById(rootView, id);
      if (wsvBg == null) {
        break missingId;
      }

      // The tab layout is resolved last. If it is the only missing child, the message names
      // id/ztl_tab_title after the other four succeeded.
      id = R.id.ztl_tab_title;
      ZTabLayout ztlTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (ztlTabTitle == null) {
        break missingId;
      }

      // The root is cast without a check, so a root other than a ConstraintLayout throws
      // ClassCastException.
      return new ItemResourceSmallTopicBinding((ConstraintLayout) rootView,
          binditITitleContainer, vWhiteSpace, vpContent, wsvBg, ztlTabTitle);
    }
    // id holds whichever lookup broke out of the block, so the message names exactly one missing
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

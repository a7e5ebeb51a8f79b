/*
 * Binds the views of R.layout.f_search_topic_result, which has a LinearLayout root, to typed
 * public fields so callers need no lookups of their own. Both inflate overloads inflate the layout
 * without attaching it, add it to the parent only when asked, and then pass the root to bind. bind
 * looks up ten child views by id in a fixed order and builds the binding only when all of them are
 * found. The first view that is absent stops the lookups and raises a NullPointerException that
 * names its id. The constructor is private and only stores references, so every instance comes
 * from bind.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.online53.R;
import com.syvora.online53.home.SpecialFilterView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FSearchTopicResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView categoryRV;

  @NonNull
  public final ConstraintLayout conditionContainer;

  @NonNull
  public final ImageView conditionsIcon;

  @NonNull
  public final SpecialFilterView filterView;

  @NonNull
  public final ImageView imgMask;

  @NonNull
  public final LinearLayout indicatorContainer;

  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final TextView sortBtn;

  @NonNull
  public final MagicIndicator tabLayout;

  @NonNull
  public final MagicIndicator typeTab;

  private FSearchTopicResultBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView categoryRV, @NonNull ConstraintLayout conditionContainer,
      @NonNull ImageView conditionsIcon, @NonNull SpecialFilterView filterView,
      @NonNull ImageView imgMask, @NonNull LinearLayout indicatorContainer,
      @NonNull FrameLayout layoutContent, @NonNull TextView sortBtn,
      @NonNull MagicIndicator tabLayout, @NonNull MagicIndicator typeTab) {
    this.rootView = rootView;
    this.categoryRV = categoryRV;
    this.conditionContainer = conditionContainer;
    this.conditionsIcon = conditionsIcon;
    this.filterView = filterView;
    this.imgMask = imgMask;
    this.indicatorContainer = indicatorContainer;
    this.layoutContent = layoutContent;
    this.sortBtn = sortBtn;
    this.tabLayout = tabLayout;
    this.typeTab = typeTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FSearchTopicResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is left detached and the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FSearchTopicResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so its layout params are applied to the root
    // without attaching it; attaching is done separately below and only on request. When
    // attachToParent is true, parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.f_search_topic_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FSearchTopicResultBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    // Each step assigns id before it searches, so a break leaves id holding the view that was
    // missing. For example, if categoryRV and conditionContainer are found but conditionsIcon is
    // not, the block exits with id equal to R.id.conditionsIcon, the two views already found are
    // dropped, and the seven later ids are never checked.
    missingId: {
      id = R.id.categoryRV;
      RecyclerView categoryRV = ViewBindings.findChildViewById(rootView, id);
      if (categoryRV == null) {
        break missingId;
      }

      id = R.id.conditionContainer;
      ConstraintLayout conditionContainer = ViewBindings.findChildViewById(rootView, id);
      if (conditionContainer == null) {
        break missingId;
      }

      id = R.id.conditionsIcon;
      ImageView conditionsIcon = ViewBindings.findChildViewById(rootView, id);
      if (conditionsIcon == null) {
        break missingId;
      }

      id = R.id.filterView;
      SpecialFilterView filterView = ViewBindings.findChildViewById(rootView, id);
      if (filterView == null) {
        break missingId;
      }

      id = R.id.imgMask;
      ImageView imgMask = ViewBindings.findChildViewById(rootView, id);
      if (imgMask == null) {
        break missingId;
      }

      id = R.id.indicatorContainer;
      LinearLayout indicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (indicatorContainer == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      FrameLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.sortBtn;
      TextView sortBtn = ViewBindings.findChildViewById(rootView, id);
      if (sortBtn == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      MagicIndicator tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.typeTab;
      MagicIndicator typeTab = ViewBindings.findChildViewById(rootView, id);
      if (typeTab == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null; the cast throws ClassCastException if
      // the view passed in is not a LinearLayout.
      return new FSearchTopicResultBinding((LinearLayout) rootView, categoryRV, conditionContainer,
          conditionsIcon, filterView, imgMask, indicatorContainer, layoutContent, sortBtn,
          tabLayout, typeTab);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // reads like "Missing required view with ID: <package>:id/sortBtn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

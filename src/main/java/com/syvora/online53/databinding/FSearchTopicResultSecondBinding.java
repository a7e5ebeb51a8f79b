/*
 * Binds the views of R.layout.f_search_topic_result_second to typed fields and exposes its
 * LinearLayout root through getRoot. The inflate overloads inflate the layout without attaching
 * it, attach it only on request, and then delegate to bind. bind finds twelve child views by id in
 * declaration order and takes scrollerLayout from the root itself. The first child that is not
 * found ends the search with a NullPointerException that names its id. The private constructor
 * stores the fourteen references without checking them, so every instance that is built has passed
 * bind's checks.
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

public final class FSearchTopicResultSecondBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout conditionContainer;

  @NonNull
  public final ImageView conditionsIcon;

  @NonNull
  public final SpecialFilterView filterView;

  @NonNull
  public final FrameLayout flSink;

  @NonNull
  public final ImageView imgMask;

  @NonNull
  public final LinearLayout indicatorContainer;

  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final ImageView resTypeImg;

  @NonNull
  public final RecyclerView resTypeRv;

  /**
   * The same object as rootView, so scrollerLayout and getRoot() return one view.
   */
  @NonNull
  public final LinearLayout scrollerLayout;

  @NonNull
  public final TextView sortBtn;

  @NonNull
  public final MagicIndicator tabLayout;

  @NonNull
  public final MagicIndicator typeTab;

  private FSearchTopicResultSecondBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout conditionContainer, @NonNull ImageView conditionsIcon,
      @NonNull SpecialFilterView filterView, @NonNull FrameLayout flSink,
      @NonNull ImageView imgMask, @NonNull LinearLayout indicatorContainer,
      @NonNull FrameLayout layoutContent, @NonNull ImageView resTypeImg,
      @NonNull RecyclerView resTypeRv, @NonNull LinearLayout scrollerLayout,
      @NonNull TextView sortBtn, @NonNull MagicIndicator tabLayout,
      @NonNull MagicIndicator typeTab) {
    this.rootView = rootView;
    this.conditionContainer = conditionContainer;
    this.conditionsIcon = conditionsIcon;
    this.filterView = filterView;
    this.flSink = flSink;
    this.imgMask = imgMask;
    this.indicatorContainer = indicatorContainer;
    this.layoutContent = layoutContent;
    this.resTypeImg = resTypeImg;
    this.resTypeRv = resTypeRv;
    this.scrollerLayout = scrollerLayout;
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
  public static FSearchTopicResultSecondBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root comes back detached, and the caller is responsible for
    // adding it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FSearchTopicResultSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the root take the parent's layout
    // params. Attaching is left to the next step, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.f_search_topic_result_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FSearchTopicResultSecondBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    // id is set before each search, so after a break it names the view that failed. For example, a
    // layout that lacks fl_sink exits with id equal to R.id.fl_sink after conditionContainer,
    // conditionsIcon and filterView were found. The message then names fl_sink, which is the
    // resource name and not the field name flSink.
    missingId: {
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

      id = R.id.fl_sink;
      FrameLayout flSink = ViewBindings.findChildViewById(rootView, id);
      if (flSink == null) {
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

      id = R.id.resTypeImg;
      ImageView resTypeImg = ViewBindings.findChildViewById(rootView, id);
      if (resTypeImg == null) {
        break missingId;
      }

      id = R.id.resTypeRv;
      RecyclerView resTypeRv = ViewBindings.findChildViewById(rootView, id);
      if (resTypeRv == null) {
        break missingId;
      }

      // scrollerLayout is not searched for among the children; it is the root itself, so it needs
      // no null check and leaves id unchanged. A root that is not a LinearLayout throws
      // ClassCastException here, before any later lookup.
      LinearLayout scrollerLayout = (LinearLayout) rootView;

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

      // Reached only when all eleven child lookups succeeded, so every @NonNull field receives a
      // real view.
      return new FSearchTopicResultSecondBinding((LinearLayout) rootView, conditionContainer,
          conditionsIcon, filterView, flSink, imgMask, indicatorContainer, layoutContent,
          resTypeImg, resTypeRv, scrollerLayout, sortBtn, tabLayout, typeTab);
    }
    // Turns the id of the failed lookup into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

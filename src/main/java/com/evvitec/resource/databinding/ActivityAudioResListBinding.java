/*
 * Collects the nine required child views of the activity_audio_res_list layout behind the final
 * fields of one object; they include a SmartRefreshLayout, a StateFrameLayout, a RecyclerView and
 * a MagicIndicator. inflate builds the tree and hands its LinearLayout root to bind, which looks
 * up every id under that root in a fixed order. A single missing id aborts with a
 * NullPointerException naming it, so a returned binding always has all nine views.
 */
package com.evvitec.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evvitec.foundation.widget.state.StateFrameLayout;
import com.evvitec.resource.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityAudioResListBinding implements ViewBinding {
  /**
   * The root is not found by id like the other views; it is the view passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton defaultBack;

  @NonNull
  public final LinearLayout defaultTitle;

  @NonNull
  public final TextView filterText;

  @NonNull
  public final LinearLayout indicatorContainer;

  @NonNull
  public final SmartRefreshLayout refreshContainer;

  @NonNull
  public final RecyclerView resultRv;

  @NonNull
  public final StateFrameLayout sflStatusLayout;

  @NonNull
  public final View toSearch;

  @NonNull
  public final MagicIndicator typeTab;

  /**
   * Only bind calls this, after checking that every argument is non-null, so the NonNull
   * annotations on the fields hold for each instance.
   */
  private ActivityAudioResListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton defaultBack, @NonNull LinearLayout defaultTitle,
      @NonNull TextView filterText, @NonNull LinearLayout indicatorContainer,
      @NonNull SmartRefreshLayout refreshContainer, @NonNull RecyclerView resultRv,
      @NonNull StateFrameLayout sflStatusLayout, @NonNull View toSearch,
      @NonNull MagicIndicator typeTab) {
    this.rootView = rootView;
    this.defaultBack = defaultBack;
    this.defaultTitle = defaultTitle;
    this.filterText = filterText;
    this.indicatorContainer = indicatorContainer;
    this.refreshContainer = refreshContainer;
    this.resultRv = resultRv;
    this.sflStatusLayout = sflStatusLayout;
    this.toSearch = toSearch;
    this.typeTab = typeTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioResListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching, which leaves the returned root
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioResListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so bind always receives the inflated root itself rather
    // than the parent. Attaching is done by addView below, and a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_audio_res_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioResListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Because of this order, a layout lacking both resultRv and typeTab is reported as missing
    // resultRv: the break happens at the first null, and later ids are never searched.
    missingId: {
      id = R.id.defaultBack;
      ImageButton defaultBack = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (defaultBack == null) {
        break missingId;
      }

      id = R.id.default_title;
      LinearLayout defaultTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (defaultTitle == null) {
        break missingId;
      }

      id = R.id.filterText;
      TextView filterText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (filterText == null) {
        break missingId;
      }

      id = R.id.indicatorContainer;
      LinearLayout indicatorContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (indicatorContainer == null) {
        break missingId;
      }

      id = R.id.refreshContainer;
      SmartRefreshLayout refreshContainer = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshContainer == null) {
        break missingId;
      }

      id = R.id.resultRv;
      RecyclerView resultRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (resultRv == null) {
        break missingId;
      }

      id = R.id.sfl_status_layout;
      StateFrameLayout sflStatusLayout = (StateFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (sflStatusLayout == null) {
        break missingId;
      }

      id = R.id.toSearch;
      // toSearch gets no cast, so the view with this id may be of any class.
      View toSearch = ViewBindings.findChildViewById(rootView, id);
      if (toSearch == null) {
        break missingId;
      }

      id = R.id.typeTab;
      MagicIndicator typeTab = (MagicIndicator) ViewBindings.findChildViewById(rootView, id);
      if (typeTab == null) {
        break missingId;
      }

      // Constructed only after all nine lookups return non-null; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new ActivityAudioResListBinding((LinearLayout) rootView, defaultBack, defaultTitle,
          filterText, indicatorContainer, refreshContainer, resultRv, sflStatusLayout, toSearch,
          typeTab);
    }
    // Resolves the failing id to its resource name for the exception text. The thrown type is
    // NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

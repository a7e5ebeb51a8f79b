/*
 * Wraps the views of the a_sync_practice layout in one object. inflate builds the view tree and
 * hands its root to bind. bind looks up seven required child views by id and passes them, with the
 * root, to the private constructor. The fields are final, so an instance keeps the same view
 * references for its whole life. bind throws a NullPointerException naming the first id it cannot
 * find, so a layout that drops or renames any of these ids fails at bind time rather than later,
 * when a field is used.
 */
package com.evvitec.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.evvitec.resource.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ASyncPracticeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton defaultBack;

  @NonNull
  public final RelativeLayout defaultTitle;

  @NonNull
  public final TextView filterText;

  @NonNull
  public final LinearLayout indicatorContainer;

  @NonNull
  public final Space sStatusBarHolder;

  @NonNull
  public final MagicIndicator tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private ASyncPracticeBinding(@NonNull LinearLayout rootView, @NonNull ImageButton defaultBack,
      @NonNull RelativeLayout defaultTitle, @NonNull TextView filterText,
      @NonNull LinearLayout indicatorContainer, @NonNull Space sStatusBarHolder,
      @NonNull MagicIndicator tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.defaultBack = defaultBack;
    this.defaultTitle = defaultTitle;
    this.filterText = filterText;
    this.indicatorContainer = indicatorContainer;
    this.sStatusBarHolder = sStatusBarHolder;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the returned root is
   * detached.
   */
  @NonNull
  public static ASyncPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ASyncPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater use parent only to build layout
    // params for the root. Attaching, if asked for, happens in the next step, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.a_sync_practice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ASyncPracticeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each lookup below overwrites id before searching, so breaking out of this block leaves id at
    // the first view that came back null. For example, if defaultBack is found but default_title
    // is not, the message names default_title and the last five lookups never run.
    missingId: {
      id = R.id.defaultBack;
      ImageButton defaultBack = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (defaultBack == null) {
        break missingId;
      }

      id = R.id.default_title;
      RelativeLayout defaultTitle = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.s_status_bar_holder;
      Space sStatusBarHolder = (Space) ViewBindings.findChildViewById(rootView, id);
      if (sStatusBarHolder == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      MagicIndicator tabLayout = (MagicIndicator) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast needs the inflated root itself to be a LinearLayout; otherwise this throws
      // ClassCastException instead of returning.
      return new ASyncPracticeBinding((LinearLayout) rootView, defaultBack, defaultTitle, filterText,
          indicatorContainer, sStatusBarHolder, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

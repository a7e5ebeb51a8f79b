/*
 * Binds the views of the activity_summer_vacation layout to typed fields, so callers reach them
 * without their own findViewById calls. A caller can use inflate, which builds the layout and
 * passes the new root to bind. A caller can also pass a root it already inflated straight to bind.
 * bind looks up seven child views in a fixed order and builds the instance only when all are
 * present. Otherwise it throws an exception naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.evvitec.resource.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * @noinspection ALL
 */
public final class ActivitySummerVacationBinding implements ViewBinding {
  /**
   * Root of the layout, which must be a LinearLayout: bind casts the given view to this type, so a
   * root of another class fails with ClassCastException at construction.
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
  public final MagicIndicator tabLayout;

  @NonNull
  public final View toSearch;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private so instances come only from bind, which passes each argument only after its lookup
   * returned a non-null view.
   */
  private ActivitySummerVacationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton defaultBack, @NonNull LinearLayout defaultTitle,
      @NonNull TextView filterText, @NonNull LinearLayout indicatorContainer,
      @NonNull MagicIndicator tabLayout, @NonNull View toSearch, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.defaultBack = defaultBack;
    this.defaultTitle = defaultTitle;
    this.filterText = filterText;
    this.indicatorContainer = indicatorContainer;
    this.tabLayout = tabLayout;
    this.toSearch = toSearch;
    this.viewPager = viewPager;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySummerVacationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySummerVacationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. Passing false lets parent supply layout
    // params while the root stays detached, and the addView below attaches it when asked. A true
    // flag therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_summer_vacation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySummerVacationBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, while id still
    // holds the id being looked up, so the error below names that view. Lookups run in field
    // order, so when several views are missing only the first is reported.
    missingId: {
      id = R.id.defaultBack;
      ImageButton defaultBack = ViewBindings.findChildViewById(rootView, id);
      if (defaultBack == null) {
        break missingId;
      }

      id = R.id.default_title;
      LinearLayout defaultTitle = ViewBindings.findChildViewById(rootView, id);
      if (defaultTitle == null) {
        break missingId;
      }

      id = R.id.filterText;
      TextView filterText = ViewBindings.findChildViewById(rootView, id);
      if (filterText == null) {
        break missingId;
      }

      id = R.id.indicatorContainer;
      LinearLayout indicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (indicatorContainer == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      MagicIndicator tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toSearch;
      View toSearch = ViewBindings.findChildViewById(rootView, id);
      if (toSearch == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivitySummerVacationBinding((LinearLayout) rootView, defaultBack, defaultTitle,
          filterText, indicatorContainer, tabLayout, toSearch, viewPager);
    }
    // getResourceName gives the full package:type/entry name; for example, a missing default_title
    // yields a message ending in :id/default_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

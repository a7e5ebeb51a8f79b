/*
 * Binds the v_member_benefits layout, whose views are inflated straight into a caller-supplied
 * parent that then serves as the binding's root. The bound children are a ViewPager for content
 * and a LinearLayout for indicators; bind finds both beneath the root or throws.
 */
package com.milavik.wshelper.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.milavik.wshelper.user.R;

/**
 * 会员权益
 */
public final class VMemberBenefitsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ViewPager contentVp;

  @NonNull
  public final LinearLayout indicatorContainer;

  private VMemberBenefitsBinding(@NonNull View rootView, @NonNull ViewPager contentVp,
      @NonNull LinearLayout indicatorContainer) {
    this.rootView = rootView;
    this.contentVp = contentVp;
    this.indicatorContainer = indicatorContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no parent-less overload: the layout's views must go into an existing ViewGroup.
   */
  @NonNull
  public static VMemberBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so bind(parent) below finds
    // them as its descendants.
    inflater.inflate(R.layout.v_member_benefits, parent);
    return bind(parent);
  }

  @NonNull
  public static VMemberBenefitsBinding bind(@NonNull View rootView) {
    ViewPager contentVp = ViewBindings.findChildViewById(rootView, R.id.contentVp);
    if (contentVp == null) {
      throw missingView(rootView, R.id.contentVp);
    }

    LinearLayout indicatorContainer = ViewBindings.findChildViewById(rootView, R.id.indicatorContainer);
    if (indicatorContainer == null) {
      throw missingView(rootView, R.id.indicatorContainer);
    }

    // rootView is kept as a plain View, not cast, since here it is whatever parent the caller
    // gave.
    return new VMemberBenefitsBinding(rootView, contentVp, indicatorContainer);
  }

  // Reports a required child view that the layout lacks
  @NonNull
  private static NullPointerException missingView(@NonNull View rootView, int id) {
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

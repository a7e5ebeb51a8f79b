/*
 * Declares the data-binding contract for a page that pairs a SwipeRefreshLayout with a
 * RecyclerView, exposing both views as final fields set by the constructor. The static bind and
 * inflate overloads all resolve to the library's bind or inflateInternal with this page's layout
 * id. The overloads without a component fill in DataBindingUtil's default component, and every
 * overload casts the resulting binding to this type.
 */
package com.evvitec.foundation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evvitec.foundation.R;

public abstract class LCommonRecyclerviewPageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  public LCommonRecyclerviewPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
    // The child-view references are stored only after the base class has been set up with the
    // component, root and local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }
  /**
   * Delegates to the component overload, filling in the default component, so both paths share one
   * cast.
   */
  public static LCommonRecyclerviewPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static LCommonRecyclerviewPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static LCommonRecyclerviewPageBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The library picks the binding for this layout id; the cast makes the layout's binding a
    // subtype of this class, or it throws a ClassCastException.
    return (LCommonRecyclerviewPageBinding) bind(bindingComponent, view, R.layout.l_common_recyclerview_page);
  }
  @Deprecated
  @NonNull
  public static LCommonRecyclerviewPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // parent and attachToParent are passed straight through to the library's inflation.
    return (LCommonRecyclerviewPageBinding)inflateInternal(inflater, R.layout.l_common_recyclerview_page, parent, attachToParent, bindingComponent);
  }
  @NonNull
  public static LCommonRecyclerviewPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static LCommonRecyclerviewPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passing a null parent and false means the view is inflated detached and without parent
    // layout parameters.
    return (LCommonRecyclerviewPageBinding)inflateInternal(inflater, R.layout.l_common_recyclerview_page, null, false, bindingComponent);
  }
}

/*
 * Abstract data binding for the loading overlay layout, exposing the FrameLayout layoutLoading and
 * a bindable LoadingState variable. Every static inflate and bind overload ends in ViewDataBinding
 * with this layout's ID; the overloads without a component argument fill in DataBindingUtil's
 * default component. Subclasses such as CommonLayoutLoadingViewBindingImpl implement
 * setLoadingState and push the state into the views.
 */
package com.evvitec.foundation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvitec.foundation.R;
import com.evvitec.foundation.arch.LoadingState;

public abstract class CommonLayoutLoadingViewBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout layoutLoading;

    /**
     * Last value passed to setLoadingState, read back by getLoadingState; it stays null until a
     * state is set.
     */
    @Bindable
    protected LoadingState mLoadingState;

    public CommonLayoutLoadingViewBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout layoutLoading) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutLoading = layoutLoading;
    }

    /**
     * CommonLayoutLoadingViewBindingImpl stores the value, marks it dirty and requests a rebind,
     * so the overlay updates on the next binding pass rather than at once.
     */
    public abstract void setLoadingState(@Nullable LoadingState loadingState);

    @Nullable
    public LoadingState getLoadingState() {
        return this.mLoadingState;
    }

    @NonNull
    public static CommonLayoutLoadingViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component, keeping attachToRoot
        // as given.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommonLayoutLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static CommonLayoutLoadingViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CommonLayoutLoadingViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Unlike the view-binding classes, attachToRoot is passed straight to the library, which
        // handles adding the view; the cast assumes this layout maps to a binding of this type.
        return (CommonLayoutLoadingViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.common_layout_loading_view, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static CommonLayoutLoadingViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (CommonLayoutLoadingViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.common_layout_loading_view, (ViewGroup)null, false, component);
    }

    @Deprecated
    public static CommonLayoutLoadingViewBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from this layout through ViewDataBinding's protected
        // helper, reachable because this class extends it.
        return (CommonLayoutLoadingViewBinding)bind(component, view, R.layout.common_layout_loading_view);
    }
}

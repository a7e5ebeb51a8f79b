/*
 * Abstract data binding for the item view layout, holding one bindable variable, item, typed as
 * plain Object. Every inflate and bind overload passes this layout's ID to ViewDataBinding; the
 * shorter overloads supply DataBindingUtil's default component. Subclasses implement setItem, so
 * what the layout shows for an item depends on that subclass.
 */
package com.evvitec.foundation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvitec.foundation.R;

public abstract class IFeakerItemViewBinding extends ViewDataBinding {
    /**
     * Last value given to setItem, returned as is by getItem; null until an item is set, and being
     * Object, it accepts any type without a check.
     */
    @Bindable
    protected Object mItem;

    public IFeakerItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Subclasses store the item and decide how the layout reflects it.
     */
    public abstract void setItem(@Nullable Object item);

    @Nullable
    public Object getItem() {
        return this.mItem;
    }

    @NonNull
    public static IFeakerItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument overload with the default component, leaving attachToRoot
        // as given.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IFeakerItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static IFeakerItemViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static IFeakerItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The library handles attaching when attachToRoot is true; the cast assumes this layout
        // maps to a binding of this type.
        return (IFeakerItemViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.i_feaker_item_view, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static IFeakerItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (IFeakerItemViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.i_feaker_item_view, (ViewGroup)null, false, component);
    }

    @Deprecated
    public static IFeakerItemViewBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view of this layout through ViewDataBinding's protected
        // helper, which this class can call as a subclass.
        return (IFeakerItemViewBinding)bind(component, view, R.layout.i_feaker_item_view);
    }
}

/*
 * Binds a layout whose root is a FrameLayout and accepts one variable, item, through the Android
 * data-binding library. The public constructor maps the hierarchy into a one-slot array and passes
 * it to the private one, which takes the root from slot 0 and marks the binding dirty. setVariable
 * routes BR.item to setItem, and executeBindings later clears the dirty flags without writing
 * anything to the views.
 */
package com.evvitec.foundation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import diyi.book.BR;

public class IFeakerItemViewBindingImpl extends IFeakerItemViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final FrameLayout boundFrame;

    /**
     * Starts with every bit set, so the binding counts as pending from the moment it is built;
     * every read and write happens under this object's monitor.
     */
    private long mDirtyFlags = -1L;

    public IFeakerItemViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 asks mapBindings for a one-slot array, which is why only bindings[0] is read
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private IFeakerItemViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields are registered, which matches onFieldChange never reporting
        // a change.
        super(bindingComponent, root, 0
            );
        this.boundFrame = (FrameLayout) bindings[0];
        this.boundFrame.setTag(null);
        // Links this binding to its root view so the library can find the binding again from that
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only the 0x2 bit is enough for hasPendingBindings to report true until
                // executeBindings resets the flags to 0.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.item is accepted; any other id returns false so the caller knows it was
        // not applied.
        if (BR.item == variableId) {
            setItem(variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable Object Item) {
        // Stores the value only; no dirty bit is set and no rebind is requested here.
        this.mItem = Item;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

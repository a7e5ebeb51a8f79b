/*
 * Concrete binding for the refresh-and-list page. The constructor maps the inflated hierarchy into
 * two slots: slot 0 is the root SwipeRefreshLayout, and slot 1 is the RecyclerView, found by its
 * id through sViewsWithIds. The base class stores both, and invalidateAll then marks the binding
 * dirty. There are no variables or observed fields, so executeBindings only clears the dirty
 * flags.
 */
package com.evvitec.foundation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evvitec.foundation.R;

public class LCommonRecyclerviewPageBindingImpl extends LCommonRecyclerviewPageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private long mDirtyFlags = -1L;

    static {
        // The RecyclerView goes to slot 1, leaving slot 0 for the root.
        sViewsWithIds.put(R.id.recyclerView, 1);
    }

    public LCommonRecyclerviewPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the size of the mapped array: slot 0 is the root and slot 1 is the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LCommonRecyclerviewPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields are registered, and the slots are passed as (RecyclerView)
        // bindings[1] and (SwipeRefreshLayout) bindings[0].
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1], (SwipeRefreshLayout) bindings[0]
            );
        // The tag is cleared once the root has been located, freeing it for other use.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single dirty bit, 0x1, is set, and hasPendingBindings reports true until
                // executeBindings resets the flags to zero.
                mDirtyFlags = 0x1L;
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
        // No variables are declared, so the value is not stored; the method reports true for every
        // id.
        boolean variableSet = true;
        return variableSet;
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

/*
 * Concrete binding for the loading overlay: it keeps a bit set of pending changes and, in
 * executeBindings, pushes the current LoadingState into the overlay's visibility and its message
 * TextView through LoadingStateBindingKt. setLoadingState and invalidateAll mark a bit and request
 * a rebind; executeBindings takes and clears the flags under the object lock, then updates both
 * views if any bit was set.
 */
package com.evvitec.foundation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import diyi.book.BR;
import com.evvitec.foundation.arch.LoadingState;
import com.evvitec.foundation.binding.LoadingStateBindingKt;

public class CommonLayoutLoadingViewBindingImpl extends CommonLayoutLoadingViewBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final TextView mboundView1;
    /**
     * Bit 1 means loadingState changed, bit 2 means full invalidate, and 0 means nothing pending.
     */
    private long mDirtyFlags;

    public CommonLayoutLoadingViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 2 views from the inflated tree: index 0 is the root FrameLayout and
        // index 1 the message TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private CommonLayoutLoadingViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout)bindings[0]);
        // Tags are cleared after mapping, the root tag lets the library find this binding from its
        // view, and invalidateAll forces a first pass that applies whatever state is set.
        this.mDirtyFlags = -1L;
        this.layoutLoading.setTag((Object)null);
        this.mboundView1 = (TextView)bindings[1];
        this.mboundView1.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 2 is the invalidate-all bit; executeBindings masks with 3, so this bit alone still
            // triggers both view updates.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the loadingState ID is accepted; any other ID returns false so callers know the
        // variable was not set.
        if (BR.loadingState == variableId) {
            this.setLoadingState((LoadingState)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setLoadingState(@Nullable LoadingState LoadingState) {
        this.mLoadingState = LoadingState;
        synchronized(this) {
            // Set under the same lock executeBindings uses, so a change arriving after the flags
            // were cleared survives to the next pass.
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.loadingState);
        // notifyPropertyChanged informs observers of the Bindable property; requestRebind
        // schedules executeBindings instead of running it immediately.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never cause a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying then zeroing in one locked block means each change is handled by exactly one
            // pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        LoadingState lLoadingState = this.mLoadingState;
        // Mask 3 covers both bits; e.g. after setLoadingState alone the flags are 1, 1 & 3 = 1, so
        // both views update with the current state, null included.
        if ((3L & dirtyFlags) != 0L) {
            LoadingStateBindingKt.setLoadingVisibleGone(this.layoutLoading, lLoadingState);
            LoadingStateBindingKt.setLoadingMessage(this.mboundView1, lLoadingState);
        }
    }
}

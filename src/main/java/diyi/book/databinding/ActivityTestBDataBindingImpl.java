/*
 * Concrete binding for activity_test_b_data that copies the bindable name into the layout's
 * TextView. setName stores the value, sets dirty bit 0x1 and requests a rebind. executeBindings
 * later takes and clears the flags under a lock and writes the text when either bit of 0x3 is set.
 * The constructor maps both bound views and then invalidates everything. That way the first pass
 * writes the text even if setName was never called.
 */
package diyi.book.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import diyi.book.ModeConstants;

public class ActivityTestBDataBindingImpl extends ActivityTestBDataBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    static {
        sIncludes = null;

    }

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;

    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    @NonNull
    private final android.widget.TextView mboundView1;

    // bit 0x1: name changed, bit 0x2: full rebind
    private long mDirtyFlags = -1L;

    public ActivityTestBDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the number of bound views: index 0 is the root and index 1 is the TextView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ActivityTestBDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);

        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that marked this view for mapBindings.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so a pending name bit is folded into the full rebind. 0x2
            // alone still passes the 0x3 mask in executeBindings.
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
        // MODE_TWO is the only variable id this binding accepts. Any other id returns false, and a
        // non-String value fails at the cast.
        if (ModeConstants.MODE_TWO == variableId) {
            setName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setName(@Nullable java.lang.String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners first, then schedules the view update.
        notifyPropertyChanged(ModeConstants.MODE_TWO);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the base receives 0), so no field change ever causes a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setName arriving during this pass sets a
            // fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String Name = mName;
        // Example: after only setName, dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so the
        // TextView gets the new name. With flags at 0, nothing is written.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, Name);
        }
    }
}

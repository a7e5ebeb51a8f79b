/*
 * Supplies the concrete data binding for the camp layout. A static table maps each child id to a
 * slot index, and mapBindings fills a seven-view array from it. The constructor hands those slots
 * to the parent's fields. No variable is stored and no field is observed, so executing bindings
 * only clears mDirtyFlags, which is guarded by the instance lock and records whether a rebind is
 * pending.
 */
package diyi.book.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import diyi.book.R;

public class DyBookBottomAdvertisementCampLayoutBindingImpl extends DyBookBottomAdvertisementCampLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Index 0 is not in the table; the constructor reads the root from bindings[0]. Indexes 1
        // to 6 line up with the casts passed to the parent constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.campInfoLayout, 1);
        sViewsWithIds.put(R.id.campInfoTopLayout, 2);
        sViewsWithIds.put(R.id.campInfoLabel, 3);
        sViewsWithIds.put(R.id.campInfoTitle, 4);
        sViewsWithIds.put(R.id.campInfoTime, 5);
        sViewsWithIds.put(R.id.icon, 6);
    }
    /**
     * Starts at -1, with all bits set, so a new binding counts as pending even before
     * invalidateAll sets the flags to 0x1.
     */
    private long mDirtyFlags = -1L;

    public DyBookBottomAdvertisementCampLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array: the root plus six ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DyBookBottomAdvertisementCampLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the root's own tag. setRootTag then stores this binding on root so the runtime
        // can find it from the view.
        this.rootView.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

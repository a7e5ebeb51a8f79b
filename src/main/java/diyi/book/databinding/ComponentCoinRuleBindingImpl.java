/*
 * Binds the coin-rule layout. The public constructor finds the root and 16 id-tagged views in the
 * inflated hierarchy and passes them to the superclass as typed fields, keeping only the root
 * FrameLayout here. The layout has no variables or observables, so the binding work is only
 * dirty-flag bookkeeping: invalidateAll sets a flag and requests a rebind, hasPendingBindings
 * reports it, and executeBindings clears it. All access to mDirtyFlags synchronizes on the
 * instance.
 */
package diyi.book.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import diyi.book.R;

public class ComponentCoinRuleBindingImpl extends ComponentCoinRuleBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root,
        // so these slots start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_top_header, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.bg_view, 3);
        sViewsWithIds.put(R.id.check_in_view, 4);
        sViewsWithIds.put(R.id.cl_coin_detail, 5);
        sViewsWithIds.put(R.id.tv_energy, 6);
        sViewsWithIds.put(R.id.tv_check, 7);
        sViewsWithIds.put(R.id.line, 8);
        sViewsWithIds.put(R.id.cl_learn_detail, 9);
        sViewsWithIds.put(R.id.tv_duration, 10);
        sViewsWithIds.put(R.id.tv_read_duration, 11);
        sViewsWithIds.put(R.id.tv_read_operation, 12);
        sViewsWithIds.put(R.id.shangxian_tv, 13);
        sViewsWithIds.put(R.id.mRecycleView, 14);
        sViewsWithIds.put(R.id.posview, 15);
        sViewsWithIds.put(R.id.suretv, 16);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ComponentCoinRuleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 17 is slot 0 plus the 16 mapped ids, so it must grow with any id added above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ComponentCoinRuleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which matches onFieldChange returning
        // false. The casts must follow the superclass parameter order, so bg_view from slot 3
        // comes first.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (com.jalrorix.commonlib.view.CheckInView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[8]
            , (com.brirafen.view.view.MaxHeightRecyclerView) bindings[14]
            , (android.view.View) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root has no id and is found as slot 0; setRootTag below then ties the binding to the
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ensures the first executeBindings pass sees a dirty state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because nothing else can be invalidated.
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
        // No variables are declared, so nothing is stored for any id.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions set view values, so clearing the flags is the whole pass.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set until the constructor's invalidateAll narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

package diyi.book.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import diyi.book.R;

/**
 * Data binding of component_coin_rule (the energy rule page): its views only, no expressions.
 */
public class ComponentCoinRuleBindingImpl extends ComponentCoinRuleBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bgView, 1);
        sViewsWithIds.put(R.id.checkInView, 2);
        sViewsWithIds.put(R.id.clCoinDetail, 3);
        sViewsWithIds.put(R.id.clLearnDetail, 4);
        sViewsWithIds.put(R.id.ivTopHeader, 5);
        sViewsWithIds.put(R.id.line, 6);
        sViewsWithIds.put(R.id.mRecycleView, 7);
        sViewsWithIds.put(R.id.posview, 8);
        sViewsWithIds.put(R.id.shangxianTv, 9);
        sViewsWithIds.put(R.id.suretv, 10);
        sViewsWithIds.put(R.id.tvCheck, 11);
        sViewsWithIds.put(R.id.tvDuration, 12);
        sViewsWithIds.put(R.id.tvEnergy, 13);
        sViewsWithIds.put(R.id.tvReadDuration, 14);
        sViewsWithIds.put(R.id.tvReadOperation, 15);
        sViewsWithIds.put(R.id.tvTitle, 16);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ComponentCoinRuleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ComponentCoinRuleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (com.jalrorix.commonlib.view.CheckInView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[6]
            , (com.brirafen.view.view.MaxHeightRecyclerView) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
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
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

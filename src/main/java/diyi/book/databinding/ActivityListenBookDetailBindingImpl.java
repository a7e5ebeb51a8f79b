/*
 * Wires the views of activity_listen_book_detail into the ActivityListenBookDetailBinding fields
 * and tracks rebinding state for a layout that binds no variables. The public constructor lets
 * mapBindings fill a 9-slot array, using sViewsWithIds to place each view that has an id at its
 * index. The private constructor then passes the slots to the parent in parameter order.
 * executeBindings only clears mDirtyFlags, which invalidateAll sets and hasPendingBindings reads
 * under the instance lock.
 */
package diyi.book.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import diyi.book.R;

public class ActivityListenBookDetailBindingImpl extends ActivityListenBookDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is left out and becomes
        // rootView. For example, R.id.title lands in bindings[5] and is passed as the title
        // argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ContentVP2, 1);
        sViewsWithIds.put(R.id.titleLayout, 2);
        sViewsWithIds.put(R.id.closeDetail, 3);
        sViewsWithIds.put(R.id.llTitle, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.rvDailySelectionList, 6);
        sViewsWithIds.put(R.id.topShowVip, 7);
        sViewsWithIds.put(R.id.topVipTxt, 8);
    }

    public ActivityListenBookDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 9 covers slot 0 plus the eight ids listed above, so adding an id also
        // needs a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityListenBookDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the view tag on rootView, then setRootTag links this binding to root, and
        // invalidateAll marks it dirty so that a rebind is requested.
        this.rootView.setTag(null);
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound to the views, so running the bindings reduces to clearing the dirty
        // flags under the same lock used by invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set, so the instance counts as pending from the moment its fields are
     * initialised; the constructor's invalidateAll then narrows it to 0x1, and executeBindings
     * resets it to 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete binding for activity_print_preview that only locates views and has no expressions to
 * evaluate. The public constructor calls mapBindings, which walks the tree and fills an array.
 * Slot 0 of that array holds the root, and slots 1 to 16 follow the sViewsWithIds table. The
 * private constructor hands those slots to the superclass fields. Dirty flags are guarded by
 * synchronized blocks on this, and executeBindings only clears them.
 */
package diyi.book.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import diyi.book.R;

public class ActivityPrintPreviewBindingImpl extends ActivityPrintPreviewBinding {

    /**
     * No included layouts are mapped, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the bindings array; slot 0 is left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_preview_top, 1);
        sViewsWithIds.put(R.id.ib_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.iv_page_no_bg, 4);
        sViewsWithIds.put(R.id.tv_title_info, 5);
        sViewsWithIds.put(R.id.tv_page_end, 6);
        sViewsWithIds.put(R.id.view_bg_btn, 7);
        sViewsWithIds.put(R.id.ib_reduce_num, 8);
        sViewsWithIds.put(R.id.ib_add_num, 9);
        sViewsWithIds.put(R.id.tv_print_num, 10);
        sViewsWithIds.put(R.id.container, 11);
        sViewsWithIds.put(R.id.bottom_layout, 12);
        sViewsWithIds.put(R.id.btn_send_file, 13);
        sViewsWithIds.put(R.id.btn_send_print, 14);
        sViewsWithIds.put(R.id.progressBarParent, 15);
        sViewsWithIds.put(R.id.progress_bar, 16);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityPrintPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: the root plus the 16 IDs in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityPrintPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0; each argument is the slot its ID was given above, for example
        // bottom_layout is slot 12, so bindings[12] becomes bottomLayout.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[12]
            , (jalrorix.booksdk.view.ClickReadTabView) bindings[13]
            , (jalrorix.booksdk.view.ClickReadTabView) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[16]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[7]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag after mapping has finished with it.
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view so later lookups from that view find it.
        setRootTag(root);
        // Sets the dirty flag and schedules a rebind, replacing the all-ones initial value with
        // 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the synchronized block, so scheduling does not hold this object's
        // monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variableId, stores nothing, and reports true each time.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flags; there are no views to update from expressions.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

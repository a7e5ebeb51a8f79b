/*
 * Second concrete binding for dialog_edit_pwd. It uses the same 11-slot scheme as
 * DialogEditPwdBindingImpl but numbers the views differently: here btn_confirm is slot 6 and
 * tv_verify_phone is slot 9. mapBindings fills the array from the tree, the constructor hands the
 * slots to the parent in that class's fixed order, and the dirty flag is set at construction and
 * cleared by executeBindings, since no variables or fields are bound.
 */
package diyi.book.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import diyi.book.R;

public class DialogEditPwdBindingLargeImpl extends DialogEditPwdBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root. Slots 6 and 9 differ from DialogEditPwdBindingImpl, so the two tables
     * and their constructors must be changed together.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ib_close, 1);
        sViewsWithIds.put(R.id.content_view, 2);
        sViewsWithIds.put(R.id.tv_pwd_title_info, 3);
        sViewsWithIds.put(R.id.tv_pwd_info, 4);
        sViewsWithIds.put(R.id.input_pwd, 5);
        sViewsWithIds.put(R.id.btn_confirm, 6);
        sViewsWithIds.put(R.id.btn_confirm_send_code, 7);
        sViewsWithIds.put(R.id.btn_forget_pwd, 8);
        sViewsWithIds.put(R.id.tv_verify_phone, 9);
        sViewsWithIds.put(R.id.btn_send_code, 10);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public DialogEditPwdBindingLargeImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the root plus the ten IDs in the table; a larger slot number would fall outside
        // the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DialogEditPwdBindingLargeImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first argument, btnConfirm, is slot 6 and the last, tvVerifyPhone, is slot 9. Each
        // index must match this class's own table, not the other implementation's.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageButton) bindings[1]
            , (com.brirafen.view.viewpager.PasswordInputView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding as the root's tag, so the binding can later be recovered from the
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used. It keeps hasPendingBindings true until
                // executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that the methods writing the flags hold.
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
        // Nothing is observed (local field count 0), so this never requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view properties are bound, so resetting the flags completes the pass.
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits set until the constructor's invalidateAll call narrows this to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

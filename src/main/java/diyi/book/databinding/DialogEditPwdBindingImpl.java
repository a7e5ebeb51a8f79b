/*
 * Concrete binding for dialog_edit_pwd. A static table maps each view ID to a slot in an 11-entry
 * array, mapBindings fills that array from the inflated tree, and the constructor passes the slots
 * to the abstract parent's fields by position. No variables or observed fields are handled, so the
 * rebind cycle only manages a dirty flag: the constructor sets it and requests a rebind, and
 * executeBindings clears it.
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

public class DialogEditPwdBindingImpl extends DialogEditPwdBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 holds the root, and the IDs occupy slots 1 to 10. For example, btn_confirm is slot 9,
     * which the constructor casts to btnConfirm.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ib_close, 1);
        sViewsWithIds.put(R.id.content_view, 2);
        sViewsWithIds.put(R.id.tv_pwd_title_info, 3);
        sViewsWithIds.put(R.id.tv_pwd_info, 4);
        sViewsWithIds.put(R.id.input_pwd, 5);
        sViewsWithIds.put(R.id.tv_verify_phone, 6);
        sViewsWithIds.put(R.id.btn_confirm_send_code, 7);
        sViewsWithIds.put(R.id.btn_forget_pwd, 8);
        sViewsWithIds.put(R.id.btn_confirm, 9);
        sViewsWithIds.put(R.id.btn_send_code, 10);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public DialogEditPwdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array length: the root plus the ten views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DialogEditPwdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order, so the first four are
        // slots 9, 7, 8 and 10. A slot number that does not match its type here would throw
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageButton) bindings[1]
            , (com.brirafen.view.viewpager.PasswordInputView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding, so the binding can later be found again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used. Once set, hasPendingBindings returns true until
                // executeBindings resets it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings use when writing the
            // flags.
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
        // With zero local fields nothing is observed, so no change ever marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to write to views, so clearing the flags is the whole
            // rebind.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll call replaces this with 0x1 before
     * any other method runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

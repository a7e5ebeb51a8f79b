/*
 * Supplies the concrete binding for the punch video preview layout. At construction, mapBindings
 * walks the view tree into a nine-slot array: slot 0 for the root and slots 1–8 for the ids in
 * sViewsWithIds. The private constructor then passes those slots to the superclass fields.
 * Dirty-flag handling is present, but no variables or expressions are bound here, so
 * executeBindings only clears the flag.
 */
package diyi.book.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import diyi.book.R;

public class ClockActivityPunchVideoPreviewLayoutBindingImpl extends ClockActivityPunchVideoPreviewLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The values are indexes into the array mapBindings fills; 0 is not listed because that
        // slot holds the root, which is cast to rootParentView below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.videoView, 1);
        sViewsWithIds.put(R.id.topControlView, 2);
        sViewsWithIds.put(R.id.previewCloseIcon, 3);
        sViewsWithIds.put(R.id.bottomControlView, 4);
        sViewsWithIds.put(R.id.playAndPauseIcon, 5);
        sViewsWithIds.put(R.id.videoCurrentPosition, 6);
        sViewsWithIds.put(R.id.punchSeekBar, 7);
        sViewsWithIds.put(R.id.videoDuration, 8);
    }

    public ClockActivityPunchVideoPreviewLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is the array size and must exceed the largest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ClockActivityPunchVideoPreviewLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order rather than the array order, so each
        // index must match the id mapped above; for example, bottomControlView is bindings[4]
        // because R.id.bottomControlView maps to 4, and 0 means no observable fields.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[3]
            , (SeekBar) bindings[7]
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (VideoView) bindings[1]
            );
        // Clears any tag on the root view before setRootTag records this binding against root.
        this.rootParentView.setTag(null);
        setRootTag(root);
        // Field initialisers run before this body, so invalidateAll replaces the all-ones start
        // value with 1 and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because only this invalidate-all bit is ever set.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reading under the same lock that invalidateAll and executeBindings use keeps this check
        // consistent across threads.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is evaluated; clearing the flags makes hasPendingBindings false until the
            // next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    // all bits set means every binding is dirty
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete binding for activity_clock_inactivity that fills the parent's view fields in one pass
 * over the inflated tree. A static table maps each view id to a slot in an array that
 * ViewDataBinding.mapBindings fills. The private constructor then casts each slot to the type the
 * parent constructor expects. The layout has no variables or observed fields, so the rebind cycle
 * tracks only a dirty flag. invalidateAll sets it and requests a rebind, hasPendingBindings
 * reports it, and executeBindings clears it without touching any view.
 */
package diyi.book.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import diyi.book.R;

public class ActivityClockInactivityBindingImpl extends ActivityClockInactivityBinding  {

        @Nullable
        private static final ViewDataBinding.IncludedLayouts sIncludes;
        @Nullable
        private static final SparseIntArray sViewsWithIds;
        static {
            // No included layouts are mapped. Slots in the table run from 1 to 22, and slot 0 is
            // the root view, which is why mapBindings is asked for 23 entries.
            sIncludes = null;
            sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(R.id.view_fake_status, 1);
            sViewsWithIds.put(R.id.previewTitle, 2);
            sViewsWithIds.put(R.id.dismissTv, 3);
            sViewsWithIds.put(R.id.sendTv, 4);
            sViewsWithIds.put(R.id.contentEdt, 5);
            sViewsWithIds.put(R.id.mRecycleView, 6);
            sViewsWithIds.put(R.id.cl_video, 7);
            sViewsWithIds.put(R.id.cl_empty, 8);
            sViewsWithIds.put(R.id.iv_empty, 9);
            sViewsWithIds.put(R.id.cl_video_content, 10);
            sViewsWithIds.put(R.id.ivCover, 11);
            sViewsWithIds.put(R.id.iv_del, 12);
            sViewsWithIds.put(R.id.iv_status, 13);
            sViewsWithIds.put(R.id.progressBar2, 14);
            sViewsWithIds.put(R.id.tv_des, 15);
            sViewsWithIds.put(R.id.spaceView, 16);
            sViewsWithIds.put(R.id.bg_view, 17);
            sViewsWithIds.put(R.id.addImgIcon, 18);
            sViewsWithIds.put(R.id.emoIcon, 19);
            sViewsWithIds.put(R.id.mcheckBox, 20);
            sViewsWithIds.put(R.id.emojiRecycle, 21);
            sViewsWithIds.put(R.id.deleteEmoji, 22);
        }

        public ActivityClockInactivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
            // mapBindings walks the tree once and returns the views it finds, each at the index
            // that sViewsWithIds gives its id.
            this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
        }
        private ActivityClockInactivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // The arguments follow the parent constructor's order, not slot order. For example,
            // the table puts addImgIcon at slot 18, so bindings[18] is the first view argument,
            // and mRootView is bindings[0], the root itself.
            super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[18]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (com.brirafen.view.view.text.ExpressionEditText) bindings[5]
                , (android.widget.ImageView) bindings[22]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[19]
                , (androidx.recyclerview.widget.RecyclerView) bindings[21]
                , (jalrorix.booksdk.view.AspectRatioImageView) bindings[11]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[13]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.CheckBox) bindings[20]
                , (android.widget.TextView) bindings[2]
                , (com.brirafen.view.view.circleprogress.DonutProgress) bindings[14]
                , (android.widget.TextView) bindings[4]
                , (android.view.View) bindings[16]
                , (android.widget.TextView) bindings[15]
                , (android.view.View) bindings[1]
                );
            // Clears the root's tag before setRootTag links the root view to this binding.
            this.mRootView.setTag(null);
            setRootTag(root);
            // Marks the binding dirty so the first rebind runs even though nothing has been set.
            invalidateAll();
        }

        @Override
        public void invalidateAll() {
            synchronized(this) {
                    // One bit is enough because executeBindings has nothing separate to refresh.
                    // The lock keeps reads and writes of mDirtyFlags from different threads apart.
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
            // There are no variable fields to store into, and any id is reported as accepted.
            boolean variableSet = true;
            return variableSet;
        }

        @Override
        public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // With no observed fields, a change never marks the binding dirty.
            return false;
        }

            @Override
            public void executeBindings() {
                synchronized(this) {
                    // Clearing the flag ends the pending state that hasPendingBindings reports;
                    // there are no bound expressions to apply.
                    mDirtyFlags = 0;
                }
            }
        /**
         * Starts with every bit set. This initializer runs after super returns, and invalidateAll
         * in the constructor body then lowers the value to the single bit 1.
         */
        private  long mDirtyFlags = 0xffffffffffffffffL;
    }

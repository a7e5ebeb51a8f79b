/*
 * Implements the abstract binding for fragment_listen_book_detail, which declares no binding
 * variables. The public constructor has mapBindings walk the inflated tree into a 43-slot array
 * using the ID-to-slot table built in the static block. The private constructor then casts each
 * slot and passes it to the parent constructor, after which the binding is registered on the root
 * and marked dirty. With no variables or observable fields, executeBindings only resets
 * mDirtyFlags, which is read and written under synchronized(this).
 */
package diyi.book.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import diyi.book.R;

public class FragmentListenBookDetailBindingImpl extends FragmentListenBookDetailBinding  {

    /**
     * No include tags are mapped, so mapBindings receives null for included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Keys are view IDs and values are slots in the bindings array; slot 0 is not in the table
        // because the root view fills it, as the private constructor's bindings[0] for rootView
        // shows.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.energyProgress, 2);
        sViewsWithIds.put(R.id.topPositionView, 3);
        sViewsWithIds.put(R.id.vipItemLayout, 4);
        sViewsWithIds.put(R.id.vipIcon, 5);
        sViewsWithIds.put(R.id.vipText, 6);
        sViewsWithIds.put(R.id.vipBtn, 7);
        sViewsWithIds.put(R.id.topBarrier, 8);
        sViewsWithIds.put(R.id.playerBg, 9);
        sViewsWithIds.put(R.id.cdLayout, 10);
        sViewsWithIds.put(R.id.cover, 11);
        sViewsWithIds.put(R.id.needle, 12);
        sViewsWithIds.put(R.id.lyricLayout, 13);
        sViewsWithIds.put(R.id.lyricText, 14);
        sViewsWithIds.put(R.id.lyricRL, 15);
        sViewsWithIds.put(R.id.seekBar, 16);
        sViewsWithIds.put(R.id.seekBarWidth, 17);
        sViewsWithIds.put(R.id.playPosition, 18);
        sViewsWithIds.put(R.id.playDuration, 19);
        sViewsWithIds.put(R.id.backward, 20);
        sViewsWithIds.put(R.id.playPrev, 21);
        sViewsWithIds.put(R.id.playIcon, 22);
        sViewsWithIds.put(R.id.playNext, 23);
        sViewsWithIds.put(R.id.forward, 24);
        sViewsWithIds.put(R.id.bookMenu, 25);
        sViewsWithIds.put(R.id.playMode, 26);
        sViewsWithIds.put(R.id.playSpeedParent, 27);
        sViewsWithIds.put(R.id.playSpeedICon, 28);
        sViewsWithIds.put(R.id.playSpeedTxt, 29);
        sViewsWithIds.put(R.id.timedClose, 30);
        sViewsWithIds.put(R.id.timedCloseTxt, 31);
        sViewsWithIds.put(R.id.openBook, 32);
        sViewsWithIds.put(R.id.paperParent, 33);
        sViewsWithIds.put(R.id.paperCover, 34);
        sViewsWithIds.put(R.id.shawView, 35);
        sViewsWithIds.put(R.id.paperTitle, 36);
        sViewsWithIds.put(R.id.priceold, 37);
        sViewsWithIds.put(R.id.pricetv, 38);
        sViewsWithIds.put(R.id.paperBuy, 39);
        // The resource ID line_top feeds the lineTop field: slot 40 is cast to Guideline in the
        // private constructor.
        sViewsWithIds.put(R.id.line_top, 40);
        sViewsWithIds.put(R.id.llSubTitle, 41);
        sViewsWithIds.put(R.id.subtitle, 42);
    }

    public FragmentListenBookDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 43 is the array size, one more than the highest slot, 42, in the table; an entry at slot
        // 43 would need this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    private FragmentListenBookDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields. The casts follow the parent's parameter order,
        // not slot order: the first argument, backward, is bindings[20], the slot the table gives
        // R.id.backward.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[1]
            , (com.brirafen.view.view.CircleImageView) bindings[11]
            , (com.jalrorix.commonlib.view.EnergyProgressView) bindings[2]
            , (android.widget.ImageView) bindings[24]
            , (androidx.constraintlayout.widget.Guideline) bindings[40]
            , (android.widget.LinearLayout) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.TextView) bindings[39]
            , (android.widget.ImageView) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.FrameLayout) bindings[27]
            , (android.widget.TextView) bindings[29]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.jaygoo.widget.RangeSeekBar) bindings[16]
            , (android.view.View) bindings[17]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.TextView) bindings[42]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (androidx.constraintlayout.widget.Barrier) bindings[8]
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the root's plain tag; setRootTag next stores this binding on the root so later
        // lookups from that view return this same instance.
        this.rootView.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, which for this layout only clears the
        // flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit this class uses; setting it and calling requestRebind
                // schedules executeBindings instead of running it immediately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts as all ones, so this returns true until executeBindings has run
            // once.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variableId and stores nothing, since the layout declares no variables; it
        // reports true regardless.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing is all that is needed: there are no expressions, so no view values are set,
            // and hasPendingBindings turns false afterwards.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change ever requests a rebind.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

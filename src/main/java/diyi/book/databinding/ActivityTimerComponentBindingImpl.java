/*
 * Binds the timer screen's views to a TimerComponentVm and sends clicks back to it. setData or a
 * change in the view model's observed LiveData sets a dirty bit and requests a rebind.
 * executeBindings then reads the current TimerComponentModel, shows or hides the control buttons
 * by its status, and fills in the time and description texts. The six click listeners share one
 * callback. That callback uses a source id to pick which view-model action runs, and it does
 * nothing while no data is set. The dirty flags are shared between threads and are read or changed
 * only while locked on this binding.
 */
package diyi.book.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.brirafen.common.bean.TimerComponentModel;
import com.brirafen.common.vm.StateLiveData;
import com.quavatec.os.app.baselib.base.DataState;

import diyi.book.BR;
import diyi.book.R;
import diyi.book.vm.TimerComponentVm;

import app.click.ViewClickListener;

public class ActivityTimerComponentBindingImpl extends ActivityTimerComponentBinding implements ViewClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the views that have an id but no binding expression to their slots in the bindings
        // array. Slots 0–9 hold the bound views and slots 10–14 hold these, which is why
        // mapBindings is given a size of 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_tongji_icon, 10);
        sViewsWithIds.put(R.id.positionView, 11);
        sViewsWithIds.put(R.id.img_clock, 12);
        sViewsWithIds.put(R.id.imgdesk, 13);
        sViewsWithIds.put(R.id.imgdeskdeep, 14);
    }
    // listeners
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback1;
    // dirty flags: every binding starts out pending
    private long mDirtyFlags = -1L;

    public ActivityTimerComponentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityTimerComponentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed up is the count of observable fields this binding watches. It matches the
        // single LiveData registered at local field 0 in executeBindings.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[9]
            , (ImageView) bindings[12]
            , (ImageView) bindings[6]
            , (ImageView) bindings[8]
            , (ImageView) bindings[5]
            , (ImageView) bindings[7]
            , (ImageView) bindings[4]
            , (ImageView) bindings[10]
            , (ImageView) bindings[13]
            , (ImageView) bindings[14]
            , (View) bindings[11]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        // The tags that mapBindings used to find the bound views are cleared once those views are
        // mapped, and setRootTag ties the root view to this binding.
        this.clockCons.setTag(null);
        this.closeLarge.setTag(null);
        this.imgCompl.setTag(null);
        this.imgGoon.setTag(null);
        this.imgPause.setTag(null);
        this.imgRest.setTag(null);
        this.imgStart.setTag(null);
        this.timetv.setTag(null);
        this.tvStop.setTag(null);
        this.tvdes.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new ViewClickListener(this, 6);
        mCallback4 = new ViewClickListener(this, 4);
        mCallback2 = new ViewClickListener(this, 2);
        mCallback5 = new ViewClickListener(this, 5);
        mCallback3 = new ViewClickListener(this, 3);
        mCallback1 = new ViewClickListener(this, 1);
        // Schedules the first full bind, and that pass also attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means a full rebind, 0x2 is set by setData and 0x1 by a change in the
                // observed LiveData. Plain assignment is enough here because 0x4 alone already
                // falls inside the 0x7 mask that recomputes every value.
                mDirtyFlags = 0x4L;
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
        // Only the data variable is known here. Any other id returns false and changes nothing,
        // and a value of the wrong type fails the cast with ClassCastException.
        if (BR.data == variableId) {
            setData((TimerComponentVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable TimerComponentVm Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the LiveData registered by updateLiveDataRegistration(0, ...). No other
        // field is registered, so every other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeDataDataLiveData((StateLiveData<TimerComponentModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataDataLiveData(StateLiveData<TimerComponentModel> DataDataLiveData, int fieldId) {
        // Only a whole-object change (BR._all) marks the LiveData dirty. Returning true lets the
        // base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset in one locked step. A change that arrives while the views
        // are being updated therefore sets fresh bits and triggers another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String dataDesc = null;
        DataState dataDataLiveDataValue = null;
        String dataTimestr = null;
        TimerComponentVm Data = mData;
        LiveData DataDataLiveData = null;
        TimerComponentModel dataDataLiveDataValueData = null;
        int dataDataLiveDataValueDataStatus = 0;
        int closeLargeVisibility = 0;
        int finishVisibility = 0;
        int stopVisibility = 0;
        int startVisibility = 0;

        // Any of the three bits recomputes every value. The chain from Data to LiveData to
        // DataState to model stops at the first null, which leaves status at 0 and both texts
        // null.
        if ((dirtyFlags & 0x7L) != 0) {
            if (Data != null) {
                DataDataLiveData = Data.getDataLiveData();
            }
            // Re-registering on each pass moves the observer to whatever LiveData the current data
            // returns, or drops it when that is null.
            updateLiveDataRegistration(0, DataDataLiveData);
            if (DataDataLiveData != null) {
                dataDataLiveDataValue = (DataState) DataDataLiveData.getValue();
            }
            if (dataDataLiveDataValue != null) {
                dataDataLiveDataValueData = (TimerComponentModel) dataDataLiveDataValue.getData();
            }
            if (dataDataLiveDataValueData != null) {
                dataTimestr = dataDataLiveDataValueData.timestr;
                dataDataLiveDataValueDataStatus = dataDataLiveDataValueData.status;
                dataDesc = dataDataLiveDataValueData.desc;
            }
            // status: 0 = not started, 1 = running, 2 = paused
            boolean running = dataDataLiveDataValueDataStatus == 1;
            boolean paused = dataDataLiveDataValueDataStatus == 2;
            boolean idle = dataDataLiveDataValueDataStatus == 0;
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= running ? 0x410L : 0x208L;
            }
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= paused ? 0x100L : 0x80L;
            }
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= idle ? 0x40L : 0x20L;
            }
            // Example: status 2 gives running false, paused true and idle false, so closeLarge,
            // imgGoon, imgRest and tvStop show while imgCompl, imgPause and imgStart are gone.
            // With no model, status 0 shows only imgStart and closeLarge. Any status outside 0–2
            // leaves closeLarge as the only visible button.
            finishVisibility = running ? View.VISIBLE : View.GONE;
            closeLargeVisibility = running ? View.GONE : View.VISIBLE;
            stopVisibility = paused ? View.VISIBLE : View.GONE;
            startVisibility = idle ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.closeLarge.setVisibility(closeLargeVisibility);
            this.imgCompl.setVisibility(finishVisibility);
            this.imgGoon.setVisibility(stopVisibility);
            this.imgPause.setVisibility(finishVisibility);
            this.imgRest.setVisibility(stopVisibility);
            this.imgStart.setVisibility(startVisibility);
            TextViewBindingAdapter.setText(this.timetv, dataTimestr);
            this.tvStop.setVisibility(stopVisibility);
            TextViewBindingAdapter.setText(this.tvdes, dataDesc);
        }
        // Listeners are set only when bit 0x4 is present, which invalidateAll sets. A setData or
        // LiveData change alone leaves them as they are.
        if ((dirtyFlags & 0x4L) != 0) {
            this.closeLarge.setOnClickListener(mCallback6);
            this.imgCompl.setOnClickListener(mCallback3);
            this.imgGoon.setOnClickListener(mCallback5);
            this.imgPause.setOnClickListener(mCallback2);
            this.imgRest.setOnClickListener(mCallback4);
            this.imgStart.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // data != null
        boolean dataNotNull = false;
        // data
        TimerComponentVm Data = mData;

        // Clicks made while no data is set are dropped. Otherwise the listener's source id chooses
        // the action, and an id outside 1–6 does nothing.
        dataNotNull = (Data) != (null);
        if (dataNotNull) {
            switch(sourceId) {
                case 1: {
                    // data.start
                    Data.start();
                    break;
                }
                case 2: {
                    // data.setPause(true)
                    Data.setPause(true);
                    break;
                }
                case 3: {
                    // data.comolete
                    Data.comolete();
                    break;
                }
                case 4: {
                    // data.reset
                    Data.reset();
                    break;
                }
                case 5: {
                    // data.goOn
                    Data.goOn();
                    break;
                }
                case 6: {
                    // data.close()
                    Data.close();
                    break;
                }
            }
        }
    }
}

/*
 * Declares the data binding for the activity_test_b_data layout, built around one bindable string,
 * mName. setName is abstract, so storing the value and updating views is up to a subclass. The
 * static inflate and bind methods go through ViewDataBinding, which creates the binding for that
 * layout id and returns it cast to this type. Overloads without a component argument use
 * DataBindingUtil's default component.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import diyi.book.R;

public abstract class ActivityTestBDataBinding extends ViewDataBinding {

    /**
     * Protected so the subclass's setName can store into it. It stays null until a name is set.
     */
    @Bindable
    protected String mName;

    /**
     * _localFieldCount tells the base class how many observable fields the binding tracks.
     */
    public ActivityTestBDataBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setName(@Nullable String Name);

    @Nullable
    public String getName() {
        return mName;
    }

    @NonNull
    public static ActivityTestBDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityTestBDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root and attachToRoot go straight to inflateInternal, which decides attachment itself.
        return (ActivityTestBDataBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_test_b_data, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityTestBDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityTestBDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false, so the new root is detached and has no container layout
        // params.
        return (ActivityTestBDataBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_test_b_data, null, false, bindingComponent);
    }

    public static ActivityTestBDataBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTestBDataBinding bind(@NonNull View root, @Nullable Object bindingComponent) {
        // The result is cast to this abstract type. The concrete class comes from
        // ViewDataBinding's mapping for this layout.
        return (ActivityTestBDataBinding) ViewDataBinding.bind(bindingComponent, root, R.layout.activity_test_b_data);
    }
}

/*
 * Activity base for data-binding screens: after the parent's initView, it makes the activity the
 * binding's lifecycle owner when isMutableLiveData reports true, so LiveData bound in layouts can
 * update views.
 */
package com.brirafen.common.base;

import androidx.annotation.CallSuper;
import androidx.databinding.ViewDataBinding;

import com.brirafen.common.vm.BaseViewModel;

/**
 * 基类封装
 */
public abstract class BaseDataBindingActivity<VB extends ViewDataBinding, VM extends BaseViewModel> extends BaseBindingActivity<VB, VM> {
    /**
     * Never assigned in this class, so the lifecycle-owner step runs only when a subclass
     * overrides isMutableLiveData to return true.
     */
    private boolean isMutableLiveData = false;

    /**
     * {@inheritDoc}
     */
    @CallSuper
    @Override
    public void initView() {
        super.initView();

        if (isMutableLiveData() && getBinding() instanceof ViewDataBinding) {
            ((ViewDataBinding) getBinding()).setLifecycleOwner(this);
        }
    }

    public boolean isMutableLiveData() {
        return isMutableLiveData;
    }
}

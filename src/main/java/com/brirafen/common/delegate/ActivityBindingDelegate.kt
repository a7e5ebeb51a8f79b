/*
 * Keeps an activity's view binding; setContentViewWithBinding creates it, shows its root as the
 * content view and returns that root.
 */
package com.brirafen.common.delegate

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import com.brirafen.tools.utils.ViewBindingUtil

class ActivityBindingDelegate<VB : ViewBinding> {
    private lateinit var _binding: VB

    /**
     * Reading this before setContentViewWithBinding has run throws, since _binding is lateinit.
     */
    val binding: VB
        get() = _binding

    fun FragmentActivity.setContentViewWithBinding(): View {
        _binding = ViewBindingUtil.inflateWithGeneric(this, layoutInflater)
        setContentView(_binding.root)//显示布局
        return _binding.root
    }
}

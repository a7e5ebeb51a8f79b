/*
 * Keeps the data binding for an item view so the injector can set variables on it.
 */
package com.syvora.liteadapter.databinding

import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.syvora.liteadapter.core.ViewHolder

class DataBindingViewHolder(itemView: View) : ViewHolder(itemView) {
    /**
     * Created once per holder and reused on every rebind.
     */
    val binding: ViewDataBinding? = DataBindingUtil.bind(itemView)
}

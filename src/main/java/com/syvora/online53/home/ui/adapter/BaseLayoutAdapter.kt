/*
 * Supplies a RecyclerView ListAdapter for home layout sections, and each subclass names its own
 * ViewBinding inflater and binding logic. Items count as the same when their ids match, and as
 * unchanged when they are equal. On holder creation the inflate function is handed to LayoutVH,
 * which inflates the binding unattached and then calls initView once per holder. bindView runs on
 * every bind, and its payload overload runs only when partial-update payloads arrive.
 */
package com.syvora.online53.home.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.syvora.online53.model.RealQuestionResponse.LayoutHome

abstract class BaseLayoutAdapter<VB : ViewBinding> :
    ListAdapter<LayoutHome, BaseLayoutAdapter.LayoutVH<VB>>{

    /**
     * Subclasses may pass their own item callback; otherwise Differ is used.
     */
    constructor(differ:DiffUtil.ItemCallback<LayoutHome> = Differ()) : super(differ)


    open class Differ : DiffUtil.ItemCallback<LayoutHome>(){
        override fun areItemsTheSame(oldItem: LayoutHome, newItem: LayoutHome): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: LayoutHome, newItem: LayoutHome): Boolean {
            return oldItem == newItem
        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LayoutVH<VB> {
        // The anonymous holder routes its one-time setup hook back to this adapter's initView.
        return object : LayoutVH<VB>(parent, inflateFunction()) {
            override fun initViewHolder(binding: VB) = initView(binding)
        }
    }

    override fun onBindViewHolder(holder: LayoutVH<VB>, position: Int) {
        val data: LayoutHome = getItem(position) ?: return
        bindView(holder.binding, data, position)
    }

    override fun onBindViewHolder(
        holder: LayoutVH<VB>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // An empty payload list means a full rebind, which super forwards to the two-argument
        // overload and so to the abstract bindView.
        if (payloads.isNotEmpty()){
            val data: LayoutHome = getItem(position) ?: return
            bindView(holder.binding, data, position, payloads)
        }else{
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    private fun inflateFunction(): (
        LayoutInflater,
        ViewGroup?,
        Boolean
    ) -> VB = { layoutInflater, group, flag ->
        getLayoutInflater(layoutInflater, group, flag)
    }

    /**
     * The default does nothing, so a subclass that notifies with payloads but skips this override
     * leaves the holder unchanged for that update.
     */
    open fun bindView(binding: VB, data: LayoutHome, position: Int, payloads: MutableList<Any>) {}
    abstract fun bindView(binding: VB, data: LayoutHome, position: Int)

    abstract fun getLayoutInflater(
        layoutInflater: LayoutInflater,
        group: ViewGroup?,
        flag: Boolean
    ): VB

    open fun initView(binding: VB) {}

    abstract class LayoutVH<VB : ViewBinding>(
        parent: ViewGroup,
        inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB,
        layoutInflater: LayoutInflater = LayoutInflater.from(parent.context),
        val binding: VB = inflate(layoutInflater, parent, false)
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Runs during construction, after binding has been set from the default arguments, so the
         * hook receives an inflated binding.
         */
        init {
            initViewHolder(binding)
        }

        abstract fun initViewHolder(binding: VB)

    }

}

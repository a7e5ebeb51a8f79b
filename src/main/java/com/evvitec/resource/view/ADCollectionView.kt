/*
 * A horizontal ad-image carousel that shows one page at a time, with a row of dot indicators under
 * it. setData fills the adapter's list and builds one dot per item. Every scroll then calls
 * checkSelectPosition, which asks the snap helper for the centered page and highlights the dot at
 * the same index. Dot index and adapter position match only because both come from the same list
 * in the same order. Tapping an image opens its router target.
 */
package com.evvitec.resource.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.evvitec.foundation.ext.dpF
import com.evvitec.foundation.ext.invisible
import com.evvitec.foundation.ext.load
import com.evvitec.foundation.ext.onClick
import com.evvitec.foundation.ext.visible
import com.evvitec.foundation.util.ScreenUtil
import com.evvitec.helper53.widget.util.createShape
import com.evvitec.resource.databinding.ResourceAdCollentionItemBinding
import com.evvitec.resource.databinding.ResourceAdCollentionViewBinding
import com.evvitec.resource.model.AdvertisingSpacerRespVo
import com.evvitec.wshelper.router.AppRouter

class ADCollectionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr){

    /**
     * Lazy, but first touched in init, so it is built during construction.
     */
    private val adContainerAdapter by lazy { ADAdapter() }

    private val binding: ResourceAdCollentionViewBinding

    val layoutManager: LinearLayoutManager

    /**
     * Snaps each fling to a single item, so findSnapView reports the one page currently centered.
     */
    var scrollHelper: PagerSnapHelper = PagerSnapHelper()

    init {
        layoutManager = LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false)
        binding = ResourceAdCollentionViewBinding.inflate(LayoutInflater.from(context),this,true)
        binding.containerRecyclerView?.layoutManager = layoutManager
        binding.containerRecyclerView?.adapter = adContainerAdapter
        binding.containerRecyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Runs on every scroll delta, so the highlight follows the page while it moves and
                // settles.
                checkSelectPosition()
            }
        })
        scrollHelper.attachToRecyclerView(binding.containerRecyclerView!!)
    }

    /**
     * 刷新选中position
     */
    private fun checkSelectPosition() {
        // This is null when no child is laid out, for example with an empty list; then only the
        // row's visibility changes.
        var currentSnapView: View? = scrollHelper.findSnapView(layoutManager)
        // With zero or one item the dots are hidden but still take up their space.
        if (adContainerAdapter.data.size < 2)
            binding.indexLinearLayout?.invisible()
        else
            binding.indexLinearLayout?.visible()
        currentSnapView?.let {
            // The page's adapter position is used directly as the dot index. For example, if the
            // third ad is snapped, position 2 gets the selected fill and every other dot gets the
            // default one.
            val currentSnapPosition = layoutManager.getPosition(it)
            for (i in 0 until (binding.indexLinearLayout?.childCount ?: 0)) {
                val indicatorView = binding.indexLinearLayout?.getChildAt(i)
                // 如果当前页面则选中指示器，否则恢复默认
                if (currentSnapPosition == i) {
                    indicatorView?.background = createShape(Color.parseColor("#FB6F26"),this.dpF(8))
                } else {
                    indicatorView?.background = createShape(Color.parseColor("#F9F9F9"),this.dpF(8))
                }
            }
        }
    }

    class ADAdapter: RecyclerView.Adapter<ADAdapter.ViewHolder>() {

        /**
         * setData changes this list in place, and the outer view reads its size to decide whether
         * the dots are visible.
         */
        var data: MutableList<AdvertisingSpacerRespVo> = arrayListOf()

        override fun getItemCount(): Int {
            return data.size
        }

        override fun onBindViewHolder(holder: ViewHolder, p1: Int) {
            val adSpacerRespVo = data[p1]
            adSpacerRespVo.imgUrl?.let {
                holder.itemBinding.adIV.load(it)
            }

            // Each bind replaces the click listener with one tied to this item; items without a
            // router ignore taps.
            holder.itemBinding.adIV.onClick {
                adSpacerRespVo.router?.let{
                    AppRouter.open(holder.itemView.context,it)
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, p1: Int): ViewHolder {
            val viewBinding = ResourceAdCollentionItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)
            return ViewHolder(viewBinding)
        }

        inner class ViewHolder(val itemBinding: ResourceAdCollentionItemBinding): RecyclerView.ViewHolder(itemBinding.root)
    }

    fun setData(list: List<AdvertisingSpacerRespVo>){
        // The list and the dots are both cleared first, so repeated calls replace the content
        // rather than add to it.
        adContainerAdapter.data.clear()
        binding.indexLinearLayout?.removeAllViews()
        adContainerAdapter.data.addAll(list)
        for (data in adContainerAdapter.data) {
            val view = View(context)
            val r = ScreenUtil.dip2px(context, 2f)
            val r2 = ScreenUtil.dip2px(context, 9f)
            val r3 = ScreenUtil.dip2px(context, 4f)
            // Each dot is 9dp wide and 4dp high, with 2dp margins on each side, which leaves a 4dp
            // gap between neighbours.
            val layoutParams = LinearLayout.LayoutParams(r2, r3)
            layoutParams.setMargins(r,0,r,0)
            binding.indexLinearLayout?.addView(view, layoutParams)
        }
        adContainerAdapter.notifyDataSetChanged()
        // If the new items are not laid out yet, no snap view is found and no dot is highlighted
        // until the first scroll.
        checkSelectPosition()
    }

}
